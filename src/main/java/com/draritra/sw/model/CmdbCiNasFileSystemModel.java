/*
 * Names the cmdb_ci_nas_file_system table and five nas_ columns, and lists the nas_protocol values
 * in NasProtocolEnum.
 */
package com.draritra.sw.model;

public class CmdbCiNasFileSystemModel {
    public static final String TABLE_NAME = "cmdb_ci_nas_file_system";

    public static final String NAS_PATH = "nas_path";
    public static final String NAS_PROTOCOL = "nas_protocol";
    public static final String NAS_PORT = "nas_port";
    public static final String NAS_HOSTNAME = "nas_hostname";
    public static final String NAS_IP_ADDRESS = "nas_ip_address";

    /**
     * Stored codes are upper case; for example, Cifs stores "CIFS". toString returns the code, not
     * the Java name.
     */
    public enum NasProtocolEnum {
        Afp("AFP"),
        Cifs("CIFS"),
        Ncp("NCP"),
        Nfs("NFS");

        private String value;

        NasProtocolEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for each protocol, since no code here parses as a decimal number.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return this.getValue();
        }
    }

}
