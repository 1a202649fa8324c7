/*
 * Like SaCustomOperationModel, it adds only its own table name to whatever SaCustomObjectModel
 * declares.
 */
package com.draritra.sw.model;

public class SaCustomParsingStrategyModel extends SaCustomObjectModel {
    public static final String TABLE_NAME = "sa_custom_parsing_strategy";
}
