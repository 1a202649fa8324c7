/*
 * Names the cmdb_ci_lb_service table and five columns, among them load_balancer, pool, port and
 * last_port. It extends CmdbCiModel.
 */
package com.draritra.sw.model;

public class CmdbCiLbServiceModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_lb_service";

    public static final String LOAD_BALANCER = "load_balancer";
    public static final String PORT = "port";
    public static final String POOL = "pool";
    public static final String INPUT_URL = "input_url";
    public static final String LAST_PORT = "last_port";

}
