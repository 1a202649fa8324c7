/*
 * Names the sa_network_paths table and its columns as string constants and defines StateEnum,
 * whose codes "0", "1" and "2" belong to WaitingForDiscovery, Running and Completed; getValue and
 * toString give the code, getIntValue its integer.
 */
package com.draritra.sw.model;

public class SaNetworkPathsModel extends CmdbCiModel {
    /**
     * Static fields are not overridden, so SaNetworkPathsModel.TABLE_NAME resolves to this
     * declaration whatever the CmdbCiModel superclass declares.
     */
    public final static String TABLE_NAME = "sa_network_paths";

    public final static String STATE = "state";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String LAYER_3_PATH = "layer_3_path";
    public final static String SYS_CREATED_BY = "sys_created_by";
    public final static String TARGET_IP = "target_ip";
    public final static String HOST_ID = "host_id";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String FIRST_HOP_MAC = "first_hop_mac";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String TASK_ID = "task_id";

    public enum StateEnum {
        WaitingForDiscovery("0"),
        Running("1"),
        Completed("2");

        private String value;

        StateEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }
        /**
         * Completed parses to 2; all three codes are decimal, so the parse cannot fail for them.
         */
        public Integer getIntValue() { return new Integer(value);}

        public String toString() { return getValue(); }
    }

}
