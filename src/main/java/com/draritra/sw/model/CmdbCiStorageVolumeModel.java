/*
 * Holds the storage volume table name and its column names as string constants for referring to
 * fields by name. The class has no state and no methods.
 */
package com.draritra.sw.model;

/**
 * Extending CmdbCiModel lets that class's static constants be reached through this class name.
 * TABLE_NAME here hides any TABLE_NAME declared there.
 */
public class CmdbCiStorageVolumeModel extends CmdbCiModel {

    public static final String TABLE_NAME = "cmdb_ci_storage_volume";

    public static final String VOLUME_ID = "volume_id";

    public static final String SIZE = "size";

    public static final String SIZE_BYTES = "size_bytes";

    public static final String FREE_SPACE = "free_space";

    public static final String FREE_SPACE_BYTES = "free_space_bytes";

    public static final String MEDIA_TYPE = "media_type";

    public static final String FILE_SYSTEM = "file_system";

    public static final String LABEL = "label";

    public static final String LUN = "lun";

    public static final String COMPUTER = "computer";

    public static final String PROVIDED_BY = "provided_by";

    public static final String DISK_SPACE = "disk_space";

}
