/*
 * Looks up processes through the context's command manager using up to five optional filters and
 * stores the resulting list in a context attribute. Each filter closure is evaluated against the
 * context, and only non-empty values become filter arguments. A lookup failure is returned as a
 * FAILURE status instead of being thrown.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.kb.lang.commands.FilterArguments;
import com.draritra.sw.kb.lang.commands.ProcessFilterCriteria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindProcessToVariableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;

	/**
	 * All five filter closures are evaluated on every run, so each must be set before function is
	 * called.
	 */
	private Closure<String> processIdFilter;
	private Closure<String> cmdLineFilter;
	private Closure<String> workingDirFilter;
	private Closure<String> parentProcessIdFilter;
	private Closure<String> portsFilter;

	// It shoud be a list
	private ConstantClosure<String> toVariableNames; 

	public FindProcessToVariableClosure() {
		super("FIND_PROCESS_TO_VARIABLE");
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {

		// Arguments are added in the order process id, command line, parent process id, working
		// directory, port; this differs from the order of the fields.
		List<FilterArguments> filterList = new ArrayList<FilterArguments>();
		String value = processIdFilter.function(ctx);
		// A null or empty string skips the filter. For example, with only a port value of "8080"
		// the list holds one LISTENS_ON_PORT argument, and with no values the list is empty.
		if (value != null && !value.isEmpty())
			filterList.add(new FilterArguments(value, false, ProcessFilterCriteria.PROCESS_ID));
		value = cmdLineFilter.function(ctx);
		if (value != null && !value.isEmpty())
			filterList.add(new FilterArguments(value, false, ProcessFilterCriteria.COMMAND_LINE));
		value = parentProcessIdFilter.function(ctx);
		if (value != null && !value.isEmpty())
			filterList.add(new FilterArguments(value, false, ProcessFilterCriteria.PARENT_PROCESS_ID));
		value = workingDirFilter.function(ctx);
		if (value != null && !value.isEmpty())
			filterList.add(new FilterArguments(value, false, ProcessFilterCriteria.WORKING_DIR));
		value = portsFilter.function(ctx);
		if (value != null && !value.isEmpty())
			filterList.add(new FilterArguments(value, false, ProcessFilterCriteria.LISTENS_ON_PORT));
		
		List<ProcessDTO> procList = null;
		try {
			procList = ctx.getCommandManager().getProcesses(filterList, ctx);
		} catch (Exception e) {
			// Any exception from the lookup becomes a FAILURE status wrapping a
			// CommandFailureException whose message is GET_PROCESS_FAILED plus the exception text,
			// and no attribute is written.
			return new OperationStatus(OperationStatusType.FAILURE, new CommandFailureException("GET_PROCESS_FAILED: " + e.toString()));
		}

		// The variable name comes from evaluating the constant closure; the list is stored as
		// returned, cast to Serializable.
		String variable = toVariableNames.function(ctx);
		ctx.setAttribute(variable, (Serializable)procList);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}

	public Closure<String> getProcessIdFilter() {
		return processIdFilter;
	}

	public void setProcessIdFilter(Closure<String> processIdFilter) {
		this.processIdFilter = processIdFilter;
	}

	public Closure<String> getCmdLineFilter() {
		return cmdLineFilter;
	}

	public void setCmdLineFilter(Closure<String> cmdLineFilter) {
		this.cmdLineFilter = cmdLineFilter;
	}

	public Closure<String> getWorkingDirFilter() {
		return workingDirFilter;
	}

	public void setWorkingDirFilter(Closure<String> workingDirFilter) {
		this.workingDirFilter = workingDirFilter;
	}

	public Closure<String> getParentProcessIdFilter() {
		return parentProcessIdFilter;
	}

	public void setParentProcessIdFilter(Closure<String> parentProcessIdFilter) {
		this.parentProcessIdFilter = parentProcessIdFilter;
	}

	public Closure<String> getPortsFilter() {
		return portsFilter;
	}

	public void setPortsFilter(Closure<String> portsFilter) {
		this.portsFilter = portsFilter;
	}

	public ConstantClosure<String> getToVariableNames() {
		return toVariableNames;
	}

	public void setToVariableNames(ConstantClosure<String> toVariableNames) {
		this.toVariableNames = toVariableNames;
	}

}
