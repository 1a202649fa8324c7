package com.draritra.sw.dto;

import com.draritra.sw.kb.CiTypeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * CI of type OS cluster container. Its member IPs live in a table attribute named IPs, with one
 * row per IP and an optional hostname column.
 */
public class OsClusterContainer extends CiDTO {
	
	
	@Override
	public String toString() {
		return super.toString()+", IPs="+getIPs();
	}


	private static final long serialVersionUID = 1L;

	public static final String IPS_ATTRIBUTE="IPs";
	
	public static final String IP_ADDRESS_FIELD = "IP Address";
	public static final String HOSTNAME_FIELD = "Hostname";
	public static final String OS_CLUSTER_IPS_ATTR_ID = "D70B6F4A-4645-4DD5-9A9A-A645F4FAA1E6";

	/**
	 * Every instance starts with the IPs table under a fixed id. The table-based methods below
	 * expect it to be there.
	 */
	public OsClusterContainer(){
		setType(CiTypeEnum.OS_CLUSTER_CONTAINER);
		TablePropertyDTO ips = new TablePropertyDTO(IPS_ATTRIBUTE);
		ips.setId(OS_CLUSTER_IPS_ATTR_ID);
		addAttribute(ips);
	}
	
	
	
	/**
	 * A convenience method to hold in container all the IPs which are included in the cluster.
	 * 
	 * @param ips
	 *            Set of IPs which are included in the current cluster
	 */
	public void setIps(Set<String> ips) {
		// Replaces all rows rather than merging, so an empty set leaves an empty table. The input
		// is a Set, so it holds no duplicate IPs.
		TablePropertyDTO iPsAttribute = (TablePropertyDTO) getAttributes().get(IPS_ATTRIBUTE);
		
		//First clean existing rows
		iPsAttribute.setRows(new ArrayList<Map<String,String>>());
		
		for (String ip : ips) {
			Map<String,String> row = iPsAttribute.addRow();
			row.put(IP_ADDRESS_FIELD, ip);
		}
	}
	
	
	/**
	 * Get all the IPs which are part of this OS cluster.
	 * 
	 * @return Set<String> of all the IPs which are set as members of the os cluster
	 */
	public Set<String> getIPs() {
		// Returns an empty set when the table attribute is absent. A row without an IP adds a null
		// entry.
		Set<String> ips = new HashSet<String>();
		TablePropertyDTO iPsAttribute = (TablePropertyDTO) getAttributes().get(IPS_ATTRIBUTE);
		if (iPsAttribute!=null) {
			for (Map<String,String> row : iPsAttribute.getRows()) {
				ips.add(row.get(IP_ADDRESS_FIELD));
			}
		}
		return ips;
	}
	
	
	/**
	 * A convenience method to set hostname for a given IP
	 * 
	 * @param ip
	 *            Identify the row by this IP 
	 * @param hostname
	 *            String representing the hostname that needs to be assigned to that IP
	 */
	public void setHostname(String ip, String hostname){
		TablePropertyDTO iPsAttribute = (TablePropertyDTO) getAttributes().get(IPS_ATTRIBUTE);
		for (Map<String,String> row : iPsAttribute.getRows()) {
			// Only the first row with a matching IP is updated. An unknown IP changes nothing.
			if (row.get(IP_ADDRESS_FIELD) != null && row.get(IP_ADDRESS_FIELD).equals(ip)) {
				row.put(HOSTNAME_FIELD, hostname);
				break;
			}
		}
	}
	
	/**
	 * A convenience method to get hostname for a given IP
	 * 
	 * @param ip
	 *            Identify the row by this IP 
	 * @return hostname for this IP
	 */
	public String getHostname(String ip) {
		TablePropertyDTO iPsAttribute = (TablePropertyDTO) getAttributes().get(IPS_ATTRIBUTE);
		for (Map<String,String> row : iPsAttribute.getRows()) {
			if (row.get(IP_ADDRESS_FIELD) != null && row.get(IP_ADDRESS_FIELD).equals(ip)) {
				// Null both when the IP is unknown and when its row has no hostname.
				return row.get(HOSTNAME_FIELD);
			}
		}
		return null;
	}
	
	/**
	 * Copy the values of all attributes from the CI parameter to this, os cluster container
	 * 
	 * @param ci
	 *            CI contains all info required to create the os cluster container
	 */
	public void fromCi(CiDTO ci) {
		setId(ci.getId());
		setTypeID(ci.getTypeID());
		setDiscoverySource(ci.getDiscoverySource());
		setAttributes(ci.getAttributes());
	}
	
	/**
	 * Create a new instance of {@link OsClusterContainer} with descriptive attributes duplicated from the current object.
	 * 
	 * @return {@link OsClusterContainer}
	 */
	@Override
	public OsClusterContainer fullCopy() {
		// The new instance already has its own IPs table from the constructor before copyTo runs.
		OsClusterContainer copy = new OsClusterContainer();
		copyTo(copy, false);
		return copy;
	}
}
