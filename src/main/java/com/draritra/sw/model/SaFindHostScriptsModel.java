/*
 * Names the sa_find_host_scripts table and its columns as string constants, giving other code one
 * shared spelling for each field; it holds no state and no methods.
 */
package com.draritra.sw.model;

public class SaFindHostScriptsModel {
    public final static String TABLE_NAME = "sa_find_host_scripts";

    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String ACTIVE = "active";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_TAGS = "sys_tags";
    public final static String SYS_CREATED_BY = "sys_created_by";
    public final static String JAVASCRIPT_CLASS_NAME = "javascript_class_name";
    public final static String SCRIPT = "script";
    /**
     * "order" is a reserved word in SQL, so a hand-written query naming this column must quote it.
     */
    public final static String ORDER = "order";
}
