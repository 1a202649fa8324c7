/*
 * Declares the operations a discovery command layer offers to pattern closures, each run against
 * an ExecutionContext. They cover file and directory access, process and port lookup, shell
 * commands, WMI and registry queries, SNMP queries and walks, DNS and network probing, HTTP and
 * cloud calls, user switching, and session setup and cleanup.
 */
package com.draritra.sw.kb.lang.commands;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.CommandResultTable;
import com.draritra.sw.dto.CommunicationPortDTO;
import com.draritra.sw.dto.EnvironmentVariableDTO;
import com.draritra.sw.dto.FindParametersDTO;
import com.draritra.sw.dto.FindResultDTO;
import com.draritra.sw.dto.IpAndPortDTO;
import com.draritra.sw.dto.NLB;
import com.draritra.sw.dto.OsClusterContainer;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.dto.RegistryValueDTO;
import com.draritra.sw.kb.lang.closure.CredentialsClosure;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.tracked_file.TrackedFileProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface DiscoveryCommandDomainManager {
    /**
     * Interface fields are implicitly public static final, so these two strings are shared
     * constants available to every implementation and caller.
     */
    final String SNMP_OID_NOT_FOUND = "SNMP_OID_NOT_FOUND";
    final String SNMP_EMPTY_STRING = "SNMP_EMPTY_STRING";

    public List<String> getFilesNamesByExpression(String regex, ExecutionContext ctx);

    /**
     * Each FilterArguments pairs a value with a regex flag and the ProcessFilterCriteria it is
     * matched against.
     */
    public List<ProcessDTO> getProcesses(List<FilterArguments> args, ExecutionContext ctx);

    /**
     * execMode selects one of the ExecutionMode ways of running the command; userName and
     * esablishConnection are passed through as given.
     */
    public String shellCommand(String command, boolean esablishConnection, ExecutionMode execMode, String userName,
	    ExecutionContext ctx);

    public String smartShellCommand(String command, boolean esablishConnection, String userName, ExecutionContext ctx);

    /**
     * The result is keyed by Integer, with one CommunicationPortDTO per key.
     */
    public Map<Integer, CommunicationPortDTO> scanPorts(String host, String network, ExecutionContext ctx);

    /**
     * Unlike scanPorts, each Integer key maps to a list of CommunicationPortDTO entries.
     */
    public Map<Integer, List<CommunicationPortDTO>> getCommPorts(Integer id, String protocol, ExecutionContext ctx);

    public Map<Integer, List<CommunicationPortDTO>> getCommPortsByForeignAddrAndPort(String remoteAddress,
	    Integer remotePort, ExecutionContext ctx);

    public ProcessDTO getProcessOnPort(Integer remotePort, String protocol, ExecutionContext ctx);

    public String getProcessWorkingDir(String pid, ExecutionContext ctx);

    public String getFile(String path, ExecutionContext ctx);

    public Long getFileLastModificationTime(String file, ExecutionContext ctx);

    public Long getFileChecksum(String path, ExecutionContext ctx);

    public String putFile(String path, ExecutionContext ctx);

    public Map<String, EnvironmentVariableDTO> getEnvironmentVariable(String envVarName, ExecutionContext ctx);

    public List<String> dnsLookup(String ip, ExecutionContext ctx);

    /**
     * Overload without a namespace argument; the other form takes wmiNameSpace explicitly.
     */
    public CommandResultTable wmiQuery(String wmiQuery, ExecutionContext ctx);

    public CommandResultTable wmiQuery(String wmiQuery, String wmiNameSpace, ExecutionContext ctx);

    /**
     * The query comes with a begin string and parallel end and vars arrays, and the result is
     * typed only as Serializable.
     */
    public Serializable getRegistryValues(String query, String begin, String[] end, String[] vars,
	    ExecutionContext ctx);

    public OsClusterContainer findOsCluster(ExecutionContext ctx);

    public String snmpScalarQuery(String oid, ExecutionContext ctx);

    public CommandResultTable snmpTableQuery(String oid, String[] columns, ExecutionContext ctx);

    /**
     * Variant of snmpTableQuery that also takes an SNMP context and engine id.
     */
    public CommandResultTable snmpTableQueryWithContext(String query, String[] columns, String context, String engineId,
	    ExecutionContext ctx);

    public Set<String> extractProxyUrls(Set<String> lines, ExecutionContext ctx);

    public List<ProcessDTO> findProcessByForeignIpAndPort(ExecutionContext ctx, String remoteIp, Integer remotePort);

    public List<String> getChildFiles(ExecutionContext ctx, String directory);

    public List<String> getChildDirectories(ExecutionContext ctx, String directory);

    /**
     * Arguments are passed as WmiMethodArgument entries, and the method result is typed only as
     * Serializable.
     */
    public Serializable invokeWmiMethod(ExecutionContext ctx, String query, String methodName, String namespace,
	    List<WmiMethodArgument> arguments);

    public List<String> enumRegistryKeys(ExecutionContext ctx, String query);

    public List<RegistryValueDTO> enumRegistryValues(ExecutionContext ctx, String query);

    public CommandResultTable traceRoute(ExecutionContext ctx, String host);

    public Boolean ping(ExecutionContext ctx, String ip, int timeout);

    public String reverseDNS(ExecutionContext ctx, String ip);

    public CiDTO detectNetworkDevice(ExecutionContext ctx);

    public String scanDirectoriesForPattern(ExecutionContext ctx, List<String> directories, String pattern);

    public void getOutgoingConnections(ExecutionContext ctx, String processid);

    public List<String> globalDNSLookup(String ip, ExecutionContext ctx);

    public String shellCommandOnGlobalZone(String command, boolean esablishConnection, ExecutionContext ctx);

    public Set<String> findGlobalZoneAddress(ExecutionContext ctx);

    /**
     * The second overload adds extra headers and a flag for whether to send them automatically.
     */
    public String invokeHttp(ExecutionContext ctx, String url, String method, String headers, String body,
	    String digestAuth);

    public String invokeHttp(ExecutionContext ctx, String url, String method, String headers, String body,
	    String digestAuth, Map<String, String> extraHeaders, Boolean autoSendExtraHeaders);

    public NLB findNLB(ExecutionContext ctx);

    public CommandResultTable snmpWalk(String oid, ExecutionContext ctx);

    public void fireGetProcessOutgoingConnectionsScript(ExecutionContext ctx, List<String> processes);

    public List<FindResultDTO> find(FindParametersDTO parameters, ExecutionContext ctx);

    /**
     * The list form takes IpAndPortDTO entries and returns a List of Booleans; the other overload
     * checks a single ip and port.
     */
    public List<Boolean> isPortOpen(List<IpAndPortDTO> addAndPorts, ExecutionContext ctx);

    public Boolean isPortOpen(String ip, int port, ExecutionContext ctx);

    public String getMacByARP(String ip, ExecutionContext ctx);

    public boolean checkPort(ExecutionContext ctx, String host, Integer port);

    public String findManagementIP(ExecutionContext ctx, String host);

    public Map<String, String> findProcessCreationTime(ExecutionContext ctx);

    public Boolean establishedConnectionToPort(String port, ExecutionContext ctx);

    public List<Map<String, String>> getFileInfo(String path, ExecutionContext ctx);

    public String getAddressWidth(ExecutionContext ctx);

    /**
     * Switches to an extra user; counterpart to unchangeUser.
     */
    public OperationStatus changeUser(CredentialsClosure credentials, ExecutionContext ctx);

    /**
     * Returns from the extra user; counterpart to changeUser.
     */
    public OperationStatus unchangeUser(ExecutionContext ctx);

    /**
     * Searches for and retrieves remote files based on the criteria specified in a
     * TrackedFileProperties.
     */
    public List<Map<String, Serializable>> getTrackedFile(List<TrackedFileProperties> trackedFileProperties,
	    ExecutionContext ctx);

    /**
     * sessionSetup, sessionCleanup and patternPreLaunchInitialize take only the context and return
     * a String.
     */
    public String sessionSetup(ExecutionContext ctx);

    /**
     * nameSpace is typed as Object, unlike the other String parameters of this call.
     */
    public String cloudApi(String query, String key1, String key2, Object nameSpace, String region, String user,
	    String action, ExecutionContext ctx);

    public String sessionCleanup(ExecutionContext ctx);

    public String patternPreLaunchInitialize(ExecutionContext ctx);
}
