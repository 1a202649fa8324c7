/*
 * Constant holder for a table name and its group name and type columns; not instantiable.
 */
package com.draritra.sa.metric.common.model;

public class CmdbGroupModel {
    
    public static final String TABLE = "cmdb_group";
    
    public static final String GROUP_NAME = "group_name";
    
    public static final String GROUP_TYPE = "group_type";
    
    private CmdbGroupModel() {
        
    }
    
}
