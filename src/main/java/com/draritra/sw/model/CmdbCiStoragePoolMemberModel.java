/*
 * Names the cmdb_ci_storage_pool_member table and six columns: pool and storage, the start and end
 * offsets, and the source_start_offset and source_end_offset pair.
 */
package com.draritra.sw.model;

public class CmdbCiStoragePoolMemberModel {
    public static final String TABLE_NAME = "cmdb_ci_storage_pool_member";

    public static final String START_OFFSET = "start_offset";
    public static final String SOURCE_END_OFFSET = "source_end_offset";
    public static final String POOL = "pool";
    public static final String END_OFFSET = "end_offset";
    public static final String SOURCE_START_OFFSET = "source_start_offset";
    public static final String STORAGE = "storage";

}
