/*
 * Gathers what a debugged process run leaves behind so it can be inspected: the process and its
 * parent, last executed step and closure, result step id, a parsing exception, scanned ports,
 * interactive command data, a status row id and keyed context attributes. Two maps are created
 * eagerly and have only getters, so callers fill them through the returned references. Every other
 * field stays null until its setter is called, except fLastStatusRowId, which stays 0.
 */
package com.draritra.sw.dto;

import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.OperationStatus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the result of an executed task scenario: the process, its steps and
 * connections, and the collected context attributes.
 */
public class DebugResultDTO extends AbstractDebugResultDTO {
	private static final long serialVersionUID = 1L;

	/**
	 * No setter exists, so entries are added through getContextAttributes; inner map values are
	 * typed Serializable.
	 */
	private Map<String, Map<String, Serializable>> contextAttributes = new HashMap<String, Map<String, Serializable>>();
	/**
	 * Same pattern: keyed lists of ConnectionDTO, filled only through getIntermediateConnections.
	 */
	private Map<String, List<ConnectionDTO>> intermediateConnections = new HashMap<String, List<ConnectionDTO>>();
	private String lastExecutedStepId;
	private ProcessDTO process;
	private String resultStepId;
	private ProcessDTO parentProcess;
	private Closure<OperationStatus> lastExecutedClosure;
	private CategorizedException internalParsingException;
	/**
	 * Unlike the two maps above this starts null, so readers must handle a port map that was never
	 * set.
	 */
	private Map<Integer, CommunicationPortDTO> scannedPorts; 
	private String fTaskScenario;
	private Serializable fInteractiveCommandResult;
	private String fInteractiveActionType;
	/**
	 * Boxed so that "not set" is null; isTestStep returns it as a Boolean, and using that directly
	 * as a condition throws NullPointerException when it was never set.
	 */
	private Boolean fTestStep;
	/**
	 * Defaults to 0 when setLastStatusRowId is never called.
	 */
	private int fLastStatusRowId;
	
	public String getInteractiveActionType() {
	    return fInteractiveActionType;
	}
	
	public void setInteractiveActionType(String fInteractiveActionType) {
	    this.fInteractiveActionType = fInteractiveActionType;
	}
	
	public Map<String, Map<String, Serializable>> getContextAttributes() {
		return contextAttributes;
	}

	public String getLastExecutedStepId() {
		return lastExecutedStepId;
	}

	public void setLastExecutedStepId(String lastExecutedStepId) {
		this.lastExecutedStepId = lastExecutedStepId;
	}

	public ProcessDTO getProcess() {
		return process;
	}
	
	public void setProcess(ProcessDTO process) {
		this.process = process;
	}

	public void setResultStepId(String resultStepId) {
		this.resultStepId = resultStepId;
	}
	
	public String getResultStepId() {
		return resultStepId;
	}

	public Map<String, List<ConnectionDTO>> getIntermediateConnections() {
		return intermediateConnections;
	}

	public void setParentProcess(ProcessDTO parentProcess) {
		this.parentProcess = parentProcess;
	}

	public ProcessDTO getParentProcess() {
		return parentProcess;
	}

	public void setLastExecutedClosure(Closure<OperationStatus> lastExecutedClosure) {
		this.lastExecutedClosure = lastExecutedClosure;
	}
	
	public Closure<OperationStatus> getLastExecutedClosure() {
		return lastExecutedClosure;
	}

	public void setInternalParsingException(CategorizedException internalParsingException) {
		this.internalParsingException = internalParsingException;
	}

	public CategorizedException getInternalParsingException() {
		return internalParsingException;
	}

	public void setScannedPorts(Map<Integer, CommunicationPortDTO> scannedPorts) {
		this.scannedPorts = scannedPorts;
	}

	public Map<Integer, CommunicationPortDTO> getScannedPorts() {
		return scannedPorts;
	}
	
	public String getTaskScenario() {
		return fTaskScenario;
	}

	public void setTaskScenario(String taskScenario) {
		fTaskScenario = taskScenario;
	}

	public Serializable getInteractiveCommandResult() {
		return fInteractiveCommandResult;
	}

	public void setInteractiveCommandResult(Serializable interactiveCommandResult) {
		fInteractiveCommandResult = interactiveCommandResult;
	}
	
	public Boolean isTestStep() {
		return fTestStep;
	}
	
	public int getLastStatusRowId() {
		return fLastStatusRowId;
	}
	
	public void setTestStep(Boolean testStep) {
		this.fTestStep = testStep;
	}

	public void setLastStatusRowId(int lastStatusRowId) {
		fLastStatusRowId = lastStatusRowId;
		
	}
}
