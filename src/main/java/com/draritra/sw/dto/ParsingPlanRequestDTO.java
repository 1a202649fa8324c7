/*
 * Serializable request describing how to parse a block of text. It holds the text, the highlighted
 * field positions, any existing field plans, the strategy name or custom strategy id, line include
 * and exclude patterns, a line separator and delimiters. Apart from countHighlighted, which totals
 * highlight counts across the field plans, it only stores values.
 */
package com.draritra.sw.dto;

import com.draritra.sw.kb.lang.closure.PositionInTextDTO;

import java.io.Serializable;
import java.util.List;

public class ParsingPlanRequestDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String text;
	private List<PositionInTextDTO> fieldPositions;
	private List<FieldParsingPlanDTO> fieldParsingPlans;
	private String parsingStrategyName;
	/**
	 * Both pattern arrays start empty rather than null, so readers can loop over them without a
	 * null check unless a setter passes null.
	 */
	private String[] includeLinesPatterns = new String[] {};
	private String[] excludeLinesPatterns = new String[] {};
	/**
	 * lineSeparator and delimiters have no default and stay null until set.
	 */
	private String lineSeparator;
	private String[] delimiters;
	private String customStrategyId;
	
	public void setParsingStrategyName(String parsingStrategyName) {
		this.parsingStrategyName = parsingStrategyName;
	}
	
	public String getParsingStrategyName() {
		return parsingStrategyName;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}

	public void setIncludeLinesPatterns(String[] includeLinesPatterns) {
		this.includeLinesPatterns = includeLinesPatterns;
	}


	public String[] getIncludeLinesPatterns() {
		return includeLinesPatterns;
	}


	public void setExcludeLinesPatterns(String[] excludeLinesPatterns) {
		this.excludeLinesPatterns = excludeLinesPatterns;
	}


	public String[] getExcludeLinesPatterns() {
		return excludeLinesPatterns;
	}
	
	public void setFieldPositions(List<PositionInTextDTO> fieldPositions) {
		this.fieldPositions = fieldPositions;
	}
	
	public List<PositionInTextDTO> getFieldPositions() {
		return fieldPositions;
	}
	
    public void setFieldParsingPlans(List<FieldParsingPlanDTO> fieldParsingPlans) {
		this.fieldParsingPlans = fieldParsingPlans;
	}

	public List<FieldParsingPlanDTO> getFieldParsingPlans() {
		return fieldParsingPlans;
	}

	public void setLineSeparator(String lineSeparator){
		this.lineSeparator = lineSeparator;
	}
	
	public String getLineSeparator(){
		return this.lineSeparator;
	}
	
	public void setDelimiters(String[] delimiters){
		this.delimiters = delimiters;
	}
	
	public String[] getDelimiters(){
		return this.delimiters;
	}

	public String getCustomStrategyId() {
		return customStrategyId;
	}

	public void setCustomStrategyId(String customStrategyId) {
		this.customStrategyId = customStrategyId;
	}

	/**
	 * Adds up FieldParsingPlanDTO.countHighlighted over each field plan, so three plans reporting
	 * 2, 0 and 1 give 3. A null or empty plan list gives 0.
	 */
	public int countHighlighted() {
		int sum = 0;
		if (fieldParsingPlans == null) return 0;
		for (FieldParsingPlanDTO field : fieldParsingPlans) {
			sum += field.countHighlighted();
		}
		return sum;
	}
	
	
}
