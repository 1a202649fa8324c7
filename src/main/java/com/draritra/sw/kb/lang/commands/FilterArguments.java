/*
 * Describes one process filter for getProcesses: the value to match, whether that value is a
 * regular expression, and which ProcessFilterCriteria attribute it is tested against.
 */
package com.draritra.sw.kb.lang.commands;

public class FilterArguments{
	private String filterValue;
	private boolean bUseRegex;
	private ProcessFilterCriteria filterCriteria;
	/**
	 * Defaults to true and is the only field the constructor leaves at its default; call the
	 * setter to change it.
	 */
	private boolean bringFullProcessInfo = true;
	
	public boolean isBringFullProcessInfo() {
		return bringFullProcessInfo;
	}

	public void setBringFullProcessInfo(boolean bringFullProcessInfo) {
		this.bringFullProcessInfo = bringFullProcessInfo;
	}

	public FilterArguments(String filterValue, boolean bUseRegex,
			ProcessFilterCriteria filterCriteria) {
		this.filterValue = filterValue;
		this.bUseRegex = bUseRegex;
		this.filterCriteria = filterCriteria;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	public void setbUseRegex(boolean bUseRegex) {
		this.bUseRegex = bUseRegex;
	}

	public void setFilterCriteria(ProcessFilterCriteria filterCriteria) {
		this.filterCriteria = filterCriteria;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public boolean isbUseRegex() {
		return bUseRegex;
	}

	public ProcessFilterCriteria getFilterCriteria() {
		return filterCriteria;
	}
	
}
