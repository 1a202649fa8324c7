package com.draritra.sw.kb.lang.closure;

import java.io.Serializable;

/**
 * A stretch of text by offsets, both ends inclusive.
 */
public class PositionInTextDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int start;
	private int end;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	/**
	 * Moves both ends by delta, e.g. from offsets within a line to offsets within the whole text.
	 */
	public void offset(int delta) {
		start += delta;
		end += delta;
	}

	@Override
	public String toString() {
		return "[" + start + "," + end + "]";
	}
}
