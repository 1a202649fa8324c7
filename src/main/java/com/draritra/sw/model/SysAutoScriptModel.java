/*
 * Names the sysauto_script table and its active, script and run_as columns as string constants.
 */
package com.draritra.sw.model;

public class SysAutoScriptModel  {
	public final static String TABLE_NAME = "sysauto_script";

	public final static String ACTIVE = "active";
	public final static String SCRIPT = "script";
	public final static String RUN_AS = "run_as";
}
