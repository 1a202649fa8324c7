package com.draritra.sw.kb.lang.parsing.oracle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an Oracle network parameter file (tnsnames.ora, listener.ora, sqlnet.ora) into its
 * top-level entries. Each entry is "NAME = value", where the value is a word or a parenthesized
 * list that may span lines. '#' starts a comment that runs to the end of the line. Entries are
 * returned without the whitespace outside quotes, e.g. "A=(DESCRIPTION=(HOST=h)(PORT=1))".
 */
public class NLParamParser {

	private final List<String> elements = new ArrayList<String>();
	private boolean hasComments;

	public NLParamParser(Reader reader) throws IOException {
		BufferedReader in = new BufferedReader(reader);
		StringBuilder entry = new StringBuilder();
		int depth = 0;
		boolean quoted = false;
		String line;
		while ((line = in.readLine()) != null) {
			for (int i = 0; i < line.length(); i++) {
				char c = line.charAt(i);
				if (c == '"') {
					quoted = !quoted;
				} else if (!quoted) {
					if (c == '#') {
						hasComments = true;
						break;
					}
					if (Character.isWhitespace(c)) {
						continue;
					}
					if (c == '(') {
						depth++;
					} else if (c == ')') {
						depth--;
					}
				}
				entry.append(c);
			}
			// An entry ends with the line on which its value is complete.
			if (depth <= 0 && !quoted && isComplete(entry)) {
				elements.add(entry.toString());
				entry.setLength(0);
				depth = 0;
			}
		}
		if (entry.length() > 0) {
			elements.add(entry.toString());
		}
	}

	private static boolean isComplete(StringBuilder entry) {
		int eq = entry.indexOf("=");
		return eq > 0 && eq < entry.length() - 1;
	}

	public String[] getNLPAllElements() {
		return elements.toArray(new String[elements.size()]);
	}

	public int getNLPListSize() {
		return elements.size();
	}

	public boolean fileHasComments() {
		return hasComments;
	}
}
