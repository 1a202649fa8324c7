/*
 * Names the cmdb_ci_application_cluster table and its cluster_identification column, extending
 * CmdbCiModel.
 */
package com.draritra.sw.model;

public class CmdbCiApplicationClusterModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_application_cluster";

    public static final String CLUSTER_IDENTIFICATION = "cluster_identification";

}
