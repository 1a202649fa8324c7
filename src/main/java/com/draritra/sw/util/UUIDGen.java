/*
 * Makes random UUID strings in upper case, checks strings against the 8-4-4-4-12 hex layout, and
 * formats 16 GUID bytes as such a string. main is a self-check whose asserts run only when the JVM
 * enables assertions.
 */
package com.draritra.sw.util;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UUIDGen {
    public static void main(String[] args) {
        System.out.println(UUIDGen.uuid());
        System.out.println(UUIDGen.uuid());
        System.out.println(UUIDGen.uuid());
        System.out.println(UUIDGen.uuid());

        assert isUUID(uuid().toLowerCase());
        assert isUUID(uuid());
        assert isUUID("c743fc09-48B1-4f93-b229-56F6b85b20a2");
        // The last group here has 11 digits, so the check must fail.
        assert !isUUID("c743fc09-48b1-4f93-b229-566b85b20a2");

        String s1 = "identification for " + uuid();
        String s2 = "identification for kuku";
        Pattern p = Pattern.compile("identification\\s+for\\s+([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12})");

        Matcher matcher = p.matcher(s1);
        assert matcher.matches();

        if (matcher.matches()) {
            String s = matcher.group(1);
            assert isUUID(s);
        }

        matcher = p.matcher(s2);

        assert !matcher.matches();
    }

    public static String uuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    public static boolean isUUID(String str) {
        // Accepts either case of hex digit and must match the whole string; a null argument throws
        // NullPointerException.
        return str.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
    }

    /**
     * Needs at least 16 bytes. The first three groups take their bytes in reverse order and the
     * last two in order, so bytes 01 02 03 04 at the start give "04030201". Output is lower case,
     * unlike uuid().
     */
    public static String fromGUIDByteArray(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        sb.append(normalize(Integer.toHexString(0xff & bytes[3])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[2])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[1])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[0])));
        sb.append("-");
        sb.append(normalize(Integer.toHexString(0xff & bytes[5])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[4])));
        sb.append("-");
        sb.append(normalize(Integer.toHexString(0xff & bytes[7])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[6])));
        sb.append("-");
        sb.append(normalize(Integer.toHexString(0xff & bytes[8])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[9])));
        sb.append("-");
        sb.append(normalize(Integer.toHexString(0xff & bytes[10])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[11])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[12])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[13])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[14])));
        sb.append(normalize(Integer.toHexString(0xff & bytes[15])));

        return sb.toString();
    }

    private static String normalize(String s) {
        // toHexString drops a leading zero, so byte 0x0a gives "a" and is padded to "0a";
        // two-digit values pass unchanged.
        if(s.length() == 1) {
            return "0" + s;
        }
        return s;
    }

}
