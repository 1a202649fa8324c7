package com.draritra.sw.dto;

import com.google.common.collect.Maps;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.pattern.FindProcessStrategy;
import com.draritra.sw.kb.pattern.Identification;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.Step;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable bundle of what a pattern debugger test run needs. It holds the edited pattern and
 * its parts, the target host, entry point and process, their parent context, and probe inputs.
 * Most fields are stored by reference; only the two entry points are copied.
 */
public class PatternDebuggerTaskDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Serializable> fStartingAttributes;

	//Client Id got from the controller
	private String fClientId;

	// The EntryPoint on which the findProcess is done.
	private ConnectionDTO fEntryPoint;

	// The host on which the findProcess is done.
	private ComputerSystemDTO fHost;

	// The steps of the pattern currently edited.
	private List<Step> fSteps;

	// The identification sections of the pattern currently
	// edited.
	private List<Identification> fIdSections;

	// The CIType which the pattern currently edited is attached to.
	private CIType fCiType;

	private String fCiTypeId;

	// The FindProcess strategy corresponding to the pattern currently edited.
	private FindProcessStrategy fFindProcessStrategy;

	// The process on which the findProcess of the pattern currently edit is
	// attached to.
	private ProcessDTO fProcess;

	// The pattern currently edited.
	private LanguagePattern fPattern;

	// The Result step id if the pattern has a result step
	private String fResultStepId;

	// The attributes of the parent context instance
	private Map<String, Serializable> fParentContextAttributes;

	// The parent ciType of the pattern currently edited.
	private CIType fParentCiType;

	// The parent host of the pattern currently edited.
	private ComputerSystemDTO fParentHost;

	// The parent entry point of the pattern currently edited.
	private ConnectionDTO fParentEntryPoint;

	// The parent process of the pattern currently edited.
	private ProcessDTO fParentProcess;

	/**
	 * Boxed, so it can hold null even though it starts as FALSE.
	 */
	private Boolean fTestStep = Boolean.FALSE;

	// The ports to restrict scanning to
	private Map<Integer, CommunicationPortDTO> fScannedPort;

	// The credentials that shall be tried in the first place
	private Map<String, String> fCredAffinity;

	// The ip address that should be scanned.
	private String fIpAddress;

	// The real data used by the pattern debugger when testing a pattern
	private Closure<?> fClosure;

	// The id of the last row in the status table to retrieve the last status
	// message during test an identification, a find process or a pattern.
	private int fLastStatusRowId;

	// The list of files used by the runtime during an identification pattern
	// test.
	private List<String> fFileList;

	// The directory containing the files used by the runtime during an
	// identification pattern test.
	private String fDirectory;

	private String fKey;

	private String fProcessId;

	private String fNamespace;

	private String fClassName;

	private String fQuery;

	private String fObjectId;

	private String[] fColumns;

	private List<String> fLookupTables;

	private List<String> fRelatedTables;

	//The type of query that shall be performed in order to assess that the right discovery rule has been selected.
	private String fDiscoveryType;

	// Affinity of a 'privileged executable' CI
	private String fPrivCommandAffinity;

	/**
	 * Starts empty rather than null.
	 */
	private String fApplication = "";

	// name of the pattern
	private String fPatternName;
	
	// exclude interactive commands flag
	private String fPatternExcludeSSHInteractive;

	//debug parameters
	private Map<String, String> fProbeParamters;

	// Affinity of a 'port' CI
	private String fPortAffinity;

	public Map<String, String> getProbeParamters() {
		return fProbeParamters;
	}

	public void setProbeParamters(Map<String, String> fProbeParamters) {
		this.fProbeParamters = fProbeParamters;
	}

	public List<String> getLookupTables() {
		return fLookupTables;
	}

	public void setLookupTables(List<String> fLookupTablesKeys) {
		this.fLookupTables = fLookupTablesKeys;
	}

	public List<String> getRelatedTables() {
		return fRelatedTables;
	}

	public void setRelatedTables(List<String> relatedTables) {
		this.fRelatedTables = relatedTables;
	}

	public String[] getColumns() {
		return fColumns;
	}

	public void setDiscoveryType(String discoveryType) {
		fDiscoveryType = discoveryType;
	}

	public String getDiscoveryType() {
		return fDiscoveryType;
	}

	public void setColumns(String[] columns) {
		fColumns = columns;
	}

	public String getObjectId() {
		return fObjectId;
	}

	public void setObjectId(String objectId) {
		fObjectId = objectId;
	}

	public String getQuery() {
		return fQuery;
	}

	public void setQuery(String query) {
		fQuery = query;
	}


	public String getNamespace() {
		return fNamespace;
	}

	public void setNamespace(String namespace) {
		fNamespace = namespace;
	}

	public String getClassName() {
		return fClassName;
	}

	public void setClassName(String className) {
		fClassName = className;
	}

	public String getProcessId() {
		return fProcessId;
	}

	public void setProcessId(String processId) {
		fProcessId = processId;
	}

	public String getKey() {
		return fKey;
	}

	public void setKey(String key) {
		fKey = key;
	}

	public String getDirectory() {
		return fDirectory;
	}

	public void setDirectory(String directory) {
		fDirectory = directory;
	}

	public List<String> getFileList() {
		return fFileList;
	}

	public void setFileList(List<String> fileList) {
		fFileList = fileList;
	}

	public int getLastStatusRowId() {
		return fLastStatusRowId;
	}

	public void setLastStatusRowId(int lastStatusRowId) {
		fLastStatusRowId = lastStatusRowId;
	}

	/**
	 * Returns the Boolean as stored. Unboxing a null value at a call site throws
	 * NullPointerException.
	 */
	public Boolean isTestStep() {
		return fTestStep;
	}

	public void setTestStep(Boolean testStep) {
		fTestStep = testStep;
	}

	public Map<String, Serializable> getStartingAttributes() {
		return fStartingAttributes;
	}

	public void setStartingAttributes(Map<String, Serializable> startingAttributes) {
		fStartingAttributes = startingAttributes;
	}

	public String getClientId() {
		return fClientId;
	}

	public void setClientId(String clientId) {
		fClientId = clientId;
	}

	public void setSteps(List<Step> steps) {
		fSteps = steps;
	}

	public List<Step> getSteps() {
		return fSteps;
	}

	public void setHost(ComputerSystemDTO host) {
		fHost = host;
	}

	public ComputerSystemDTO getHost() {
		return fHost;
	}

	public void setIdentificationSections(List<Identification> iSections) {
		fIdSections = iSections;
	}

	public List<Identification> getIdentificationSections() {
		return fIdSections;
	}

	public void setCiType(CIType ciType) {
		fCiType = ciType;
	}

	public CIType getCiType() {
		return fCiType;
	}

	public void setFindProcessStrategy(FindProcessStrategy findProcessStrategy) {
		fFindProcessStrategy = findProcessStrategy;
	}

	public FindProcessStrategy getFindProcessStrategy() {
		return fFindProcessStrategy;
	}

	public void setProcess(ProcessDTO process) {
		fProcess = process;
	}

	public ProcessDTO getProcess() {
		return fProcess;
	}

	public void setPattern(LanguagePattern pattern) {
		fPattern = pattern;
	}

	public LanguagePattern getPattern() {
		return fPattern;
	}

	public void setResultStepId(String resultStepId) {
		fResultStepId = resultStepId;
	}

	public String getResultStepId() {
		return fResultStepId;
	}

	public Map<String, Serializable> getParentContextAttributes() {
		return fParentContextAttributes;
	}

	public void setParentContextAttributes(Map<String, Serializable> parentContextAttributes) {
		fParentContextAttributes = parentContextAttributes;
	}

	public void setParentCiType(CIType parentCiType) {
		fParentCiType = parentCiType;
	}

	public CIType getParentCiType() {
		return fParentCiType;
	}

	public ComputerSystemDTO getParentHost() {
		return fParentHost;
	}

	public void setParentHost(ComputerSystemDTO parentHost) {
		fParentHost = parentHost;
	}

	public ConnectionDTO getParentEntryPoint() {
		return fParentEntryPoint;
	}

	public void setParentEntryPoint(ConnectionDTO parentEntryPoint) {
		// Stored as a copy, so later changes to the caller's entry point or its parameter map do
		// not show here.
		fParentEntryPoint = copyEntryPoint(parentEntryPoint);
	}

	public ProcessDTO getParentProcess() {
		return fParentProcess;
	}

	public void setParentProcess(ProcessDTO parentProcess) {
		fParentProcess = parentProcess;
	}

	public Map<Integer, CommunicationPortDTO> getScannedPorts() {
		return fScannedPort;
	}

	public void setScannedPorts(Map<Integer, CommunicationPortDTO> scannedPorts) {
		fScannedPort = scannedPorts;
	}

	public void setEntryPoint(ConnectionDTO entryPoint) {
		// Stored as a copy, for the same reason as the parent entry point.
		fEntryPoint = copyEntryPoint(entryPoint);
	}

	public ConnectionDTO getEntryPoint() {
		return fEntryPoint;
	}

	public Map<String, String> getCredAffinity() {
		return fCredAffinity;
	}

	public void setCredAffinity(Map<String, String> credAffinity) {
		fCredAffinity = credAffinity;
	}

	public String getIpAddress() {
		return fIpAddress;
	}

	public void setIpAddress(String ipAddress) {
		fIpAddress = ipAddress;
	}

	public Closure<?> getClosure() {
		return fClosure;
	}

	public void setClosure(Closure<?> closure) {
		fClosure = closure;
	}

	public void setFindParams(FindParametersDTO params) {
		fFindParams = params;
	}

	public FindParametersDTO getFindParams() {
		return fFindParams;
	}

	private FindParametersDTO fFindParams;

	/**
	 * Builds a new ConnectionDTO carrying parameters, type name, type, category, artificial flag
	 * and original IP. No other state of the source is carried over. Null in gives null out.
	 */
	private ConnectionDTO copyEntryPoint(ConnectionDTO otherEp) {
		if (otherEp== null) 
		{
			return null;
		}
		ConnectionDTO ep = new ConnectionDTO();
		// The parameters go into a new HashMap so the two entry points never share one map. The
		// source must have a non-null parameter map, since copying a null map throws.
		Map<String, String> parameters = Maps.newHashMap(otherEp.getParameters());
		ep.setParameters(parameters);
		ep.setTypeName(otherEp.getTypeName());
		ep.setType(otherEp.getType());
		ep.setCategory(otherEp.getCategory());
		ep.setArtificial(otherEp.getArtificial());
		ep.setOriginalIp(otherEp.getOriginalIp());
		return ep;
	}

	public String getCiTypeId() {
		return fCiTypeId;
	}

	public void setCiTypeId(String ciTypeId) {
		fCiTypeId = ciTypeId;
	}

	public String getPrivCommandAffinity() {
		return fPrivCommandAffinity;
	}

	public void setPrivCommandAffinity(String fPrivCommandAffinity) {
		this.fPrivCommandAffinity = fPrivCommandAffinity;
	}

	public String getApplication() {
		return fApplication;
	}

	public void setApplication(String fApplication) {
		this.fApplication = fApplication;
	}

	public String getPatternName() {
		return fPatternName;
	}

	public void setPatternName(String patternName) {
		this.fPatternName = patternName;
	}
	
	/**
	 * The value is held in fPatternExcludeSSHInteractive, so the accessor names differ from the
	 * field name.
	 */
	public void setExcludePatternsInteractive(String patternList) {
		this.fPatternExcludeSSHInteractive = patternList;
	}
	
	public String getExcludePatternsInteractive() {
		return fPatternExcludeSSHInteractive;
	}

	/**
	 * Returns the value given to setPortAffinity.
	 */
	public String getPortUsingIpServiceAffinity() {
		return fPortAffinity;
	}

	public void setPortAffinity(String portAffinity) {
		this.fPortAffinity = portAffinity;
	}
}
