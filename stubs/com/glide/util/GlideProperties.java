/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

/** The platform's settings; here the JVM's system properties. */
public class GlideProperties {

    public static String get(String name) {
        return System.getProperty(name);
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        String v = get(name);
        return v == null ? defaultValue : Boolean.parseBoolean(v.trim());
    }

    public static int getInt(String name, int defaultValue) {
        String v = get(name);
        try {
            return v == null ? defaultValue : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
