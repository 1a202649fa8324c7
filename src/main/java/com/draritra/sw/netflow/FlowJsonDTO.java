/*
 * Container for the three lists written out as flow statistics JSON: chains, server communications
 * and services. The two FromStream methods build the service and server-communication lists from
 * streams of map entries, and each call replaces any earlier list. Chains are set only through
 * their setter.
 */
package com.draritra.sw.netflow;

import com.draritra.sw.dto.HostPort;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FlowJsonDTO {
    private List<DependenciesPercentStatDTO> chains;
    private List<ServerCommStatDTO> serverComms;
    private List<ServiceStatDTO> services;

    public List<DependenciesPercentStatDTO> getChains() {
        return chains;
    }

    public void setChains(List<DependenciesPercentStatDTO> chains) {
        this.chains = chains;
    }

    public List<ServerCommStatDTO> getServerComms() {
        return serverComms;
    }

    public void setServerComms(List<ServerCommStatDTO> serverComms) {
        this.serverComms = serverComms;
    }

    public List<ServiceStatDTO> getServices() {
        return services;
    }

    public void setServices(List<ServiceStatDTO> services) {
        this.services = services;
    }

    /**
     * Each entry becomes one ServiceStatDTO that holds the same HostPort and DestinationStat
     * objects. Later changes to those stats therefore show in this list. The stream is consumed by
     * this call.
     */
    public void servicesFromStream(Stream<Map.Entry<HostPort, DestinationStat>> stream) {
        services = stream.map(entry -> new ServiceStatDTO(entry.getKey(), entry.getValue())).collect(Collectors.toList());
    }

    public void serverCommsFromStream(Stream<Map.Entry<HostPortTuple, AtomicInteger>> stream) {
        // The tuple's first HostPort supplies only its IP, and the second supplies both IP and
        // port. The counter's value is read once here, so later increments do not reach the DTO.
        serverComms = stream.map(entry -> new ServerCommStatDTO(entry.getKey().getFirst().getIpStr(), entry.getKey().getSecond().getIpStr(), entry.getKey().getSecond().getPort(), entry.getValue().get())).collect(Collectors.toList());
    }
}
