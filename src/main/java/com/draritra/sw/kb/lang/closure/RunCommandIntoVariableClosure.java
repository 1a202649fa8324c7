/*
 * Runs a shell command through the context's command manager and hands the output to the inherited
 * parseContent. The command text comes from a closure. When the injector reports the command as
 * tokenized, or the credentials closure has a non-empty getCiTypeId, a CredentialsInjector
 * rewrites the command once per available credential until a run returns output. Errors while
 * running become FAILURE statuses routed through handleNotFoundStrategy, and a null parse status
 * is handled the same way.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.collections.StringList;
import com.glide.util.GlideProperties;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.kb.lang.CredentialsInjector;
import com.draritra.sw.kb.lang.commands.ExecutionMode;
import com.draritra.sw.log.DiscoLog;

public class RunCommandIntoVariableClosure extends ParseContentToVariableClosure {

	private static final long serialVersionUID = 1L;
	private Closure<?> command;
	private Closure<?> commandParams;
	/**
	 * Name of an ExecutionMode constant; null or empty means WMI, and a name that is not a
	 * constant makes valueOf throw.
	 */
	private String executionMode;
	private CredentialsClosure credentialsClosure;
	private int cacheFlag;
	
	private static DiscoLog logger = DiscoLog.getLogger(RunCommandIntoVariableClosure.class);
	
	public RunCommandIntoVariableClosure() {
		super("RUN_COMMAND_INTO_VARIABLE");
	}

    public RunCommandIntoVariableClosure(Closure<?> command, Closure<?> variableNameToSet, MatchUsingStrategyClosure<?> parsingStrategy, NotFoundClosure notFoundStrategy) {
        super(notFoundStrategy, parsingStrategy, variableNameToSet);
        this.command = command;
    }

    public RunCommandIntoVariableClosure(Closure<?> command, Closure<?> variableNameToSet, MatchUsingStrategyClosure<?> parsingStrategy, NotFoundClosure notFoundStrategy, CredentialsClosure credentialsClosure) {
        super(notFoundStrategy, parsingStrategy, variableNameToSet);
        this.command = command;
        this.credentialsClosure = credentialsClosure;
    }

    public RunCommandIntoVariableClosure(Closure<?> command, Closure<?> variableNameToSet, MatchUsingStrategyClosure<?> parsingStrategy, NotFoundClosure notFoundStrategy, CredentialsClosure credentialsClosure, int cacheFlag) {
        super(notFoundStrategy, parsingStrategy, variableNameToSet);
        this.command = command;
        this.credentialsClosure = credentialsClosure;
        this.cacheFlag = cacheFlag;
    }
    
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		String value;
		try
		{
			// A CategorizedException is kept as is; any other exception is logged and wrapped in
			// UnknownException; both end in a FAILURE status passed to handleNotFoundStrategy.
			value = execute(ctx);
		}
		catch(CategorizedException e)
		{
		    return handleNotFoundStrategy(ctx, new OperationStatus(OperationStatusType.FAILURE, e));
		}
		catch(Exception e)
		{
			logger.error("Exception occurred. ", e);
			return handleNotFoundStrategy(ctx, new OperationStatus(OperationStatusType.FAILURE, new UnknownException(e)));
		}
		
		OperationStatus status = parseContent(ctx, value);
		if (status == null) {
			return handleNotFoundStrategy(ctx, new OperationStatus(OperationStatusType.FAILURE, new UnknownException()));
		} else {
			return status;
		}
	}

    /**
     * Returns the command output, or null when the context has no command manager. Throws
     * CommandFailureException when the command closure yields null or an empty string, when
     * credentials are needed but none exist, or when every credential attempt threw.
     */
    public String execute(ExecutionContext ctx) {
        String commandStr = null;
        String value = "";
        Object commandObj = command.function(ctx);
        if (commandObj == null || commandObj.toString().isEmpty()) {
            throw new CommandFailureException(ExceptionCode.FAILED_TO_OBTAIN_COMMAND_STRING);
        }
        String params = "";
        if (commandParams != null) {
        	// Parameters are used only when a params closure is set, and its result must be a
        	// String.
        	params = (String) commandParams.function(ctx);
        }
        commandStr = commandObj.toString();
        // Initialize to the default execution mode if execution mode didn't get initialized
        ExecutionMode mode = StringUtil.nil(executionMode) ? ExecutionMode.WMI : ExecutionMode.valueOf(executionMode);

		CredentialsInjector injector = new CredentialsInjector(commandStr, ctx, credentialsClosure);
		
		// If no credential injection is needed, run the command directly
		if (!injector.commandTokenized() && (this.credentialsClosure == null || !StringUtil.notNil(this.credentialsClosure.getCiTypeId()))) {
			value = exec(ctx, shouldRunAsSuperUser(commandStr), commandStr, mode, params);
		} else {
			CommandFailureException lastException = null;
			// Credentials are required but the injector has none, so the method fails at once,
			// naming the injector's citId.
			if (!injector.hasNext()) {
				CommandFailureException ex = new CommandFailureException(ExceptionCode.MISSING_APPLICATIVE_CREDENTIALS, injector.citId());
				logger.debugex(ex.getMessage());
				throw ex;
			}
			// Save the permission problems so those of failed credential attempts are dropped once one succeeds
			ctx.savePermissionProblems();
			// Try each credential in turn
			while (injector.hasNext()) {
				// Each inject call yields the command rewritten with the next credential.
				commandStr = injector.inject();
				try {
					ctx.setStringsToHide(injector.getStringsToHide());	// This was populated by injecting
					value = exec(ctx, shouldRunAsSuperUser(commandStr), commandStr, mode, params);
					// A null output does not end the loop; the next credential is tried.
					if (value != null) {
						// Command ran without exception
						ctx.restorePermissionProblems();
						return value;
					}
				} 
				catch (CommandFailureException e) {
					lastException = e;
				} finally {
					// Hidden strings are cleared after every attempt, whether it succeeded or
					// failed, so one credential's values do not carry over to the next.
					ctx.setStringsToHide(new StringList()); // Reset
				}
			}
			// If we get here it means no credentials are valid. If we have at least one try and caught a valid exception it'll be thrown
			if (lastException != null) {
				// Only the last failure is rethrown; if every attempt returned null without
				// throwing, value stays null and is returned.
				throw lastException;
			}
		}
		return value;
    }

	private String exec(ExecutionContext ctx, boolean superUser,
			String commandStr, ExecutionMode mode, String params) {
		if (ctx.getCommandManager() != null) {
		    return ctx.getCommandManager().shellCommand(commandStr, superUser, mode, params, ctx);
        }
		return null;
	}

	public Closure<?> getCommand() {
		return command;
	}

	public void setCommand(Closure<?> command) {
		this.command = command;
	}

    public Closure<?> getCommandParams() {
		return commandParams;
	}

	public void setCommandParams(Closure<?> commandParams) {
		this.commandParams = commandParams;
	}
	public CredentialsClosure getCredentialsClosure() {
		return credentialsClosure;
	}

	public void setCredentialsClosure(CredentialsClosure credentialsClosure) {
		this.credentialsClosure = credentialsClosure;
	}

	public String getExecutionMode() {
		return executionMode;
	}

	public void setExecutionMode(String executionMode) {
		this.executionMode = executionMode;
	}
	
	/**
	 * Determine if a string of command should run as super user, based on a configurable regex property of discovery
	 */
	private boolean shouldRunAsSuperUser(String command) {
		// The regex property is read on every call, and the whole command must match because
		// String.matches anchors both ends; for example, regex sudo .* matches "sudo ls" but not
		// "x sudo ls".
		String runAsSuperUserRegex = GlideProperties.get("glide.servicedisc.runsuperuser");
		if (StringUtil.notNil(runAsSuperUserRegex) && StringUtil.notNil(command)) {
			return command.matches(runAsSuperUserRegex);
		}
		return false;
	}

    public int getCacheFlag() {
        return this.cacheFlag;
    }

    public void setCacheFlag(int cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
}
