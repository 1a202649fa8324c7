/*
 * Names the baselines table and its columns, among them two checkpoint identifiers, a timestamp
 * and a comment column. They are plain string constants with no behavior.
 */
package com.draritra.sw.model;

public class SaBaselinesModel {
    public static final String TABLE_NAME = "sa_baselines";

    public static final String SERVICE_ID = "service_id";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_ID = "sys_id";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String CHECKPOINT_ATT_ID = "checkpoint_att_id";
    public static final String SYS_CREATED_BY = "sys_created_by";
    /**
     * TIMESTAMP names its own column, separate from the sys_created_on and sys_updated_on columns.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String SYS_TAGS = "sys_tags";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String NAME = "name";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String COMMENT = "comment";
    public static final String CHECKPOINT_ID = "checkpoint_id";

}
