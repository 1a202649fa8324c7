/*
 * Mutable holder of per-entry traffic counters (flows, bytes, packets, destinations, unique
 * destinations) and the last source seen. Callers fill every value through the setters, because
 * the class does no counting of its own.
 */
package com.draritra.sw.netflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.draritra.sw.dto.HostPort;

public class DestinationStat {
    private int flowCount = 0;
    private int byteCount = 0;
    private int packetCount = 0;
    private int destCount = 0;
    private int uniqDestCount = 0;
    private HostPort lastSrc = null;


    @Override
    public String toString() {
        // The label uniqueCount here differs from the getter name uniqDestCount, so log text and
        // JSON property names do not match for this counter.
        return "Statistics{" +
                "flowCount=" + flowCount +
                ", byteCount=" + byteCount +
                ", packetCount=" + packetCount +
                ", destCount=" + destCount +
                ", uniqueCount=" + uniqDestCount +
                '}';
    }

    public int getFlowCount() {
        return flowCount;
    }

    public int getByteCount() {
        return byteCount;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public int getDestCount() {
        return destCount;
    }

    public void setFlowCount(int flowCount) {
        this.flowCount = flowCount;
    }

    public void setByteCount(int byteCount) {
        this.byteCount = byteCount;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setDestCount(int destCount) {
        this.destCount = destCount;
    }

    @JsonIgnore
    public HostPort getLastSrc() {
        return lastSrc;
    }

    public void setLastSrc(HostPort lastSrc) {
        this.lastSrc = lastSrc;
    }

    public int getUniqDestCount() {
        return uniqDestCount;
    }

    public void setUniqDestCount(int uniqDestCount) {
        this.uniqDestCount = uniqDestCount;
    }

    // confirmed once seen from at least two distinct sources
    public boolean isConfirmed() {
        // Example: uniqDestCount 1 gives false, while 2 or more gives true. No other counter
        // affects the result.
        return uniqDestCount >= 2;
    }
}
