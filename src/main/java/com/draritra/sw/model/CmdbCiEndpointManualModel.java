/*
 * Names the cmdb_ci_endpoint_manual table and six columns, among them source_ci and target_ci.
 * When read through this class, its own TABLE_NAME hides any inherited from CmdbCiEndpointModel.
 */
package com.draritra.sw.model;

public class CmdbCiEndpointManualModel extends CmdbCiEndpointModel {
    public static final String TABLE_NAME = "cmdb_ci_endpoint_manual";

    public static final String NAME = "name";
    public static final String SOURCE_CI = "source_ci";
    public static final String TARGET_CI = "target_ci";
    public static final String ENDPOINT_IDENTIFIER = "endpoint_identifier";
    public static final String BS = "bs";
    public static final String DIRECT_RELATION = "direct_relation";

}
