/*
 * Declares only a table name constant on top of CmdbCiNetworkAdapterModel.
 */
package com.draritra.sw.model;

public class CmdbCiVmwareNicModel extends CmdbCiNetworkAdapterModel {
	public static final String TABLE_NAME = "cmdb_ci_vmware_nic";
}
