/*
 * Names the sa_flow_connection table and its columns as string constants: source ip and port,
 * dest_ip and dest_port, a count, and five numbered weight columns, weight1 through weight5.
 */
package com.draritra.sw.model;

public class SaFlowConnectionModel  {
    public final static String TABLE_NAME = "sa_flow_connection";

    public final static String IP = "ip";
    public final static String COUNT = "count";
    public final static String WEIGHT1 = "weight1";
    public final static String WEIGHT2 = "weight2";
    public final static String WEIGHT3 = "weight3";
    public final static String WEIGHT4 = "weight4";
    public final static String WEIGHT5 = "weight5";
    public final static String PORT = "port";
    public final static String DEST_IP = "dest_ip";
    public final static String DEST_PORT = "dest_port";
}
