/*
 * Names the discovery schedule table and its columns as string constants. Four nested enums list
 * the allowed strings for run type, SNMP version, service discovery and discover settings. Each
 * enum stores a fixed string per constant and returns it from getValue and toString. Only
 * ServiceDiscoveryEnum maps a string back to its constant, through findByValue, which throws on
 * unknown input.
 */
package com.draritra.sw.model;

import java.util.EnumSet;

public class DiscoveryScheduleModel {
        
    public static final String TABLE_NAME = "discovery_schedule";
    
    public static final String CI_TYPE = "ci_type";
    
    public static final String MAX_RUN = "max_run";
    
    public static final String RUN_AFTER = "run_after";
    
    public static final String LOCATION = "location";
    
    public static final String BEHAVIOR = "behavior";
    
    public static final String DISCO_RUN_TYPE = "disco_run_type";
    
    public static final String USE_SNMP_VERSION = "use_snmp_version";
    
    public static final String LOG_STATE_CHANGES = "log_state_changes";
    
    public static final String INCLUDE_ALIVE = "include_alive";
    
    public static final String SERVICE_DISCOVERY = "service_discovery";
    
    public static final String CI_ID = "ci_id";
    
    public static final String SHAZZAM_CLUSTER_SUPPORT = "shazzam_cluster_support";
    
    public static final String DISCOVER = "discover";
    
    public static final String EVEN_IF_CANCELED = "even_if_canceled";
    
    public static final String SHAZZAM_BATCH_SIZE = "shazzam_batch_size";
    
    public static final String MID_SERVER = "mid_server";
    
    public static final String ACTIVE = "active";
    
    /**
     * Stored strings are lowercase and may contain underscores, e.g. OnDemand stores 'on_demand'
     * and MonthLastDay stores 'month_last_day', so they differ from name().
     */
    public enum DiscoRunTypeEnum {
        Daily("daily"),
        Weekly("weekly"),
        Monthly("monthly"),
        Periodically("periodically"),
        Once("once"),
        OnDemand("on_demand"),
        Weekdays("weekdays"),
        Weekends("weekends"),
        MonthLastDay("month_last_day"),
        CalendarQuarterEnd("calendar_quarter_end"),
        AfterDiscovery("after_discovery"),
        ;
        
        private String value;
        
        DiscoRunTypeEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the stored value as a decimal integer and returns null when it is not one. No run
         * type string is numeric, so each constant gives null.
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
    
    public enum UseSnmpVersionEnum {
        V1_v2c("v1_v2c"),
        V3("v3"),
        All("all"),
        ;
        private String value;
        
        UseSnmpVersionEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null when the value is not a decimal integer. Even 'v3' fails to parse because
         * of its letter, so all three constants give null.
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
    
    public enum ServiceDiscoveryEnum {
        CiType("ci_type"),
        SpecificCi("ci"),
        ;
        private String value;
        
        ServiceDiscoveryEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * 'ci_type' and 'ci' are not numeric, so both constants give null.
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
        
        /**
         * Streams the constants in declaration order and returns the first whose getValue equals
         * the argument exactly, case included. 'ci' gives SpecificCi, while 'CI' throws
         * IllegalStateException with 'Unsupported type CI.'. A null argument throws
         * NullPointerException from the equals call instead.
         */
        public static ServiceDiscoveryEnum findByValue(final String val) {
            return EnumSet.allOf(ServiceDiscoveryEnum.class).stream()
                .filter(it -> val.equals(it.getValue()))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException(String.format("Unsupported type %s.", val)));
        }

    }
    
    /**
     * Holds the four strings of DiscoveryStatusModel.DiscoverEnum plus Service ('Service'). The
     * two are separate types, so a constant of one never equals a constant of the other.
     */
    public enum DiscoverEnum {
        ConfigurationItems("CIs"),
        IpAddresses("IPs"),
        Networks("Nets"),
        WebService("Web Service"),
        Service("Service"),
        ;
        private String value;
        
        DiscoverEnum(String v) {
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
