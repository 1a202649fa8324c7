/*
 * Names a table with two columns, cmdb_ci and content.
 */
package com.draritra.sw.model;

public class SaCiAttrModel {
    public static final String TABLE_NAME = "sa_ci_attr";

    public static final String CMDB_CI = "cmdb_ci";
    public static final String CONTENT = "content";
}
