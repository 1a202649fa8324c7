/*
 * Lists the provider kinds, each with two flags: whether it is an operating-system provider and
 * whether it needs credentials.
 */
package com.draritra.sw.dto;

public enum ProviderType {
	SSH(true, true), WMI(true, false), SNMP(true, true), HTTP, JMX, APP, PORTSCANNER,
	LDAP(false, true), VCENTER(false, true), JDBC(false, true), ECC(false, true),
	NETAPP(false, true), TELNET(true, true), EntryPointTypeEnum;

	private boolean osProvider = false;
	private boolean requiresCredentials = false;

	/**
	 * Constants declared without arguments, such as HTTP or PORTSCANNER, keep both flags false.
	 */
	ProviderType() {
	}
	
	ProviderType(boolean osProvider, boolean cred) {
		this.osProvider = osProvider;
		this.requiresCredentials = cred;
	}
	
	public boolean isOsProvider() {
		return osProvider;
	}
	
	public boolean isRequiresCredentials() {
		return requiresCredentials;
	}
}
