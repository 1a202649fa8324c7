/*
 * Lists the kinds of credential that CredentialsDTO records in its type field.
 */
package com.draritra.sw.dto;

public enum CredentialsType {
	UNIX,
	WINDOWS,
	SNMP,
	JMX,
	LDAP,
	VMWARE,
	APPLICATIVE,
	JDBC,
	NETAPP
}
