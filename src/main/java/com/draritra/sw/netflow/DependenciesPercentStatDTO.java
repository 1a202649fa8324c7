package com.draritra.sw.netflow;

import com.draritra.sw.dto.HostPort;

/**
 * One dependency chain: the share (in percent) of a service's flows that go on to a dependency.
 * The no-argument constructor and setters let JSON be read back into it.
 */
public class DependenciesPercentStatDTO {
    private HostPort fService;
    private HostPort fDependency;
    private double fPercent;

    public DependenciesPercentStatDTO() {}

    public DependenciesPercentStatDTO(HostPort service, HostPort dependency, double percent) {
        fService = service;
        fDependency = dependency;
        fPercent = percent;
    }

    public HostPort getService() {
        return fService;
    }

    public void setService(HostPort service) {
        fService = service;
    }

    public HostPort getDependency() {
        return fDependency;
    }

    public void setDependency(HostPort dependency) {
        fDependency = dependency;
    }

    public double getPercent() {
        return fPercent;
    }

    public void setPercent(double percent) {
        fPercent = percent;
    }

    @Override
    public String toString() {
        return fService + " -> " + fDependency + " = " + fPercent + "%";
    }
}
