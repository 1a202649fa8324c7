/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

public class Checksum {

    private final String fText;

    public Checksum(String text) {
        fText = text;
    }

    /** The MD5 of the text's UTF-8 bytes, as lower-case hex. */
    public String getMD5() {
        return DigestUtils.md5Hex(fText.getBytes(StandardCharsets.UTF_8));
    }
}
