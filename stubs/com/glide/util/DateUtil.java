/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /** (first - second) in the unit named: "days", "hours", "minutes", "seconds" or "milliseconds". */
    public static double timeDifference(Date first, Date second, String unit) {
        double millis = first.getTime() - second.getTime();
        return millis / TimeUnit.valueOf(unit.toUpperCase()).toMillis(1);
    }
}
