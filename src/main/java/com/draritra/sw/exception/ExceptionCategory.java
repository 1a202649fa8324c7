/*
 * Lists the categories an exception can report, each with a numeric index from 1 to 18 and a
 * display description. Both lookups scan all values in declaration order and fall back to UNKNOWN
 * rather than returning null, so callers always get a usable category.
 */
package com.draritra.sw.exception;

public enum ExceptionCategory {
    AUTHENTICATION(1, "Authentication Failure"),
    AUTHORIZATION(2, "Authorization"),
    COMMAND_FAILURE(3, "Command Failure"),
    CONFIGURATION(4, "Configuration"),
    KNOWLEDGEBASE(5, "Knowledge Base"),
    CONNECTION(6, "Connection"),
    HOST_DETECTION(7, "Host Detection"),
    SCHEDULING(8, "Scheduling"),
    VALIDATION(9, "Validation"),
    NETWORK_DISCOVERY(10, "Network Discovery"),
    SERVER_ERROR(11, "Server Error"),
    TaskTimeout(12, "Task Timeout"),
    UNKNOWN(13, "UnKnown"),
    USER_POLICY(14, "User Policy"),
    PERMISSIONS(15, "Permission"),
    INFRAPATH_CALC(16, "Infra Path Calculation"),
    HISTORY(17, "History"),
    FILE_PARSE(18, "File Parsing");


    private int fCategoryIdx;
    private String fDescription;

    ExceptionCategory(int idx, String description) {
        fCategoryIdx = idx;
        fDescription = description;
    }

    public int getIdx() {
        return this.fCategoryIdx;
    }

    public String getDescription() {
        return this.fDescription;
    }

    /**
     * Matches case-sensitively on the full description: "Configuration" gives CONFIGURATION, but
     * "configuration" or null gives UNKNOWN.
     */
    public static ExceptionCategory getEnumFromDescription(String description)
    {
        ExceptionCategory[] values = ExceptionCategory.values();
        for (ExceptionCategory c: values)
        {
            if (c.getDescription().equals(description))
            {
                return c;
            }
        }

        return ExceptionCategory.UNKNOWN;
    }

    /**
     * For example 12 gives TaskTimeout, while 0 or 19 match nothing and give UNKNOWN.
     */
    public static ExceptionCategory getEnumFromIndex(int idx)
    {
        ExceptionCategory[] values = ExceptionCategory.values();
        for (ExceptionCategory c: values)
        {
            if (c.getIdx() == idx)
            {
                return c;
            }
        }

        return ExceptionCategory.UNKNOWN;
    }
}
