/*
 * Lists the containment metadata table name and its column names as string constants. It keeps no
 * state and has no methods.
 */
package com.draritra.sw.model;

/**
 * Cloud Containment Metadata
 */
public class CmdbMetadataContainmentModel {
        
    public static final String TABLE_NAME = "cmdb_metadata_containment";
    
    public static final String PARENT_ID = "parent_id";
    
    public static final String CI_TYPE = "ci_type";
    
    public static final String REL_TYPE = "rel_type";
    
    /**
     * REL_TYPE, IS_REVERSE and the sys_ constants share their strings with
     * CmdbMetadataHostingModel. PARENT_ID, CI_TYPE and ALWAYS_INCLUDE are found only here, so the
     * two models are not interchangeable beyond those shared names.
     */
    public static final String IS_REVERSE = "is_reverse";
    
    public static final String ALWAYS_INCLUDE = "always_include";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";    
        
}
