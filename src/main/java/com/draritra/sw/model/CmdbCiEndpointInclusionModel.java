/*
 * Names the cmdb_ci_endpoint_inclusion table and its container column, extending
 * CmdbCiEndpointModel.
 */
package com.draritra.sw.model;

public class CmdbCiEndpointInclusionModel extends CmdbCiEndpointModel {
    public static final String TABLE_NAME = "cmdb_ci_endpoint_inclusion";

    public static final String CONTAINER = "container";

}
