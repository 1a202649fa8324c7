/*
 * Checks IPUtils on IPv4 and IPv6 addresses: validation, loopback and link-local handling, numeric
 * conversion, mask forms and subnet ranges.
 */
package com.draritra.sw.context.support.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class IPUtilsTest {

    @Test
    void tellsValidV4AndV6AddressesAndLoopbacks() {
        assertTrue(IPUtils.isIPv4Address("10.1.2.3"));
        assertTrue(IPUtils.isIPAddress("fe80::3e15:c2ff:fee7:5caa"));
        // ::1 is the IPv6 loopback, whose numeric value is 1.
        assertEquals(BigInteger.ONE, IPUtils.ip2num("::1"));
        assertTrue(IPUtils.isLoopBack("::1"));
        assertTrue(IPUtils.isLoopBack("127.0.0.1"));
        // An IPv4-mapped IPv6 address compares equal to its IPv4 form.
        assertTrue(IPUtils.compare("::ffff:10.0.0.1", "10.0.0.1"));
        assertFalse(IPUtils.isValidForHostMatching("169.254.3.4"));
        assertTrue(IPUtils.isValidForHostMatching("10.1.2.3"));
    }

    @Test
    void rejectsMalformedAddresses() {
        // 256 exceeds an octet, "1.2.3." lacks its last octet, "zz" is not hex, and a host name is
        // not an address.
        assertFalse(IPUtils.isIPv4Address("256.1.1.1"));
        assertFalse(IPUtils.isIPv4Address("1.2.3."));
        assertFalse(IPUtils.isIPAddress("fe80::zz"));
        assertFalse(IPUtils.isIPAddress("localhost"));
        assertNull(IPUtils.ip2num("not-an-ip"));
        // An address with no mask part gives null.
        assertNull(IPUtils.splitIPMask("10.0.0.1"));
    }

    @Test
    void computesSubnetRanges() {
        assertEquals("255.255.255.0", IPUtils.normalizeMask("24"));
        assertEquals("255.255.255.0", IPUtils.normalizeMask("ffffff00"));
        assertEquals(22, IPUtils.numOfBitsInMask("255.255.252.0"));
        // 77 AND 0 gives the base .0, and OR with the inverted mask gives the end .255.
        assertEquals("192.168.1.0", IPUtils.getNetworkBaseAddress("192.168.1.77", "255.255.255.0"));
        assertEquals("192.168.1.255", IPUtils.getNetworkEndAddress("192.168.1.77", "255.255.255.0"));
        assertTrue(IPUtils.isSameSubNetwork("192.168.1.77", "255.255.255.0", "192.168.1.200"));
        assertFalse(IPUtils.isSameSubNetwork("192.168.1.77", "255.255.255.0", "192.168.2.1"));
        Set<String> first = new TreeSet<>(IPUtils.getStartSubNetRange("192.168.1.0", "255.255.255.252", 5));
        assertEquals(new TreeSet<>(Set.of("192.168.1.1", "192.168.1.2")), first);
        assertEquals(Set.of("192.168.1.2"), IPUtils.getEndSubNetRange("192.168.1.0", "255.255.255.252", 1));
    }
}
