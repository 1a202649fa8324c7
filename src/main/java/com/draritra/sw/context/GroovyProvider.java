/*
 * Takes a variables map, a script name and the script text, and returns a String.
 */
package com.draritra.sw.context;

import java.util.Map;

public interface GroovyProvider {

	String run(Map<String, Object> variables, String scriptName, String script);

}
