/*
 * Evaluates the value closure and stores the result as the context attribute named paramName,
 * returning SUCCESS. Being a NotFoundClosure, it can serve as another closure's not-found
 * strategy.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.exception.ExceptionCode;

import java.io.Serializable;

public class SetParameterValueClosure extends NotFoundClosure {
	private static final long serialVersionUID = 1L;

	private String paramName;
	private Closure<?> value;
	
	public SetParameterValueClosure() {
		super("set_attr");
	}
	
	public SetParameterValueClosure(String paramName, Closure<?> value) {
		this();
		this.paramName = paramName;
		this.value = value;
	}


	/* Errors from the value closure are logged; in pattern debugger mode they fail the step. */
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		try{
			Serializable strVar = (Serializable)(value.function(ctx));
			if (strVar != null && strVar instanceof String && !((String) strVar).isEmpty()) {
				// CRLF pairs and lone CRs both become LF, so "a\r\nb\rc" is stored as "a\nb\nc";
				// non-string and empty values are stored unchanged.
				strVar = ((String)strVar).replaceAll("\r\n?", "\n");
			}
			ctx.setAttribute(paramName, strVar);
		}
		catch(Exception e){
			Log.warn("Error while setting attribute." , e);

			// Outside debug mode the failure is swallowed and SUCCESS is still returned, even
			// though this call did not set the attribute.
			if (Boolean.TRUE.toString().equals(ctx.getWork().getTempAttributes().get("is_debug"))) {
				throw new CommandFailureException(e, ExceptionCode.PATTERN_DEBUGGER_TEST_STEP_FAILED , e.getMessage());
			}
		}
		
		return new OperationStatus(OperationStatusType.SUCCESS);

	}
	
	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public Closure<?> getValue() {
		return value;
	}

	public void setValue(Closure<?> value) {
		this.value = value;
	}

}
