/*
 * Looks up a FindEntryPointProcess for a FindProcessStrategy; ExecutionContext accepts one via
 * setFindEntryPointProcessRegistry.
 */
package com.draritra.sw.context;

import com.draritra.sw.kb.pattern.FindProcessStrategy;

public interface FindEntryPointProcessRegistry {

	FindEntryPointProcess findEntryPointProcessStrategy(FindProcessStrategy findProcessStratagy);

}
