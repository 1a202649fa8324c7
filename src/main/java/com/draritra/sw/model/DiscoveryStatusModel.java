/*
 * Names the discovery status table and its columns as string constants, and lists allowed strings
 * for state, discover kind and class name in three nested enums. Each enum maps a constant to a
 * fixed stored string that getValue and toString return. getIntValue gives null for every
 * constant, since none of the strings is numeric.
 */
package com.draritra.sw.model;

public class DiscoveryStatusModel {
        
    public static final String TABLE_NAME = "discovery_status";
    
    public static final String PROGRESS = "progress";
    
    public static final String SCRATCHPAD = "scratchpad";
    
    public static final String MAX_RUN = "max_run";
    
    public static final String USE_SNMP_VERSION = "use_snmp_version";
    
    public static final String STATE = "state";
    
    public static final String LOG_STATE_CHANGES = "log_state_changes";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String ESTIMATED_PROBE_COUNT = "estimated_probe_count";
    
    public static final String INCLUDE_ALIVE = "include_alive";
    
    public static final String DESCRIPTION = "description";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String SCHEDULER_JOB = "scheduler_job";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String COMPLETED = "completed";
    
    public static final String DSCHEDULER = "dscheduler";
    
    public static final String DISCOVER = "discover";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String NUMBER = "number";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String DURATION = "duration";
    
    public static final String SYS_CLASS_NAME = "sys_class_name";
    
    public static final String STARTED = "started";    
    
    /**
     * Here the stored strings keep the capitalized constant names, so Active's name(), getValue()
     * and toString() all give 'Active'. Enum.valueOf therefore works on a stored value, unlike in
     * DiscoveryScheduleModel.DiscoRunTypeEnum.
     */
    public enum StateEnum {
        Starting("Starting"),
        Active("Active"),
        Completed("Completed"),
        Canceled("Canceled"),
        ;
        private String value;
        
        StateEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the stored value as a decimal integer and gives null on failure. 'Starting' and
         * the other states never parse, so each returns null.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return getValue();
        }    
    }
    
    /**
     * All four strings also appear in DiscoveryScheduleModel.DiscoverEnum, which adds Service.
     * 'Web Service' contains a space, so name() WebService and the stored value differ.
     */
    public enum DiscoverEnum {
        ConfigurationItems("CIs"),
        IpAddresses("IPs"),
        Networks("Nets"),
        WebService("Web Service"),
        ;
        private String value;
        
        DiscoverEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * None of 'CIs', 'IPs', 'Nets' or 'Web Service' is a decimal integer, so this returns null
         * for each.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return getValue();
        }    
    }
    
    /**
     * DiscoveryStatus stores 'discovery_status', the same string as TABLE_NAME above, and
     * HelpTheHelpDeskStatus stores 'discovery_status_hthd'.
     */
    public enum SysClassNameEnum {
        DiscoveryStatus("discovery_status"),
        HelpTheHelpDeskStatus("discovery_status_hthd"),
        ;
        private String value;
        
        SysClassNameEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the value as a decimal integer, and gives null for a value that is not one.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return getValue();
        }    
    }
}
