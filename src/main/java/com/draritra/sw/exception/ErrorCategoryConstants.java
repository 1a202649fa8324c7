/*
 * Pairs each error category's display name with a matching _SYS_ID constant holding a 32-character
 * hexadecimal identifier, so callers can look up either the name or the identifier of the same
 * category.
 */
package com.draritra.sw.exception;

public class ErrorCategoryConstants {
    public static final String CATEGORY_CONFIGURATION = "Configuration";
    public static final String CATEGORY_CONFIGURATION_SYS_ID = "f506781dc3a232003e76741e81d3ae5f";
    public static final String CATEGORY_CREDENTIALS = "Credentials";
    public static final String CATEGORY_CREDENTIALS_SYS_ID = "65a7898d246a6a3ea608e0c67b6ea930";
    public static final String CATEGORY_PERFORMANCE = "Performance";
    public static final String CATEGORY_PERFORMANCE_SYS_ID = "9a98849dc36232003e76741e81d3aeb9";
    public static final String CATEGORY_CMDB = "CMDB";
    public static final String CATEGORY_CMDB_SYS_ID = "2f984499c36232003e76741e81d3aee2";
    public static final String CATEGORY_NETWORK = "Network";
    public static final String CATEGORY_NETWORK_SYS_ID = "cfa8849dc36232003e76741e81d3aebc";
    public static final String CATEGORY_MAP_ACCURACY = "Map Accuracy";
    public static final String CATEGORY_MAP_ACCURACY_SYS_ID = "fb06f41dc3a232003e76741e81d3ae82";
}
