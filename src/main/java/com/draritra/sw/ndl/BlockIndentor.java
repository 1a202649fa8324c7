/*
 * Builds indented text in a StringBuilder, with one tab per open block and CRLF line ends.
 * beginBlock and beginInlineBlock each push the current inline flag and raise the indent; endBlock
 * lowers it and pops the flag, so every begin needs a matching endBlock. In inline mode append
 * writes no line break, which keeps a whole block on one line.
 */
package com.draritra.sw.ndl;

import java.util.ArrayDeque;
import java.util.Deque;

public class BlockIndentor {
    private int indent = 0;
    private StringBuilder sb = new StringBuilder();
    /**
     * Saved inline flags of the enclosing blocks, restored one at a time by endBlock.
     */
    private Deque<Boolean> stack = new ArrayDeque<>();
    private boolean inline = false;

    public void beginBlock(String beginText) {
        stack.push(inline);
        inline = false;
        printIndent();
        ++indent;
        this.sb.append(beginText).append("\r\n");
    }

    // Indents only at the start of a new line
    private void printIndent() {
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') {
            for (int i = 0; i < indent; ++i) {
                this.sb.append("\t");
            }
        }
    }

    public void append(String text) {
        inline(text);
        newLine();
    }

    public void inline(String text) {
        printIndent();
        this.sb.append(text);
    }

    private void newLine() {
        if (!inline) {
            this.sb.append("\r\n");
        }
    }

    /**
     * Example: beginBlock("a {"), append("x"), endBlock("}") gives "a {\r\n\tx\r\n}\r\n". The
     * indent drops before printIndent so the brace lines up with its opener, and the flag is
     * popped before newLine so the outer mode decides the line break after "}".
     */
    public void endBlock(String endText) {
        --indent;
        printIndent();
        if (stack.size() > 0) {
            inline = stack.pop();
        }
        this.sb.append(endText);
        newLine();
    }

    public void beginInlineBlock(String beginText) {
        stack.push(inline);
        inline = true;
        inline(beginText);
        ++indent;
    }


    @Override
    public String toString() {
        return this.sb.toString();
    }
}
