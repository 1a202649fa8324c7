/*
 * Callback that takes an ExecutionContext and returns nothing, so results leave through side
 * effects.
 */
package com.draritra.sw.context;

public interface FindEntryPointProcess {

	public abstract void findProcess(ExecutionContext ctx);

}
