/*
 * Constants give the table name sys_dictionary and the spelling of each column in it, letting
 * callers name columns through fields instead of literals. The class has no methods or state, and
 * every value is a plain lowercase string. Most values are simply the field name lowercased, but
 * TABLE_NAME, DEFAULT_SORT and SIZE_CLASS differ, so deriving a column name from a field name is
 * not reliable.
 */
package com.draritra.sw.model;

public class SysDictionaryModel {
    public static final String TABLE_NAME = "sys_dictionary";
    public static final String NAME = "name";
    public static final String ELEMENT = "element";
    public static final String NEXT_ELEMENT = "next_element";
    public static final String COLUMN_LABEL = "column_label";
    public static final String CHOICE = "choice";
    public static final String CHOICE_TABLE = "choice_table";
    public static final String CHOICE_FIELD = "choice_field";
    public static final String REFERENCE_KEY = "reference_key";
    public static final String REFERENCE = "reference";
    public static final String TABLE_REFERENCE = "table_reference";
    public static final String ELEMENT_REFERENCE = "element_reference";
    public static final String REFERENCE_QUAL = "reference_qual";
    public static final String REFERENCE_CASCADE_RULE = "reference_cascade_rule";
    public static final String REFERENCE_TYPE = "reference_type";
    public static final String REFERENCE_FLOATS = "reference_floats";
    public static final String DEPENDENT = "dependent";
    public static final String DEPENDENT_ON_FIELD = "dependent_on_field";
    public static final String WIDGET = "widget";
    public static final String DISPLAY = "display";
    public static final String READ_ONLY = "read_only";
    public static final String DEFAULT_VALUE = "default_value";
    public static final String INTERNAL_TYPE = "internal_type";
    public static final String DYNAMIC_CREATION = "dynamic_creation";
    public static final String DYNAMIC_CREATION_SCRIPT = "dynamic_creation_script";
    public static final String VIRTUAL = "virtual";
    public static final String CALCULATION = "calculation";
    public static final String MAX_LENGTH = "max_length";
    public static final String ARRAY = "array";
    public static final String TEXT_INDEX = "text_index";
    public static final String AUDIT = "audit";
    /**
     * The stored names here have no underscore, unlike the field names DEFAULT_SORT and
     * SIZE_CLASS, so a string built from the field name would not match the column.
     */
    public static final String DEFAULT_SORT = "defaultsort";
    public static final String SIZE_CLASS = "sizeclass";
    /**
     * Four role columns follow, one each for read, write, delete and create.
     */
    public static final String READ_ROLES = "read_roles";
    public static final String WRITE_ROLES = "write_roles";
    public static final String DELETE_ROLES = "delete_roles";
    public static final String CREATE_ROLES = "create_roles";
    public static final String MANDATORY = "mandatory";
    public static final String SPELL_CHECK = "spell_check";
    public static final String XML_VIEW = "xml_view";
    public static final String FOREIGN_DATABASE = "foreign_database";
    public static final String PRIMARY = "primary";
    public static final String UNIQUE = "unique";
    public static final String ATTRIBUTES = "attributes";
    public static final String ACTIVE = "active";
    public static final String COMMENTS = "comments";
    /**
     * sys_id is the only sys_-prefixed column listed here, whereas SysChoiceModel also lists the
     * update, creation and domain columns.
     */
    public static final String SYS_ID = "sys_id";
    public static final String DYNAMIC_REF_QUAL = "dynamic_ref_qual";
    public static final String USE_REFERENCE_QUALIFIER = "use_reference_qualifier";
    public static final String USE_DYNAMIC_DEFAULT = "use_dynamic_default";
    public static final String USE_DEPENDENT_FIELD = "use_dependent_field";
    public static final String DYNAMIC_DEFAULT_VALUE = "dynamic_default_value";
    public static final String REFERENCE_QUAL_CONDITION =
            "reference_qual_condition";
}
