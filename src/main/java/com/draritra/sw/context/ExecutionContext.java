/*
 * Declares the shared state that execution works against. Its core is a string-keyed store of
 * Serializable attributes, which can be paged into a PersistentBigDataProvider through
 * setAttribute with filePaged, createPagedList and getFileKey. Alongside it sit the discovery
 * providers keyed by ProviderType, the entry point, ci, system, running process and scanned ports,
 * a parent context, and an ExecutionContextWorkArea for working data. Several methods repeat
 * DiscoveryProvider ones with the same signatures, such as the permission problem and probe
 * parameter methods.
 */
package com.draritra.sw.context;

import com.glide.collections.StringList;
import com.draritra.sw.annotation.IgnoreUnused;
import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.CommunicationPortDTO;
import com.draritra.sw.dto.ComputerSystemDTO;
import com.draritra.sw.dto.ConnectionDTO;
import com.draritra.sw.dto.CredentialsDTO;
import com.draritra.sw.dto.DiscoveryResultDTO;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.dto.ProviderType;
import com.draritra.sw.db.FileKey;
import com.draritra.sw.db.PersistentBigDataProvider;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.kb.PatternLibrary;
import com.draritra.sw.kb.lang.closure.IFileSystem;
import com.draritra.sw.kb.lang.closure.IMidScript;
import com.draritra.sw.kb.lang.commands.DiscoveryCommandDomainManager;
import com.draritra.sw.kb.pattern.FindProcessStrategy;
import com.draritra.sw.tracked_file.dto.FileTrackingInfoDTO;
import com.draritra.sw.upload.IUploadedFilesHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ExecutionContext {

	/**
	 * Shared string constants; as interface fields they are implicitly public static final and are
	 * inlined into code compiled against them.
	 */
	static final String PATTERN_CIT_ID = "pattern_cit_id";
	static final String IS_DEBUG = "is_debug";
	/**
	 * MONITORED_CI_ATTR_NAME and CI have the same value "ci", so both name one and the same key.
	 */
	static final String MONITORED_CI_ATTR_NAME = "ci";
	static final String CI = "ci";
	/**
	 * ENTRY_POINT_ATTRIBUTES and ENTRY_POINT differ ("entry_point" against "entry_point_obj"), so
	 * they address two separate keys.
	 */
	static final String ENTRY_POINT_ATTRIBUTES = "entry_point";
	static final String ENTRY_POINT = "entry_point_obj";
	
	static final String PRODUCED_CI_TYPE_ATTRIBUTE = "produced_ci_type";
	static final String DEFAULT_COMMAND_VALIDATOR = "_DEFAULT_COMMAND_VALIDATOR_";
	static final String PROCESS_IDS = "process_ids";
	static final String CONTAINER_CI_ATTRIBUTES = "container_ci_attrs";
	static final String HOSTED_RELATION_TYPE = "hosted_relation_type";
	static final String HOSTED_RELATION_TYPE_ID = "hosted_relation_id";
	static final String PATTERN_RUNTIME_MODE = "pattern_runtime_mode";
	
	DiscoveryCommandDomainManager getCommandManager();

	/**
	 * Values must be Serializable; the matching getAttribute is generic, so the caller's
	 * assignment picks the type and a mismatch fails with ClassCastException at the call site, not
	 * inside the context.
	 */
	void setAttribute(String key, Serializable os);

	<T> T getAttribute(String key);

	String getOsFamily();

	/**
	 * Lookup is by ProviderType, the same key getProviders maps on, so that map holds at most one
	 * provider per type.
	 */
	DiscoveryProvider getDiscoveryProvider(ProviderType providerType);

	String getHostName();

	String getManagementIP();

	Map<ProviderType, DiscoveryProvider> getProviders();

	ConnectionDTO getEntryPoint();

	/**
	 * Returns the ExecutionContextWorkArea holding the process list, ports, table names and other
	 * working data kept outside the attributes.
	 */
	ExecutionContextWorkArea getWork();

	void deleteAttribute(String attribute);

	/**
	 * With filePaged the value is one page of a list kept in the persistent provider: it is added
	 * after the stored pages of the key. Otherwise it is set like setAttribute(key, value),
	 * replacing any stored pages of the key.
	 */
	void setAttribute(String key, Serializable value, boolean filePaged);

	boolean containsAttribute(String key);

	/**
	 * Names of all attributes, those in memory and those kept in the persistent provider.
	 */
	Set<String> getAttributesKeys();

	/**
	 * Sets each entry; the values must be Serializable.
	 */
	void addAllAttributes(Map<String, ?> attributes);

	/**
	 * Number of list elements a page held in memory may have; 0 when lists are not paged.
	 */
	int getRamSize();

	PersistentBigDataProvider getPersistentProvider();

	/**
	 * A new list of pages of getRamSize() elements, to be stored under the key.
	 */
	<E> FileDBPagedList<E> createPagedList(String key);

	/**
	 * The key the persistent provider stores the attribute under; null when it is not stored there.
	 */
	FileKey getFileKey(String key);

	/**
	 * Paired with setParentContext, so contexts can form a chain.
	 */
	ExecutionContext getParentContext();

	String getCurrentStep();

	void setInternalParsingException(CategorizedException e);

	CategorizedException getInternalParsingException();

	ProcessDTO getRunningProcess();

	/**
	 * IgnoreUnused has SOURCE retention, so it is dropped at compile time and has no effect at
	 * runtime; it only marks the method for source tools.
	 */
	@IgnoreUnused
	Map<String, Serializable> getAttributes();

	CiDTO getCi();
	
	void setKb(PatternLibrary kb);
	
	PatternLibrary getKnowledgeBase();

	void setRunningProcess(ProcessDTO process);

	/**
	 * Same signature as ExecutionContextWorkArea.updateScannedPorts; ports are keyed by their
	 * number.
	 */
	void updateScannedPorts(Map<Integer, CommunicationPortDTO> ports);

	Map<Integer, CommunicationPortDTO> getScannedPorts();

	/**
	 * Boxed Integer result; unboxing it to int throws NullPointerException when it is null.
	 */
	Integer getPort(ProviderType type);

	ComputerSystemDTO getSystem();

	DiscoveryResultDTO getDiscoveryResult();

	void setEntryPoint(ConnectionDTO entryPoint);

	void setManagementIP(String ip);

	void setDiscoveryResult(DiscoveryResultDTO result);

	void setParentContext(ExecutionContext parent);

	void addDiscoveryProvider(ProviderType key, DiscoveryProvider value);

	void initAttributes();

	void clearAttributesValuesSinceLastInit();

	void setBusinessService(String bs);

	String getBusinessService();

	void setInitialDiscovery(boolean initialDiscovery);

	boolean isInitialDiscovery();

	CategorizedException getCandidateRootCause();

	void setCandidateRootCause(CategorizedException e, boolean isSerious);

	/**
	 * Same signature as ExecutionContextWorkArea.isPortClosed, which treats a port it has no state
	 * for as not closed.
	 */
	boolean isPortClosed(int port);

	/**
	 * Same map type as getProviders, so a whole provider map can be moved between the live and
	 * stashed slots.
	 */
	Map<ProviderType, DiscoveryProvider> getStashedProviders();

	void setStashedProviders(Map<ProviderType, DiscoveryProvider> stashedProviders);

	String getOsType();

	String getProducedCIType();

	void setProducedCIType(String producedCIType);
	
	String getTargetCiType();

	void initializeEntryPointProcess(FindProcessStrategy findProcessStrategy);

	void setDiscoveredProcess(FindProcessStrategy findProcessStratagy, ProcessDTO process);

	void setCurrentStep(String stepName);

	boolean hasTimeout();

	List<ProcessDTO> getProcessList();

	void setSystem(ComputerSystemDTO computerSystemDTO);

	void terminate();

	void setCredentialMissing(boolean isCredentialMissing);

	boolean isCredentialMissing();

	void loadTestCredentials();

	/**
	 * Takes the registry that maps a FindProcessStrategy to a FindEntryPointProcess.
	 */
	void setFindEntryPointProcessRegistry(FindEntryPointProcessRegistry findProcessRegistry);

	void setDiscoveryCommandDomainManager(DiscoveryCommandDomainManager commandManager);
	
	String getPermissionProblems();

	Set<String> getAttributesNamesWhichWereSetSinceLastInit();

	String getResultStepId();

	void setResultStepId(String stepSysId);

	FindProcessStrategy getFindProcessStrategy();
	
	void setFindProcessStrategy(FindProcessStrategy findProcessStrategy);

	void setLastDebugStatusRowId(int lastDebugStatusRowId);

	int getLastDebugStatusRowId();

	/**
	 * Lookup is by one string; setApplicativeCredentials supplies the whole map from such strings
	 * to credential lists.
	 */
	List<CredentialsDTO> getApplicativeCredentials(String applicative);

	void setApplicativeCredentials(Map<String, List<CredentialsDTO>> applicativeCredentials);

	void setStringsToHide(StringList stringsToHide);

	void setFileSystem(IFileSystem fFileSystem);

	IFileSystem getFileSystem();

	IMidScript getMidScript();

	void setMidScript(IMidScript midScript);

	void setTargetCiType(String targetCiType);

	IUploadedFilesHelper getUploadedFilesHelper();

	void setUploadedFilesHelper(IUploadedFilesHelper uploadedFilesHelper);

	void setUserUploadedFile(boolean b);

	boolean isUserUploadedFile();

	Long getLastModificationTimeFromContext(String string);

	void addLastModificationTimeToContext(String string, Long mtime);

	void clearLastModificationTimeFromContext();
	
	String getConfigProperty( String key);
	
	void setConfigProperty( String key , String value);
	
	String getPID();
	
	void setPID(String pid);
	
	String getOsClassName();
	
	String getOs();
	
	void setFileTrackingInfo(FileTrackingInfoDTO info);
	
	FileTrackingInfoDTO getFileTrackingInfo();
	
	void addCiType(String className);
	
	/**
	 * Each entry maps a string to a list of attribute maps with Serializable values;
	 * getRelationTables has the same shape with String values.
	 */
	Map<String, List<Map<String, Serializable>>> getCis();

	Map<String, List<Map<String, String>>> getRelationTables();

	/**
	 * This group repeats the DiscoveryProvider methods of the same names and signatures.
	 */
	void savePermissionProblems();

	void restorePermissionProblems();

	void clearPermissionProblems();

	void addPermissionProblem(String string);

	void setProbeParams(Map<String, String> probeParams);

	Map<String, String> getProbeParams();

}
