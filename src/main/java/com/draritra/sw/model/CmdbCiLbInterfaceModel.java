/*
 * Names the cmdb_ci_lb_interface table and its load_balancer column, extending CmdbCiModel.
 */
package com.draritra.sw.model;

public class CmdbCiLbInterfaceModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_lb_interface";

    public static final String LOAD_BALANCER = "load_balancer";

}
