/*
 * String constants naming the cmdb_ci_cluster_node table and four of its columns, including the
 * cluster and server columns.
 */
package com.draritra.sw.model;

public class CmdbCiClusterNodeModel {
    public static final String TABLE_NAME = "cmdb_ci_cluster_node";

    public static final String NODE_STATUS = "node_status";
    public static final String CLUSTER = "cluster";
    public static final String SERVER = "server";
    public static final String SYS_ID = "sys_id";

}
