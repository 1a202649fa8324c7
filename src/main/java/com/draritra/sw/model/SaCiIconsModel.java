package com.draritra.sw.model;

/**
 * 
 * Model class for table ngbsm_ci_icons.
 *
 */
public class SaCiIconsModel {
    /**
     * The table name does not start with sa_ like the class name does, so look the table up by
     * this value.
     */
    public static final String TABLE_NAME = "ngbsm_ci_icons";

    public static final String LABEL = "label";
    public static final String URL = "url";
}
