/*
 * Names the sa_flow_server_comm table and its four columns, ip, count, dest_ip and dest_port, as
 * string constants.
 */
package com.draritra.sw.model;

public class SaFlowServerCommModel  {
    public final static String TABLE_NAME = "sa_flow_server_comm";

    public final static String IP = "ip";
    public final static String COUNT = "count";
    public final static String DEST_IP = "dest_ip";
    public final static String DEST_PORT = "dest_port";
}
