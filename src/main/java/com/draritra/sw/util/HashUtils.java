/*
 * Builds an order-independent hash by summing non-null hashCodes, and cuts an 8-character salt
 * from UUIDGen.uuid().
 */
package com.draritra.sw.util;

public class HashUtils {

    public static int hashNoOrder(Object... objects) {
        int h = 0;
        for (Object obj : objects) {
            if (obj != null)
                h += obj.hashCode();
        }

        return h;
    }

    public static String getSalt () {
        return UUIDGen.uuid().substring(0, 8);
    }
}
