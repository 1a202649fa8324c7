/*
 * Names the sa_rel_attr table and its cmdb_rel_ci and content columns as string constants.
 */
package com.draritra.sw.model;

public class SaRelAttrModel  {
    public final static String TABLE_NAME = "sa_rel_attr";

    public final static String CMDB_REL_CI = "cmdb_rel_ci";
    public final static String CONTENT = "content";
}
