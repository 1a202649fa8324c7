/*
 * Names the sa_ml_feature_data table and its columns as string constants and defines
 * PredictionEnum for the prediction column. The columns cover a computer, ip and port, a label
 * with its confidence, and feature columns such as port_category, port_high, many_connections and
 * frequency.
 */
package com.draritra.sw.model;

public class SaMlFeatureDataModel {
    public final static String TABLE_NAME = "sa_ml_feature_data";

    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_CREATED_BY = "sys_created_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String COMPUTER = "computer";
    public final static String IP = "ip";
    public final static String LABEL = "label";
    public final static String CONFIDENCE = "confidence";
    public final static String NETSAT_CON = "netsat_con";
    public final static String PORT = "port";
    public final static String PREDICTION = "prediction";
    public final static String SOURCE_PROCESS_CATEGORY = "source_process_category";
    public final static String TARGET_PROCESS_CATEGORY = "target_process_category";
    public final static String PORT_CATEGORY = "port_category";
    public final static String MANY_CONNECTIONS = "many_connections";
    public final static String PORT_HIGH = "port_high";
    public final static String MULTICON_SAME_IP = "multicon_same_ip";
    public final static String TARGET_HOST_FOUND = "target_host_found";
    public final static String IS_LOCALHOST = "is_localhost";
    public final static String TARGET_TCP_EXISTS = "target_tcp_exists";
    public final static String CLUSTER_CONNECTIONS = "cluster_connections";
    public final static String FREQUENCY = "frequency";
    public final static String FQDN_CATEGORY = "fqdn_category";

    /**
     * The three constants store lowercase words, keep, remove and automatic, and toString returns
     * that word, so Keep prints as "keep" rather than "Keep".
     */
    public enum PredictionEnum {
        Keep("keep"), Remove("remove"), Automatic("automatic");

        private String value;

        PredictionEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }

        /**
         * Parses the stored word as an integer and returns null when it is not one; "keep",
         * "remove" and "automatic" are not integers, so each constant yields null here instead of
         * throwing NumberFormatException.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() { return getValue(); }
    }
}
