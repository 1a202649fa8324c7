package com.draritra.sa.analytics.common.util;

import com.google.common.hash.Hashing;

/*
Utility class that divides Metrics into batches by hashing a source string into buckets
*/
public class MetricsPartitionUtil {

    //Use 420 buckets, which is divisible by 3, 5 and 7
    public static final int BUCKET_COUNT = 420;

    /**
     * 420 buckets are split into equal runs. With 8 divisions each run holds 420 / 8 = 52 buckets,
     * and the last division also takes the leftover buckets, so index 7 covers 364..419. With 3, 5
     * or 7 divisions nothing is left over.
     */
    public static boolean withinRange(String src, int divisions, int index) {
        checkIfIndexInRange(divisions, index);

        int bucketsPerDivision = getBucketPerDivision(divisions);

        // apply hash function on src to generate a hashcode and mod it by BUCKET_COUNT to know the bucket number
        int bucketNumber = getBucketNumber(src);

        // Without this branch, the buckets past divisions * bucketsPerDivision would belong to no
        // division.
        if (index == divisions - 1) {
            // if it's last batch, then race till the end of buckets (possibly to include the overflow ones)
            return bucketNumber >= index * bucketsPerDivision;
        } else {
            return bucketNumber >= index * bucketsPerDivision && bucketNumber < (index + 1) * bucketsPerDivision;
        }

    }

    public static int getBatchIndex(String src, int divisions) {
        int bucketsPerDivision = getBucketPerDivision(divisions);
        int bucketNumber = getBucketNumber(src);
        // The leftover buckets belong to the last division, as in withinRange.
        return Math.min(bucketNumber/bucketsPerDivision, divisions - 1);
    }

    private static int getBucketNumber(String src) {
        int bucketNumber;
        if(src == null || src.isEmpty()){
            throw new IllegalArgumentException("Input string for hashing should not be null or empty");
        }
        // The same src always lands in the same bucket as long as the hash function and
        // BUCKET_COUNT stay unchanged. Changing either reassigns existing sources.
        byte[] hashInput = src.getBytes();
        int hashCode = Hashing.murmur3_32().hashBytes(hashInput).asInt();
        bucketNumber = Math.abs(hashCode % BUCKET_COUNT);
        return bucketNumber;
    }

    private static int getBucketPerDivision(int divisions) {
        //Divide the number of buckets into divisions
        if(divisions<=0)
            throw new IllegalArgumentException(String.format("Number of divisions should be positive: %d", divisions));
        int bucketsPerDivision = BUCKET_COUNT / divisions;
        return bucketsPerDivision;
    }

    private static void checkIfIndexInRange(int divisions, int index) {
        if (index < 0 || index >= divisions) {
            throw new IllegalArgumentException(String.format("Index of the current division is %d, out of range: [0, %d].", index, divisions - 1));
        }
    }
}
