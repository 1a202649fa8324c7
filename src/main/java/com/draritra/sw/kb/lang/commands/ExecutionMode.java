/*
 * Lists the ways a command can be run, supplied as the execMode argument of shellCommand.
 */
package com.draritra.sw.kb.lang.commands;

public enum ExecutionMode {
        WMI,
        SERVICE,
        LOCAL_SCRIPT,
        NAGIOS_CMD,
        LOCAL_SCRIPT_USING_POWERSHELL,
        LOCAL_POWERSHELL;
}
