/*
 * Evaluates a Predicate and returns SUCCESS when it holds; otherwise it builds a termination
 * status whose kind depends on terminateOption. An option that StringUtil.nil accepts, or
 * TERMINATE, gives TERMINATION carrying MATCH_PREDICATE_FAILURE. GRACEFUL gives
 * GRACEFUL_TERMINATION carrying the evaluated terminateMessage, and any other option throws
 * UNKNOWN_TERMINATION_TYPE.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.neebula.orchestrator.basic.kb.nDL.TerminationOptions_ENUM;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.kb.lang.Predicate;

import java.io.Serializable;

public class MatchClosure extends Closure<OperationStatus> {
	private static final long serialVersionUID = 1L;
	private Predicate predicate;
	private String terminateOption;
    private Closure<?> terminateMessage;

	public MatchClosure(){
		super("MATCH");
	}
	  public MatchClosure(Predicate predicate)
	  {
	    this();
	    this.predicate = predicate;
	  }

	  public MatchClosure(Predicate predicate, String termainationOption, Closure<?> terminationMessage) {
	    this(predicate);
	    this.terminateOption = termainationOption;
	    this.terminateMessage = terminationMessage;
	  }

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		boolean isMatch = predicate.function(ctx);
	    if (isMatch) {
	      return new OperationStatus(OperationStatusType.SUCCESS);
	    }

	    OperationStatus terminateStatus = null;

	    // Option strings are compared case-sensitively with the enum getName values.
	    if (!StringUtil.nil(terminateOption) && (!terminateOption.equals(TerminationOptions_ENUM.TERMINATE.getName()))) {
	      if (!terminateOption.equals(TerminationOptions_ENUM.GRACEFUL.getName()))
	        throw new ConfigurationException(ExceptionCode.UNKNOWN_TERMINATION_TYPE);
	      terminateStatus = new OperationStatus(OperationStatusType.GRACEFUL_TERMINATION);

	      Serializable message = "";
	      try {
	        // The message closure runs only after the predicate has failed, against the same
	        // context, and its result must be Serializable. If terminateMessage is null or its
	        // evaluation throws, the exception is logged and message keeps its empty default.
	        message = (Serializable)terminateMessage.function(ctx);
	        if ((message != null) && ((message instanceof String)) && (!((String)message).isEmpty())) {
	          // Normalizes CRLF and lone CR line endings: "a\r\nb\rc" becomes "a\nb\nc".
	          message = ((String)message).replaceAll("\r\n?", "\n");
	        }
	      } catch (Exception e) {
	        Log.warn("Error while setting attribute.", e);
	        
		    // When the work's is_debug temp attribute equals the string "true", the failure is
		    // rethrown instead of being logged and skipped.
		    if (Boolean.TRUE.toString().equals(ctx.getWork().getTempAttributes().get("is_debug"))) {
		    	throw new CommandFailureException(e, ExceptionCode.PATTERN_DEBUGGER_TEST_STEP_FAILED, e.getMessage());
		    }
	      }
	      // The message text travels as a ConfigurationException attached to the status, and a
	      // null message becomes empty text.
	      terminateStatus.setException(new ConfigurationException(message == null ? "" : message.toString()));
	    } else {
	      terminateStatus = new OperationStatus(OperationStatusType.TERMINATION);
	      terminateStatus.setException(new ConfigurationException(ExceptionCode.MATCH_PREDICATE_FAILURE));
	    }
	    return terminateStatus;
	}
	
	public Predicate getPredicate() {
		return predicate;
	}
	public void setPredicate(Predicate predicate) {
		this.predicate = predicate;
	}
	public String getTerminateOption() {
		return terminateOption;
	}
	public void setTerminateOption(String terminateOption) {
		this.terminateOption = terminateOption;
	}
	public Closure<?> getTerminateMessage() {
		return terminateMessage;
	}
	public void setTerminateMessage(Closure<?> terminateMessag) {
		this.terminateMessage = terminateMessag;
	}
	
}
