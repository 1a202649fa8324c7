package com.draritra.sw.kb.lang.closure;

public class SplitUtil {
	
	/**
	 * Splits a string into an array of trimmed lines.
	 * 
	 * The given line separator is used, unless it is null or "\r\n" - then "\n" is used.
	 * 
	 * @param s the input string to split into lines.
	 * @param lineSeparator the line separator.
	 * @return array containing the lines as entries.
	 */
	public static String[] splitLinesUsingLineSeparator(String s, String lineSeparator) {
		// Choose the appropriate line separator, if specified.
		String separator;
		// "\r\n" falls back to "\n", and the trim below then removes any leftover "\r".
		if (lineSeparator != null && !lineSeparator.equals("\r\n")) {
			separator = lineSeparator;
		} else {
			separator = "\n";
		}
		
		// Split the string by the separator.
		String[] lines = s.split(separator);
		// String.split treats the separator as a regex and drops trailing empty lines, e.g.
		// "a\nb\n\n" gives ["a","b"].
		String[] trimmedLines = new String[lines.length];
		// Trimming the lines.
		for(int i=0; i<lines.length; i++) {
		   trimmedLines[i] = lines[i].trim();
		}
		
		return trimmedLines;
	}

}
