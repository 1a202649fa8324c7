/*
 * Shared string keys for a pattern debugger: session context attribute names, request parameter
 * names, execution variable names, table name suffixes for relations and references, and a
 * discovery source label. As interface fields, every one is implicitly public, static and final,
 * so classes can read them directly or implement the interface.
 */
package com.draritra.sw.debugger;

public interface IPatternDebuggerConstants
{
    // the session context attributes
    String SESSION_CONTEXT_STEP_ID = "0";

    String SETUP_FLOW_HANDLER_TYPE = "setupType";

    String TASK_DTO_PARAM = "taskDto";
    String TASK_SCENARIO_PARAM = "scenario";
    String FIND_PROCESS_STRATEGY = "fpStrategy";

    //param
    String ACTION_TYPE_PARAM = "actionType";
    String PARSING_STRATEGY_NAME_PARAM = "parsingStrategyName";
    String FIELD_PARSING_PLANS_PARAM = "fieldParsingPlans";

    String SERIALIZATION_METHOD = "serializationMethod";
    String INVALID_CI_TYPE = "invalidCiType";

    //for relation and reference
    String IS_PARENT = "isParent";
    String RELATION_TABLE_SUFFIX = "_relation";
    String REFERENCE_TABLE_SUFFIX = "_reference";

    // for some pattern execution variable
    String LAST_STATUS_ROW_ID = "last_status_row_id";
    String RESULT_STEP_ID = "result_step_id";

    String PATTERN_DESIGNER_DISCOVERY_SOURCE = "PatternDesigner";

}
