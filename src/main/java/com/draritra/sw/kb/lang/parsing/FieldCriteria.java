/*
 * Carries one requested field of a query: an expression, an optional for-each name, delimiters
 * with a 1-based position for cutting a piece out of a cell, and the uuid used to find its result
 * column. createSimpleTable reads these for each output field, and isWildcard reports an
 * expression containing an asterisk.
 */
package com.draritra.sw.kb.lang.parsing;

import java.util.Arrays;

public class FieldCriteria {
	private String expression;
	private String forEach;
	private String[] delimiters;
	/**
	 * Counted from 1 when picking a delimited piece.
	 */
	private int position;
	private String uuid;
	
	public FieldCriteria(String expression, String forEach, 
			String[] delimiters, int position, String uuid) {
		this.expression = expression;
		this.delimiters = delimiters;
		this.position = position;
		this.forEach = forEach; 
		this.uuid = uuid;
	}
	
	public String getExpression() {
		return expression;
	}
	public void setExpression(String expression) {
		this.expression = expression;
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

	public String getForEach() {
		return forEach;
	}
	public void setForEach(String forEach) {
		this.forEach = forEach;
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public boolean isWildcard() {
		return expression != null && expression.contains("*");
	}
	@Override
	public String toString() {
		return String.format("FieldCriteria [delimiters=%s, expression=%s, forEach=%s, position=%s, uuid=%s]", Arrays.toString(delimiters), expression,
				forEach, position, uuid);
	}		
	
}
