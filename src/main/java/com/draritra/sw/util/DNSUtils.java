/*
 * Resolves host names to IPv4 addresses, checks host name syntax and looks up host names for IPv4
 * addresses through PTR records. Forward lookups go through InetAddress and keep only IPv4
 * results, and resolveToOneIP picks the smallest of them by string order. Reverse lookup queries
 * DNS through the JNDI DNS provider and returns the input IP when no name is found or the query
 * fails.
 */
package com.draritra.sw.util;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.draritra.commons.networks.IPAddressV4;
import com.draritra.sw.context.support.net.IPUtils;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.log.DiscoLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class DNSUtils {
    private static DiscoLog fLogger = DiscoLog.getLogger(DNSUtils.class);

    /**
     * Matches only the names "localhost" and "loopback" in any case, so a loopback IP literal
     * returns false.
     */
    public static boolean isLocal(String host) {
        return !StringUtil.nil(host) && (host.equalsIgnoreCase("localhost") || host.equalsIgnoreCase("loopback"));
    }

    public static String resolveToOneIP(String host) {
        List<String> ips = resolveHostName(host);

        if (ips != null && !ips.isEmpty()) {
            Collections.sort(ips);
            return ips.get(0);
        } else {
            throw new CommandFailureException("Failed to resolve host name: " + host);
        }
    }

    public static List<String> resolveHostName(String host) {
        try {
            // Returns null for a null host or an unknown name, and an empty list when the name
            // resolves only to non-IPv4 addresses.
            if (host == null) return null;

            // An IPv4 literal is returned as a one-element list without any lookup.
            if (IPUtils.isIPv4Address(host)) return Arrays.asList(new String[]{host});

            InetAddress[] inetArray = InetAddress.getAllByName(host);
            if (inetArray == null || inetArray.length == 0) return null;

            List<String> ipList = new ArrayList<>();
            for (InetAddress anInetArray : inetArray) {
                // InetAddress.toString gives "hostname/literal", so the text after the slash is
                // the address.
                String str = anInetArray.toString();
                if (str.contains("/")) {
                    String ip = str.substring(str.indexOf("/") + 1);
                    if (IPUtils.isIPv4Address(ip)) ipList.add(ip);
                }
            }
            return ipList;
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static boolean validateHostName(String hostname) {
        if (hostname == null) return false;

        if (hostname.length() > 255) {
            fLogger.debugex("Host name " + hostname + " is longer than 255 characters");
            return false;
        }

        // Each label is alphanumeric, may contain '-' or '_' inside but not at either end, and
        // labels are joined by single dots. "my-host.example" passes, while "-host", "a..b" and a
        // trailing dot fail.
        String domainIdentifier = "((\\p{Alnum})([-_]|(\\p{Alnum}))*(\\p{Alnum}))|(\\p{Alnum})";
        String domainNameRule = "(" + domainIdentifier + ")((\\.)(" + domainIdentifier + "))*";

        return hostname.matches(domainNameRule);
    }

    public static String reverseDns(String ip) {
        if (!IPUtils.isIPv4Address(ip)) {
            return null;
        }

        String[] split = ip.split("\\.");

        /*
        Reversing the order of the IP address to append it to the domain name and execute the reverse DNS.
        For example, if the IP is 1.2.3.4, the lookup domain name of PTR records will be 4.3.2.1.in-addr.arpa.
         */
        StringBuilder address4lookup = new StringBuilder();
        for (int i = split.length - 1; i >= 0; i--) {
            address4lookup.append(split[i]).append(".");
        }
        address4lookup.append("in-addr.arpa");

        // Testing if the IP is within the valid range
        byte addr[] = IPAddressV4.getIPAddressV4Instance(ip).getAddressAsBytes();

        // If the address has no byte form, the query is skipped and the input IP is returned
        // unchanged.
        if (addr == null) {
            return ip;
        }

        DirContext ctx = null;

        try {
            Hashtable<String, String> env = new Hashtable<>();
            // No provider URL is set, so the DNS provider's default server configuration applies.
            env.put("java.naming.factory.initial", "com.sun.jndi.dns.DnsContextFactory");

            ctx = new InitialDirContext(env);

            Attributes attrs = ctx.getAttributes(address4lookup.toString(), new String[]{"PTR"});

            for (NamingEnumeration<? extends Attribute> ae = attrs.getAll(); ae.hasMoreElements(); ) {
                Attribute attr = ae.next();
                for (Enumeration<?> vals = attr.getAll(); vals.hasMoreElements(); ) {
                    // All values of the first attribute are collected and sorted, and the smallest
                    // is returned, so an IP with several PTR names gets the same answer each time.
                    // The inner loop never runs past its first pass.
                    List lst = Collections.list(vals);
                    Collections.sort(lst);
                    String result = String.valueOf(lst.get(0));

                    // A trailing dot is removed, so "host.example.com." becomes
                    // "host.example.com".
                    if (result.endsWith(".")) {
                        result = result.substring(0, result.length() - 1);
                    }

                    return result;
                }
            }
            // if reached here, it means no hostname was found for the IP. Returning the IP here.
            return ip;
        } catch (Exception e) {
            // A failed lookup, including a name with no PTR record, is only logged at debug level
            // and then falls through to return the IP.
            Log.debug("Failed to run reverse DNS on IP: " + ip + "." + e.getMessage());
        } finally {
            // The context is closed on every path, including the early returns inside the try
            // block.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    Log.error("", e);
                }
            }
        }

        return ip;
    }
}
