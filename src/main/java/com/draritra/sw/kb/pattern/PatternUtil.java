/*
 * Static helpers for patterns: a reversible escape that swaps digits and a fixed set of
 * punctuation for marker-delimited tokens built around NEEBULA_ESCAPE, its inverse, and collection
 * of the library ids referenced by a pattern's steps. Library collection walks identification and
 * connection steps and follows each library reference into that library's own steps, gathering ids
 * into a set so each appears once.
 */
package com.draritra.sw.kb.pattern;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.closure.LibraryReferenceClosure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PatternUtil {

	private final static String NEEBULA_ESCAPE = "NEEBULA_ESCAPE";

	/**
	 * Null in, null out. Digits are replaced first because the later punctuation tokens contain
	 * digits, and a digit pass run afterwards would rewrite them. The digit pass is skipped when
	 * the marker already appears, so escaping escaped text leaves existing tokens intact. Example:
	 * "a1" becomes "a" followed by the marker, "B" and the marker.
	 */
	public static String reversibleEscape(String text, boolean isXpath) {
		if (text == null)
			return null;

		String result = text;

		if (!result.contains(NEEBULA_ESCAPE)) {
			char[] ls = "ABCDEFGHIJ".toCharArray();

			for (int i = 0; i < 10; i++) {
				result = result.replaceAll(i + "", NEEBULA_ESCAPE + ls[i] + NEEBULA_ESCAPE);
			}

		}

		// The patterns are regular expressions, hence the backslash before ., ?, $, *, ( and ).
		result = result.replaceAll("\\.", NEEBULA_ESCAPE + "46" + NEEBULA_ESCAPE);
		result = result.replaceAll(" ", NEEBULA_ESCAPE + "32" + NEEBULA_ESCAPE);

		result = result.replaceAll(",", NEEBULA_ESCAPE + "44" + NEEBULA_ESCAPE);
		result = result.replaceAll(";", NEEBULA_ESCAPE + "59" + NEEBULA_ESCAPE);
		result = result.replaceAll(":", NEEBULA_ESCAPE + "58" + NEEBULA_ESCAPE);
		result = result.replaceAll("!", NEEBULA_ESCAPE + "33" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\?", NEEBULA_ESCAPE + "63" + NEEBULA_ESCAPE);
		result = result.replaceAll("<", NEEBULA_ESCAPE + "60" + NEEBULA_ESCAPE);
		result = result.replaceAll(">", NEEBULA_ESCAPE + "62" + NEEBULA_ESCAPE);
		result = result.replaceAll("&", NEEBULA_ESCAPE + "38" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\$", NEEBULA_ESCAPE + "36" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\*", NEEBULA_ESCAPE + "42" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\(", NEEBULA_ESCAPE + "40" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\)", NEEBULA_ESCAPE + "41" + NEEBULA_ESCAPE);

		result = result.replaceAll("\\\\", NEEBULA_ESCAPE + "92" + NEEBULA_ESCAPE);
		result = result.replaceAll("\\\\/", NEEBULA_ESCAPE + "47" + NEEBULA_ESCAPE);
		// With isXpath true slashes stay as they are; otherwise each becomes the _SLASH_ token.
		if (!isXpath) {
			result = result.replaceAll("/", NEEBULA_ESCAPE + "_SLASH_" + NEEBULA_ESCAPE);
		}
		return result;
	}

	/**
	 * Turns tokens back into their characters; the replacement strings escape $ and backslash
	 * because replaceAll treats them as group references and escapes in a replacement.
	 */
	public static String reversibleUnescape(String text) {
		if (text == null) {
			return null;
		}

		String result = text.replaceAll(NEEBULA_ESCAPE + "46" + NEEBULA_ESCAPE, ".");

		char[] ls = "ABCDEFGHIJ".toCharArray();
		for (int i = 0; i < 10; i++) {
			result = result.replaceAll(NEEBULA_ESCAPE + ls[i] + NEEBULA_ESCAPE, i + "");
		}
		result = result.replaceAll(NEEBULA_ESCAPE + "32" + NEEBULA_ESCAPE, " ");
		result = result.replaceAll(NEEBULA_ESCAPE + "44" + NEEBULA_ESCAPE, ",");
		result = result.replaceAll(NEEBULA_ESCAPE + "59" + NEEBULA_ESCAPE, ";");
		result = result.replaceAll(NEEBULA_ESCAPE + "58" + NEEBULA_ESCAPE, ":");
		result = result.replaceAll(NEEBULA_ESCAPE + "33" + NEEBULA_ESCAPE, "!");
		result = result.replaceAll(NEEBULA_ESCAPE + "63" + NEEBULA_ESCAPE, "?");
		result = result.replaceAll(NEEBULA_ESCAPE + "60" + NEEBULA_ESCAPE, "<");
		result = result.replaceAll(NEEBULA_ESCAPE + "62" + NEEBULA_ESCAPE, ">");
		result = result.replaceAll(NEEBULA_ESCAPE + "38" + NEEBULA_ESCAPE, "&");
		result = result.replaceAll(NEEBULA_ESCAPE + "42" + NEEBULA_ESCAPE, "*");
		result = result.replaceAll(NEEBULA_ESCAPE + "36" + NEEBULA_ESCAPE, "\\$");
		result = result.replaceAll(NEEBULA_ESCAPE + "40" + NEEBULA_ESCAPE, "(");
		result = result.replaceAll(NEEBULA_ESCAPE + "41" + NEEBULA_ESCAPE, ")");

		result = result.replaceAll(NEEBULA_ESCAPE + "92" + NEEBULA_ESCAPE, "\\\\");
		result = result.replaceAll(NEEBULA_ESCAPE + "47" + NEEBULA_ESCAPE, "\\/");
		result = result.replaceAll(NEEBULA_ESCAPE + "_SLASH_" + NEEBULA_ESCAPE, "/");

		return result;

	}
	/**
	 * Returns the distinct ids in no set order, since they pass through a HashSet.
	 */
	public static List<String> getPatternLibraries(ExecutionContext context, LanguagePattern pattern) {
		Set<String> patternLibs = new HashSet<>();
		List<Identification> identifications = pattern.getIdentifications();
		List<ConnectionSection> connectionSections = pattern.getConnections();
		for (Identification identification : identifications) {
			List<Step> identificationSteps = identification.getSteps();
			updateRecursiveLibrariesFromSteps(context, identificationSteps, patternLibs);
		}
		for (ConnectionSection connectionSection : connectionSections) {
			List<Step> connectionSteps = connectionSection.getSteps();
			updateRecursiveLibrariesFromSteps(context, connectionSteps, patternLibs);
		}
		return patternLibs.stream().collect(Collectors.toList());
	}
	
	public static Set<String> getStepsLibraries(ExecutionContext context, List<Step> steps) {
		Set<String> listOfLibs = new HashSet<>();
		updateRecursiveLibrariesFromSteps(context, steps, listOfLibs);
		return listOfLibs;
	}
	/**
	 * Only steps whose functor is a LibraryReferenceClosure with a non-nil refid contribute; that
	 * library's steps, fetched with the context, are then scanned the same way, while other steps
	 * are not looked into. A null steps list or set returns without change.
	 */
	private static void updateRecursiveLibrariesFromSteps(ExecutionContext context, List<Step> steps, Set<String> libraries) {
		if (libraries == null || steps == null) {
			return;
		}
		for (Step step : steps) {
			if (step.getFunctor() instanceof LibraryReferenceClosure) {

				String libId = ((LibraryReferenceClosure) step.getFunctor()).getRefid();
				if (StringUtil.notNil(libId)) {
					libraries.add(libId);
					updateRecursiveLibrariesFromSteps(context, ((LibraryReferenceClosure) step.getFunctor()).getSteps(context), libraries);
				}
			}
		}

	}
}
