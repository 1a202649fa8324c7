/*
 * Names a table with two columns, service_entry_point and ep_card_id.
 */
package com.draritra.sw.model;

public class SaEntryPointUICardModel {

    public static final String TABLE_NAME = "sa_entry_point_ui_card";
    public static final String SERVICE_ENTRY_POINT = "service_entry_point";
    public static final String EP_CARD_ID = "ep_card_id";
}
