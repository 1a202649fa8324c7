/*
 * Reads LDIF-like text from a context attribute and builds one row per entry whose dn line matches
 * dnRegEx. Each row keeps the dn line under "key" plus only the attributes named in fields. A
 * blank line ends an entry, and entries that collected no listed attribute are dropped at the end.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LdapParsingStrategyClosure extends MatchUsingStrategyClosure<List<Map<String, Object>>>{
	private static final long serialVersionUID = 1L;

	public LdapParsingStrategyClosure(String dnRegEx, String[] fields){
		this();
		this.dnRegEx = dnRegEx;
		this.fields = fields;
	}
	public LdapParsingStrategyClosure(){
		super("LDAP_PARSING_STRATEGY_CLOSURE");
	}
	
	@Override
	public List<Map<String, Object>> function(ExecutionContext ctx) {
		// The attribute must hold a String and fields must be set, since fields seeds the lookup
		// set below.
		String value = (String)ctx.getAttribute(getVarNameToWorkOn());
		String[] lines = value.split(StringUtil.LINE_SEPARATOR);
		List<Map<String, Object>> table = new ArrayList<Map<String, Object>>();
		HashSet<String> fieldsSet = new HashSet<String>(Arrays.asList(fields));
		Map<String, Object> row = new HashMap<String, Object>();
		boolean lookingForFields = false;
		for (String line : lines){
			line = line.trim();
			if (line.isEmpty()){
				//Clean state
				lookingForFields = false;
			}else if (lookingForFields){
				String[] split = line.split(":", 2);
				if (fieldsSet.contains(split[0])){
					row.put(split[0].trim(), split[1].trim());
				}
			} else {
				// String.matches needs the whole line to match, so dnRegEx must reach the end of
				// the line. With dc=com, "dn: cn=x,dc=com" matches but "dn: dc=com,o=y" does not.
				// The row is added at once and filled in by the following lines.
				if (line.matches("^dn:.*" + dnRegEx)){
					row = new HashMap<String, Object>();
					row.put("key", line);
					table.add(row);
					lookingForFields = true;
				}
			}
		}
		
		//Disregard any rows without values
		List<Map<String, Object>> filteredTable = new ArrayList<Map<String,Object>>();
		for (Map<String, Object> map : table){
			// A size of 1 means only the key entry was stored.
			if (map.size() > 1){
				filteredTable.add(map);
			}
		}
		return filteredTable;
	}
	
	private String dnRegEx;
	public String getDnRegEx() {
		return dnRegEx;
	}
	public void setDnRegEx(String dnRegEx) {
		this.dnRegEx = dnRegEx;
	}
	
	private String[] fields;
	public String[] getFields() {
		return fields;
	}
	public void setFields(String[] fields) {
		this.fields = fields;
	}
}
