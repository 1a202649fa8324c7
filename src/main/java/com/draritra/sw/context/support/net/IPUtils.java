package com.draritra.sw.context.support.net;

import com.glide.util.CsvUtil;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.commons.networks.IPAddressV6;
import com.draritra.sw.log.DiscoLog;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IPUtils {
	private static BigInteger ipv4Loopback = new BigInteger("7f000001", 16);
	private static BigInteger ipv6Loopback = BigInteger.ONE;
	private static final String IPV4_PATTERN =
		"(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";

	private static DiscoLog fLogger = DiscoLog.getLogger(IPUtils.class);
	
	/**
	 * 
	 * @return IPv4 dotted string for the input long IP number 
	 */
	public static String longIpToString(long ipLong) {
	    return ((ipLong >> 24 ) & 0xFF) + "." +
	    	   ((ipLong >> 16 ) & 0xFF) + "." +
	    	   ((ipLong >>  8 ) & 0xFF) + "." +
	    	   (ipLong & 0xFF );
	}
	
	public static BigInteger ip2num(String ipStr) {
		if(ipStr == null)
			return null;
		if(isIPv4Address(ipStr))
			return new BigInteger(1,textToNumericFormatV4(ipStr));
		else {
			IPAddressV6 ipv6 = IPAddressV6.get(ipStr);
			if(ipv6 != null) {
				byte[] arr = textToNumericFormatV6(ipStr);
				if(arr == null)
					return null;
				else
					return new BigInteger(1,arr);
			} else 
				return null;
		}
    }
	
	/**
	 * 
	 * @param ipStr - A valid IPv4 dotted IP String, OR null
	 * @return a long int which is the converted dotted format to a long format,
	 *         or null if the String is not a valid IPv4 format 
	 */ 
	public static Long ip2Long(String ipStr) {
		if (!isIPv4Address(ipStr)) {
			return null;
		}
		if (ipStr == null || ipStr.length() == 0) {
			return null;
		}
		String[] parts = ipStr.split("\\.", -1);
		if (parts.length != 4) {
			return null;
		}

		Long ipNum = 0L;
		try {

			for (int i = 0; i < 4; i++) {

				// string format IP v4
				int octet = Integer.parseInt(parts[i]);
				if (octet < 0 || octet > 255) {
					return null;
				}
				// Multiply the accumulated bytes by 256; i.e. shift left 8 bits
				ipNum = ipNum * 256 + (octet & 255);
			}
		} catch (NumberFormatException nfe) {
			return null;
		}
		return ipNum;
	}

	public static String extractIPAddress(String str) {
		Pattern IP_PATTERN = Pattern.compile(IPV4_PATTERN);
		Matcher matcher = IP_PATTERN.matcher(str);

		if (matcher.find()) {
			return matcher.group(0);
		}

		return null;
	}
			
	public static boolean isIPAddress(String ipStr) {
		return ipStr != null && (isIPv4Address(ipStr) || IPAddressV6.get(ipStr) != null);
	}
	
	public static boolean isLoopBackOrNull(String addr){
		BigInteger num = ip2num(addr);
		return  num == null || 
				num.equals(BigInteger.ZERO) ||
				num.equals(ipv4Loopback) ||
				num.equals(ipv6Loopback);
	}
	
	public static boolean isLoopBack(String addr){
		BigInteger num = ip2num(addr);
		if (num == null) return false; 
		
		return num.equals(ipv4Loopback) || num.equals(ipv6Loopback);
	}
	
	public static boolean compare (String ip1, String ip2) {
		if (ip1 == null || ip2 == null)
			return false;
		
		BigInteger ipNum1 = ip2num(ip1);
		BigInteger ipNum2 = ip2num(ip2);
		if (ipNum1 == null || ipNum2 == null)
			return false;
		else
			return ipNum1.equals(ipNum2);
	}

    public static boolean oldIsIPv4Address(String ip) {
    	return ip != null && (ip.matches(IPV4_PATTERN));
    }
    
    /**
     * Validity means four parts that each parse as an integer from 0 to 255, so leading zeros are
     * accepted.
     */
    public static boolean isIPv4Address(String ip) {
    	return IPUtils.textToNumericFormatV4(ip) != null;
	} 
    
	public static byte[] textToNumericFormatV4(String ipStr) 
    {
        if (ipStr != null && ipStr.length() != 0) {
	    	// Limit -1 keeps trailing empty parts, so "1.2.3." has four parts and then fails in
	    	// parseInt.
	    	String[] parts = ipStr.split("\\.",-1);
	    	if (parts.length != 4) {
	    		return null;
	    	}
        	
	    	byte[] bytes = new byte[4];
	    	try {
	    		int i = 0;
	    		while(i<4){
	    			i++;
	    			//string format IP v4
	    			int octet = Integer.parseInt(parts[i-1]);
	    			if (octet < 0 || octet > 255 ) {
	    				// An out-of-range octet ends the loop with a null result.
	    				bytes = null;
	    				break;
	    			}
	    			bytes[i-1] = (byte) (octet & 255);
	    		}
	    	} catch (NumberFormatException nfe) {
	    		return null;
	    	}
	    	return bytes;
        } else {
	            return null;
        }
    }
    
    public static byte[] textToNumericFormatV6(String ipStr) {
    	Class<?> clazz = null;
    	Class<?>[] paramTypes = new Class[1];
    	paramTypes[0] = String.class;

    	try {
    		// Reached through reflection. Any exception, including an absent class or invalid
    		// text, yields null.
    		clazz = Class.forName("sun.net.util.IPAddressUtil");
    		Method method = clazz.getDeclaredMethod("textToNumericFormatV6", paramTypes);
    		return (byte[])method.invoke(null, ipStr);
    	} catch (Exception ignore) {
    		// sun.net.util is not open to this code since Java 9: parse the text through IPAddressV6
    		IPAddressV6 ipv6 = IPAddressV6.get(ipStr);
    		return ipv6 == null ? null : ipv6.getAddressAsBytes();
    	}
    }
    
    public static boolean isZeroAddress(String ip){
    	// Unparseable input counts as the zero address.
    	if(ip2num(ip) == null)
    		return true;
    	return ip2num(ip).equals(BigInteger.ZERO);
    }
    
    
    /**
     * Only the first four elements are read, so at least four are required.
     */
    public static String byteArrayToString (short[] arr){
    	return arr[0] + "." + arr[1] + "." + arr[2] + "." + arr[3];
    }
    
    // Helper method to return the default local machine address, falling back to the
    // network interfaces. May be null if no suitable address is found
    public static String getLocalIp() {
	    String ipAddrStr = null;
	    try {
	            InetAddress addr = InetAddress.getLocalHost();
	            ipAddrStr = addr.getHostAddress();
	    } catch (UnknownHostException e) {
	    }
	    
	    if(StringUtil.nil(ipAddrStr)) {
	    	return getLocalIpFromNetworkInterfaces();
	    }
	    
	    return ipAddrStr;
    }

    public static String getLocalIpFromNetworkInterfaces() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr =  addresses.nextElement();
                    String ip = addr.getHostAddress();

                    // Returns the first non-loopback IPv4 address found. IPv6 addresses are
                    // skipped.
                    if ( isIPv4Address(ip) && ! isLoopBack(ip) ) {
                    	return ip;
                    }
                }
            }
        } catch (Exception e) {
        	return null;
        }
            
        return null;
    }
    
    /**
     * Checks that a given IP is a local IP
     * 
     * @param ip
     * @return
     */
    public static boolean isLocalIp(String ip) {
    	if (StringUtil.nil(ip)){
    		return false;
    	}
    	
    	if(!isIPAddress(ip)){
    		return false;
    	}

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr =  addresses.nextElement();
                    String localIp = addr.getHostAddress();
                    if (StringUtil.notNil(localIp)) {
                    	// Exact text match, so an IPv6 address must be written exactly as
                    	// getHostAddress renders it.
                    	if (localIp.equals(ip)){
                    		return true;
                    	}
                    }

                }
            }
        } catch (Exception e) {
        	//ignore
        }
     
    	//ip is not in network interfaces, compare it with the local host address
    	String ipAddrStr = null;

        try {
	            InetAddress addr = InetAddress.getLocalHost();
	            ipAddrStr = addr.getHostAddress();

	            // Last resort is a comparison with the local host address.
	            if(!ip.equals(ipAddrStr)){
	    	    	return false;
	    	    }else{
	    	    	return true;
	    	    }
	    } catch (UnknownHostException e) {
	    	return false;
	    }
    }

    
    /**
     * 
     * @param myIp - valid IP4 address
     * @param myMask - valid IP4 mask
     * @param ip - valid IP4 address
     * @return true if both IPs belong to the same network 
     */
    public static boolean isSameSubNetwork( String myIp, String myMask, String ip) {
    	
    	if(!isIPv4Address(myIp) || !isIPv4Address(ip)||  !isIPv4Address(myMask))
    		return false;
    	
    	int myIpNum = (ip2num(myIp)).intValue();
    	int myMaskNum =(ip2num(myMask)).intValue();
    	int ipNum = (ip2num(ip)).intValue();
    	
    	return ((myIpNum & myMaskNum) == (ipNum & myMaskNum));
    } 
    
    // Counts the leading one bits of a dotted IPv4 mask; other formats give 0
    public static int numOfBitsInMask(String mask){
    	if (StringUtil.nil(mask)){
    		return 0;
    	}
    	
    	if (isIPv4Address(mask)) {
    		byte[] byteArr = textToNumericFormatV4(mask);
    		int bitCount = 0;
    	    for (byte b: byteArr){
    	        for (int j=0; j<8; j++){
    	            if ((b & (1<<(7-j))) != 0) {
    	            	bitCount++;
    	            }
    	            else {
    	            	return bitCount;
    	            }
    	        }
    	    }

    	    return bitCount;
    	    
    	}
    	return 0;
    }
    
    // e.g  1E.1D.0F.D1 ==> 30.29.15.209 Assume IPv4 address. null for invalid
    public static String hex2String (String hexStr){
    		
    	if(StringUtil.nil(hexStr)){
    		return null;
    	}
    		
    	String hexUpper = hexStr.toUpperCase();
    	// Needs exactly four two-digit hex pairs joined by one repeated separator, e.g.
    	// "1E-1D-0F-D1".
    	if (hexUpper.length() != 11) {
    		return null;
    	}
    		
    	if(hexUpper.charAt(2) != hexUpper.charAt(5) || hexUpper.charAt(5) != hexUpper.charAt(8) ){
    		return null;
    	}
    		
    	if ( hexUpper.charAt(2)!='.' &&
    		hexUpper.charAt(2)!=' ' &&
    		hexUpper.charAt(2)!='-' &&
    		hexUpper.charAt(2)!='_' &&
    		hexUpper.charAt(2)!=':') {
    		return null;
    	} 
    		
    	String ip;
    	try { 
    		Integer i = Integer.valueOf( hexUpper.substring(0, 2),16);
    		ip = i.toString();
    		ip+=".";
    		i = Integer.valueOf( hexUpper.substring(3, 5),16);
    		ip+=i.toString();
    		ip+=".";
    		i = Integer.valueOf( hexUpper.substring(6, 8),16);
    		ip+=i.toString();
    		ip+=".";
    		i = Integer.valueOf( hexUpper.substring(9, 11),16);
    		ip+=i.toString();    			
    	} catch (Exception e) {
    		return null;
    	}
    	
    	if (!isIPAddress(ip)) {
    		return null;
    	}
    		
    	return ip;
    }


    /**
     * Using two valid IP address string - subnet, and a valid IP mask
     * calculate the start address of the subnet and return it as a string
     * @param address
     * @param mask
     * @return
     */
    public static String getNetworkBaseAddress (String address, String mask){
    	if (!isIPv4Address(address) || !isIPv4Address(mask)){
    		return null;
    	}

    	long addressNum = (ip2num(address)).longValue();
    	long maskNum = (ip2num(mask)).longValue(); 

    	long baseAddressNum = addressNum & maskNum;
    	
    	return num2String (baseAddressNum);
    }
    
    private static String num2String(long addressNum) {
    	short[] bytes = IPUtils.int2ShortArray(addressNum); 

    	String baseAddressDotted = IPUtils.byteArrayToString(bytes);
		return baseAddressDotted;
	}

    // short keeps octets above 0x7f positive
	public static short[] int2ShortArray(long value) {
	    short[] b = new short[4];
	    for (int i = 0; i < b.length; i++) {
	        int offset = (b.length - 1 - i) * 8;
	        // The mask removes everything above 32 bits, so negative ints also give correct
	        // octets, e.g. 0xC0A80100 gives [192,168,1,0].
	        b[i] = (short) ((value >>> offset) & 0xFF);
	    }
	    return b;
	}

    
    /**
     * Using two valid IP address string - subnet, and a valid IP mask
     * calculate the end address of the subnet (broadcast address) and return it as a string
     * @param address
     * @param mask
     * @return
     */
    public static String getNetworkEndAddress (String address, String mask){
    	if (!isIPv4Address(address) || !isIPv4Address(mask)){
    		return null;
    	}

    	int addressNum = (ip2num(address)).intValue();
    	int maskNum = (ip2num(mask)).intValue(); 

    	int endAddressNum = addressNum | (~ maskNum);
    
    	return num2String(endAddressNum);
    }
    
    /**
     * Using two valid IP address string - subnet, and a valid IP mask
     * calculate the 'count' addresses from the subnet start in the range of the subnet
     * and return it as a string
     * @param baseAddress
     * @param mask
     * @param count
     * @return
     */
    public static Set<String> getStartSubNetRange(String baseAddress, String mask, int count){
    	Set<String> list = new HashSet<String>();
    	
    	int endAddress = ip2num(getNetworkEndAddress(baseAddress,mask)).intValue();
    	int currentAddress = ip2num(baseAddress).intValue() + 1;
    	for (int i=0;i<count;i++){
    		if (currentAddress < endAddress){
    			list.add(num2String(currentAddress));
    			currentAddress +=1;
    		}
    	}
    	
    	return list;
    }
    
    public static Set<String> getEndSubNetRange(String baseAddress, String mask, int count){
    	Set<String> list = new HashSet<String>();
    
    	// Counts down from just below the end address and stops above the base address.
    	int currentAddress = ip2num(getNetworkEndAddress(baseAddress,mask)).intValue() - 1;
    	int startAddress = ip2num(baseAddress).intValue();
    	for (int i=0;i<count;i++){
    		if (currentAddress > startAddress){
    			list.add(num2String(currentAddress));
    			currentAddress -=1;
    		}
    	}
    	
    	return list;
    }
    
    /**
     * check that an IP is valid for matching a configuration item or an alert.
     * Null, loopback and APIPA are not legitimate and should be omitted.
     * Note: assumes that "0.0.0.0" is in an invalid range. ("0.0.0.0" is hex 0) What about "255.255.255.255"?
     * @param ip
     * @return
     */
    public static boolean isValidForHostMatching(String ip){
    	if (!isIPAddress(ip))
    		return false;
    	
    	//compress all invalid ip conditions to a single boolean
    	return ! (isLoopBackOrNull(ip) || 
    			  ip.startsWith("127.") ||
    			  isMulticast(ip) || 
    			  isAPIPARange(ip) ||
    			  ip2num(ip).compareTo(ip2num("1.0.0.0")) < 0 //ip range should be >= 1.0.0.0
    			  );
    }
    
    
    // prefix_len: 	32 to 24 for 255.255.255.0 class C
    //				24 to 16 for 255.255.0.0 class B
    //				16 to 8  for 255.0.0.0	class A
    public static String cidr2netmask(int prefix_len) {
            int mask = -1;
            int shift = 32 - prefix_len ;
            for (int i=0; i < shift; i++){
                    mask *= 2;
            }
            return num2String(mask);
    }
    
    /* swap input big endian is to little endian or vice versa */
    public static int swapBytes(int input) {

        // Only the low 16 bits are used, e.g. 4660 (0x1234) gives 13330 (0x3412).
        short inputShort = (short)input;

        int b1 = inputShort&0xff;
        int b2 = (inputShort>>8)&0xff;

        return b1<<8 | b2;
	}
    
    public static String swapBytes(String input) {
        int intInput = Integer.parseInt(input, 10);
        int intOutput = swapBytes(intInput);
        return String.valueOf(intOutput);
    }
    
    /* swap ip Big Endian <-> Little Endian*/
	public static String swapIpBytes(String ip) {
        String[] split = ip.split("\\.");
        List<String> reverse =Lists.reverse(Arrays.asList(split));
        return CsvUtil.toCsv(reverse, ".");
	}
    
    
    public static boolean isMulticast(String ip){
    	if (!isIPAddress(ip))
    		return false;
    	
    	// Any address ending in .255, as well as any IPv4 address from 224.0.0.0 to
    	// 239.255.255.255, is treated as multicast here.
    	if (ip.endsWith(".255"))
    		return true;
    	
    	byte[] v4 = textToNumericFormatV4(ip);
    	if (v4 != null && (v4[0] & 0xF0) == 0xE0)
    		return true;
    	
    	return false;
    }
    
    public static boolean isAPIPARange(String ip){
    	return isSameSubNetwork(ip, "255.255.0.0", "169.254.0.0");
    }
    
	public static void main(String[] args) throws Exception{
		System.out.println(ip2num("fe80::3e15:c2ff:fee7:5caa"));
	}
	
	
	/**
	 * 	Split 2 parts:
	 * 		0 - ip
	 * 		1 - mask 
	 * 
	 * OR NULL if invalid
	 * @param ipMask
	 * @return
	 */
	
	public static String[] splitIPMask(String ipMask){
		if(StringUtil.nil(ipMask))
			return null;
		String[] ipMaskArr = ipMask.split("/");
		if(ipMaskArr.length != 2)
			return null;
		if(!isIPAddress(ipMaskArr[0]))
			return null;
		
		// An invalid mask leaves null in the second element, yet the array is still returned.
		ipMaskArr[1] = normalizeMask(ipMaskArr[1]);
		return ipMaskArr;
	}
	
	/**
	 * normalize mask (cidr/ hex -> dotted string)
	 * return null for invalid
	 * @param mask
	 * @return
	 */
	
	public static String normalizeMask(String mask){
		if (StringUtil.nil(mask))
			return null;
		
		// Dotted masks are returned as given, without a check that their one bits are contiguous.
		if (isIPv4Address(mask))
			return mask;
		
		try{
			// Decimal is tried first, so "24" is read as a CIDR prefix and never as hex 0x24.
			int bitCount = Integer.valueOf(mask);
			if(bitCount > 32)
				return null;
			if(StringUtil.notNil(IPUtils.cidr2netmask(bitCount)))
				return IPUtils.cidr2netmask(bitCount);
		}catch(Exception e){}
		
		try{
			// Hex fallback, e.g. "ffffff00" gives 255.255.255.0. Bits above 32 are dropped.
			Long num = Long.valueOf(mask, 16);
			if(StringUtil.nil(IPUtils.num2String(num)))
				return null;
			return IPUtils.num2String(num);
		}catch(Exception e){}
		
		return null;
	} 
	
	
}
