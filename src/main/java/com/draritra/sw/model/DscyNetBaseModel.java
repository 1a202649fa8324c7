/*
 * Adds one table name and one column name to the constants inherited from CmdbCiModel.
 */
package com.draritra.sw.model;

public class DscyNetBaseModel extends CmdbCiModel {
    public static final String TABLE_NAME = "dscy_net_base";

    public static final String NETWORK_WIRE = "network_wire";

}
