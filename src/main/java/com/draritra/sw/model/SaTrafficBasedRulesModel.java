/*
 * Names the sa_traffic_based_rules table and its columns as string constants and defines two enums
 * for stored values: RuleTypeEnum for rule_type, holding enable or disable, and RuleScopeEnum for
 * rule_scope, holding "CI Type" or "specific ci".
 */
package com.draritra.sw.model;

public class SaTrafficBasedRulesModel  {
    public final static String TABLE_NAME = "sa_traffic_based_rules";

    public final static String CI_ID = "ci_id";
    public final static String CI_TYPE = "ci_type";
    public final static String RULE_TYPE = "rule_type";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String RULE_SCOPE = "rule_scope";
    public final static String SYS_CREATED_BY = "sys_created_by";

    public enum RuleTypeEnum {
        Enable("enable"),
        Disable("disable");

        private String value;

        RuleTypeEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }
        /**
         * The stored words are not integers, so for Enable and Disable the parse throws
         * NumberFormatException and this returns null.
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
    public enum RuleScopeEnum {
        /**
         * The two scope strings differ in case and both contain a space: CiType stores "CI Type"
         * with capitals, SpecificCi stores all lowercase.
         */
        CiType("CI Type"),
        SpecificCi("specific ci");

        private String value;

        RuleScopeEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }
        /**
         * As in RuleTypeEnum, neither scope string parses, so each constant returns null.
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
