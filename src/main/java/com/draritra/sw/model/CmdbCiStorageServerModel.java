package com.draritra.sw.model;

/**
 * Column name constants for the cmdb_ci_storage_server table. Unlike the storage volume model,
 * this class extends no other model.
 */
public class CmdbCiStorageServerModel {

    public static final String TABLE_NAME = "cmdb_ci_storage_server";

    /**
     * The Cim Object Path used to uniquely identify this Managed Element.
     */
    public static final String CIM_OBJECT_PATH = "cim_object_path";

    /**
     * The version number (release.version) of the storage server firmware.
     */
    public static final String FIRMWARE_VERSION = "firmware_version";

}
