/*
 * Immutable five-part key for a sniffed connection. Each field is final and set once in the
 * constructor, so the hash stays stable while the key sits in a hash map. Addresses compare
 * through InetAddress.equals, and the original destination compares as a string.
 */
package com.draritra.sw.dto.sniffer;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Objects;

/**
 * Identifies a sniffed connection: source and destination address and port, plus the destination
 * address as originally seen (before any translation). Equal when all five are equal.
 */
public class ConnectionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final InetAddress srcIp;
    private final int srcPort;
    private final InetAddress dstIp;
    private final int dstPort;
    /**
     * Kept as text, unlike the InetAddress fields; null is allowed and compares through
     * Objects.equals.
     */
    private final String originalDstIp;

    public ConnectionKey(InetAddress srcIp, int srcPort, InetAddress dstIp, int dstPort, String originalDstIp) {
        this.srcIp = srcIp;
        this.srcPort = srcPort;
        this.dstIp = dstIp;
        this.dstPort = dstPort;
        this.originalDstIp = originalDstIp;
    }

    public InetAddress getSrcIp() {
        return srcIp;
    }

    public int getSrcPort() {
        return srcPort;
    }

    public InetAddress getDstIp() {
        return dstIp;
    }

    public int getDstPort() {
        return dstPort;
    }

    public String getOriginalDstIp() {
        return originalDstIp;
    }

    /**
     * All five fields must match, and Objects.equals treats two null addresses as equal. Direction
     * matters: swapping source and destination gives a different key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConnectionKey that = (ConnectionKey) o;
        return srcPort == that.srcPort && dstPort == that.dstPort && Objects.equals(srcIp, that.srcIp)
                && Objects.equals(dstIp, that.dstIp) && Objects.equals(originalDstIp, that.originalDstIp);
    }

    /**
     * Objects.hash boxes the ports and mixes all five fields, so keys that are equal always hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(srcIp, srcPort, dstIp, dstPort, originalDstIp);
    }
}
