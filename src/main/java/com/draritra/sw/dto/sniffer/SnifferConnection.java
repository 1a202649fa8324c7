/*
 * Holds one observed network connection: the addresses, ports and original destination IP sit in a
 * ConnectionKey made by the five-argument constructor, and everything else (host names, type,
 * params, ids, process details, flags) is set afterwards through setters. The source and
 * destination IP and port getters all read through that key, so they need the key to be present;
 * the no-argument constructor leaves it null. getSrcName and getDstName turn a host name and IP
 * pair into one display label, and toString gives a one-line summary for logs.
 */
package com.draritra.sw.dto.sniffer;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class SnifferConnection implements Serializable {

    private static final long serialVersionUID = 1L;
    private Map<String, String> params;
    private String srcHost;
    private String dstHost;
    /**
     * Fixed at construction; the address and port getters below read from it rather than keeping
     * their own copies.
     */
    private ConnectionKey key;
    private String type;
    /**
     * Only consulted through isFullMatch, which ignores it while type is null.
     */
    private boolean fullMatch = false;
    private String id;
    private String connectionId;
    private Long bsId;
    private String zippedDiscoveryLog;
    private Long ciId;

    private String processListeningPorts;
    private String sourceHostId;
    private String pid;
	private boolean ignored = false;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSourceHostId() {
        return sourceHostId;
    }

    public void setSourceHostId(String sourceHostId) {
        this.sourceHostId = sourceHostId;
    }

    public String getProcessListeningPorts() {
        return processListeningPorts;
    }

    public void setProcessListeningPorts(String processListeningPorts) {
        this.processListeningPorts = processListeningPorts;
    }

    public String getZippedDiscoveryLog() {
        return zippedDiscoveryLog;
    }

    public void setZippedDiscoveryLog(String zippedDiscoveryLog) {
        this.zippedDiscoveryLog = zippedDiscoveryLog;
    }

    SnifferConnection() {
    }

    public SnifferConnection(InetAddress srcIp, int srcPort, InetAddress dstIp, int dstPort, String originalDstIp) {
        key = new ConnectionKey(srcIp, srcPort, dstIp, dstPort, originalDstIp);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getSrcHost() {
        return srcHost;
    }

    public void setSrcHost(String srcHost) {
        this.srcHost = srcHost;
    }

    public String getDstHost() {
        return dstHost;
    }

    public void setDstHost(String dstHost) {
        this.dstHost = dstHost;
    }

    /**
     * Creates the map on first use and returns this so calls can be chained; a repeated name
     * replaces the earlier value.
     */
    public SnifferConnection addParam(String name, String value) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return "\n" + getSrcIp() + " -> " + (getType() == null ? "tcp" : getType()) + "://" + getDstIp() + ":" + getDstPort() + (getParams() == null ? "" : getParams()) + " pid: " + getPid() + " process listening ports: " + getProcessListeningPorts();
    }

    public String getDstName() {
        return getName(getDstHost(), getDstIp());
    }

    public String getSrcName() {
        return getName(getSrcHost(), getSrcIp());
    }

    private String getName(String host, InetAddress ip) {
        if (host == null && ip == null) {
            return "null";
        } else if (host != null && ip == null) {
            return host;
        } else if (host != null && !host.equals(ip.getHostAddress())) {
            return host + "(" + ip.getHostAddress() + ")";
        } else {
            return ip.getHostName();
        }
    }

    public ConnectionKey getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public InetAddress getSrcIp() {
        return getKey().getSrcIp();
    }

    public int getSrcPort() {
        return getKey().getSrcPort();
    }

    public String getOriginalDstIp() {
        return getKey().getOriginalDstIp();
    }

    public InetAddress getDstIp() {
        return getKey().getDstIp();
    }

    public int getDstPort() {
        return getKey().getDstPort();
    }

    public void setFullMatch(boolean fullMatch) {
        this.fullMatch = fullMatch;
    }

    /**
     * A connection with no type counts as a full match whatever the flag says; only typed
     * connections use the stored flag.
     */
    public boolean isFullMatch() {
        if (this.type == null)
            return true;
        return this.fullMatch;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setCiId(Long ciId) {
        this.ciId = ciId;
    }

    public Long getCiId() {
        return ciId;
    }

	public boolean isIgnored() {
		return ignored;
	}

	public void setIgnored(boolean ignored) {
		this.ignored = ignored;
	}
    
    
}
