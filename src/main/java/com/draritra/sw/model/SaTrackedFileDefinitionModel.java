/*
 * Names the sa_tracked_file_definition table and its columns, file_path, pattern, active,
 * save_content and ci_type, as string constants.
 */
package com.draritra.sw.model;

public class SaTrackedFileDefinitionModel  {
    public final static String TABLE_NAME = "sa_tracked_file_definition";

    public final static String FILE_PATH = "file_path";
    public final static String PATTERN = "pattern";
    public final static String ACTIVE = "active";
    public final static String SAVE_CONTENT = "save_content";
    public final static String CI_TYPE = "ci_type";
}
