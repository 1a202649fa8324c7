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
        if (null != p1) {
            if (p1.equals(this)) {
                return 0;
            }
            if (p1.hashCode() > this.hashCode()) {
                return 1;
            } else if (p1.hashCode() < this.hashCode()) {
                return -1;
            }
        }

        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StringPair) {
            StringPair p1 = (StringPair) o;
            return p1.fKey.equals(fKey) && p1.fValue.equals(fValue);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return fKey.hashCode() + 31 * fValue.hashCode();
    }

    @Override
    public String toString() {
        return "Key: " + fKey + "\tValue: " + fValue;
    }

}
