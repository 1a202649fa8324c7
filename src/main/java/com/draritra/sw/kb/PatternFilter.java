/*
 * Mutable holder of optional criteria for selecting patterns: produced CI type, OS type, family,
 * class and name, entry point type and pattern type. Every field starts null and changes only
 * through its setter; nothing here applies the filter.
 */
package com.draritra.sw.kb;

import com.draritra.sw.model.SaPatternModel;

/**
 * PatternFilter class used to Filter Patterns according to some conditions
 *
 */
public class PatternFilter {

	private String producedCIT;

	private String osType;

	private String osFamily;

	private String entryPointType;

	/**
	 * The only criterion held as an enum rather than a string.
	 */
	private SaPatternModel.CpatternTypeEnum patternType;

	private String osClass;
	
	private String os;

	public String getProducedCIT() {
		return producedCIT;
	}

	public void setProducedCIT(String producedCIT) {
		this.producedCIT = producedCIT;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getEntryPointType() {
		return entryPointType;
	}

	public void setEntryPointType(String entryPointType) {
		this.entryPointType = entryPointType;
	}

	public String getOsFamily() {
		return osFamily;
	}

	public void setOsFamily(String osFamily) {
		this.osFamily = osFamily;
	}

	public String getOsClass() { return osClass; }

	public void setOsClass(String osClass) { this.osClass = osClass; }
	
	public String getOs() { return os; }
	
	public void setOs(String os) { this.os = os; }

	/**
	 * patternType is left out of the string, and only producedCIT and entryPointType are quoted.
	 */
	@Override
	public String toString() {
		return "PatternFilter{" +
				"producedCIT='" + producedCIT + '\'' +
				", osType=" + osType +
				", osFamily=" + osFamily +
				", osClass=" + osClass +
				", os=" + os +
				", entryPointType='" + entryPointType + '\'' +
				'}';
	}

	public SaPatternModel.CpatternTypeEnum getPatternType() {
		return patternType;
	}

	public void setPatternType(SaPatternModel.CpatternTypeEnum patternType) {
		this.patternType = patternType;
	}
}
