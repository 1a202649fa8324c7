/*
 * Enumerates the attribute names of a CI's tracked-files table and of each tracked file's columns;
 * each constant pairs a name with an id.
 */
package com.draritra.sw.dto;

public enum CiDtoConstants
{
    /**
     * Every constant passes the same string as both name and id, so getName and getId return equal
     * values.
     */
    TRACKED_FILES("tracked_files", "tracked_files"), TRACKED_FILE_FILE_PATH("file_path", "file_path"), TRACKED_FILE_OWNER("owner", "owner"), TRACKED_FILE_LMT("last_modification",
            "last_modification"), TRACKED_FILE_CONTENT("content", "content"), TRACKED_FILE_REVISION("revision", "revision"), TRACKED_FILE_CHEKSUM("checksum", "checksum"), TRACKED_FILE_SIZE(
                    "size", "size");

    private String name;
    private String id;

    private CiDtoConstants(String name, String id)
    {
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public String getId()
    {
        return id;
    }

}
