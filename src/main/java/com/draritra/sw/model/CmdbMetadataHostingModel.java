/*
 * Lists the hosting metadata table name and its column names as string constants, with no state or
 * methods.
 */
package com.draritra.sw.model;

/**
 * Cloud Hosting Metadata
 */
public class CmdbMetadataHostingModel {
        
    public static final String TABLE_NAME = "cmdb_metadata_hosting";
    
    /**
     * PARENT_TYPE and CHILD_TYPE exist only in this model. REL_TYPE, IS_REVERSE and the sys_
     * constants carry the same strings as in CmdbMetadataContainmentModel.
     */
    public static final String PARENT_TYPE = "parent_type";
    
    public static final String CHILD_TYPE = "child_type";
    
    public static final String REL_TYPE = "rel_type";
    
    public static final String IS_REVERSE = "is_reverse";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";    
        
}
