package com.draritra.sw.dto;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Extends List, so each ObjectReference element is one row of the result table.
 */
public interface CommandResultTable extends List<ObjectReference> {

    /**
     * Gets rows (records) of the table. Returns reference layer
     * @return
     */
    public List<ObjectReference> getRows();

    /**
     * The most basic way to parse a result text
     * Splits the result string by lines (rows of the table)
     * and creates object references for each line
     * @param resultStr
     * @param delimiter
     */
    public void parseText(String resultStr, String delimiter);

    void setFieldNames(String[] fieldNames);

    void fromXml(Element tableElement);

    /*
     * Converts the collection to a tableProperty
     */
    public TablePropertyDTO toTableProperty();
}
