package com.draritra.sw.context.support.net;

import com.glide.util.StringUtil;

public class MacAddressUtils {

	public static boolean isValid(String address) {
		if (StringUtil.nil(address)) {
			return false;
		}

		// Either six two-digit hex groups, each followed by whitespace, a dot, colon or hyphen, or
		// the end; or twelve bare hex digits. The separators may differ from group to group.
		return address.matches("^([0-9a-fA-F]{2}([\\s\\.:-]|$)){6}$") ||
			      address.matches("^([0-9a-fA-F]){12}$");
	}
	
	/**
	 * Replace any single-char mac address bytes (0..F) with (00..0F)
	 * and format the result as colon separated upper case bytes.
	 * 
	 * @param address
	 * 
	 * @return normalized mac address, or null if invalid
	 */
	
	public static String normalize(String address) {
		// Uppercased first so that the "0X" prefix check and the digit padding match either case.
		String normalized = address.toUpperCase();
		
		if (normalized.startsWith("0X")) {
			normalized = normalized.substring(2);
		}

		/* Replace any single-char mac address bytes (0..F) with (00..0F) */
		for (int i = 0; i < 16; i++) {
			String hex = Integer.toHexString(i).toUpperCase();
			normalized = normalized.replaceAll(":" + hex + "(?=:)", ":0" + hex);
			normalized = normalized.replaceAll("^" + hex + ":", "0" + hex + ":");
			normalized = normalized.replaceAll(":" + hex + "$", ":0" + hex);
		}

		if (!isValid(normalized)) {
			return null;
		}

		String out;

		// Twelve bare digits are split into pairs. Seventeen characters means a separated form,
		// whose separators are replaced by colons.
		if (normalized.length() == 12) {
			out = normalized.substring(0, 2) + ":" + normalized.substring(2, 4) + ":"
					+ normalized.substring(4, 6) + ":" + normalized.substring(6, 8) + ":"
					+ normalized.substring(8, 10) + ":" + normalized.substring(10, 12);
		} else if (normalized.length() == 17) {
			out = normalized.substring(0, 2) + ":" 				
					+ normalized.substring(3, 5) + ":" + normalized.substring(6, 8) + ":"
					+ normalized.substring(9, 11) + ":" + normalized.substring(12, 14) + ":"
					+ normalized.substring(15, 17);
		} else {
			out = null;
		}

		return out;
	}

	public static String fromSnmpObjectId(String oid) {
		if(StringUtil.nil(oid))
			return null;
		
        String[] parts = oid.split("\\.");
        // Needs exactly six decimal parts, each 0 to 255. A non-numeric part throws
        // NumberFormatException rather than returning null.
        if(parts.length != 6)
        	return null;
        
        String str = "";
        
        for(int i=0;i<6;i++){
        	int val = Integer.valueOf(parts[i]);
        	if(val < 0 || val > 0xFF)
        		return null;
        	String hexVal = Integer.toHexString(val);
        	// e.g. "0.26.43.60.77.94" gives "00:1A:2B:3C:4D:5E".
        	hexVal = hexVal.toUpperCase();
        	if(hexVal.length() == 1)
        		hexVal = "0"+hexVal;
        	
        	if(i>0)
        		str += ":";
        	str += hexVal;
        }
        
        return str;
	}
	
	/**
	 * Convert mac address long value to string
	 * 
	 * @param value
	 * @return
	 */
	public static String longToString(long value) {
		// The low 48 bits are written as twelve digits, so leading zero bytes are kept:
		// 0x001A2B3C4D5E gives "00:1A:2B:3C:4D:5E".
		String hexValue = String.format("%012x", value & 0xFFFFFFFFFFFFL);

		StringBuilder sb = new StringBuilder();
		String delimiter="";
		for (int i = 0; i < hexValue.length(); i=i+2) {
			sb.append(delimiter).append(Character.toUpperCase(hexValue.charAt(i))).append(Character.toUpperCase(hexValue.charAt(i+1)));
			delimiter=":";
		}

		return sb.toString();
	}

}
