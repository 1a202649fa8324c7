/*
 * Names the router-interface table and three columns, inheriting NETWORK_WIRE and hiding the
 * parent's TABLE_NAME.
 */
package com.draritra.sw.model;

public class DscyRouterInterfaceModel extends DscyNetBaseModel {
    public static final String TABLE_NAME = "dscy_router_interface";

    public static final String TYPE = "type";
    public static final String NUMBER = "number";
    public static final String CMDB_CI = "cmdb_ci";

}
