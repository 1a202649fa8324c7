package com.draritra.sw.model;

/**
 * Table name of cmdb_ci_endpoint, the parent table of the endpoint tables; its columns are those
 * of cmdb_ci.
 */
public class CmdbCiEndpointModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_endpoint";
}
