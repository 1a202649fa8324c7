/*
 * Runs one of two OperationStatus closures depending on a Predicate, passing the same
 * ExecutionContext to the predicate and to the chosen branch, and reports NOP when the chosen
 * branch is absent. The false branch starts as a NopClosure, so a missing onTrue is the usual way
 * to reach NOP. The three-argument constructor keeps that default when given a null onFalse, but
 * setOnFalse(null) replaces it.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.log.DiscoLog;

public class IfClosure extends Closure<OperationStatus>{
	
	private static final long serialVersionUID = 1L;
	private Predicate condition;
	private Closure<OperationStatus> onFalse = new NopClosure();
	private Closure<OperationStatus> onTrue;
	static private DiscoLog fLogger = DiscoLog.getLogger(IfClosure.class);
	
	public IfClosure() {
		super("IF");
	}

	public IfClosure(Predicate condition, Closure<OperationStatus> onTrue,Closure<OperationStatus> onFalse) {
		this();
		this.condition = condition;
		if (onFalse != null)
		{
			this.onFalse = onFalse;
		}

		this.onTrue = onTrue;
	}
	
	public IfClosure(Predicate condition, Closure<OperationStatus> onTrue) {
		this();
		this.condition = condition;
		this.onTrue = onTrue;
	}
	
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		// condition must be set before function is called.
		if (condition.function(ctx))
		{
			if(onTrue != null){
				return onTrue.function(ctx);
			}
		}
		else{
			if(onFalse != null)
			{
				fLogger.debugex("Step condition is false. step not executed.");

				return onFalse.function(ctx);
			}
		}
		// Reached only when the selected branch is null, for example when onTrue was never set or
		// when setOnFalse(null) was called.
		return new OperationStatus(OperationStatusType.NOP);
	}
	
	public Predicate getCondition() {
		return condition;
	}

	public Closure<OperationStatus> getOnFalse() {
		return onFalse;
	}

	public Closure<OperationStatus> getOnTrue() {
		return onTrue;
	}

	public void setCondition(Predicate condition) {
		this.condition = condition;
	}

	public void setOnFalse(
			Closure<OperationStatus> onFalse) {
		this.onFalse = onFalse;
	}

	public void setOnTrue(Closure<OperationStatus> onTrue) {
		this.onTrue = onTrue;
	}

}
