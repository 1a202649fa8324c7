/*
 * Refers to a reusable step library by id. Running it only reports success; the referenced steps
 * are fetched separately through getSteps.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ValidationException;
import com.draritra.sw.kb.pattern.ReferenceLibraryFactory;
import com.draritra.sw.kb.pattern.Step;

import java.util.List;

public class LibraryReferenceClosure extends Closure<OperationStatus> {
	private static final long serialVersionUID = 1L;

	private String refid = "";
	
	public LibraryReferenceClosure(String name, String refid) {
		super(name);
		this.refid = refid;
	}
	
	public LibraryReferenceClosure() {
		super("LibraryReferenceClosure");
	}

	public void setRefid(String refid) {
		this.refid = refid;
	}

	public String getRefid() {
		return refid;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		return OperationStatus.success();
	}
	
	public List<Step> getSteps(ExecutionContext context){
		// The library is looked up on every call. A null step list becomes a ValidationException
		// naming the refid, so this method never returns null.
		List<Step> steps =  ReferenceLibraryFactory.getLibrary(context, refid).getSteps();
		if (steps == null){
			throw new ValidationException("Could not find library with id=" + refid);
		}
		return steps;
	}
	
}
