/*
 * Known CI types, each mapped to a single identifier string that serves as both its id and its
 * name; the CIType constructor taking this enum copies that one value into both fields.
 */
package com.draritra.sw.kb;

public enum CiTypeEnum {
	
	CI( "cmdb_ci" ),
	HOST( "cmdb_ci_computer" ),
	TOMCAT( "cmdb_ci_app_server_tomcat" ),
	TOMCAT_WAR( "cmdb_ci_app_server_tomcat_war" ),
	WEB_SERVER( "cmdb_ci_web_server" ),
	APP_SERVER_WEBSPHERE(  "cmdb_ci_app_server_websphere" ),
	APP_SERVER_WEBSPHERE_EAR(  "cmdb_ci_app_server_websphere_ear" ),
	ALTEON("cmdb_ci_lb_alteon"),
	DB_POSTGRES("cmdb_ci_db_postgresql_instance"),
	DB_MSSQL_ANALYSIS("cmdb_ci_db_mssql_analysis"),
	DB_MSSQL_INTEGRATION("cmdb_ci_db_mssql_integration"),
	DB_DB2( "cmdb_ci_db_db2_instance" ),
	DB_MYSQL( "cmdb_ci_db_mysql_instance" ),
	DB_HBASE( "cmdb_ci_db_hbase_instance" ),
	DB_ORACLE( "cmdb_ci_db_ora_instance" ),
	DB_MONGODB( "cmdb_ci_db_mongodb_instance" ),
	DB_MSSQL_REPORTING( "cmdb_ci_db_mssql_reporting" ),
	DB_MSSQL( "cmdb_ci_db_mssql_instance" ),


	GENERIC_APP ( "cmdb_ci_appl_generic" ),

	OS_CLUSTER_CONTAINER( "TBD_os_cluster" ), //TODO 2 write correct id
	
	;
	/**
	 * The one value behind both accessors.
	 */
	private String id;
	
	CiTypeEnum( String id ) {
		this.id = id;
	}
	
	/**
	 * Same value as getId; the constants keep no separate display name.
	 */
	public String getName() {
		return this.id;
	}
	
	public String getId() {
		return this.id;
	}

}
