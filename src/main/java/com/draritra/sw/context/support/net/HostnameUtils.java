/*
 * Checks host-name syntax and decides whether two host identifiers denote the same host.
 * Comparison handles nulls, then the "*" wildcard, then IP addresses via IPUtils, and finally
 * names case-insensitively. In that last step, an unqualified name matches a qualified name that
 * begins with it.
 */
package com.draritra.sw.context.support.net;

import com.glide.util.StringUtil;

public class HostnameUtils {

	private final static String HOSTNAME_REGEX = "^(([a-zA-Z_0-9]|[a-zA-Z_0-9][a-zA-Z0-9_\\-]*[a-zA-Z0-9_])\\.)*([A-Za-z_]|[A-Za-z_][A-Za-z0-9_\\-]*[A-Za-z0-9_])$";
			
	public static boolean isHostName(String hostName) {

		if (StringUtil.nil(hostName)) {
			return false;
		}

		return hostName.matches(HOSTNAME_REGEX);
	}

	public static boolean isQualifiedHostName(String hostName) {
		if (!isHostName(hostName)) {
			return false;
		}
		
		// For example, "web.local" gives true, while "web" gives false.
		return hostName.contains(".");
	}
	
	public static boolean compare (String name1, String name2) {
		
		if (name1 == null && name2 == null)
			return true;
		
		if (name1 == null && name2 != null)
			return false;
		
		if (name1 != null && name2 == null)
			return false;
		
		// A wildcard matches only another wildcard.
		if(name1.equals("*")) 
			return name2.equals("*");
		
		if(name2.equals("*")) 
			return false;
	
		// Two addresses are compared as text, not numerically.
		if (IPUtils.isIPAddress(name1) && IPUtils.isIPAddress(name2)) 
			return name1.equals(name2);
		
		if (IPUtils.isIPAddress(name1) && ! IPUtils.isIPAddress(name2)) 
			return false;
	
		if (IPUtils.isIPAddress(name2) && ! IPUtils.isIPAddress(name1)) 
			return false;
	
		
		name1 = name1.toLowerCase();
		name2 = name2.toLowerCase();
		
		// name1 == host1 and name2 == host2
		if (name1.equals(name2))
			return true;
		
		// name1 = host1.a and name2 = host1
		if (name1.matches(name2 + "\\..+") && ! name2.contains (".")) 
			return true;
	
		// The same rule with the arguments swapped, so argument order does not matter.
		if (name2.matches(name1 + "\\..+") && ! name1.contains (".")) 
			return true;
		
		return false;

	}
}
