/*
 * Names the sa_storage_path_connectivity_map table and its three columns, path_id, file_system and
 * storage_volume, as string constants.
 */
package com.draritra.sw.model;

public class SaStoragePathConnectivityMapModel {
    public final static String TABLE_NAME = "sa_storage_path_connectivity_map";

    public final static String PATH_ID = "path_id";
    public final static String FILE_SYSTEM = "file_system";
    public final static String STORAGE_VOLUME = "storage_volume";
}
