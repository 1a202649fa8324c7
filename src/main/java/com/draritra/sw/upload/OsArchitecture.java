/*
 * Maps a case-insensitive text label such as "64 bit" to one of two architecture constants, and
 * each constant also carries its bare address width, such as "64".
 */
package com.draritra.sw.upload;

public enum OsArchitecture {

    BIT_32("32 bit", "32"),
    BIT_64("64 bit", "64");

    private String fValue;
    private String fAddressWidth;

    OsArchitecture(String value, String addressWidth) {
        this.fValue = value;
        this.fAddressWidth = addressWidth;
    }

    public String getValue() {
        return this.fValue;
    }

    public String getAddressWidth() {
        return this.fAddressWidth;
    }

    public static OsArchitecture getEnum(String value) {
        for(OsArchitecture type : OsArchitecture.values()) {
            if (type.getValue().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Any label that matches neither constant ends here with no message, and null input does
        // the same.
        throw new IllegalArgumentException();
    }
}
