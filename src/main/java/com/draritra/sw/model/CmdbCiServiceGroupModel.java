/*
 * Names the cmdb_ci_service_group table and its parent_group column, extending CmdbCiServiceModel.
 */
package com.draritra.sw.model;

public class CmdbCiServiceGroupModel extends CmdbCiServiceModel {
    public static final String TABLE_NAME = "cmdb_ci_service_group";

    public static final String PARENT_GROUP = "parent_group";

}
