/*
 * String constants for operating system and device types, grouped by platform, with a nested set
 * of Linux distribution names. Most values equal their constant names; EC2 and IBM_ZOS do not.
 */
package com.draritra.sw.kb;

public interface OsType {

	String UNKNOWN = "UNKNOWN";

	String PROPRIETARY = "PROPRIETARY";

	String ALL = "ALL";

	String ESX = "ESX";

	String XEN = "XEN";

	/**
	 * Unlike most constants, the value differs from the field name and contains a space.
	 */
	String EC2 = "Amazon EC2";

	/***********
	 *  Unix *
	 ***********/

	// Linux
	String LINUX = "LINUX";

	// Sun
	String SOLARIS = "SOLARIS";

	String SOLARIS_X86 = "SOLARIS_X86";

	// HP
	String HP_UX = "HP_UX";

	// IBM
	String AIX = "AIX";
	
	/**
	 * The value contains a slash and differs from the field name.
	 */
	String IBM_ZOS = "IBM_z/OS";

	String VIOS = "VIOS";

	String IBM_IVM = "IBM_IVM";

	// IBM HLD
	String HMC = "HMC";

	// EMC
	String EMC_CELERRA = "EMC_CELERRA";

	/***********
	 * Windows *
	 ***********/

	String WINDOWS_XP = "WINDOWS_XP";

	String WINDOWS_2000 = "WINDOWS_2000";

	String WINDOWS_2003 = "WINDOWS_2003";

	String WINDOWS_2008 = "WINDOWS_2008";

	String WINDOWS_2012 = "WINDOWS_2012";

	String WINDOWS_7 = "WINDOWS_7";


	/***********
	 * Appliance*
	 ***********/

	//TODO verify with VERSION
	String RADWARE = "RADWARE";


	/***********
	 * Network *
	 ***********/

	//TODO verify with VERSION
	String CISCO_CSS = "CISCO_CSS";

	//TODO verify with VERSION
	String ALTEON = "ALTEON";


	/***********
	 * Storage *
	 ***********/

	//TODO verify with VERSION
	String CITRIX_NETSCALER = "CITRIX_NETSCALER";

	String BROCADE = "BROCADE";

	String CISCO_MDS = "CISCO_MDS";



	/**
	 * Nested interface; its fields are implicitly public static final like the outer ones.
	 */
	interface LinuxDistros {

		String FEDORA = "FEDORA";

		String CENTOS = "CENTOS";

		String REDHAT = "REDHAT";

		String SUSE = "SUSE";

		String DEBIAN = "DEBIAN";
		
		String UBUNTU = "UBUNTU";

		String MANDRAKE = "MANDRAKE";

		String UNITED_LINUX = "UNITED_LINUX";

		String ARCH_LINUX = "ARCH_LINUX";

		/**
		 * Reuses the outer UNKNOWN so both resolve to the same string.
		 */
		String UNKNOWN = OsType.UNKNOWN;

	}
	
}
