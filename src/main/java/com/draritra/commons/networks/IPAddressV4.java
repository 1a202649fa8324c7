package com.draritra.commons.networks;

/**
 * An IPv4 address parsed from dotted text ("10.0.0.1"): four decimal parts from 0 to 255. No name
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
        return new IPAddressV4(parse(address));
    }

    /**
     * The four bytes of the address in network order, or null when the text was not valid.
     */
    public byte[] getAddressAsBytes() {
        return fAddress == null ? null : fAddress.clone();
    }

    private static byte[] parse(String address) {
        if (address == null) {
            return null;
        }
        String[] parts = address.trim().split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 3) {
                return null;
            }
            for (int j = 0; j < part.length(); j++) {
                if (!Character.isDigit(part.charAt(j))) {
                    return null;
                }
            }
            int octet = Integer.parseInt(part);
            if (octet > 255) {
                return null;
            }
            bytes[i] = (byte) octet;
        }
        return bytes;
    }
}
