/*
 * Holds only string constants for the sa_contextual_colors_and_icons table: its name and its
 * columns, which describe a context by id, name, description, batch and a default flag, plus the
 * icon and color code columns.
 */
package com.draritra.sw.model;

public class SaContextualColorsAndIconsModel {
	public static final String TABLE_NAME = "sa_contextual_colors_and_icons";
	/**
	 * Icon columns come in four variants (context, accessible, default and default accessible),
	 * declared out of order across the class.
	 */
	public static final String CONTEXT_ICON = "context_icon";
	/**
	 * Color code columns come in the same four variants, each with a second column suffixed
	 * _interaction, making eight color columns in all.
	 */
	public static final String DEFAULT_CONTEXT_COLOR_CODE = "default_context_color_code";
	public static final String ACCESSIBLE_CONTEXT_COLOR_CODE = "accessible_context_color_code";
	public static final String CONTEXT_NAME = "context_name";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_ID = "sys_id";
	public static final String CONTEXT_COLOR_CODE = "context_color_code";
	public static final String DEFAULT_CONTEXT_ICON = "default_context_icon";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String DEFAULT_ACCESSIBLE_CONTEXT_ICON = "default_accessible_context_icon";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String SYS_DOMAIN = "sys_domain";
	public static final String DEFAULT_CONTEXT_COLOR_CODE_INTERACTION = "default_context_color_code_interaction";
	public static final String SYS_CREATED_BY = "sys_created_by";
	public static final String DEFAULT_ACCESSIBLE_CONTEXT_COLOR_CODE_INTERACTION = "default_accessible_context_color_code_interaction";
	public static final String ACCESSIBLE_CONTEXT_ICON = "accessible_context_icon";
	public static final String CONTEXT_BATCH = "context_batch";
	/**
	 * The sys_ constants repeat the column names used by the other table models in this package.
	 */
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SYS_DOMAIN_PATH = "sys_domain_path";
	public static final String SYS_TAGS = "sys_tags";
	public static final String IS_SYS_DEFAULT = "is_sys_default";
	public static final String CONTEXT_DESCRIPTION = "context_description";
	public static final String CONTEXT_COLOR_CODE_INTERACTION = "context_color_code_interaction";
	public static final String DEFAULT_ACCESSIBLE_CONTEXT_COLOR_CODE = "default_accessible_context_color_code";
	public static final String ACCESSIBLE_CONTEXT_COLOR_CODE_INTERACTION = "accessible_context_color_code_interaction";
	public static final String CONTEXT_ID = "context_id";
}
