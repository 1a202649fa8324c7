/*
 * Names the sa_uploaded_file table and three columns as string constants; LOGICAL_NAME holds the
 * column string name.
 */
package com.draritra.sw.model;

public class SaUploadedFileModel {
    public final static String TABLE_NAME = "sa_uploaded_file";

    public final static String LOGICAL_NAME = "name";
    public final static String OS_TYPE = "os_type";
    public final static String OS_ARCHITECTURE = "os_architecture";
}
