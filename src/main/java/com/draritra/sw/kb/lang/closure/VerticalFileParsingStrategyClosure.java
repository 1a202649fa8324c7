/*
 * Parses a text value from the context into table rows. The text is split into sections by the
 * section separator regex, each section into lines by the literal line separator, and each line
 * into a key and a value at the literal column separator. Each section that yields at least one
 * pair becomes one row, wrapped in a map keyed by the name of the table description found on the
 * context. The collected rows are returned rather than stored.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.ArrayUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class VerticalFileParsingStrategyClosure extends MatchUsingStrategyClosure <List<Map<String,Object>>> {
	
	private static final long serialVersionUID = 1L;
	private String lineSeperator;
	private String columnSeperator;
	private String sectionSeperator;
	
	/**
	 * A null line separator defaults to StringUtil.LINE_SEPARATOR and a null column separator to
	 * "=", but the section separator gets no default.
	 */
	public VerticalFileParsingStrategyClosure(String name,String lineSeperator,String columnSeperator, String sectionSeperator) {
		super(name);
		if(lineSeperator == null){
			lineSeperator = StringUtil.LINE_SEPARATOR;
		}
		this.lineSeperator = lineSeperator;
		this.sectionSeperator = sectionSeperator;
		if(columnSeperator == null){
			columnSeperator = "=";
		}
		this.columnSeperator = columnSeperator;
	}

	/**
	 * Leaves all three separators null; function falls back to "\n" and "=" for the line and
	 * column separators, but sectionSeperator must still be set before function runs.
	 */
	public VerticalFileParsingStrategyClosure(String name) {
		super(name);
	}
	
	public VerticalFileParsingStrategyClosure() {
		super("VerticalFileParsingStrategyClosure");
	}
	

	
	
	@Override
	public List<Map<String, Object>> function(ExecutionContext ctx) {
		String value = (String) ctx.getAttribute(getVarNameToWorkOn());
		SimpleTableDescription tableToWorkOn = (SimpleTableDescription) ctx.getAttribute(getTableNameToWorkOn());
		
		// The section separator is a regular expression, and MULTILINE lets ^ and $ match at line
		// boundaries; the line and column separators are matched literally.
		Pattern sectionPattern = Pattern.compile(sectionSeperator, Pattern.MULTILINE);
		Pattern linePattern = Pattern.compile(StringUtils.isEmpty(lineSeperator)?"\n":lineSeperator, Pattern.LITERAL);	
		Pattern columnPattern = Pattern.compile(StringUtils.isEmpty(columnSeperator)?"=":columnSeperator, Pattern.LITERAL);	
		
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String[] sections = sectionPattern.split(value);
		
		for (String section : sections) {
			String[] lines = linePattern.split(section);
			// Keys repeated within one section overwrite each other, so the last line with a given
			// key wins.
			Map row = new HashMap();
			for (String line : lines) {
 				line = line.trim();
				// Limit -1 keeps trailing empty pieces, so "Name=" yields two pieces with one
				// empty and is dropped by the two-piece branch.
				String[] columns = columnPattern.split(line, -1);
				// A line with one separator splits in two, so "Name = Foo" gives ["Name ", " Foo"],
				// then key "Name" and value "Foo". Lines with a single non-empty piece are ignored.
				String[] columnsTrimmed = ArrayUtil.removeFromArray(columns, "");
				if (columns.length == 2 && columnsTrimmed.length == 2){
					String key = columnsTrimmed[0].trim().replaceAll("^\\s+","");
					String val= columnsTrimmed[1].trim().replaceAll("^\\s+","");
					// Spaces inside the key become underscores, so "Host Name" is stored as
					// "Host_Name".
					key = handleWhiteSpaces(key);
					row.put(key, val);
				}
				// With more than one separator the key is the text before the first one and the
				// value is everything after it. For example, "url=a=b" gives key "url" and value
				// "a=b". A line starting with the separator has a match start of 0 and is skipped.
				if(columns.length > 2){
					String key = columns[0].trim().replaceAll("^\\s+","");
					key = handleWhiteSpaces(key);
					Matcher m = columnPattern.matcher(line);
					if (m.find()) {
						int secondGroup = m.start();
						if(secondGroup > 0){
							String val= line.substring(m.end());
							row.put(key, val);
						}
					}
				}
			}
			appendToTable(result,tableToWorkOn, row);
		}
		return result;
	}
	/**
	 * Sections with no parsed pairs add no row. Each row is a single-entry map from the table name
	 * to the field map.
	 */
	private void appendToTable(List<Map<String,Object>> table,SimpleTableDescription tableToWorkOn, Map<String,Object> rowMap) {
		if(rowMap.isEmpty()){
			return;
		}
		Map<String,Object> row = new LinkedHashMap();
		row.put(tableToWorkOn.getName(), rowMap);
		table.add(row);
	}

	private String handleWhiteSpaces(String expr) {
		return StringUtils.replaceChars(expr, " ", "_");
	}

	public String getLineSeperator() {
		return lineSeperator;
	}

	public void setLineSeperator(String lineSeperator) {
		this.lineSeperator = lineSeperator;
	}

	public String getColumnSeperator() {
		return columnSeperator;
	}

	public void setColumnSeperator(String columnSeperator) {
		this.columnSeperator = columnSeperator;
	}

	public String getSectionSeperator() {
		return sectionSeperator;
	}

	public void setSectionSeperator(String sectionSeperator) {
		this.sectionSeperator = sectionSeperator;
	}

	
}
