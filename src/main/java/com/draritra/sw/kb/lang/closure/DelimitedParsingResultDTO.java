/*
 * Holds the result of delimited parsing: the field positions grouped by line, plus the filtered
 * text.
 */
package com.draritra.sw.kb.lang.closure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DelimitedParsingResultDTO implements Serializable {
    private static final long serialVersionUID = -2733807904203487354L;

    /**
     * This returns the live list, so changes made by callers through getFields affect this object.
     */
    List<List<PositionInTextDTO>> fields = new ArrayList<List<PositionInTextDTO>>();
    private String filteredText;

    /**
     * @return the fields
     */
    public List<List<PositionInTextDTO>> getFields() {
        return this.fields;
    }

    public void setFilteredText(String filteredText) {
        this.filteredText = filteredText;
    }

    public String getFilteredText() {
        return this.filteredText;
    }

    /**
     * Lines are appended in call order, and the given list is stored as it is.
     */
    public void addLine(List<PositionInTextDTO> fieldsInLine) {
        fields.add(fieldsInLine);
    }
}
