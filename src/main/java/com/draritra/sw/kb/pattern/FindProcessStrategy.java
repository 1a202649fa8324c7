/*
 * Ways to locate a process; Identification defaults to LISTENING_PORT.
 */
package com.draritra.sw.kb.pattern;

public enum FindProcessStrategy {
	NONE,
    LISTENING_PORT,
    TARGET_PORT_AND_IP,
    PID
}
