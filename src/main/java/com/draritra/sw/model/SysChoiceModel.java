/*
 * String constants name the sys_choice table and each of its columns, so code that reads or writes
 * those rows can use one shared spelling instead of repeating literals. The nested enum wraps
 * element names as constants. Nothing here holds state or does any I/O.
 */
package com.draritra.sw.model;

public class SysChoiceModel {

    public static final String TABLE_NAME = "sys_choice";
    public static final String NAME = "name";
    public static final String ELEMENT = "element";
    public static final String LANGUAGE = "language";
    public static final String VALUE = "value";
    public static final String LABEL = "label";
    public static final String SEQUENCE = "sequence";
    public static final String INACTIVE = "inactive";
    public static final String HINT = "hint";
    public static final String DEPENDENT_VALUE = "dependent_value";
    public static final String SYS_DOMAIN = "sys_domain";
    public static final String SYS_ID = "sys_id";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_CREATED_BY = "sys_created_by";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String SYS_DOMAIN_PATH = "sys_domain_path";

    /**
     * Each constant carries its stored lowercase string; only Priority exists, holding "priority".
     */
    public enum ElementEnum {
        Priority("priority");

        private String value;

        ElementEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the stored string as an integer and returns null when it is not numeric; for
         * Priority the string "priority" fails to parse, so the result is null.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Returns the stored string rather than the constant name, so string concatenation yields
         * "priority", not "Priority".
         */
        @Override
        public String toString() {
            return getValue();
        }
    }
}
