/*
 * Extends the CI record with host-level data: operating system fields, management IP and IP list,
 * ports, routing table, IP maps and manufacturer. Several lookups fall back in steps:
 * getComputerIP prefers the management IP and otherwise takes the first non-loopback IPv4 entry of
 * the IP list, and getAttributeValue reads a scalar attribute before the Glide record map. The OS
 * checks accept either an OS class name or an OS type string. toJSON and fromJSON convert the
 * object through JSONUtil.
 */
package com.draritra.sw.dto;

import com.glide.collections.StringList;
import com.glide.util.StringUtil;
import com.draritra.sw.context.support.net.IPUtils;
import com.draritra.sw.util.JSONUtil;

import java.util.List;
import java.util.Map;

public class ComputerSystemDTO extends CiDTO
{
	private static final long serialVersionUID = 1L;

	/**
	 * The primary host name is kept as a scalar attribute under this key rather than in a field,
	 * so it travels with the other attributes, including into buildGlideRecordMap.
	 */
	private static final String PRIMARY_NAME_ATTRIBUTE  = "Primary host name";

	private String              fOsFamily;
	private String              fOsType;
	private String              fManagementIP;
	/**
	 * Starts as an empty list so lookups work before setIpList runs; getComputerIP still checks
	 * for null because the setter can store one.
	 */
	private StringList      fIpList         = new StringList();
	private int             fAddressWidth;
	private String              fHypervisorAddress;
	private String              fOsName;
	private List<PortDTO> fPorts;
	private RoutingTable        fRoutingTable;
	private Map<String, String> fIpToPort;
	private Map<String, String> fIpMaskMap;
	private String              fManufacturer;
	private String              fOsClassName;
	private String              fOs;

	public String getManagementIP() {
		return fManagementIP;
	}

	/**
	 * Returns the same field as getManagementIP; no separate primary value is stored.
	 */
	public String getPrimaryManagementIP() {
		return fManagementIP;
	}


	public void setManagementIP(String fManagementIP) {
		this.fManagementIP = fManagementIP;
	}

	public String getOsFamily() {
		return fOsFamily;
	}

	public void setOsFamily(String osFamily) {
		this.fOsFamily = osFamily;
	}

	public String getOsType() {
		return fOsType;
	}

	public void setOsType(String osType) {
		this.fOsType = osType;
	}

	public int getAddressWidth() {
		return fAddressWidth;
	}

	public void setAddressWidth(int osType) {
		this.fAddressWidth = osType;
	}

	public void setIpList(StringList ipList) {
		fIpList = ipList;
	}

	public StringList getIpList() {
		return fIpList;
	}

	/**
	 * @return the ports
	 */
	public List<PortDTO> getPorts() {
		return fPorts;
	}

	/**
	 * @param ports the ports to set
	 */
	public void setPorts(List<PortDTO> ports) {
		this.fPorts = ports;
	}

	/**
	 * @return the routingTable
	 */
	public RoutingTable getRoutingTable() {
		return fRoutingTable;
	}

	/**
	 * @param routingTable the routingTable to set
	 */
	public void setRoutingTable(RoutingTable routingTable) {
		this.fRoutingTable = routingTable;
	}

	public Map<String, String> getIpToPort() {
		return fIpToPort;
	}

	public void setIpToPort(Map<String, String> ipToPort) {
		this.fIpToPort = ipToPort;
	}

	public Map<String, String> getIpMaskMap() {
		return fIpMaskMap;
	}

	public void setIpMaskMap(Map<String, String> ipMaskMap) {
		this.fIpMaskMap = ipMaskMap;
	}

	public String getManufacturer() {
		return fManufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.fManufacturer = manufacturer;
	}

	public String toJSON(){
		String JsonStr = JSONUtil.toJSON(this);
		return JsonStr;
	}

	public static ComputerSystemDTO fromJSON(String JSONstr){
		// Input that fails StringUtil.notNil, or equals "undefined" in any letter case, yields
		// null without a parse attempt.
		if(StringUtil.notNil(JSONstr)&& !JSONstr.toLowerCase().equals("undefined")){
			ComputerSystemDTO cs = new ComputerSystemDTO();
			// The instance built above only supplies the class to parse into; JSONUtil's result
			// replaces it.
			cs = JSONUtil.fromJSON(JSONstr, cs.getClass());
			return cs;
		}
		return null;
	}

	public boolean isSolaris() {
		// The class-name check comes first; otherwise only the exact upper-case types SOLARIS or
		// SOLARIS_X86 match, so "solaris" gives false.
		if ("cmdb_ci_solaris_server".equals(getOsClassName()))
			return true;

		return (getOsType() != null && (getOsType().equals("SOLARIS") || getOsType().equals("SOLARIS_X86")));
	}

	public boolean isHpux() {
		if ("cmdb_ci_hpux_server".equals(getOsClassName()))
			return true;

		return (getOsType() != null && (getOsType().equals("HP_UX")));
	}

	public void setPrimaryHostname(String host) {
		addAttribute(new ScalarAttributeDTO(PRIMARY_NAME_ATTRIBUTE, host));
	}

	public String getPrimaryHostname() {
		return getScalarAttributeValue(PRIMARY_NAME_ATTRIBUTE);
	}

	public boolean isAix() {
		if ("cmdb_ci_aix_server".equals(getOsClassName()))
			return true;

		return (getOsType() != null && (getOsType().equals("AIX")));
	}

	public void setHypervisorAddress(String address) {
		fHypervisorAddress = address;
	}

	public String getHypervisorAddress() {
		return fHypervisorAddress;
	}

	public String getOsName() {
		return fOsName;
	}

	public void setOsName(String name) {
		this.fOsName = name;
	}

	public String getOsClassName() {
		return fOsClassName;
	}

	public void setOsClassName(String osClassName) {
		this.fOsClassName = osClassName;
	}

	public String getOs() {
		return fOs;
	}

	public void setOs(String os) {
		this.fOs = os;
	}

	public String getComputerIP(){
		//primary management IP
		if(StringUtil.notNil(getManagementIP()))
			return getManagementIP();
		//not first or loopback 
		if(getIpList()==null){
			return null;
		}

		for(String ip: getIpList()){
			// Check if IP is not loop back - taking the 1rst
			if(IPUtils.isIPv4Address(ip)&& !IPUtils.isLoopBackOrNull(ip)){
				return ip;
			}
		}

		//sorry not found IP
		return null;
	}

	public String getHostSerialNumber(){
		return getAttributeValue("serial_number");
	}

	/**
	 * A scalar value that fails notNil falls through to the Glide record map, which is only
	 * consulted once buildGlideRecordMap or setGlideRecordMap has filled it.
	 */
	public String getAttributeValue(String name) {
		String value = getScalarAttributeValue(name);
		if (StringUtil.notNil(value)) {
			return value;
		}
		if (getGlideRecordMap() != null) {
			return (String) getGlideRecordMap().get(name);
		}
		return null;
	}

	/**
	 * Uses exact string comparison, so differently written forms of the same address do not match.
	 */
	public boolean hasIPAddress(String ip) { 
		for(String addr : getIpList())
		{
			if( addr.equals(ip))
				return true;
		}
		return false;
	}
}
