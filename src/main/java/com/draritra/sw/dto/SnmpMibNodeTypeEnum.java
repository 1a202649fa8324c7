/*
 * Names the kinds of node in an SNMP MIB tree.
 */
package com.draritra.sw.dto;

public enum SnmpMibNodeTypeEnum {
	FOLDER, TABLE, TABLE_ENTRY, TABLE_COLUMN, SCALAR
}
