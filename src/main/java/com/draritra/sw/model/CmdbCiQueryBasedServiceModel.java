/*
 * Names the cmdb_ci_query_based_service table and four columns, including filter, table and hash.
 * It is a CmdbCiModel subclass.
 */
package com.draritra.sw.model;

public class CmdbCiQueryBasedServiceModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_query_based_service";

    public static final String FILTER = "filter";
    public static final String TABLE = "table";
    public static final String HASH = "hash";
    public static final String UPDATE_IN_PROCESS = "update_in_process";

}
