/*
 * String constants naming the cmdb_ci_qualifier_traffic_based_connection table and its
 * classification column.
 */
package com.draritra.sw.model;

public class CmdbCiQualifierTrafficBasedConnectionModel {
    public static final String TABLE_NAME = "cmdb_ci_qualifier_traffic_based_connection";

    public static final String CLASSIFICATION = "classification";

}
