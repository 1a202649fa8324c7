package com.draritra.sw.netflow;

/**
 * Traffic seen from one server to another server's port: how many flows. The no-argument
 * constructor and setters let JSON be read back into it.
 */
public class ServerCommStatDTO {
    private String fSrcIp;
    private String fDstIp;
    private int fDstPort;
    private int fCount;

    public ServerCommStatDTO() {}

    public ServerCommStatDTO(String srcIp, String dstIp, int dstPort, int count) {
        fSrcIp = srcIp;
        fDstIp = dstIp;
        fDstPort = dstPort;
        fCount = count;
    }

    public String getSrcIp() {
        return fSrcIp;
    }

    public void setSrcIp(String srcIp) {
        fSrcIp = srcIp;
    }

    public String getDstIp() {
        return fDstIp;
    }

    public void setDstIp(String dstIp) {
        fDstIp = dstIp;
    }

    public int getDstPort() {
        return fDstPort;
    }

    public void setDstPort(int dstPort) {
        fDstPort = dstPort;
    }

    public int getCount() {
        return fCount;
    }

    public void setCount(int count) {
        fCount = count;
    }

    @Override
    public String toString() {
        return fSrcIp + " -> " + fDstIp + ":" + fDstPort + " = " + fCount;
    }
}
