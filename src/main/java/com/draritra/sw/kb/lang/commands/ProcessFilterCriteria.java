/*
 * Names the process attribute a FilterArguments value is matched against, such as the command
 * line, process id or listening port.
 */
package com.draritra.sw.kb.lang.commands;

public enum ProcessFilterCriteria{
	COMMAND_LINE,
	PROCESS_ID, 
	EXECUTABLE_PATH, 
	LISTENS_ON_PORT, 
	PARENT_PROCESS_ID, 
	WORKING_DIR, 
	EXECUTABLE
}
