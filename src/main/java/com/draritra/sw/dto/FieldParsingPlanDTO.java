/*
 * Holds the settings for parsing one field: an XPath and an internal XPath, delimiters and a
 * position, a keyword or regex, highlighted text positions, and the column name and color it is
 * shown under.
 */
package com.draritra.sw.dto;

import com.draritra.sw.kb.lang.closure.PositionInTextDTO;

import java.io.Serializable;
import java.util.List;

public class FieldParsingPlanDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String xpathExpression;	
	private String internalXpath;
	private String[] delimiters;
	private int position;
	private boolean wholeNodeSelected;
	private List<PositionInTextDTO> highlighted;
	private String keyword;
	private String columnName;
	private String color;
	private String regex;
	
	public FieldParsingPlanDTO(){}
	
	/**
	 * Sets only the column name and color; every other field keeps its Java default of null, zero
	 * or false.
	 */
	public FieldParsingPlanDTO(String columnName,String color){
		this.columnName = columnName;
		this.color = color;
	}
	
	public String getXpathExpression() {
		return xpathExpression;
	}	
	public void setXpathExpression(String xpathExpression) {
		this.xpathExpression = xpathExpression;
	}
	public String[] getDelimiters() {
		return delimiters;
	}
	public void setDelimiters(String[] delimiters) {
		this.delimiters = delimiters;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setWholeNodeSelected(boolean wholeNodeSelected) {
		this.wholeNodeSelected = wholeNodeSelected;
	}
	public boolean isWholeNodeSelected() {
		return wholeNodeSelected;
	}
	public void setHighlighted(List<PositionInTextDTO> highlighted) {
		this.highlighted = highlighted;
	}
	public List<PositionInTextDTO> getHighlighted() {
		return highlighted;
	}
	/**
	 * Joins delimiters with no separator, so {",", ";"} gives ",;"; a null or empty array gives an
	 * empty string, and a null element appears as the text null.
	 */
	public String getDelimitersAsString() {
		if (delimiters == null || delimiters.length == 0) return "";
		String delimitersStr = "";
		for (int i = 0; i < delimiters.length; i++){
			delimitersStr += delimiters[i];
		}
		return delimitersStr;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setInternalXpath(String internalXpath) {
		this.internalXpath = internalXpath;
	}

	public String getInternalXpath() {
		return internalXpath;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getRegex() {
		return regex;
	}
	
	/**
	 * Treats an unset highlight list as zero entries instead of throwing.
	 */
	public int countHighlighted(){
		if (highlighted == null) return 0;
		return highlighted.size();
	}
	
	

}
