/*
 * Holds the table name and column names for the cmdb_ci_appl table as string constants, plus an
 * enum of the labels its used_for column takes. Callers read the constants directly; nothing here
 * keeps state or needs a call order.
 */
package com.draritra.sw.model;

public class CmdbCiApplModel {
    public static final String TABLE_NAME = "cmdb_ci_appl";

    public static final String RUNNING_PROCESS = "running_process";
    public static final String CONFIG_FILE = "config_file";
    public static final String TCP_PORT = "tcp_port";
    public static final String USED_FOR = "used_for";
    public static final String INSTALL_DIRECTORY = "install_directory";
    public static final String VERSION = "version";
    public static final String CONFIG_DIRECTORY = "config_directory";
    public static final String PID = "pid";
    public static final String CLASSIFIER = "classifier";
    public static final String RUNNING_PROCESS_COMMAND = "running_process_command";
    public static final String RUNNING_PROCESS_KEY_PARAMETERS = "running_process_key_parameters";
    public static final String RP_COMMAND_HASH = "rp_command_hash";
    public static final String RP_KEY_PARAMETERS_HASH = "rp_key_parameters_hash";

    /**
     * Each constant wraps the display label stored in used_for, and toString returns that label,
     * so concatenating DisasterRecovery yields "Disaster recovery" rather than the constant name.
     */
    public enum UsedForEnum {
        Production("Production"),
        Staging("Staging"),
        Qa("QA"),
        Test("Test"),
        Development("Development"),
        Demonstration("Demonstration"),
        Training("Training"),
        DisasterRecovery("Disaster recovery");

        private String value;

        UsedForEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the label as a decimal Integer. Every label here is a word, so for example "QA"
         * throws NumberFormatException, which is caught, and the method returns null.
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
