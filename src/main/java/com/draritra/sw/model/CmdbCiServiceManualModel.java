/*
 * Names only the cmdb_ci_service_manual table; the layer and service constants are reached through
 * CmdbCiServiceAutoModel.
 */
package com.draritra.sw.model;

public class CmdbCiServiceManualModel extends CmdbCiServiceAutoModel {
    public static final String TABLE_NAME = "cmdb_ci_service_manual";

}
