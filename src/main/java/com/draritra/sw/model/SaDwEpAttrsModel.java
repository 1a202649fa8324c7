/*
 * Names a table of name and value attribute rows, each of which also has an entry_point column.
 */
package com.draritra.sw.model;

public class SaDwEpAttrsModel {
    public static final String TABLE_NAME = "sa_dw_ep_attrs";

    public static final String NAME = "name";
    public static final String ENTRY_POINT = "entry_point";
    public static final String VALUE = "value";
}
