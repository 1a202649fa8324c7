package com.draritra.commons.networks;

import com.draritra.sw.context.support.net.IPUtils;

/**
 * An IPv4 address parsed from dotted text ("10.0.0.1") by IPUtils.textToNumericFormatV4. No name
 * is resolved.
 */
public class IPAddressV4 {

    private final byte[] fAddress;

    private IPAddressV4(byte[] address) {
        fAddress = address;
    }

    /**
     * Never null; when the text is not a valid dotted IPv4 address, getAddressAsBytes returns null.
     */
    public static IPAddressV4 getIPAddressV4Instance(String address) {
        return new IPAddressV4(IPUtils.textToNumericFormatV4(address));
    }

    /**
     * The four bytes of the address in network order, or null when the text was not valid.
     */
    public byte[] getAddressAsBytes() {
        return fAddress == null ? null : fAddress.clone();
    }
}
