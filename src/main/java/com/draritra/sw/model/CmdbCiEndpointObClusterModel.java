/*
 * Names the cmdb_ci_endpoint_ob_cluster table and its endpoint_class and cluster_name columns,
 * extending CmdbCiEndpointModel.
 */
package com.draritra.sw.model;

public class CmdbCiEndpointObClusterModel extends CmdbCiEndpointModel {
    public static final String TABLE_NAME = "cmdb_ci_endpoint_ob_cluster";

    public static final String ENDPOINT_CLASS = "endpoint_class";
    public static final String CLUSTER_NAME = "cluster_name";

}
