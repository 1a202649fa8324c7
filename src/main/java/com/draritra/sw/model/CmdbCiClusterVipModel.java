/*
 * String constants naming the cmdb_ci_cluster_vip table and its cluster and node columns.
 */
package com.draritra.sw.model;

public class CmdbCiClusterVipModel {
    public static final String TABLE_NAME = "cmdb_ci_cluster_vip";

    public static final String CLUSTER = "cluster";
    public static final String NODE = "node";

}
