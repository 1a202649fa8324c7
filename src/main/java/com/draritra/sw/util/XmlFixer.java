/*
 * Rewrites an XML string after a failed parse, choosing the edit from the parser's exception text.
 * fix tests two error sentences in turn. For an invalid character reference, the reference is
 * deleted. For an element name followed by neither attributes nor a close, the text from that name
 * up to the next '>' is overwritten. Any other error, or an element span it cannot locate, strips
 * characters 0x80-0xFF and clears continueFix.
 */
package com.draritra.sw.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlFixer {

    private String fInputXml;

    /**
     * continueFix stays true unless the fallback stripping ran, which tells the caller to stop
     * retrying.
     */
    class FixResult {
        public String fixedXml;
        public boolean continueFix = true;
    }

    public XmlFixer(String inputXml) {
        fInputXml = inputXml;
    }

    public FixResult fix(Exception e) {
        String characterReferenceRegex = "Character reference \"(&#x?[^\\\"]+)\" is an invalid XML character.";
        // This pattern is matched with find against e.toString(), while the first must match
        // getMessage() whole; groups 1 and 2 give line and column, and group 3 gives the quoted
        // name.
        String elementNameRegex = "lineNumber: (\\d+); columnNumber: (\\d+); Element type \"([^\"]+)\" must be followed by either attribute specifications";
        Pattern elementPattern = Pattern.compile(elementNameRegex);

        FixResult result = new FixResult();
        result.fixedXml = fInputXml;
        String message = e.getMessage();
        Pattern characterPattern = Pattern.compile(characterReferenceRegex);
        Matcher characterMatcher = characterPattern.matcher(message);
        Matcher elementMatcher = elementPattern.matcher(e.toString());
        // Only a message that is exactly this sentence qualifies; every occurrence of the quoted
        // reference, with its closing semicolon, is removed from the whole input.
        if (characterMatcher.matches() && characterMatcher.groupCount() > 0) {
            String toReplace = characterMatcher.group(1);
            result.fixedXml = fInputXml.replace(toReplace + ";", "");
        }
        else if(elementMatcher.find() && elementMatcher.groupCount() > 2){
            String lineNumber = elementMatcher.group(1);
            int lineInt = Integer.parseInt(lineNumber);
            String colNumber = elementMatcher.group(2);
            int colInt = Integer.parseInt(colNumber);
            String elementNameStart = elementMatcher.group(3);

            // Lines are split on LF or CRLF, and the 1-based line number is turned into an array
            // index.
            String[] lines = fInputXml.split("\r?\n");
            String badLine = lines[lineInt-1];

            int indexOfStartElement = badLine.indexOf(elementNameStart);
            // The column is used as a 0-based index from which to search for '>'; a missing '>'
            // gives -1, which is below any found start, so that case also falls back.
            int indexOfEndElement = badLine.indexOf('>', colInt);
            if (indexOfStartElement < 0 || indexOfEndElement < indexOfStartElement) {
                result.fixedXml = fInputXml.replaceAll("[\\x80-\\xFF]", "");
                result.continueFix = false;
                return result;
            }

            String badElementName = badLine.substring(indexOfStartElement, indexOfEndElement);
            String badElementNameReplacement = "BAD_ELEMENT_NAME_REPLACED";
            // The 25-character marker is cycled to the span's length, so the line keeps its
            // length: a 5-character span becomes BAD_E, a 30-character one
            // BAD_ELEMENT_NAME_REPLACEDBAD_E.
            StringBuilder replacement = new StringBuilder();
            for (int i = 0; i < badElementName.length(); i++) {
                replacement.append(badElementNameReplacement.charAt(i % badElementNameReplacement.length()));
            }

            // Replaces the name everywhere in the input, matched as literal text.
            result.fixedXml = fInputXml.replace(badElementName, replacement.toString());

        }
        else {
            // Strip characters in the range 0x80-0xFF when the error can't be fixed otherwise
            result.fixedXml = fInputXml.replaceAll("[\\x80-\\xFF]", "");
            result.continueFix = false;
        }
        return result;
    }

}
