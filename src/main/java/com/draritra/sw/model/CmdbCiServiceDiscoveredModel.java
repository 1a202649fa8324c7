/*
 * Names the cmdb_ci_service_discovered table and its columns, fixes the two traffic_discovery flag
 * values, and maps type, process_status and discovery_status codes to named constants through
 * three enums. Each enum stores a numeric code string and returns it from getValue and toString.
 * getIntValue parses the code without a catch, because every code is numeric. The
 * CmdbCiServiceModel columns and enums are reachable through this class, and its own TABLE_NAME
 * hides the inherited ones.
 */
package com.draritra.sw.model;

public class CmdbCiServiceDiscoveredModel extends CmdbCiServiceAutoModel {
    public static final String TABLE_NAME = "cmdb_ci_service_discovered";

    public static final String SOURCE = "source";
    public static final String TYPE = "type";
    public static final String VIEW_MAP = "view_map";
    public static final String TRAFFIC_DISCOVERY = "traffic_discovery";
    public static final String PRIORITY = "priority";
    public static final String PROCESS_STATUS = "process_status";
    public static final String DISCOVERY_STATUS = "discovery_status";
    public static final String WORK_NOTES = "work_notes";

    /**
     * Flag values for the traffic_discovery column: "1" for on and "0" for off.
     */
    public static final String TRAFFIC_DISCOVERY_ON  = "1";
    public static final String TRAFFIC_DISCOVERY_OFF = "0";

    public enum TypeEnum {
        Empty("0"),
        Manual("1"),
        Discovered("2");

        private String value;

        TypeEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the code, so Discovered gives 2. All three codes are numeric, so no exception
         * arises.
         */
        public Integer getIntValue() {
            return new Integer(value);
        }

        public String toString() {
            return this.getValue();
        }
    }

    public enum ProcessStatusEnum {
        DataGathering("0"),
        FinishedQuestionnaire("1"),
        InProgress("2"),
        InReview("3"),
        Rejected("4"),
        Approved("5");

        private String value;

        ProcessStatusEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        public Integer getIntValue() {
            return new Integer(value);
        }

        public String toString() {
            return this.getValue();
        }
    }

    /**
     * InProgress exists in both this enum and ProcessStatusEnum with different codes, "1" here and
     * "2" there, so always qualify it by enum.
     */
    public enum DiscoveryStatusEnum {
        Done("0"),
        InProgress("1"),
        Pending("2");

        private String value;

        DiscoveryStatusEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        public Integer getIntValue() {
            return new Integer(value);
        }

        public String toString() {
            return this.getValue();
        }
    }

}
