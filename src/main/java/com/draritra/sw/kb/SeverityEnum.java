/*
 * Maps each severity level to a numeric string code, turns a code back into its level, and exposes
 * two fixed code lists: "open" covers Critical through Warning, and "not clear" also adds Info.
 */
package com.draritra.sw.kb;

import com.glide.collections.StringList;
import com.glide.util.StringUtil;

public enum SeverityEnum
{
	Critical("1"),
	Major("2"),
	Minor("3"),
	Warning("4"),
	Info("5"),
	Clear("0");

	private String value;

	SeverityEnum(String v)
	{
		value = v;
	}
	public String getValue()
	{
		return value;
	}
	public Integer getIntValue()
	{
		// Parses the string code, so Major gives 2 and Clear gives 0.
		return new Integer(value);
	}
	public String toString()
	{
		return getValue();
	}
	public static SeverityEnum numericValue(String value)
	{
		// A null or empty code falls back to Info, while an unmatched code such as "7" throws.
		if (StringUtil.nil(value)) return Info;
		for (SeverityEnum e: values())
		{
			if (e.getValue().equals(value))
			{
				return e;
			}
		}
		throw new IllegalArgumentException("No value for: "+value);
	}

	/**
	 * Returns the states that qualify an event as being "open"
	 */
	public static StringList openStates()
	{
		return openStates;
	}

	/**
	 * Enum constants are built before later static fields, so calling getValue() here works.
	 */
	private static final StringList openStates = new StringList(new String[] {
		Critical.getValue(),
		Major.getValue(),
		Minor.getValue(),
		Warning.getValue()
	});

	/**
	 * Returns the states that qualify an event as being "not clear"
	 */
	public static StringList notClearStates()
	{
		return notClearStates;
	}

	private static final StringList notClearStates = new StringList(new String[] {
		Critical.getValue(),
		Major.getValue(),
		Minor.getValue(),
		Warning.getValue(),
		Info.getValue()
	});
}
