package com.draritra.sw.model;

/**
 * Table name of sa_custom_object, the parent table of the custom operation and custom parsing
 * strategy tables.
 */
public class SaCustomObjectModel {
    public static final String TABLE_NAME = "sa_custom_object";
}
