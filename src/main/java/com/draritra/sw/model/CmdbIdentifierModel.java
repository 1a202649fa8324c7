/*
 * Names the identifier table and its columns as string constants. Each is a constant expression,
 * so classes that use one take in its value when they are built, and changing a value means
 * rebuilding them.
 */
package com.draritra.sw.model;

public class CmdbIdentifierModel {
        
    public static final String TABLE_NAME = "cmdb_identifier";
    
    public static final String INDEPENDENT = "independent";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String DESCRIPTION = "description";
    
    public static final String ACTIVE = "active";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_TAGS = "sys_tags";
    
    /**
     * SYS_ID and the other sys_ constants repeat the same strings as the other models in this
     * package, e.g. CmdbIdentifierEntryModel.SYS_ID, so either constant gives the same column
     * text.
     */
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String APPLIES_TO = "applies_to";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String NAME = "name";
    
    public static final String SYS_CREATED_BY = "sys_created_by";    
        
}
