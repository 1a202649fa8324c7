/*
 * Names cmdb_ci_service_auto and its layer column, and inherits CmdbCiServiceModel constants and
 * enums.
 */
package com.draritra.sw.model;

public class CmdbCiServiceAutoModel extends CmdbCiServiceModel {
    public static final String TABLE_NAME = "cmdb_ci_service_auto";

    public static final String LAYER = "layer";

}
