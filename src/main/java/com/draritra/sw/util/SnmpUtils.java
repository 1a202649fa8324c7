/*
 * Turns a hex bit mask, written with or without colons between bytes, into the 1-based positions
 * of its set bits, counting from the most significant bit of the first byte.
 */
package com.draritra.sw.util;

import com.glide.util.StringUtil;
import com.draritra.sw.log.DiscoLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SnmpUtils {
    private static DiscoLog log = DiscoLog.getLogger(SnmpUtils.class);
    /**
     * Returns list of indices of set bits. In case of NULL or empty input returns empty list
     */
    public static Collection<Integer> parseBitMask(String bitMask) {
        List<Integer> result = new ArrayList<Integer>();
        if(StringUtil.nil(bitMask))
            return result;
        bitMask = bitMask.replace(":", "");
        bitMask = bitMask.toLowerCase();

        int counter = 1;
        // An odd count of hex digits is padded on the right, so "8" reads as byte 0x80.
        if(bitMask.length() % 2 != 0)
            bitMask += "0";

        for (int i = 0; i < bitMask.length(); i+= 2) {
            String byteAsHexString = bitMask.substring(i, i + 2);
            Integer byteAsInteger = null;
            try {
                byteAsInteger = Integer.valueOf(byteAsHexString, 16);
            } catch (NumberFormatException e) {
                // Invalid hex ends parsing, and positions found in earlier bytes are still
                // returned.
                log.error("Failed to parse bit mask: " + bitMask + ". " + e);
                return result;
            }
            final byte b = byteAsInteger.byteValue();
            // Example: "80:01" gives bytes 0x80 and 0x01, so bit 7 of the first adds 1 and bit 0
            // of the second adds 16, giving [1, 16].
            for (int j = 7; j >= 0; j--) {
                if ((b & (1 << j)) != 0)
                    result.add(new Integer(counter));
                counter++;
            }
        }

        return result;
    }
}
