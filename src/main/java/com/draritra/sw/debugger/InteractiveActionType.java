/*
 * Enumerates the interactive action kinds: running commands or custom operations, reading files
 * and directories, registry, WMI and SNMP queries, and process information and listings.
 */
package com.draritra.sw.debugger;

/**
 * List of possible values for interactive actions
 */
public enum InteractiveActionType
{
    RUN_COMMAND_CLOSURE,
    RUN_CUSTOM_OPERATION,
    RUN_COMMAND,
    GET_FILE,
    GET_FILES,
    GET_DIRECTORIES,
    GET_DIRECTORIES_AND_FILES,
    GET_FILE_INFO,
    ENUM_REGISTRY_KEYS,
    ENUM_REGISTRY_VALUES,
    GET_PROCESS_INFO,
    ENUM_WMI_CLASSES,
    ENUM_WMI_CLASS_PROPERTIES,
    ENUM_WMI_NAMESPACES,
    WMI_QUERY,
    FIND_IN_FILES_OR_REGISTRY,
    ENUM_WMI_METHODS,
    SNMP_QUERY,
    GET_PROCESSES
}
