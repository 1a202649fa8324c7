/*
 * String constants naming the cmdb_ci_cluster table and its cluster_status column.
 */
package com.draritra.sw.model;

public class CmdbCiClusterModel {
    public static final String TABLE_NAME = "cmdb_ci_cluster";

    public static final String CLUSTER_STATUS = "cluster_status";

}
