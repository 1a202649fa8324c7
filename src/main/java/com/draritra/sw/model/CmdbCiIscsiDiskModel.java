/*
 * String constants naming the cmdb_ci_iscsi_disk table and its iqn column.
 */
package com.draritra.sw.model;

public class CmdbCiIscsiDiskModel {
    public static final String TABLE_NAME = "cmdb_ci_iscsi_disk";

    public static final String IQN = "iqn";

}
