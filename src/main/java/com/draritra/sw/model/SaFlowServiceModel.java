/*
 * Names the sa_flow_service table and its columns as string constants: an ip and port plus flow,
 * byte, packet, destination and unique destination counts.
 */
package com.draritra.sw.model;

public class SaFlowServiceModel  {
    public final static String TABLE_NAME = "sa_flow_service";

    public final static String IP = "ip";
    public final static String PORT = "port";
    public final static String FLOW_COUNT = "flow_count";
    public final static String BYTE_COUNT = "byte_count";
    public final static String DEST_COUNT = "dest_count";
    public final static String PACKET_COUNT = "packet_count";
    public final static String UNIQUE_DEST_COUNT = "unique_dest_count";
}
