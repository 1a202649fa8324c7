/*
 * Names the sa_infra_path_assoc table and its columns as string constants and maps element_type
 * codes in ElementTypeEnum. Each constant stores its code as a decimal string; getValue and
 * toString return it, getIntValue parses it, and fromString maps a code back to its constant.
 */
package com.draritra.sw.model;

public class SaInfraPathAssocModel {
    public final static String TABLE_NAME = "sa_infra_path_assoc";

    public final static String ELEMENT_ID = "element_id";
    public final static String LAYER = "layer";
    public final static String HOST_ID = "host_id";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String PATH_ID = "path_id";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String ELEMENT_TYPE = "element_type";
    public final static String SYS_CREATED_BY = "sys_created_by";

    /**
     * Twelve constants hold the codes "0" through "11" in declaration order, one code each.
     */
    public enum ElementTypeEnum {
        ESX("0"),
        Host("1"),
        FileSystem("2"),
        Disk("3"),
        Port("4"),
        StorageVolume("5"),
        StorageArray("6"),
        Datastore("7"),
        FileShare("8"),
        FcSwitch("9"),
        IpSwitch("10"),
        Router("11");

        private String value;

        ElementTypeEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }
        public Integer getIntValue() { return new Integer(value);}

        /**
         * String concatenation therefore yields the code, so Disk prints as "3", not "Disk".
         */
        public String toString() { return getValue(); }

        /**
         * Type-safe way of getting the enum value from a given string
         * @param type given type value
         * @return enumeration value or null if not a valid type
         */
        public static ElementTypeEnum fromString(String type) {
            // A null input skips the loop and returns null; an unknown code such as "12" also
            // falls through to null, so callers must check the result.
            if (type != null) {
                for (ElementTypeEnum dType : ElementTypeEnum.values()) {
                    if (type.equalsIgnoreCase(dType.getValue())) {
                        return dType;
                    }
                }
            }
            return null;
        }
    }
}
