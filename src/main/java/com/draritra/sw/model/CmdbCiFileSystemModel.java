/*
 * Names the cmdb_ci_file_system table and six columns, such as mount_point, capacity and type.
 * CmdbCiFileSystemNfsModel and CmdbCiFileSystemSmbModel extend it, so these constants are
 * reachable through them too.
 */
package com.draritra.sw.model;

public class CmdbCiFileSystemModel extends CmdbCiStorageVolumeModel {
    public static final String TABLE_NAME = "cmdb_ci_file_system";

    public static final String MOUNT_POINT = "mount_point";
    public static final String SERVER_NAME = "server_name";
    public static final String EXPORT_NAME = "export_name";
    public static final String CAPACITY = "capacity";
    public static final String AVAILABLE_SPACE = "available_space";
    public static final String TYPE = "type";

}
