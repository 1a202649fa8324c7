/*
 * Names two JDBC driver types as enum constants.
 */
package com.draritra.sw.dto;

public enum JdbcDriverType {
	ORACLE10,
	ORACLE11;
}
