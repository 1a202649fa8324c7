/*
 * Names the sa_paged_payload table and its columns, including page, total_pages, sequence and
 * ie_output, and the IEOutputPayloadKeys enum holding the key strings items and relations.
 */
package com.draritra.sw.model;

public class SaPagedPayloadModel  {
    public final static String TABLE_NAME = "sa_paged_payload";

    public final static String SYS_ID = "sys_id";
    public final static String PAGE = "page";
    public final static String TOTAL_PAGES = "total_pages";
    public final static String IE_OUTPUT = "ie_output";
    public final static String SEQUENCE = "sequence";

    /**
     * Read the key string through value(); toString is not overridden, so it returns the constant
     * name, "Items" rather than "items".
     */
    public static enum IEOutputPayloadKeys {
        Items("items"),
        Relations("relations");

        private String value;
        private IEOutputPayloadKeys(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    };
}
