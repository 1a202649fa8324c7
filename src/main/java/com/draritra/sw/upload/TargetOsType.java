/*
 * Lists the target operating systems, each with a family, a type code and a display value. getEnum
 * looks a constant up by its display value, ignoring case, and getFullOS builds a path fragment
 * from the family and the type.
 */
package com.draritra.sw.upload;

import java.io.File;

public enum TargetOsType {

    WINDOWS     ("WINDOWS",     "WINDOWS",   "Windows"),
    HPUX        ("UNIX",        "HP_UX",     "HPUX"),
    LINUX       ("UNIX",        "LINUX",     "Linux"),
    SOLARIS     ("UNIX",        "SOLARIS",   "Solaris"),
    IBM_ZOS     ("UNIX",        "IBM_z/OS",  "IBM z/Os"),
    AIX         ("UNIX",        "AIX",       "AIX");

    private String osType;
    private String osFamily;
    private String fValue;

    /**
     * The constructor takes its arguments as family, type, value, which is not the order the
     * fields are declared in.
     */
    private TargetOsType(String osFamily, String osType, String value) {
        this.osFamily = osFamily;
        this.osType = osType;
        this.fValue = value;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsFamily() {
        return osFamily;
    }

    public String getValue() {
        return this.fValue;
    }

    public String getFullOS() {
        // The Windows family yields just the type, e.g. "WINDOWS". Every other family is joined to
        // the type with the platform separator, so LINUX gives "UNIX/LINUX" where the separator is
        // '/'.
        return "WINDOWS".equals(getOsFamily()) ? getOsType() : getOsFamily() + File.separator + getOsType();
    }

    public static TargetOsType getEnum(String value) {
        for(TargetOsType type : TargetOsType.values()) {
            if (type.getValue().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // An unmatched or null value throws with no message.
        throw new IllegalArgumentException();
    }
}
