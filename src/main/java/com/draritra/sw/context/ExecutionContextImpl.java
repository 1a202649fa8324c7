/*
 * Holds the state of one discovery run: a map of named attributes, the discovery providers keyed
 * by provider type, a work area for processes, ports and stashed providers, and the discovery
 * result with its host. Attribute reads and writes accept dotted or bracketed keys. These are
 * rewritten into slash paths over this object and resolved by XPathResolver, while plain keys go
 * straight into the attributes map. Lists may instead be written page by page to a
 * PersistentBigDataProvider and read back through FileDBPagedList, which needs both a persistent
 * provider and a RAM size. Names written since the last initAttributes call are tracked so they
 * can be deleted together, and permission problems are saved, restored and cleared together with
 * each provider's own.
 */
package com.draritra.sw.context;

import com.glide.collections.StringList;
import com.glide.util.GlideProperties;
import com.glide.util.StringUtil;
import com.google.common.collect.Maps;
import com.draritra.sw.db.FileKey;
import com.draritra.sw.db.FileValue;
import com.draritra.sw.db.PersistentBigDataProvider;
import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.CommunicationPortDTO;
import com.draritra.sw.dto.ComputerSystemDTO;
import com.draritra.sw.dto.ConnectionDTO;
import com.draritra.sw.dto.CredentialsDTO;
import com.draritra.sw.dto.DiscoveryLogNodeType;
import com.draritra.sw.dto.DiscoveryResultDTO;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.dto.ProviderType;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.kb.PatternLibrary;
import com.draritra.sw.kb.lang.closure.IFileSystem;
import com.draritra.sw.kb.lang.closure.IMidScript;
import com.draritra.sw.kb.lang.commands.DiscoveryCommandDomainManager;
import com.draritra.sw.kb.pattern.FindProcessStrategy;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.tracked_file.dto.FileTrackingInfoDTO;
import com.draritra.sw.upload.IUploadedFilesHelper;
import com.draritra.sw.util.ContextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ExecutionContextImpl implements ExecutionContext {
	/**
	 * Attribute key of the running process; setAttribute skips the size check for this key, so the
	 * process is logged with its full value.
	 */
	private static final String RUNNING_PROCESS = "process";

	private static DiscoLog log = DiscoLog.getLogger(ExecutionContextImpl.class);

	/**
	 * Returned by getParentContext; the 'parent' path segment maps to this field's name.
	 */
	ExecutionContext parentContext;
	private Map<ProviderType, DiscoveryProvider> providers = new HashMap<ProviderType, DiscoveryProvider>();
	/**
	 * Created eagerly, but setWork can replace it, even with null; isPortClosed checks for null,
	 * while the other work-area delegates call it without a check.
	 */
	private ExecutionContextWorkArea work = new ExecutionContextWorkArea();
	private DiscoveryResultDTO discoveryResult = null;
    /**
     * Keys without '.' or '[' live here directly; the constructor and setAttributes may install a
     * caller's map, which is then shared, not copied.
     */
    protected Map<String, Serializable> attributes = new HashMap<String, Serializable>();

	/**
	 * Public, static and mutable, so it is shared by every instance: it maps a path segment to the
	 * field path it stands for, e.g. 'result' to 'discoveryResult', and is filled in the static
	 * block.
	 */
	public static HashMap<String, String> variables = new HashMap<String, String>();

	private DiscoveryCommandDomainManager commandManager;
	private PatternLibrary kb;
	private IUploadedFilesHelper fUploadedFilesHelper;
	/**
	 * Caches the process found per strategy, null included, so initializeEntryPointProcess runs a
	 * strategy's search at most once.
	 */
	private Map<FindProcessStrategy, ProcessDTO> discoveredProcesses = new HashMap<FindProcessStrategy, ProcessDTO>();
	private String managementIP;
	private IFileSystem midFileSystem;
	private String currentStep;
	private boolean fCredentialMissing;
	private String fBusinessService;
	/**
	 * Names recorded by setAttribute since initAttributes last emptied it;
	 * clearAttributesValuesSinceLastInit deletes each one.
	 */
	private Set<String> attributesNamesWhichWereSetSinceLastInit = new HashSet<String>();
	private CategorizedException fInternalParsingException;
	private boolean fIsInitialDiscovery;
	private CategorizedException fCandidateRootCause;
	private FindEntryPointProcessRegistry entryPointProcessRegistry;
	private boolean fHasTimeout = false;
	private Map<String, List<CredentialsDTO>> fApplicativeCredentials = new HashMap<String, List<CredentialsDTO>>();
	private IMidScript fmidScript;
	private String fResultStepId;
	private FindProcessStrategy fFpStrategy;
	private String fPID;
	private int fLastDebugStatusRowId;
	private String fTargetCiType;
	private boolean isUserUploadedFile = false;
	private Map<String, Long> fLastModificationTimeMap = new HashMap<String, Long>();
	private Properties fConfigProperties = new Properties();
	private FileTrackingInfoDTO fFileTrackingInfo;
	/**
	 * Context-level problems from addPermissionProblem, kept in insertion order and appended after
	 * the providers' own in getPermissionProblems.
	 */
	private Set<String> fPermissionProblems = new LinkedHashSet<String>();
	/**
	 * Snapshot taken by savePermissionProblems and handed back by restorePermissionProblems.
	 */
	private Set<String> fSavedPermissionProblems = new LinkedHashSet<String>();
	private PersistentBigDataProvider fPersistentProvider;
	/**
	 * Page size for file-backed lists, also given to the provider as its threshold and chunk size;
	 * getRamSize reports 0 while no persistent provider is set.
	 */
	private int fRamSize;
	/**
	 * Attributes whose value is kept in the persistent provider, page by page.
	 */
	private Map<String, FileKey> fFileKeys = new HashMap<String, FileKey>();

    @Override
    public Set<String> getAttributesNamesWhichWereSetSinceLastInit() {
		return attributesNamesWhichWereSetSinceLastInit;
	}

	public void setAttributesNamesWhichWereSetSinceLastInit(Set<String> attributesNamesWhichWereSetSinceLastInit) {
		this.attributesNamesWhichWereSetSinceLastInit = attributesNamesWhichWereSetSinceLastInit;
	}

	public ExecutionContextImpl() {
    }
    /**
     * A null map keeps the empty default; a non-null one is used as is, so later writes show up in
     * the caller's map.
     */
    public ExecutionContextImpl(Map<String, Serializable> attributes) {
        if (attributes != null) {
            this.attributes = attributes;
        }
    }

	@Override
	public List<ProcessDTO> getProcessList() {
		return getWork().getProcessList();
	}

	public void setProcessList(List<ProcessDTO> processList) {
		getWork().setProcessList(processList);
	}

	public Map<Integer, CommunicationPortDTO> getCommPorts() {
		return getWork().getCommPorts();
	}

	public void setCommPorts(HashMap<Integer, CommunicationPortDTO> commPorts) {
		getWork().setCommPorts(commPorts);
	}

	@Override
	public ComputerSystemDTO getSystem() {
        if (getDiscoveryResult() == null)
            return null;

        return getDiscoveryResult().getHost();
	}

	@Override
	public void setSystem(ComputerSystemDTO host) {
        // Needs a discovery result to be set first, as the result is dereferenced without a check.
        getDiscoveryResult().setHost(host);
	}

	@Override
	public String getOsFamily() {
        if (getSystem() == null)
            return null;

        return getSystem().getOsFamily();
    }

	@Override
	public String getOsType() {
		if (getSystem() == null)
			return null;

        return getSystem().getOsType();
    }

	@Override
	public String getHostName() {
        // A non-empty management IP wins over the entry point's host; an empty string falls
        // through to the entry point.
        if (managementIP != null && !managementIP.isEmpty()) {
            return managementIP;
        }

        if (getEntryPoint() == null)
            return null;

        return getEntryPoint().getHost();
    }

	@Override
	public Map<ProviderType, DiscoveryProvider> getProviders() {
        return providers;
    }

	@Override
	public DiscoveryProvider getDiscoveryProvider(ProviderType type) {
        // Checks run in order: registered, port open, credentials. Only the credential failure
        // sets the credential-missing flag, so a closed port never marks credentials as missing.
        DiscoveryProvider discoveryProvider = providers.get(type);
        if (discoveryProvider == null) {
            log.debug(type + " not available");
            return null;
        } else if (isPortClosed(discoveryProvider.getPort())) {
            log.debug(type + " port closed on host " + getHostName());
			return null;
		}
		else if (!hasCredentials(type)) {
			log.debug(type + " doesnt have matching credentials to work with");
			setCredentialMissing(true);
			return null;
		} else {
			return discoveryProvider;
		}
	}

	/**
	 * A provider type that needs no credentials passes; otherwise credentialsAvailable decides.
	 */
	private boolean hasCredentials(ProviderType type) {
		return !type.isRequiresCredentials() || credentialsAvailable(type);
	}

	public boolean hasHostCredentials(ProviderType type) {
		return !type.isRequiresCredentials() || hostCredentialsAvailable(type);
	}

	@Override
	public String getPermissionProblems() {
		StringBuilder sb = new StringBuilder();
		// Returns null when no providers are registered, even if addPermissionProblem recorded
		// problems; with providers, an empty string means there are none.
		if (getProviders() == null || getProviders().values().isEmpty())
			return null;

		String osFamily = getOsFamily();

		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			LinkedHashSet<String> permissionProblems = provider.getPermissionProblems();
			if (permissionProblems == null || permissionProblems.isEmpty()) {
				continue;
			}

			// Problems from the SSH provider are left out when the host OS family is WINDOWS; a
			// null OS family keeps them.
			if (!("WINDOWS".equals(osFamily) && ProviderType.SSH.equals(providerType))) {
				for (String permissionProblem : permissionProblems) {
					sb.append(permissionProblem).append("\n");
				}
			}
		}
		for (String problem : fPermissionProblems) {
			sb.append(problem).append("\n");
		}

		// trim drops the final newline, e.g. problems 'a' and 'b' give 'a' and 'b' on two lines
		// with nothing after.
		return sb.toString().trim();
	}

	private boolean credentialsAvailable(ProviderType type) {

		return true;
	}

	private boolean hostCredentialsAvailable(ProviderType type) {

		return true;
	}

	@Override
	public void terminate() {
		// The WMI session is closed even when providers are cached, since this runs before the
		// early return below.
		DiscoveryProvider wmi = providers.get(ProviderType.WMI);
		if (wmi != null) {
			wmi.closeSession();
		}

		// With cached providers, neither the active nor the stashed ones are terminated.
		if (getWork().isCachedProvider()) {
			return;
		}

		for (DiscoveryProvider provider : providers.values()) {
			provider.terminate();
		}

		// Of the stashed providers, only OS providers are terminated here.
		if (getWork().getStashedProviders() != null) {
			for (Map.Entry<ProviderType, DiscoveryProvider> entry : getWork().getStashedProviders().entrySet()) {
				ProviderType type = entry.getKey();
				if (type.isOsProvider()) {
					entry.getValue().terminate();
				}
			}
		}
	}

	@Override
	public boolean isPortClosed(int port) {
		// A missing work area is treated as every port open.
		return work != null && work.isPortClosed(port);
	}

	public void setWork(ExecutionContextWorkArea work) {
		this.work = work;
	}

	@Override
	public ExecutionContextWorkArea getWork() {
		return work;
	}

	@Override
	public ConnectionDTO getEntryPoint() {
		// Reads only the plain map, not a path; null when no entry point was set.
		return (ConnectionDTO) attributes.get("entry_point_obj");
	}

	@Override
	public void setEntryPoint(ConnectionDTO entryPoint) {
		// A null entry point is ignored, leaving any earlier one in place.
		if (entryPoint == null) {
			return;
		}

		attributes.put("entry_point_obj", entryPoint);
		// The parameters are stored too, under 'entry_point', cast to Serializable, which fails at
		// run time if the parameters object is not serializable.
		attributes.put("entry_point", (Serializable) entryPoint.getParameters());
	}

	@Override
	public void setDiscoveryResult(DiscoveryResultDTO discoveryResult) {
		this.discoveryResult = discoveryResult;
	}

	@Override
	public DiscoveryResultDTO getDiscoveryResult() {
		return discoveryResult;
	}

	public DiscoveryResultDTO getResult() {
		return discoveryResult;
	}

	@Override
	public ExecutionContext getParentContext() {
		return parentContext;
	}


	static {
		// Each entry maps an attribute-path segment to the path it resolves to on this object;
		// 'computer_system' expands to two segments.
		variables.put("parent", "parentContext");
		variables.put("process", "runningProcess");
		variables.put("computer_system", "discoveryResult/host");
        variables.put("result", "discoveryResult");
        variables.put("ci", "ci");
	}

	@Override
	public <T> T getAttribute(String key) {
		// A list kept in the persistent provider is read through a paged view of its pages.
		FileKey fileKey = fFileKeys.get(key);
		// The file-backed branch needs a FileKey for the key, no in-memory value shadowing it, and
		// a persistent provider; a row count of zero gives null rather than an empty list.
		if (fileKey != null && !attributes.containsKey(key) && fPersistentProvider != null) {
			int pages = fPersistentProvider.rowCount(fileKey);
			return pages == 0 ? null : (T) new FileDBPagedList<Object>(this, fileKey, pages, fRamSize);
		}
		// The caller's key is kept for the fallback lookup at the end.
		String plainKey = key;
		// The first segment is always prefixed, and a later one only when it follows 'parent'. For
		// 'parent.foo', 'parent' maps to 'parentContext' and 'foo' becomes 'attributes/foo',
		// giving 'parentContext/attributes/foo'. For 'a.b' the result is 'attributes/a/b', as 'b'
		// does not follow 'parent'.
		boolean containsParent = true;
		String[] strings = key.split("\\.");
		for (int i = 0; i < strings.length; i++) {
			String partialKey = strings[i];
			if (variables.containsKey(partialKey)) {
				strings[i] = (variables.get(partialKey));
			} else {
				if (containsParent) {
					strings[i] = ("attributes/" + partialKey);
				}
			}
			containsParent = partialKey.equals("parent");
		}
		key = StringUtil.join(strings, "/");
        // For 'ci.name' both segments stay as they are, and the join 'ci/name' becomes
        // 'ci/attributes/name/value' here.
        key = handleCISpecialNeeds(key);
		Object obj = new XPathResolver(key).resolve(this);
		// When the path resolves to null, the plain map is looked up with the key that was passed
		// in, as setAttribute stores a key without '.' or '['.
		if (obj != null) {
			return (T) obj;
		}
		return (T) attributes.get(plainKey);
	}

    /**
     * Only keys starting with 'ci/' are rewritten; replace changes every 'ci/' in the key, not
     * just the first, and '/value' is then appended.
     */
    private String handleCISpecialNeeds(String key) {
        if (key.startsWith("ci/")) {
            key = key.replace("ci/", "ci/attributes/");
            key = key + "/value";
        }
        return key;
    }

    @Override
	public void setAttribute(String key, Serializable value) {
        if (!isInternalAttribute(key)) {
            // The size limit comes from a property, defaulting to 50000; a value at or above it is
            // logged as a warning message instead of its content.
            int maxLogObjectSize = GlideProperties.getInt("mid.sm.discolog.max_object_size", 50000);
            if (!RUNNING_PROCESS.equals(key) && value != null && ContextUtil.calculateSize(value, maxLogObjectSize) >= maxLogObjectSize){
                String warnMessage = String.format("The max object size reached the maximum limit of [%d]. To adjust this use the mid property mid.sm.discolog.max_object_size.", maxLogObjectSize);
                log.debugex("setAttribute({},{})", key, warnMessage);
            } else {
                log.debugex("setAttribute({},{})", key, value);
            }
        }

        // Any '.' or '[' makes the key a path. For example, 'table[0].name' splits by '.' into
        // 'table[0]' and 'name', and by '[' into 'table' and '0].name'.
        String[] dotSplit = key.split("\\.");
        String[] sqrSplit = key.split("\\[");

        if (dotSplit.length > 1 || sqrSplit.length > 1) {
            boolean containsParent = true;
            for (int i = 0; i < dotSplit.length; i++) {
                String partialKey = dotSplit[i];
				if (variables.containsKey(partialKey)) {
					dotSplit[i] = (variables.get(partialKey));
				} else {
					if (containsParent) {
						dotSplit[i] = ("attributes/" + partialKey);
					}
				}
				containsParent = partialKey.equals("parent");
			}
            key = StringUtil.join(dotSplit, "/");
            key = handleCISpecialNeeds(key);

            // sqrSplit[0] is the raw text before the first '[', e.g. 'table'; dotSplit[0] has
            // already been rewritten, so for 'a.b' the tracked name is 'attributes/a'.
            if (sqrSplit.length > 1) {
                getAttributesNamesWhichWereSetSinceLastInit().add(sqrSplit[0]);
            } else {
                getAttributesNamesWhichWereSetSinceLastInit().add(dotSplit[0]);
            }

            // The rewritten path, e.g. 'attributes/table[0]/name', is written through
            // XPathResolver rather than into the map.
            XPathResolver xPathResolver = new XPathResolver(key);
            xPathResolver.set(this, value);
        } else {
            // Plain keys replace any map value. A file-backed copy under the same key stays, and
            // getAttribute then prefers the map value; the three-argument overload drops that copy
            // first.
            getAttributesNamesWhichWereSetSinceLastInit().add(key);
            attributes.put(key, value);
        }
	}

	@Override
	public void deleteAttribute(String key) {
		// Removes both the in-memory value and any file-backed pages, so containsAttribute reports
		// false afterwards.
		attributes.remove(key);
		removeFileAttribute(key);
	}

	private void removeFileAttribute(String key) {
		FileKey fileKey = fFileKeys.remove(key);
		if (fileKey != null && fPersistentProvider != null) {
			fPersistentProvider.remove(fileKey);
		}
	}

	@Override
	public void setAttribute(String key, Serializable value, boolean filePaged) {
		// Without paging or a provider, the value goes to the map after any file-backed copy is
		// dropped, so the two never disagree.
		if (!filePaged || fPersistentProvider == null) {
			removeFileAttribute(key);
			setAttribute(key, value);
			return;
		}
		FileKey fileKey = fFileKeys.get(key);
		// The FileKey is made once per key and typed by the first value stored; later writes reuse
		// it and that type.
		if (fileKey == null) {
			fileKey = new FileKey(key);
			fileKey.setType(FileValue.getValueType(value));
			fFileKeys.put(key, fileKey);
		}
		// Dropping the map entry lets getAttribute reach the file-backed branch, which a map value
		// would shadow.
		attributes.remove(key);
		getAttributesNamesWhichWereSetSinceLastInit().add(key);
		// A longer list goes in pages of the RAM size, the pages that getAttribute reads.
		fPersistentProvider.setAttributePagedThreashold(fRamSize);
		fPersistentProvider.setChunkSize(fRamSize);
		fPersistentProvider.put(fileKey, FileValue.createValue(value), false);
	}

	@Override
	public boolean containsAttribute(String key) {
		return attributes.containsKey(key) || fFileKeys.containsKey(key);
	}

	@Override
	public Set<String> getAttributesKeys() {
		// Map keys come first, then file-backed keys not already present.
		Set<String> keys = new LinkedHashSet<String>(attributes.keySet());
		keys.addAll(fFileKeys.keySet());
		return keys;
	}

	@Override
	public void addAllAttributes(Map<String, ?> newAttributes) {
		// Each entry goes through setAttribute, so dotted keys become paths and names are tracked;
		// a value that is not Serializable fails the cast.
		for (Map.Entry<String, ?> entry : newAttributes.entrySet()) {
			setAttribute(entry.getKey(), (Serializable) entry.getValue());
		}
	}

	/**
	 * Lists are paged only with a persistent provider to keep the pages in.
	 */
	@Override
	public int getRamSize() {
		return fPersistentProvider == null ? 0 : fRamSize;
	}

	public void setRamSize(int ramSize) {
		fRamSize = ramSize;
	}

	@Override
	public PersistentBigDataProvider getPersistentProvider() {
		return fPersistentProvider;
	}

	public void setPersistentProvider(PersistentBigDataProvider persistentProvider) {
		fPersistentProvider = persistentProvider;
	}

	@Override
	public <E> FileDBPagedList<E> createPagedList(String key) {
		// The page size is 0 while no persistent provider is set.
		return new FileDBPagedList<E>(this, key, getRamSize());
	}

	@Override
	public FileKey getFileKey(String key) {
		return fFileKeys.get(key);
	}

	@Override
	public ProcessDTO getRunningProcess() {
		// Reads the plain map, while setRunningProcess writes through setAttribute; the key has no
		// '.' or '[', so the write lands in the same map entry.
		return (ProcessDTO) attributes.get(RUNNING_PROCESS);
	}

	@Override
	public void setRunningProcess(ProcessDTO proc) {
		setAttribute(RUNNING_PROCESS, proc);
	}

    @Override
    public CiDTO getCi() {
        return (CiDTO) attributes.get("ci");
    }

    public void setCi(CiDTO ci){
        // Writes the map directly, skipping logging and name tracking, so clearing values since
        // init does not remove the CI.
        attributes.put("ci", ci);
    }

	@Override
	public DiscoveryCommandDomainManager getCommandManager() {
		return commandManager;
	}

	@Override
	public Map<String, Serializable> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, Serializable> attributes) {
		this.attributes = attributes;
	}

	@Override
	public PatternLibrary getKnowledgeBase() {
		return this.kb;
	}

	@Override
	public void setKb(PatternLibrary kb) {
		this.kb = kb;
	}

	@Override
	public void setManagementIP(String managementIP) {
		this.managementIP = managementIP;
	}

	@Override
	public String getManagementIP() {
		return managementIP;
	}

	public boolean areAllPortsClosed() {
		// Unlike isPortClosed, this has no null check on the work area.
		return work.areAllPortsClosed();
	}

	@Override
	public String getCurrentStep() {
		return currentStep;
	}

	@Override
	public void setInternalParsingException(CategorizedException exception) {
		fInternalParsingException = exception;
	}

	@Override
	public void setCurrentStep(String stepName) {
		currentStep = stepName;
	}

	private boolean isInternalAttribute(String name) {
		// A null name counts as internal. Internal names, a fixed set plus any name containing one
		// of two markers, are not logged by setAttribute.
		if (name == null)
			return true;

		return name.equals("forEach") || name.equals("another_variable_id_123_123")
                || name.equals("another_table_id_123_123") || name.equals("status_var_name_123_123")
                || name.equals("pattern_cit_id")  || name.equals("PATTERN_DEBUGGER_TEST_STEP")
                || name.contains("SQR_BRKT_KEY") || name.contains("FOR_EACH_ATTRIB_PREFIX");
	}

	@Override
	public void setCredentialMissing(boolean credentialMissing) {
		this.fCredentialMissing = credentialMissing;
	}

	@Override
	public boolean isCredentialMissing() {
		return fCredentialMissing;
	}

	@Override
	public void updateScannedPorts(Map<Integer, CommunicationPortDTO> scannedPorts) {
		getWork().updateScannedPorts(scannedPorts);
	}

	@Override
	public Map<Integer, CommunicationPortDTO> getScannedPorts() {
		return getWork().getScannedPorts();
	}

	@Override
	public Integer getPort(ProviderType type) {
		DiscoveryProvider provider = providers.get(type);
		// Null when no provider of that type is registered.
		if (provider == null) {
			return null;
		}

		return provider.getPort();
	}

	@Override
	public void setParentContext(ExecutionContext executionContext) {
		this.parentContext = executionContext;
	}

	@Override
    public void addDiscoveryProvider(ProviderType type, DiscoveryProvider provider) {
        this.providers.put(type, provider);
    }

	@Override
	public void initAttributes() {
		// Only forgets the tracked names; attribute values stay.
		getAttributesNamesWhichWereSetSinceLastInit().clear();
	}

	@Override
	public void clearAttributesValuesSinceLastInit() {
		// Deletes every tracked name but leaves the set filled until initAttributes empties it;
		// deleteAttribute does not touch the set, so iterating it here is not disturbed.
		for (String name : getAttributesNamesWhichWereSetSinceLastInit()) {
			deleteAttribute(name);
		}
	}

	@Override
	public String getBusinessService() {
		return fBusinessService;
	}

	@Override
	public void setBusinessService(String fBusinessService) {
		this.fBusinessService = fBusinessService;
	}

	@Override
	public boolean isInitialDiscovery() {
		return fIsInitialDiscovery;
    }

	@Override
	public void setInitialDiscovery(boolean fIsInitialDiscovery) {
		this.fIsInitialDiscovery = fIsInitialDiscovery;
	}

	@Override
	public CategorizedException getCandidateRootCause() {
		return fCandidateRootCause;
	}

	/**
	 * Sets the root cause unless one is already set and override is false.
	 * @param candidateRootCause
	 */
	@Override
	public void setCandidateRootCause(CategorizedException candidateRootCause, boolean override) {
		if (fCandidateRootCause != null && !override) {
			return;
		}

		fCandidateRootCause = candidateRootCause;
	}

    @Override
    public void setStashedProviders(Map<ProviderType, DiscoveryProvider> providersStash) {
        getWork().setStashedProviders(providersStash);
	}

	@Override
	public Map<ProviderType, DiscoveryProvider> getStashedProviders() {
		return getWork().getStashedProviders();
	}

	@Override
	public String getProducedCIType() {
        return (String) attributes.get("produced_ci_type");
    }

    @Override
    public void setProducedCIType(String producedCIType) {
        this.attributes.put("produced_ci_type", producedCIType);
    }

	@Override
	public void initializeEntryPointProcess(FindProcessStrategy findProcessStrategy) {
		// The check uses containsKey, not a null check, so a strategy cached with a null process
		// is not searched again.
		if (discoveredProcesses.containsKey(findProcessStrategy)) {
			ProcessDTO process = discoveredProcesses.get(findProcessStrategy);
			setRunningProcess(process);
			return;
		}

		// create a new log node for process detection
		if ("horizontal".equals(getWork().getDiscoveryType())) {
			log.newLogNode(null, 2, "Process Detection", DiscoveryLogNodeType.NONE, "");
		} else {
			log.newLogNode(null, 3, "Process Detection", DiscoveryLogNodeType.NONE, "");
		}

		FindEntryPointProcess findEntryPointProcessStrategy = entryPointProcessRegistry.findEntryPointProcessStrategy(findProcessStrategy);

		// Throws ConfigurationException when the registry has no implementation for the strategy,
		// and nothing is cached then.
		if (findEntryPointProcessStrategy == null) {
			throw new ConfigurationException("No implementation was found for strategy: " + findProcessStrategy);
		}

		// Failures are logged and swallowed; a categorized one becomes the candidate root cause
		// only if none is set yet.
		try {
			findEntryPointProcessStrategy.findProcess(this);
		} catch (Exception e) {
			log.debugex("Failed to find process on port", e);

			if (e instanceof CategorizedException) {
				setCandidateRootCause((CategorizedException) e, false);
			}
		}

		// Caches whatever running process is set afterwards. If findProcess set none, that may be
		// null or a process left from an earlier step.
		setDiscoveredProcess(findProcessStrategy, getRunningProcess());
	}

	@Override
	public void setDiscoveredProcess(FindProcessStrategy processStrategy, ProcessDTO process) {
		// A null strategy is not cached.
		if (processStrategy == null) {
			return;
		}

		discoveredProcesses.put(processStrategy, process);
	}

	@Override
	public String getTargetCiType() {
		return fTargetCiType;
	}

	@Override
	public boolean hasTimeout() {
		return fHasTimeout;
	}

	public void setHasTimeout(boolean fHasTimeout) {
		this.fHasTimeout = fHasTimeout;
	}

	@Override
	public void loadTestCredentials() {
		for (DiscoveryProvider provider : providers.values()) {
			provider.loadTestCredentials();
		}
	}

	@Override
	public void setFindEntryPointProcessRegistry(FindEntryPointProcessRegistry findEntryPointProcessStrategy) {
		this.entryPointProcessRegistry = findEntryPointProcessStrategy;
	}

	@Override
	public void setDiscoveryCommandDomainManager(DiscoveryCommandDomainManager manager) {
		this.commandManager = manager;
	}

	public Map<String, List<CredentialsDTO>> getApplicativeCredentials() {
		return fApplicativeCredentials;
	}

	@Override
	public void setApplicativeCredentials(Map<String, List<CredentialsDTO>> fApplicativeCredentials) {
		this.fApplicativeCredentials = fApplicativeCredentials;
	}

	@Override
	public List<CredentialsDTO> getApplicativeCredentials(String cit) {
		// Returns an empty list when the map is null or cit is nil; otherwise it returns the map's
		// value, which is null for an unknown cit.
		List<CredentialsDTO> credList = new ArrayList<>();
		if (fApplicativeCredentials!=null && !StringUtil.nil(cit)){
			credList = fApplicativeCredentials.get(cit);
		}

		return credList;
	}

    @Override
	public void setStringsToHide(StringList stringsToHide) {
		// Without providers there is nothing to pass the strings to.
		if (getProviders() == null || getProviders().isEmpty())
			return;

		for (DiscoveryProvider provider : getProviders().values()) {
			provider.setStringsToHide(stringsToHide);
		}
	}

	@Override
	public void setFileSystem(IFileSystem fmidFileSystem) {
		this.midFileSystem = fmidFileSystem;
	}

	@Override
	public IFileSystem getFileSystem() {
		return midFileSystem;
	}

	@Override
	public void setMidScript(IMidScript midScriptWrapper) {
		this.fmidScript = midScriptWrapper;
	}

	@Override
	public IMidScript getMidScript() {
		return fmidScript;
	}

	@Override
	public String getResultStepId() {
		return fResultStepId;
	}

	@Override
	public void setResultStepId(String resultStepId) {
		fResultStepId = resultStepId;
	}

	@Override
	public FindProcessStrategy getFindProcessStrategy() {
		return fFpStrategy;
	}

	@Override
	public void setFindProcessStrategy(FindProcessStrategy fpStrategy) {
		fFpStrategy = fpStrategy;
	}

	@Override
	public String getPID() {
		return fPID;
	}

	@Override
	public void setPID(String processId) {
		fPID = processId;
	}

	@Override
	public CategorizedException getInternalParsingException() {
		return fInternalParsingException;
	}

	@Override
	public void setLastDebugStatusRowId(int lastDebugStatusRowId) {
		fLastDebugStatusRowId = lastDebugStatusRowId;
	}

	@Override
	public int getLastDebugStatusRowId() {
		return fLastDebugStatusRowId;
	}

	@Override
	public void setTargetCiType(String ciType) {
		this.fTargetCiType = ciType;
    }

	@Override
	public IUploadedFilesHelper getUploadedFilesHelper(){
		return fUploadedFilesHelper;
	}

	@Override
	public void setUploadedFilesHelper(IUploadedFilesHelper helper){
		fUploadedFilesHelper = helper;
	}

	@Override
	public void setUserUploadedFile(boolean isUserUploadedFile) {
		this.isUserUploadedFile = isUserUploadedFile;
	}

	@Override
	public boolean isUserUploadedFile() {
		return isUserUploadedFile;
	}

	@Override
	public Long getLastModificationTimeFromContext(String filePath) {
		return fLastModificationTimeMap.get(filePath);
	}

	@Override
	public void addLastModificationTimeToContext(String filePath, Long lastModificationTime){
		fLastModificationTimeMap.put(filePath, lastModificationTime);
	}

	@Override
	public void clearLastModificationTimeFromContext() {
		// Replaces the map rather than clearing it.
		fLastModificationTimeMap = new HashMap<String, Long>();
	}

	@Override
	public String getConfigProperty(String propertyName) {
		return fConfigProperties.getProperty(propertyName);
	}

	@Override
	public void setConfigProperty(String propertyName, String value) {
		// Properties rejects a null value with an exception, as Hashtable does.
		fConfigProperties.put(propertyName, value);
	}

	@Override
	public String getOsClassName() {
		if (getSystem() == null)
			return null;

		return getSystem().getOsClassName();
	}

	@Override
	public String getOs() {
		if (getSystem() == null)
			return null;

		return getSystem().getOs();
	}

	@Override
	public void setFileTrackingInfo(FileTrackingInfoDTO fileTrackingInfo) {
		this.fFileTrackingInfo = fileTrackingInfo;
	}

	@Override
	public FileTrackingInfoDTO getFileTrackingInfo() {
		return fFileTrackingInfo;
	}

	@Override
	public void addCiType(String ciType) {
		// Registers a CI type as an attribute holding a list with one empty map. It is written
		// through setAttribute, so a dotted type name becomes a path.
		ArrayList<Map<String, Serializable>> ciTypeList = new ArrayList<>();
		ciTypeList.add(new HashMap<String, Serializable>());
		setAttribute(ciType, ciTypeList);
	}

	@Override
	public Map<String, List<Map<String, Serializable>>> getCis() {
		// Keeps only attribute keys, file-backed ones included, that the knowledge base lists as
		// CI types, read through getAttribute; a knowledge base must be set.
		Map<String, List<Map<String, Serializable>>> ciAttributes = Maps.newHashMap();
		getAttributesKeys().forEach(key -> {
			if (getKnowledgeBase().getCITypes().containsKey(key)) {
				ciAttributes.put(key, getAttribute(key));
			}
		});
		return ciAttributes;
	}

	@Override
	public Map<String, List<Map<String, String>>> getRelationTables() {
		Set<String> relationTableNames = getWork().getRelationTableNames();
		Map<String, List<Map<String, String>>> relationAttributes = Maps.newHashMap();
		// Each relation table named in the work area is read with getAttribute, so dotted names
		// are resolved as paths.
		for (String relationTable : relationTableNames) {
			relationAttributes.put(relationTable, getAttribute(relationTable));
		}
		return relationAttributes;
	}

	@Override
	public void savePermissionProblems() {
		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			provider.savePermissionProblems();
		}
		// keep a snapshot so that a later clear does not empty the saved problems
		fSavedPermissionProblems = new LinkedHashSet<String>(fPermissionProblems);

	}

	@Override
	public void restorePermissionProblems() {
		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			provider.restorePermissionProblems();
		}
		// Assigns the snapshot itself, so until the next save, problems added afterwards also
		// change the saved set.
		fPermissionProblems = fSavedPermissionProblems;
	}

	@Override
	public void clearPermissionProblems() {
		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			provider.clearPermissionProblems();
		}
		// Clears in place; after a restore the live set is the snapshot, so this empties the
		// snapshot as well.
		fPermissionProblems.clear();

	}

	@Override
	public void addPermissionProblem(String problem) {
		fPermissionProblems.add(problem);
	}

	@Override
	public void setProbeParams(Map<String, String> probeParams) {
		// Every provider receives the same map.
		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			provider.setProbeParams(probeParams);
		}
	}

	@Override
	public Map<String, String> getProbeParams() {
		Map<String, String> probeParams = new HashMap<String, String>();
		// Merges all providers' parameters. On a shared key the provider iterated last wins, and
		// HashMap iteration order is not fixed.
		for (ProviderType providerType : getProviders().keySet()) {
			DiscoveryProvider provider = getProviders().get(providerType);
			Map<String, String> probeParamsPerProvider = provider.getProbeParams();
			if (probeParamsPerProvider != null) {
				probeParams.putAll(probeParamsPerProvider);
			}
		}
		return probeParams;
	}
}
