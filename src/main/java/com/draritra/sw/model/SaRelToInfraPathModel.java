/*
 * Names the sa_rel_to_infra_path table and its columns as string constants: relation_id with
 * source_ci and target_ci, a path_id, and the sys_ audit and tag fields.
 */
package com.draritra.sw.model;

public class SaRelToInfraPathModel  {
    public final static String TABLE_NAME = "sa_rel_to_infra_path";

    public final static String RELATION_ID = "relation_id";
    public final static String SOURCE_CI = "source_ci";
    public final static String TARGET_CI = "target_ci";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String PATH_ID = "path_id";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SYS_CREATED_BY = "sys_created_by";
}
