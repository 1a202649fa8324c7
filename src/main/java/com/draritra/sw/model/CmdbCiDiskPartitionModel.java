/*
 * String constants naming the cmdb_ci_disk_partition table and eight of its columns, among them
 * disk and computer, the start and end offsets, and both size and size_bytes.
 */
package com.draritra.sw.model;

public class CmdbCiDiskPartitionModel {
    public static final String TABLE_NAME = "cmdb_ci_disk_partition";

    public static final String DISK = "disk";
    public static final String SIZE = "size";
    public static final String START_OFFSET = "start_offset";
    public static final String PARTITION_NUMBER = "partition_number";
    public static final String COMPUTER = "computer";
    public static final String DEVICE_MAJOR_MINOR = "device_major_minor";
    public static final String SIZE_BYTES = "size_bytes";
    public static final String END_OFFSET = "end_offset";

}
