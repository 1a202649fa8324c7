/*
 * Carries the IP addresses from a DNS lookup in a result that starts as SUCCESS with an empty,
 * modifiable list.
 */
package com.draritra.sw.dto;

import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;

import java.util.ArrayList;
import java.util.List;

public class DNSLookupResultDTO extends AbstractResultDTO {

    private static final long serialVersionUID = 1L;
    
    private List<String> fIpList;
    
    public DNSLookupResultDTO() {
        // Success is preset here, so a result nobody updates still reports SUCCESS with no
        // addresses.
        super.fStatus = new OperationStatus(OperationStatusType.SUCCESS);
        fIpList = new ArrayList<String>();
    }
    
    public List<String> getIpList() {
        return fIpList;
    }
    
    /**
     * Stores the given reference; passing null makes getIpList return null.
     */
    public void setIpList(List<String> ipList) {
        this.fIpList = ipList;
    }

}
