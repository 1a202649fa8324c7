/*
 * Names the IP service table and its five columns as string constants. The class has no state or
 * behavior.
 */
package com.draritra.sw.model;

public class CmdbIpServiceModel {
        
    public static final String TABLE_NAME = "cmdb_ip_service";
    
    public static final String PORT = "port";
    
    public static final String PROTOCOL = "protocol";
    
    public static final String NAME = "name";
    
    public static final String SERVICE_NAME = "service_name";
    
    public static final String CREATES = "creates";
    
}
