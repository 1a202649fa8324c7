/*
 * Holds a mutable key and value whose equality and hash cover both strings, each compared
 * null-safely.
 */
package com.draritra.sw.util;

/**
 * StringPair implementation
 */
public class StringPair implements Comparable<StringPair> {

    protected String fKey;
    protected String fValue;

    public StringPair() {

    }

    public StringPair(String key, String value) {
        fKey = key;
        fValue = value;
    }

    public String getKey() {
        return fKey;
    }

    public String getValue() {
        return fValue;
    }

    public void setKey(String fKey) {
        this.fKey = fKey;
    }

    public void setValue(String fValue) {
        this.fValue = fValue;
    }

    @Override
    public int compareTo(StringPair p1) {
        // Orders by descending hashCode, so pairs with larger hashes sort first; equal pairs
        // compare as 0 and a null argument gives -1.
        if (null != p1) {
            if (p1.equals(this)) {
                return 0;
            }
            if (p1.hashCode() > this.hashCode()) {
                return 1;
            } else if (p1.hashCode() < this.hashCode()) {
                return -1;
            }
            // Distinct pairs with the same hash fall back to key, then value, with null first;
            // keys "Aa" and "BB" both hash to 2112, and "Aa" sorts before "BB".
            int c = compareNullable(fKey, p1.fKey);
            return c != 0 ? c : compareNullable(fValue, p1.fValue);
        }

        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StringPair) {
            StringPair p1 = (StringPair) o;
            return (fKey == null ? p1.fKey == null : fKey.equals(p1.fKey))
                    && (fValue == null ? p1.fValue == null : fValue.equals(p1.fValue));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so new StringPair() hashes to 0.
        return (fKey == null ? 0 : fKey.hashCode()) + 31 * (fValue == null ? 0 : fValue.hashCode());
    }

    private static int compareNullable(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    @Override
    public String toString() {
        return "Key: " + fKey + "\tValue: " + fValue;
    }

}
