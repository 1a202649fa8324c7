package com.draritra.commons.networks;

import com.google.common.net.InetAddresses;

import java.net.InetAddress;

/**
 * An IPv6 address parsed from its text form ("fe80::1", "::ffff:10.0.0.1"). Parsing is done on
 * the text alone: no name is resolved.
 */
public class IPAddressV6 {

    private final InetAddress fAddress;

    private IPAddressV6(InetAddress address) {
        fAddress = address;
    }

    /**
     * @return the address, or null when the text is not an IPv6 literal
     */
    public static IPAddressV6 get(String address) {
        if (address == null || address.indexOf(':') < 0) {
            return null;
        }
        String text = address.trim();
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        if (!InetAddresses.isInetAddress(text)) {
            return null;
        }
        return new IPAddressV6(InetAddresses.forString(text));
    }

    /**
     * The 16 bytes of the address; an IPv4-mapped address (::ffff:a.b.c.d) gives the 4 bytes of
     * its IPv4 address.
     */
    public byte[] getAddressAsBytes() {
        return fAddress.getAddress();
    }

    @Override
    public String toString() {
        return fAddress.getHostAddress();
    }
}
