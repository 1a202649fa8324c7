/*
 * Describes one network port seen on a host: local address and port number, foreign host and port,
 * protocol, state, socket name, zone, process name and the pids using it. Pids accumulate through
 * setPid, so one port can record several processes. equals and hashCode use only the port number,
 * pid list, foreign host and local address, with equals also requiring the base-class check, so
 * ports differing only in protocol, state or zone compare equal.
 */
package com.draritra.sw.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class represents a communication port, described by its local
 * address and port, the foreign host and port, the protocol and state,
 * and the pids using it.
 * 
 *
 */
public class CommunicationPortDTO extends BaseElementDTO {

	public final static String PORT_STATE_OPEN = "open";
	private String procName;

	private static final long serialVersionUID = 2531856941658541117L;

	private int port;

	/**
	 * Starts empty and is only ever appended to, by setPid.
	 */
	private List<String> pidList = new ArrayList<String>();

	private String foreignHost;

	private String foreignPort;

	private String protocol;

	private String state;

	private String sockName;

	private String localAddress;

	private String zone;

	/**
	 * This constructor leaves the pid list empty and the foreign endpoint, state and socket name
	 * null.
	 */
	public CommunicationPortDTO(int port, String protocol) {
		this.port = port;
		this.protocol = protocol;
	}

	public CommunicationPortDTO(int port, String pid, String foreignHost, String foreignPort, String protocol, String state, String sockName) {
		this.port = port;
		// A null pid is skipped so this constructor never adds a null entry to the list.
		if (pid != null) {
			setPid(pid);
		}
		this.foreignHost = foreignHost;
		this.foreignPort = foreignPort;
		this.protocol = protocol;
		this.state = state;
		this.sockName = sockName;
	}

	/**
	 * Returns the int field boxed, so the result is never null.
	 */
	public Integer getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public List<String> getPidList() {
		return pidList;
	}

	/**
	 * Each call appends another pid rather than replacing the previous one; calling twice with
	 * "12" stores it twice.
	 */
	public void setPid(String pid) {
		pidList.add(pid);
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getForeignHost() {
		return foreignHost;
	}

	public void setForeignHost(String foreignHost) {
		this.foreignHost = foreignHost;
	}

	public String getForeignPort() {
		return foreignPort;
	}

	public void setForeignPort(String foreignPort) {
		this.foreignPort = foreignPort;
	}

	@Override
	public String toString() {
		return "CommunicationPort [state=" + state + " pid=" + getPidList() + " protocol=" + getProtocol() + " local host=" + getLocalAddress() + " local port=" + getPort()
				+ " foreign host=" + getForeignHost() + " foreign port=" + getForeignPort() + "  zone=" + getZone() + " procName=" + getProcName();
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the sockName
	 */
	public String getSockName() {
		return sockName;
	}

	/**
	 * @param sockName
	 *            the sockName to set
	 */
	public void setSockName(String sockName) {
		this.sockName = sockName;
	}

	/**
	 * Input that is not a decimal integer, such as "*" or null, stores -1 instead of throwing.
	 */
	public void setPortAsStr(String portStr) {

		try {
			port = Integer.parseInt(portStr);
		} catch (NumberFormatException e) {
			port = -1; // invalid value
		}

	}

	public void setLocalAddress(String localAddress) {

		this.localAddress = localAddress;
	}

	public String getLocalAddress() {
		return localAddress;
	}

	public String getProcName() {
		return procName;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass means an instance of a subclass never equals a plain
		// CommunicationPortDTO, even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		CommunicationPortDTO that = (CommunicationPortDTO) o;

		if (port != that.port) {
			return false;
		}
		if (foreignHost != null ? !foreignHost.equals(that.foreignHost) : that.foreignHost != null) {
			return false;
		}
		if (localAddress != null ? !localAddress.equals(that.localAddress) : that.localAddress != null) {
			return false;
		}
		// List equality depends on order, so the same pids added in a different order make two
		// ports unequal.
		if (pidList != null ? !pidList.equals(that.pidList) : that.pidList != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields equals compares, with the 31 multiplier; e.g. port 80 with an
		// empty pid list and null hosts gives 2480, then 76881 (an empty list hashes to 1),
		// 2383311 and 73882641.
		int result = 31 * port;
		result = 31 * result + (pidList != null ? pidList.hashCode() : 0);
		result = 31 * result + (foreignHost != null ? foreignHost.hashCode() : 0);
		result = 31 * result + (localAddress != null ? localAddress.hashCode() : 0);
		return result;
	}

	/**
	 * @return the zone
	 */
	public String getZone() {
		return zone;
	}

	/**
	 * @param zone
	 *            the zone to set
	 */
	public void setZone(String zone) {
		this.zone = zone;
	}

}
