/*
 * Gives the translation rule table name, its column names and the allowed rule type strings as
 * constants. Nothing here holds changing state.
 */
package com.draritra.sw.model;

public class CmdbCiTranslationRuleModel {
        
    public static final String TABLE_NAME = "cmdb_ci_translation_rule";
    
    public static final String TARGET_PORT = "target_port";
    
    public static final String TARGET_IP = "target_ip";
    
    public static final String RULE_TYPE = "rule_type";
    
    public static final String SOURCE_PORT = "source_port";
    
    public static final String ORDER = "order";
    
    public static final String SOURCE_IP = "source_ip";
    
    public static final String RULE = "rule";
    
    /**
     * Each constant carries a fixed string. Here the strings equal the constant names, so name(),
     * getValue() and toString() all give 'Basic' or 'Advanced'.
     */
    public enum RuleTypeEnum {
        Basic("Basic"),
        Advanced("Advanced"),
        ;
        private String value;
        
        RuleTypeEnum(String v) {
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
                // Neither 'Basic' nor 'Advanced' is a decimal integer, so for both constants the
                // exception is caught and null is returned.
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
