/*
 * Names the cmdb_ci_endpoint_app_storage table and three columns. As a CmdbCiEndpointModel
 * subclass, it also reaches that class's static members.
 */
package com.draritra.sw.model;

public class CmdbCiEndpointAppStorageModel extends CmdbCiEndpointModel {
    public static final String TABLE_NAME = "cmdb_ci_endpoint_app_storage";

    public static final String FILE_IN_USE = "file_in_use";
    public static final String FILES_SYSTEM = "files_system";
    public static final String CONNECTED_ARR_IDS = "connected_arr_ids";

}
