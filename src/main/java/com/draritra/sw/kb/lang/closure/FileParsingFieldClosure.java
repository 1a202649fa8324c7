/*
 * Holds the settings for one parsed output column: its name, a path expression, a for-each value,
 * delimiters and a one-based position. It only carries data for a parent closure to read, and
 * calling its function always throws.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.FileParsingException;

public class FileParsingFieldClosure extends ExecutionContextAttributeAware<String> {

    private static final long serialVersionUID = 1L;

    private String colName;
    private String expression;
    private String forEach;
    /**
     * Defaults to a single empty-string delimiter, and the full constructor restores this default
     * when given null.
     */
    private String[] delimiters = new String[]{""};
    private int position = 1; //one based.


    public FileParsingFieldClosure() {
        super("FIELD_PARENT_CLOSURE");
    }

    /**
     * Normalizes its input: a non-null expression gains a leading slash, so "a/b" becomes "/a/b";
     * a null delimiter array becomes {""}; a position of 0 becomes 1. Negative positions are kept
     * as given.
     */
    public FileParsingFieldClosure(String colName, String expression, String forEach, String[] delimiters, int position) {
        this();
        this.colName = colName;
        if (expression != null && !expression.startsWith("/")) {
            expression = "/" + expression;
        }
        this.expression = expression;
        this.delimiters = delimiters;
        if (this.delimiters == null) {
            this.delimiters = new String[]{""};
        }
        this.position = position;
        if (this.position == 0) {
            this.position = 1;
        }
        this.forEach = forEach;
    }

    @Override
    public String function(ExecutionContext ctx) {
        throw new FileParsingException("One cannot call a field function directly. Only via a parent.");
    }

    public String getFieldName() {
        return colName;
    }

    public String getExpression() {
        return expression;
    }

    public String[] getDelimiters() {
        return delimiters;
    }

    public int getPosition() {
        return position;
    }

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    /**
     * The setters store values as given, without the constructor's normalizing.
     */
    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setDelimiters(String[] delimiters) {
        this.delimiters = delimiters;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
