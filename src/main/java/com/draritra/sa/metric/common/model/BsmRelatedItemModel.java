/*
 * Names the ngbsm_related_item table and three of its columns as constants for use in queries.
 */
package com.draritra.sa.metric.common.model;

public class BsmRelatedItemModel {
	public static final String TABLE_NAME = "ngbsm_related_item";

	public static final String CONFIGURATION_ITEM = "configuration_item";
	public static final String RELATED_ITEM = "related_item";
	public static final String RELATED_FIELD = "related_field";
}
