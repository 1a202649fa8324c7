package com.draritra.sw.dto;

import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.kb.lang.closure.OperationStatus;

import java.io.Serializable;

//
// This command class abstracts the common methods for 
// a class that returns a status with values.
//
public class AbstractResultDTO implements Serializable
{
	private static final long serialVersionUID = 1L;
	// Status 
	protected OperationStatus fStatus;

	public OperationStatus getStatus() {
		return fStatus;
	}

	public void setStatus(OperationStatus status) {
		this.fStatus = status;
	}

	/**
	 * Returns the exception object from the result object
	 * @return
	 */
	public CategorizedException extractExceptionfromResult()
	{
		// Returns null both when no status is set and when the status holds no exception, so
		// callers cannot tell those two cases apart.
		OperationStatus status = getStatus();
		if (status != null)
		{
			CategorizedException e = status.getException();
			return e;
		}
		return null;
	}

}
