/*
 * Hashes a string by joining its hex MD5 and SHA-1 digests, giving 72 hex characters.
 */
package com.draritra.sw.util;

import org.apache.commons.codec.digest.DigestUtils;

public class DiscoveryHasherUtil {
    public static String hash (String value) {
        final String md5Hash = DigestUtils.md5Hex(value);
        final String sha1Hash = DigestUtils.sha1Hex(value);
        return md5Hash + sha1Hash;
    }
}
