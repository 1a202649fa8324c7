/*
 * Mutable holder for working data reached through ExecutionContext.getWork: the running process
 * and process list, communication and scanned port maps, stashed providers, a GroovyProvider, four
 * sets of table names, two lists for lookup and related tables, temp attributes, cloud session
 * credentials and URI, the pattern type and a few flags. Only the port methods compute:
 * updateScannedPorts merges into scannedPorts, getPortState reads a port's state from it,
 * isPortClosed interprets that state, and both areAll methods loop over isPortClosed. Getters hand
 * out the stored collections themselves, so changes made by callers are seen here; nothing is
 * synchronized.
 */
package com.draritra.sw.context;

import com.glide.collections.StringMap;
import com.google.common.collect.Maps;
import com.draritra.sw.dto.CommunicationPortDTO;
import com.draritra.sw.dto.KeyValuePairDTO;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.dto.ProviderType;
import com.draritra.sw.model.SaPatternModel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExecutionContextWorkArea {
	
	private ProcessDTO runningProcess;
	private List<ProcessDTO> processList;
	private Map<Integer, CommunicationPortDTO> commPorts;
	private Map<Integer, CommunicationPortDTO> scannedPorts;
	private Map<ProviderType, DiscoveryProvider> stashedProviders;
	private GroovyProvider fGroovyProvider;
	/**
	 * Exposed only through getOpenPortsCache, so callers fill and read it.
	 */
	private Map<KeyValuePairDTO<Integer>, Boolean> openPortsCache = Maps.newHashMap();
	/**
	 * The four table-name sets are HashSets: adding a name twice keeps one copy, and iteration
	 * order is not defined.
	 */
	private Set<String> fRelationTableNames = new HashSet<String>();
	private Set<String> fReferenceTableNames = new HashSet<String>();
	private Set<String> fLookupTableNames = new HashSet<String>();
	private Set<String> fRelatedTableNames = new HashSet<String>();
	/**
	 * The two server lists start null until their setters run, unlike the sets above.
	 */
	private List<String> fLookupTableFromServer;
	private List<String> fRelatedTableFromServer;
	private boolean fCacheFlag = false;
	private String fDiscoveryType;
	private SaPatternModel.CpatternTypeEnum fPatternType;
	private Map<String, String> fTempAttributes =new HashMap<String, String>();
	private Map<String, StringMap> fCloudSessionCredentials = new HashMap<String, StringMap>();
	private URI fCloudUri;
	private boolean fCachedProvider = false;
	private List<String> fExcludeSSHPatternInteractive = new ArrayList<String>();

	/**
	 * Looks the port up in scannedPorts; returns null both when nothing was scanned and when the
	 * port is absent, so callers cannot tell those cases apart.
	 */
	public String getPortState(Integer port) {
		if (getScannedPorts() != null) {
			CommunicationPortDTO currPort = getScannedPorts().get(port);
			if (currPort == null)
				return null;
			return currPort.getState();
		}
		return null;
	}
	/**
	 * if the port is not in the list it is assumed open!!!
	 */
	public boolean isPortClosed(int port) {
		// The check is a case-sensitive substring test: "open" counts as not closed, while
		// "closed" or "filtered" count as closed, and so would "OPEN".
		String stateStr = getPortState(port);
		if(stateStr==null) {
			return false;
		} else if(stateStr.contains("open")) {
			return false;
		} else {
			return true;
		}
	}
	
	public List<ProcessDTO> getProcessList() {
		return processList;
	}
	
	public void setProcessList(List<ProcessDTO> processes) {
		this.processList = processes;
	}
	
	public Map<Integer, CommunicationPortDTO> getCommPorts() {
		return commPorts;
	}
	
	/**
	 * Accepts only a HashMap, though the field and getter are typed Map.
	 */
	public void setCommPorts(HashMap<Integer, CommunicationPortDTO> commPorts) {
		this.commPorts = commPorts;
	}
	
	public Map<Integer, CommunicationPortDTO> getScannedPorts() {
		return scannedPorts;
	}
	
	public void setScannedPorts(Map<Integer, CommunicationPortDTO> scannedPorts) {
		this.scannedPorts = scannedPorts;
	}

	/**
	 * Each add goes into the live set that the matching getter returns.
	 */
	public void addRelationtTable(String relationTableName) {
		fRelationTableNames.add(relationTableName);
	}
  
	public void addReferenceTable(String referenceTableName) {
	  fReferenceTableNames.add(referenceTableName);
	  
    }
	
	public void addLookupTable(String resultTableName) {
	  fLookupTableNames.add(resultTableName);
	  
    }	
	
	public void addRelatedTable(String noneciRefernceTableName) {
		fRelatedTableNames.add(noneciRefernceTableName);
		
	}
	
	/**
	 * Null input is ignored. The first non-null map is kept as the stored map itself, so later
	 * merges write into the caller's map; after that each entry is put, overwriting a port already
	 * present, e.g. {22 closed} merged with {22 open, 80 open} gives {22 open, 80 open}.
	 */
	public void updateScannedPorts(Map<Integer, CommunicationPortDTO> ports) {
		if (ports == null) {
			return;
		}
		if (getScannedPorts() == null) {
			setScannedPorts(ports);
			return;
		}
		for(Map.Entry<Integer, CommunicationPortDTO> port: ports.entrySet())
		{
			getScannedPorts().put(port.getKey(), port.getValue());
		}
		return;
	}

	public void setRunningProcess(ProcessDTO runnningProcess) {
		this.runningProcess = runnningProcess;

	}

	public ProcessDTO getRunningProcess() {
		return this.runningProcess;
	}

	/**
	 * False when nothing was scanned, but true for an empty scanned map because the loop never
	 * runs; any port that isPortClosed does not report closed, including an entry with no DTO or
	 * no state, makes it false.
	 */
	public boolean areAllPortsClosed() {
		if (scannedPorts == null) {
			return false;
		}
		for (Map.Entry<Integer, CommunicationPortDTO> entry : scannedPorts.entrySet()) {
			if (!isPortClosed(entry.getKey())) {
				return false;
			}
		}
		return true;
	}
	
	public boolean areAllTcpPortsClosed() {
		if (scannedPorts == null) {
			return false;
		}
		for (Map.Entry<Integer, CommunicationPortDTO> entry : scannedPorts.entrySet()) {
			// A port passes if it is closed or its protocol is exactly "udp"; the protocol is read
			// only for ports that are not closed, so those need a non-null DTO and protocol.
			// Example: {22 tcp closed, 53 udp open} gives true, {80 tcp open} gives false.
			if (!(isPortClosed(entry.getKey()) || entry.getValue().getProtocol().equals("udp"))){
				return false;
			}
		}
		return true;
	}

	public Map<ProviderType, DiscoveryProvider> getStashedProviders() {
		return stashedProviders;
	}

	public void setStashedProviders(Map<ProviderType, DiscoveryProvider> stashedProviders) {
		this.stashedProviders = stashedProviders;
	}

	public GroovyProvider getGroovyProvider() {
		return fGroovyProvider;
	}

	public void setGroovyProvider(GroovyProvider groovyProvider) {
		fGroovyProvider = groovyProvider;
	}
	
	public Map<KeyValuePairDTO<Integer>, Boolean> getOpenPortsCache() {
		return openPortsCache;
	}
	public Set<String> getRelationTableNames() {
		return fRelationTableNames;
	}
    public Set<String> getReferenceTableNames() {
        return fReferenceTableNames;
    }
	public Set<String> getLookupTableNames() {
        return fLookupTableNames;
    }
	
    public void setCacheFlag(boolean cacheFlag) {
        this.fCacheFlag = cacheFlag;
    }
    public Set<String> getRelatedTableNames() {
        return fRelatedTableNames;
    }
    public boolean getCacheFlag() {
        return fCacheFlag;
    }
    public void setDiscoveryType(String discoveryType) {
        fDiscoveryType = discoveryType;
    }
    public String getDiscoveryType() {
        return fDiscoveryType;
    }

	public List<String> getLookupTableFromServer() {
		return fLookupTableFromServer;
	}

	public void setLookupTableFromServer(List<String> fLookupTableFromServer) {
		this.fLookupTableFromServer = fLookupTableFromServer;
	}

	public List<String> getRelatedTableFromServer() {
		return fRelatedTableFromServer;
	}

	public void setRelatedTableFromServer(List<String> relatedTableFromServer) {
		this.fRelatedTableFromServer = relatedTableFromServer;
	}

	public Map<String, String> getTempAttributes() {
		return fTempAttributes;
	}

	/**
	 * Replaces the map; passing null makes later getTempAttributes calls return null.
	 */
	public void setTempAttributes(Map<String, String> fTempAttributes) {
		this.fTempAttributes = fTempAttributes;
	}

	public Map<String, StringMap> getCloudSessionCredentials() {
		return fCloudSessionCredentials;
	}
	
	/**
	 * Plain HashMap lookup that returns null for an unknown key; there is no setter, so entries
	 * come in through the map that getCloudSessionCredentials() returns.
	 */
	public StringMap getCloudSessionCredentials(String key) {
		return fCloudSessionCredentials.get(key);
	}

	public URI getCloudUri() {
		return fCloudUri;
	}

	public void setCloudUri(URI fCloudUri) {
		this.fCloudUri = fCloudUri;
	}

	public SaPatternModel.CpatternTypeEnum getPatternType() {
		return fPatternType;
	}

	public void setPatternType(SaPatternModel.CpatternTypeEnum patternType) {
		this.fPatternType = patternType;
	}
	
	public boolean isCachedProvider() {
		return fCachedProvider;
	}

	public void setCachedProvider(boolean cachedProvider) {
		this.fCachedProvider = cachedProvider;
	}

	public List<String> getExcludeSSHPatternInteractive() {
		return fExcludeSSHPatternInteractive;
	}

	public void setExcludeSSHPatternInteractive(List<String> fExcludeSSHPatternInteractive) {
		this.fExcludeSSHPatternInteractive = fExcludeSSHPatternInteractive;
	}
}
