package com.draritra.sw.ndl;

/**
 * A value NdlBlock prints as is, without quotes or escaping (enum names, NULL, nested raw text).
 */
public class UnQuotedValue {

    private final String value;

    public UnQuotedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
