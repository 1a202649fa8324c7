/*
 * Keeps a running count, mean, maximum and minimum of double samples without storing the samples.
 */
package com.draritra.sa.metric.stats;

public class AggregateCounter {

    long count = 0;
    double avg = 0;
    double max = 0;
    double min = 0;

    public void sample(double s)
    {

        // Incremental mean: samples 2 and then 4 give 0+(2-0)/1=2, then 2+(4-2)/2=3. This runs
        // before count++, so the divisor is the new count.
        avg = avg + (s-avg)/(count+1);
        // the first sample initializes the bounds
        if (count == 0) {
            max = s;
            min = s;
        }
        count++;
        max = Math.max(max,s);
        min = Math.min(min,s);
    }

    public String toString()
    {
        return "[count="+count+
                ", avg=" + avg +
                ", max=" + max +
                ", min=" + min +
                ']';
    }

}
