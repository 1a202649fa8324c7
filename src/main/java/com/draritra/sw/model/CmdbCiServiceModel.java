/*
 * Names the cmdb_ci_service table and its columns, and lists the allowed values of used_for,
 * service_classification and busines_criticality in three enums. Each enum constant holds the
 * stored label and returns it from toString. CmdbCiServiceAutoModel and CmdbCiServiceGroupModel
 * extend this class, and CmdbCiServiceDiscoveredModel and CmdbCiServiceManualModel extend
 * CmdbCiServiceAutoModel, so these constants and enums are reachable through all of them.
 */
package com.draritra.sw.model;

public class CmdbCiServiceModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_service";

    public static final String SLA = "sla";
    public static final String USER_GROUP = "user_group";
    public static final String PARENT = "parent";
    public static final String USED_FOR = "used_for";
    public static final String VERSION = "version";
    public static final String SERVICE_CLASSIFICATION = "service_classification";
    public static final String BUSINES_CRITICALITY = "busines_criticality";

    /**
     * Has the same labels as CmdbCiApplModel.UsedForEnum but is a separate type, so constants of
     * the two enums never compare equal.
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
         * Returns null for every constant, since labels such as "Production" are not decimal
         * numbers.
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

    /**
     * Values for service_classification; each label is two words, such as "Business Service".
     */
    public enum ServiceClassificationEnum {
        BusinessService("Business Service"),
        TechnicalService("Technical Service"),
        ServiceOffering("Service Offering"),
        SharedService("Shared Service"),
        ApplicationService("Application Service"),
        BillableService("Billable Service");

        private String value;

        ServiceClassificationEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for every classification, because labels such as "Business Service" are not
         * numbers.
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

    /**
     * Each label begins with a rank digit, as in "1 - most critical", and declaration order
     * follows that rank, so ordinal() plus one equals the rank.
     */
    public enum BusinesCriticalityEnum {
        MostCritical("1 - most critical"),
        SomewhatCritical("2 - somewhat critical"),
        LessCritical("3 - less critical"),
        NotCritical("4 - not critical");

        private String value;

        BusinesCriticalityEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * The rank prefix does not help parsing: new Integer("1 - most critical") throws, so every
         * constant returns null.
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
