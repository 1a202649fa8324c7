/*
 * Names the cmdb_ci_file_system_nfs table; its column constants are reached through
 * CmdbCiFileSystemModel.
 */
package com.draritra.sw.model;

public class CmdbCiFileSystemNfsModel extends CmdbCiFileSystemModel {
    public static final String TABLE_NAME = "cmdb_ci_file_system_nfs";

}
