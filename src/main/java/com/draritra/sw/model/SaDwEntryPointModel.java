/*
 * Names a table with business_service, name and class columns; CLASS holds the literal string
 * class.
 */
package com.draritra.sw.model;

public class SaDwEntryPointModel {
    public static final String TABLE_NAME = "sa_dw_entry_point";

    public static final String BUSINESS_SERVICE = "business_service";
    public static final String NAME = "name";
    public static final String CLASS = "class";
}
