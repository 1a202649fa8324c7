/*
 * Pairs a HostPort with its DestinationStat so the two serialize as one JSON object with service
 * and stats properties. The no-argument constructor and the setters let a JSON reader rebuild it.
 */
package com.draritra.sw.netflow;

import com.draritra.sw.dto.HostPort;

public class ServiceStatDTO {
    private HostPort fService;
    private DestinationStat fStats;

    public ServiceStatDTO() {}

    public ServiceStatDTO(HostPort service, DestinationStat stats) {
        fService = service;
        fStats = stats;
    }

    public HostPort getService() {
        return fService;
    }

    public void setService(HostPort service) {
        fService = service;
    }

    public DestinationStat getStats() {
        return fStats;
    }

    public void setStats(DestinationStat stats) {
        fStats = stats;
    }

    @Override
    public String toString() {
        return fService + " = " + fStats;
    }
}
