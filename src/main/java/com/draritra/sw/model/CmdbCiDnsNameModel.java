/*
 * Holds only the cmdb_ci_dns_name table name, with no column constants.
 */
package com.draritra.sw.model;

public class CmdbCiDnsNameModel {
    public static final String TABLE_NAME = "cmdb_ci_dns_name";

}
