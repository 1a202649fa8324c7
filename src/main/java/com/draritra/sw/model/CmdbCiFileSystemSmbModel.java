/*
 * Names the cmdb_ci_file_system_smb table; its column constants are reached through
 * CmdbCiFileSystemModel.
 */
package com.draritra.sw.model;

public class CmdbCiFileSystemSmbModel extends CmdbCiFileSystemModel {
    public static final String TABLE_NAME = "cmdb_ci_file_system_smb";

}
