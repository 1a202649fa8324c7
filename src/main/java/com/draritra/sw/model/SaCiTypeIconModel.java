/*
 * Holds the ngbsm_ci_type_icon table name, which differs from the class name, and that table's two
 * columns.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table ngbsm_ci_type_icon.
 *
 */
public class SaCiTypeIconModel {
    public static final String TABLE_NAME = "ngbsm_ci_type_icon";

    public static final String CI_TYPE = "ci_type";
    public static final String ICON = "icon";
}
