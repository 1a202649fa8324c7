/*
 * Names the cmdb_ci_lvm_pool_member table and its extent_type column, and lists that column's
 * values in ExtentTypeEnum. Each ExtentTypeEnum constant returns its stored lowercase code from
 * getValue and toString.
 */
package com.draritra.sw.model;

public class CmdbCiLvmPoolMemberModel {
    public static final String TABLE_NAME = "cmdb_ci_lvm_pool_member";

    public static final String EXTENT_TYPE = "extent_type";

    public enum ExtentTypeEnum {
        Linear("linear"),
        Mirrored("mirrored"),
        Striped("striped");

        private String value;

        ExtentTypeEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Always returns null here: linear, mirrored and striped are not numbers, so parsing
         * throws and the exception is caught.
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
