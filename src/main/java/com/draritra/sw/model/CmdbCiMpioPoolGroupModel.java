/*
 * String constants naming the cmdb_ci_mpio_pool_group table and its priority and policy columns.
 */
package com.draritra.sw.model;

public class CmdbCiMpioPoolGroupModel {
    public static final String TABLE_NAME = "cmdb_ci_mpio_pool_group";

    public static final String PRIORITY = "priority";
    public static final String POLICY = "policy";

}
