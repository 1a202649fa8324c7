package com.draritra.sw.kb.lang.closure;

import java.io.Serializable;

/**
 * The name is the attribute to store. The fields are column names, or OIDs when the table is an
 * SNMP source.
 */
public interface SimpleTableDescription extends Serializable{
	
	/**
	* @return the name
	*/
	public String getName();
	
	/**
	* @param name the name to set
	*/
	public void setName(String name);
	
	/**
	 * Return the set of fields we want filter
	 */
	public String[] getFields(); 
}
