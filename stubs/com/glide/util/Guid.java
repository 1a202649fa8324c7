/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.UUID;

public class Guid {

    /** A new 32-digit hex id; the seed may be null. */
    public static String generate(Object seed) {
        return generateRand();
    }

    public static String generateRand() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
