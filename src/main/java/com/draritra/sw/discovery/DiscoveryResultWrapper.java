/*
 * Pairs a discovery result with a status string. The one-argument constructor defaults the status
 * to "OK", and isOk is true only when the status equals that constant exactly, case included.
 */
package com.draritra.sw.discovery;

/**
 * A result of discovery. Includes the discovery result object, and the operation status.
 */
public class DiscoveryResultWrapper
{
    public static final String STATUS_OK = "OK";

    private AbstractDiscoveryResults fDiscoveryResult;
    private String fStatus;

    public DiscoveryResultWrapper(AbstractDiscoveryResults discoveryResult, String status)
    {
        this.fDiscoveryResult = discoveryResult;
        this.fStatus = status;
    }

    public DiscoveryResultWrapper(AbstractDiscoveryResults result)
    {
        this(result, STATUS_OK);
    }

    public AbstractDiscoveryResults getDiscoveryResult()
    {
        return fDiscoveryResult;
    }

    public String getStatus()
    {
        return fStatus;
    }

    public boolean isOk()
    {
        return STATUS_OK.equals(fStatus);
    }
}
