/*
 * String constants naming the cmdb_ci_logical_datacenter table and its region column.
 */
package com.draritra.sw.model;

public class CmdbCiLogicalDatacenterModel {
    public static final String TABLE_NAME = "cmdb_ci_logical_datacenter";

    public static final String REGION = "region";

}
