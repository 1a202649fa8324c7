/*
 * Names the identifier entry table and its columns as string constants, so callers refer to fields
 * without retyping the raw names. The class holds no state and has no methods.
 */
package com.draritra.sw.model;

public class CmdbIdentifierEntryModel {
        
    public static final String TABLE_NAME = "cmdb_identifier_entry";
    
    public static final String IDENTIFIER = "identifier";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String ACTIVE = "active";
    
    public static final String ALLOW_FALLBACK = "allow_fallback";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String CONDITION = "condition";
    
    public static final String EXACT_COUNT_MATCH = "exact_count_match";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String ATTRIBUTES = "attributes";
    
    /**
     * 'table' and 'order' (the ORDER constant below) are reserved words in SQL, so they need
     * quoting if they are ever written into raw SQL text.
     */
    public static final String TABLE = "table";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String ALLOW_NULL_ATTRIBUTE = "allow_null_attribute";
    
    public static final String ORDER = "order";
        
}
