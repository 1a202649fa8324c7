/*
 * Names the cmdb_ci_storage_pool table and eight columns, among them hosted_by, container and
 * pool_id, with size, free_space and disk_space alongside size_bytes and free_space_bytes.
 */
package com.draritra.sw.model;

public class CmdbCiStoragePoolModel {
    public static final String TABLE_NAME = "cmdb_ci_storage_pool";

    public static final String FREE_SPACE_BYTES = "free_space_bytes";
    public static final String HOSTED_BY = "hosted_by";
    public static final String SIZE = "size";
    public static final String FREE_SPACE = "free_space";
    public static final String CONTAINER = "container";
    public static final String DISK_SPACE = "disk_space";
    public static final String POOL_ID = "pool_id";
    public static final String SIZE_BYTES = "size_bytes";

}
