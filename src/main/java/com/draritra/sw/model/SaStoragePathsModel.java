/*
 * Names the sa_storage_paths table and its columns as string constants and defines ProtocolEnum
 * for the protocol column. Each protocol carries a stored code and a separate display name: FC is
 * "0" shown as Fiber Channel, IP is "1" shown as Ethernet.
 */
package com.draritra.sw.model;

public class SaStoragePathsModel extends CmdbCiModel {
    /**
     * Static fields are not overridden, so this TABLE_NAME is the one reached through
     * SaStoragePathsModel, whatever CmdbCiModel declares.
     */
    public final static String TABLE_NAME = "sa_storage_paths";

    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String FS_ID = "fs_id";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SYS_CREATED_BY = "sys_created_by";
    public final static String PROTOCOL = "protocol";
    public final static String NET_PATH_ID = "net_path_id";

    public enum ProtocolEnum {
        FC ("0", "Fiber Channel"),
        IP ("1", "Ethernet");

        private String value;
        private String displayName;
        ProtocolEnum(String v, String dn) {
            this.value = v;
            this.displayName = dn;
        }

        public String getValue() {
            return value; }

        public String getDisplayName() { return displayName; }

        public Integer getIntValue() { return new Integer(value);}

        /**
         * toString gives the code, not the display name, so IP prints as "1"; getDisplayName
         * supplies the readable text.
         */
        public String toString() { return getValue(); }

        /**
         * Type-safe way of getting the enum value from a given string
         * @param protocol given protocol value
         * @return enumeration value or null if not a protocol
         */
        public static ProtocolEnum fromString(String protocol) {
            // Only codes match: "1" returns IP, but "Ethernet" or "ip" returns null, as does a
            // null argument.
            if (protocol != null) {
                for (ProtocolEnum prot : ProtocolEnum.values()) {
                    if (protocol.equalsIgnoreCase(prot.getValue())) {
                        return prot;
                    }
                }
            }
            return null;
        }
    }

}
