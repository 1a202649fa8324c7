/*
 * Turns a multi-line text attribute into rows of selected columns. function reads the text and a
 * SimpleTableDescription from the ExecutionContext, filters lines with grep (all exclude patterns
 * first, then all include patterns), splits each non-blank remaining line on a regex built from
 * the non-empty delimiters, and maps the chosen 1-based columns onto the table's field names in
 * order. parseForDebugger runs the same filtering but, instead of values, reports the start and
 * end character offsets of the selected columns within the filtered text. Both methods default the
 * shared lineSeperator field on first use and read the shared selectedPositions field.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.ArrayUtil;
import com.glide.util.RegexUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.PatternLanguageException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class  DelimitedParsingStrategyClosure extends MatchUsingStrategyClosure<List<Map<String,Object>>>  {
    private static final long serialVersionUID = -283869323951165698L;
    private String[] includeLinesPattern ;
    private String[] excludeLinesPattern ;
    private String[] delimiters ;
    /**
     * Defaults to the first column only; the four-argument constructor also falls back to this
     * when given null.
     */
    private int[] selectedPositions = new int[]{1};
    /**
     * Stays null until function or parseForDebugger sets it to StringUtil.LINE_SEPARATOR. When it
     * equals that value, grep scans lines with a regex; any other separator makes grep split on
     * the escaped separator instead.
     */
    private String lineSeperator;

    /**
     * Leaves delimiters null, which function turns into an empty array, so each line then becomes
     * a single column.
     */
    public DelimitedParsingStrategyClosure() {
        super("DELIMITED_PARSING_STRATEGY");
        this.includeLinesPattern = new String[0];
        this.excludeLinesPattern = new String[0];
    }

    /**
     *
     * @param includeLinesPattern - regex patterns, if set - only lines that match all of the patterns will be processed.
     * @param excludeLinesPattern - regex patterns, if set - lines that match any of the patterns are skipped.
     * @param delimiters - strings that separate the columns of a line
     * @param selectedPositions - 1-based column positions to extract
     */
    public DelimitedParsingStrategyClosure(String[] includeLinesPattern, String[] excludeLinesPattern, String[] delimiters, int[] selectedPositions){
        this();
        this.includeLinesPattern = includeLinesPattern == null ? new String[0] : includeLinesPattern;
        this.excludeLinesPattern = excludeLinesPattern == null ? new String[0] :excludeLinesPattern;
        this.delimiters = delimiters;
        this.selectedPositions = selectedPositions == null ? new int[]{1} : selectedPositions;
    }

    public List<Map<String,Object>> function(ExecutionContext ctx) throws CategorizedException {
        List<Map<String,Object>> map = new ArrayList<>();
        // The default is stored in the field, so every later call and both grep variants see the
        // same separator.
        if (lineSeperator == null) {
            lineSeperator = StringUtil.LINE_SEPARATOR;
        }
        if (delimiters == null) {
            delimiters = new String[0];
        }
        // Empty-string delimiters are dropped, and the cleaned array is written back to the field,
        // so getDelimiters returns it after the first run.
        List<String> delimitersWithoutSpaces = new ArrayList<String>();
        for (String s: delimiters){
            if (!s.isEmpty()){
                delimitersWithoutSpaces.add(s);
            }
        }
        delimiters = delimitersWithoutSpaces.toArray(new String[delimitersWithoutSpaces.size()]);
        String value = (String) ctx.getAttribute(getVarNameToWorkOn());
        SimpleTableDescription tableToWorkOn = (SimpleTableDescription) ctx.getAttribute(getTableNameToWorkOn());
        String filteredValue = grep(value,includeLinesPattern,excludeLinesPattern);
        // A pattern of "[]" or "" is treated below as having no usable delimiter.
        String delimitersPattern = RegexUtil.buildDelimitersPattern(delimiters);
        String[] lines = SplitUtil.splitLinesUsingLineSeparator(filteredValue, RegexUtil.escapeRegex(lineSeperator));
        for (String line: lines){
            // Lines holding only whitespace produce no row.
            if (!StringUtil.nil(line.trim())) {
                String[] splitedValue;
                if (!"[]".equals(delimitersPattern) && !delimitersPattern.isEmpty() ) {
                    // Rejects delimiter sets where one delimiter contains another, such as {"-",
                    // "--"}, before any split is made.
                    if (delimitersAreContained(delimiters)){
                        throw new PatternLanguageException("INVALID_DELIMITERS");
                    }
                     splitedValue = line.split(delimitersPattern);
                }
                else {
                     splitedValue = new String[]{line};
                }
                // Column positions are counted over the tokens left after "" entries are removed.
                // With a comma delimiter, "a,,b" therefore gives column 2 = "b".
                String [] whiteSpaceTrimmedArray = ArrayUtil.removeFromArray(splitedValue,"");
                if (whiteSpaceTrimmedArray != null && whiteSpaceTrimmedArray.length > 0){
                    appendToTable(map,tableToWorkOn,whiteSpaceTrimmedArray,this.selectedPositions);
                }
            }
        }
        return map;
    }

    /**
     * Compares every ordered pair of delimiters that are not equal. {"-", "--"} returns true.
     * {";", ";"} returns false because equal strings are skipped.
     */
    private boolean delimitersAreContained(String[] delimiters) {
        for(String delim : delimiters) {
            for(String delim2: delimiters) {
                if (!delim.equals(delim2) ) {
                    if ( delim.contains(delim2) || delim2.contains(delim)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first position that is zero or below, or 1 as a marker that all positions are
     * positive. For example, {2,0,-1} returns 0.
     */
    private int isNegativeExistsInArray(int[] positions) {
        for (int i = 0; i < positions.length; i++) {
            int pos = positions[i];
            if (pos <= 0) {
                return pos;
            }
        }
        return 1;
    }

    /**
     * Field i of the table receives column positions[i]. With values {"a","b","c"}, positions
     * {3,1} and fields {"x","y"}, the row is {x="c", y="a"}. The checks run again for every line,
     * so a bad position fails on the first non-blank line.
     */
    private void appendToTable(List<Map<String,Object>> table, SimpleTableDescription tableToWorkOn, String[] values,int[] positions) {
        if (values.length == 0) return;
        if (positions == null) throw new PatternLanguageException(ExceptionCode.INVALID_DELIMITED_PARSING_STRATEGY,"No Position",tableToWorkOn.getFields().length);
        int negativePos = isNegativeExistsInArray(positions);
        if (negativePos <= 0){
            throw new PatternLanguageException(ExceptionCode.INVALID_DELIMITED_PARSING_POSITION,""+negativePos);
        }
        // More positions than table fields is rejected, because each position needs a field name
        // at the same index.
        if (tableToWorkOn.getFields().length < positions.length){
            throw new PatternLanguageException(ExceptionCode.INVALID_DELIMITED_PARSING_STRATEGY,positions.length,tableToWorkOn.getFields().length);
        }
        Map<String,Object> row = new LinkedHashMap<String,Object>();
        for(int i=0; i< positions.length; i++){
            String fieldName = tableToWorkOn.getFields()[i];
            String s = "";
            // A line with fewer tokens than the requested position gets "" for that field instead
            // of failing.
            if (values.length > positions[i]-1){
                 s = values[positions[i]-1].trim();
            }
            row.put(fieldName, s);
        }
        table.add(row);
    }


    /**
     * grep(grep(lines,exclude),include)
     * @param value
     * @param includeLinesPattern
     * @param excludeLinesPattern
     * @return
     */
    public String grep(String value,String[] includeLinesPattern,String[] excludeLinesPattern) {
        // The line regex below only matches text ending in "\n", so the last line needs a
        // terminator to be kept. The result still ends with the separator.
        String workStr = value + lineSeperator;  // Append the line separator to the last line. This makes the processing easier.
        if (lineSeperator.equals(StringUtil.LINE_SEPARATOR)){
            // Because "." stops at line terminators, each find returns one whole line with its
            // "\r" characters and "\n". Each exclude pattern removes lines it finds anywhere
            // inside; each include pattern then keeps only lines it finds, so a kept line matches
            // every include pattern.
            Pattern linePattern = Pattern.compile(".*\r*\n");
            if(excludeLinesPattern != null) {
                for (String excludePattern : excludeLinesPattern) {
                    workStr = grep(excludePattern.trim(), workStr, linePattern, true);
                }
            }
            if(includeLinesPattern != null) {
                for (String includePattern : includeLinesPattern) {
                    workStr = grep(includePattern.trim(), workStr, linePattern, false);
                }
            }
        }
        else {
            if(excludeLinesPattern != null) {
                for (String excludePattern : excludeLinesPattern) {
                    workStr = splitBasedGrep(excludePattern.trim(), workStr,true);
                }
            }
            if(includeLinesPattern != null) {
                for (String includePattern : includeLinesPattern) {
                    workStr = splitBasedGrep(includePattern.trim(), workStr,false);
                }
            }
        }
        return workStr;
    }

    /**
     * Used for custom separators. String.split drops trailing empty pieces, and each kept line is
     * re-terminated with the separator. matchNotFound=true keeps non-matching lines (exclude);
     * false keeps matching lines (include).
     */
    private String splitBasedGrep(String patternStr, String workStr,
            boolean matchNotFound) {
        if (patternStr == null || patternStr.isEmpty()) {
            return workStr;
        }
        StringBuilder sb = new StringBuilder();
        String[] lines = workStr.split(RegexUtil.escapeRegex(lineSeperator));
        for (String line: lines){
            Pattern p = null;
            try {
                p = Pattern.compile(patternStr);
            }catch (PatternSyntaxException e){
                throw new PatternLanguageException(ExceptionCode.INVALID_REGULAR_EXPRESSION,patternStr,e.getMessage());
            }
            Matcher m = p.matcher(line);
            if (matchNotFound) {
                if (!m.find()) {
                    sb.append(line);
                    sb.append(lineSeperator);
                }
            } else {
                if (m.find()) {
                    sb.append(line);
                    sb.append(lineSeperator);
                }
            }
        }
        return sb.toString();
    }

    private String grep(String patternStr, String workStr, Pattern linePattern,
            boolean matchNotFound) {
        // Blank patterns, including those that are only spaces (the caller trims them), leave the
        // text unchanged.
        if (patternStr == null || patternStr.isEmpty()) {
            return workStr;
        }
        StringBuilder sb = new StringBuilder();
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(patternStr.trim());
        }catch (PatternSyntaxException e){
            throw new PatternLanguageException(ExceptionCode.INVALID_REGULAR_EXPRESSION,patternStr,e.getMessage());
        }
        // Each matched line includes its terminator, so appending kept lines directly rebuilds the
        // text without joining.
        Matcher lm = linePattern.matcher(workStr);
        while(lm.find()) {  //process lines
            CharSequence cs = lm.group();
            Matcher pm = null;
            if (pm == null) {
                pm = pattern.matcher(cs);
            }
            if (pm.find()) {
                if (!matchNotFound) {
                    sb.append(cs);
                }
            } else {
                if (matchNotFound) {
                    sb.append(cs);
                }
            }
        }
        return sb.toString();
    }


    public String getLineSeperator() {
        return lineSeperator;
    }

    public void setLineSeperator(String lineSeperator) {
        this.lineSeperator = lineSeperator;
    }

    public void setIncludeLinesPattern(String[] includeLinesPattern) {
        this.includeLinesPattern = includeLinesPattern;
    }

    public void setExcludeLinesPattern(String[] excludeLinesPattern) {
        this.excludeLinesPattern = excludeLinesPattern;
    }

    public void setDelimiters(String[] delimiters) {
        this.delimiters = delimiters;
    }

    public void setSelectedPositions(int[] selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public String[] getIncludeLinesPattern() {
        return includeLinesPattern;
    }

    public String[] getExcludeLinesPattern() {
        return excludeLinesPattern;
    }

    public String[] getDelimiters() {
        return delimiters;
    }

    public int[] getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Process delimited input and return information about positions of the selected columns
     * @param value input text
     * @return the filtered text and the column positions of each line
     */

    public DelimitedParsingResultDTO parseForDebugger(String value){
        DelimitedParsingResultDTO dto = new DelimitedParsingResultDTO();
        if (lineSeperator == null) {
            lineSeperator = StringUtil.LINE_SEPARATOR;
        }
        String filteredValue = grep(value,includeLinesPattern,excludeLinesPattern);
        // Strips the separator that grep appended, so the reported text and offsets match what the
        // user supplied.
        if(filteredValue.endsWith(lineSeperator)) {
            filteredValue = filteredValue.substring(0,filteredValue.length()-lineSeperator.length());
        }
        dto.setFilteredText(filteredValue);
        // Unlike function, this does not write the cleaned delimiters back to the field, and a
        // null array stays null.
        String[] usedDelimiters = delimiters == null ? null : ArrayUtil.removeFromArray(delimiters, "");
        String delimitersPattern = RegexUtil.buildDelimitersPattern(usedDelimiters);
        // Absolute offset of the current line within filteredValue. With "\n" as separator,
        // "a,b\n\nc,d" gives line starts 0, 4 and 5.
        int lineStartPos = 0;
        String[] lines = filteredValue.split(RegexUtil.escapeRegex(lineSeperator));
        for (String line: lines){
            String trimmedLine = rtrim(line);
            // Blank lines only advance the offset and add no DTO entry, so DTO lines correspond to
            // non-blank lines only.
            if (trimmedLine.isEmpty()) {
                //line positions are required to support some line splitter char
                lineStartPos += line.length() + lineSeperator.length();
            }
            else {
                if (!"[]".equals(delimitersPattern) && !delimitersPattern.isEmpty() ) {
                    if (delimitersAreContained(usedDelimiters)){
                        throw new PatternLanguageException("INVALID_DELIMITERS");
                    }
                    List<PositionInTextDTO> positionsInLine = splitAndGetPositions(trimmedLine, delimitersPattern);
                    //update the line start pos
                    for (PositionInTextDTO pos : positionsInLine) {
                        // splitAndGetPositions returns offsets relative to the line, so they are
                        // shifted to absolute text offsets here.
                        pos.offset(lineStartPos);
                    }
                    dto.addLine(positionsInLine);
                }
                else {
                    //The whole line as one column
                    PositionInTextDTO pos = new PositionInTextDTO();
                    pos.setStart(lineStartPos);
                    // End is inclusive: "abc" starting at 10 spans 10..12. Right-trimming keeps
                    // trailing spaces out of the span.
                    pos.setEnd(lineStartPos + trimmedLine.length() - 1);
                    dto.addLine(Arrays.asList(pos));
                }
                lineStartPos += line.length() + lineSeperator.length();
            }
        }
        return dto;
    }

    /**
     * Text between consecutive delimiter matches is a candidate column, and nil parts don't
     * advance the column number. Each found span is stored at its index in selectedPositions, so
     * the output follows that order and omits absent columns. For "a,,b" split on "," with
     * positions {2,1}, the result is [3..3, 0..0].
     */
    private List<PositionInTextDTO> splitAndGetPositions(String line, String regex) {
        List<PositionInTextDTO> positions = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(line);
        //create an array in the size of the selected positions
        //and skip the empty slots later
        PositionInTextDTO [] positionsArray = new PositionInTextDTO[selectedPositions.length];
        int currentPosInText = 0;
        int currentPos = 1;
        while(matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();
            String part = line.substring(currentPosInText, matchStart);
            if(!StringUtil.nil(part)) {
                if(isPositionRequired(currentPos)) {
                    PositionInTextDTO pos = new PositionInTextDTO();
                    pos.setStart(currentPosInText);
                    pos.setEnd(matchStart - 1);
                    // With duplicate positions such as {2,2}, only the first slot is ever filled,
                    // because the ordinal lookup returns the first index.
                    positionsArray[getPositionOrdinal(currentPos)] = pos;
                }
                currentPos++;
            }
            currentPosInText = matchEnd;
        }
        // Text after the last delimiter match, or the whole line if there was none, is the final
        // column.
        String part = line.substring(currentPosInText);
        if(!StringUtil.nil(part)) {
            if(isPositionRequired(currentPos)) {
                PositionInTextDTO pos = new PositionInTextDTO();
                pos.setStart(currentPosInText);
                pos.setEnd(currentPosInText + part.length() - 1);
                positionsArray[getPositionOrdinal(currentPos)] = pos;
            }
            currentPos++;
        }
        //Build the final result
        for(int i = 0; i < selectedPositions.length; i++) {
            if(positionsArray[i] != null) {
                positions.add(positionsArray[i]);
            }
        }
        return positions;
    }

    private boolean isPositionRequired(final int pos) {
        for(int i = 0; i < selectedPositions.length; i++) {
            if(selectedPositions[i] == pos)
                return true;
        }
        return false;
    }

    /**
     * Returns -1 only for unselected positions, which callers rule out by checking
     * isPositionRequired first.
     */
    private int getPositionOrdinal(final int pos) {
        for(int i = 0; i < selectedPositions.length; i++) {
            if(selectedPositions[i] == pos)
                return i;
        }
        return -1;
    }

    // Removes trailing whitespace
    public static String rtrim(String source) {
         if (source != null) {
             return source.replaceAll("\\s+$", "");
         }
         return null;
     }

}
