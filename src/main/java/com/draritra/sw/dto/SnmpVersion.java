/*
 * Separates SNMP versions 1 and 2c, handled together, from version 3.
 */
package com.draritra.sw.dto;

public enum SnmpVersion {
	V1_2C, V3 
}
