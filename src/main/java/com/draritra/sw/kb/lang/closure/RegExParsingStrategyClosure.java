/*
 * Parses a text variable line by line with a case-insensitive regular expression and turns each
 * matching line into a row keyed by the fields of a table description. Both the text and the table
 * are read from context variables named by the inherited getters. The rows are returned as a list
 * rather than stored in the context.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.PatternLanguageException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExParsingStrategyClosure extends MatchUsingStrategyClosure<List<Map<String, Object>>> {
	
    private static final long serialVersionUID = 1L;
    
    private String regEx;
	
	public RegExParsingStrategyClosure() {
		super("DELIMITED_PARSING_STRATEGY");
	}

	public RegExParsingStrategyClosure(String regEx) {
		this();
		this.regEx = regEx;
	}
	
	@Override
	public List<Map<String, Object>> function(ExecutionContext ctx) {
		String value = (String)ctx.getAttribute(getVarNameToWorkOn());
		SimpleTableDescription tableToWorkOn = (SimpleTableDescription) ctx.getAttribute(getTableNameToWorkOn());
		Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE); 
		List<Map<String, Object>> map = new ArrayList<Map<String, Object>>();
		// Lines are split on newlines; a line with no match adds no row.
		String[] lines = SplitUtil.splitLinesUsingLineSeparator(value, "\n");
		for (String line : lines) {
			appendToTable(tableToWorkOn, p, map, line);				
		}
		return map;
	}

	private void appendToTable(SimpleTableDescription tableToWorkOn,
			Pattern p, List<Map<String, Object>> map, String line) {
		Matcher m = p.matcher(line);
		if (!m.find()) return;
		// This is the group count of the pattern itself, taken from a matcher on an empty string;
		// it decides how groups map to fields.
		int count = p.matcher("").groupCount();
		int numFields = tableToWorkOn.getFields().length;

		Map<String, Object> row = new LinkedHashMap<String, Object>();
		boolean found = false;
		// With no groups and a single field, the whole trimmed match fills that field; for
		// example, pattern \d+ with fields [f] on "id 42 x" gives {f=42}.
		if (count == 0 && numFields == 1) {
			String fieldName = tableToWorkOn.getFields()[0];
			String s = m.group(0).trim();
			row.put(fieldName, s);
			map.add(row);

		}
		else if (count == tableToWorkOn.getFields().length) {
			// Group i goes to field i-1, e.g. "(\w+)=(\d+)" with fields [name, value] on "a=1"
			// gives {name=a, value=1}; a group that did not take part in the match is stored as null.
			for (int i = 1; i <= numFields; i++) {
				String fieldName = tableToWorkOn.getFields()[i-1];
				String g = m.group(i);
				String s = g == null ? null : g.trim();
				row.put(fieldName, s);
				found = true;
			}
			if (found)
			{
				map.add(row);
			}
		}
		else 
		{
			// Any other mix of group and field counts is an error, thrown on the first matching
			// line; text with no matching line never raises it.
			throw new PatternLanguageException("INVALID_REGEX length: " + tableToWorkOn.getFields().length);
		}
	}
	
	public String getRegEx() {
    	return regEx;
    }

	public void setRegEx(String regEx) {
    	this.regEx = regEx;
    }

}
