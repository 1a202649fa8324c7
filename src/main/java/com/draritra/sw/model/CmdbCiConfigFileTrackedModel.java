/*
 * Names the cmdb_ci_config_file_tracked table and its columns, and maps tracking_status codes to
 * named states through an enum whose fromValue turns a stored code back into a constant. It
 * extends CmdbCiModel, so that class's accessible static members are reachable through this name
 * too.
 */
package com.draritra.sw.model;

public class CmdbCiConfigFileTrackedModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_config_file_tracked";

    public static final String LAST_MODIFIED = "last_modified";
    public static final String HASH = "hash";
    public static final String CONTENT = "content";
    public static final String FILE_SIZE = "file_size";
    public static final String RELATED_CI = "related_ci";
    public static final String HOST = "host";
    public static final String RECENT_CHANGES = "recent_changes";
    public static final String TRACKING_STATUS = "tracking_status";
    public static final String UNLIMITED_CHANGES = "unlimited_changes";

    /**
     * Each state is stored as a numeric code string from "1" to "4".
     */
    public enum TrackingStatusEnum {
        ContentSaved("1"),
        ContentNotSaved("2"),
        ExceedingMaxSize("3"),
        TooManyRecentChanges("4");

        private String value;

        TrackingStatusEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * There is no catch here because all four codes parse, giving 1 to 4.
         */
        public Integer getIntValue() {
            return new Integer(value);
        }

        public String toString() {
            return this.getValue();
        }

        /**
         * Matches by stored code, so fromValue("3") gives ExceedingMaxSize. An unknown code or
         * null finds no match and returns null.
         */
        public static TrackingStatusEnum fromValue(String value) {
            for (TrackingStatusEnum trackingStatusEnum: TrackingStatusEnum.values()) {
                if (trackingStatusEnum.getValue().equals(value)) {
                    return trackingStatusEnum;
                }
            }

            return null;
        }
    }

}
