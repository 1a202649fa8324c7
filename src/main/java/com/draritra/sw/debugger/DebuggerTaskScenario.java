package com.draritra.sw.debugger;

/**
 * Any name() or valueOf() use depends on these exact spellings, so renaming a constant changes
 * both.
 */
public enum DebuggerTaskScenario
{
    PROCESS_DETECTION, // process detection scenario
    STEPS_EXECUTION, // ad-hoc scenario
    CONNECTION_STEPS_EXECUTION, // connection steps scenario
    CHECK_PATTERN, // check pattern scenario
    CHECK_MONITOR, // check monitor scenario
    INTERACTIVE_ACTION, // interactive action scenario
    PARENT_EXECUTION, //parent execution scenario
    EXTENSION_STEPS_EXECUTION //extension steps execution scenario
}
