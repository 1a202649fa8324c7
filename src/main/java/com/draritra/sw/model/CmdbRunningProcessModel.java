/*
 * Names the running process table and its columns as string constants. The class has no changing
 * state and no methods, so it only supplies spelled-out column text to callers.
 */
package com.draritra.sw.model;

/**
 * Every constant here is a static final String set from a literal. Classes that use one take in
 * the value when they are built, so changing a value means rebuilding those classes too.
 */
public class CmdbRunningProcessModel {
        
    public static final String TABLE_NAME = "cmdb_running_process";
    
    public static final String COMPUTER = "computer";
    
    public static final String KEY_PARAMETERS = "key_parameters";
    
    public static final String PPID = "ppid";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String PARENT = "parent";
    
    public static final String ABSENT = "absent";
    
    public static final String PID = "pid";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String CONNECTING_TO = "connecting_to";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String CLASSIFY = "classify";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String LISTENING_ON = "listening_on";
    
    public static final String NAME = "name";
    
    public static final String COMMAND = "command";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String PARAMETERS = "parameters";    
        
}
