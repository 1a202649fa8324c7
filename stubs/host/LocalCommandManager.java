/*
 * Stand-in for the host's DiscoveryCommandDomainManager (the commands that the host program
 * loading the engine runs on a target machine; no registry serves it). The target is this machine:
 * shell commands run here and return their output, the file operations read and write local files,
 * invokeHttp calls localhost only and DNS look-ups go through the JDK. WMI, SNMP, registry and
 * process queries answer from the tables handed to it (answer...). Every other method throws
 * UnsupportedOperationException naming itself.
 */
package host;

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
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.kb.lang.closure.CredentialsClosure;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.commands.DiscoveryCommandDomainManager;
import com.draritra.sw.kb.lang.commands.ExecutionMode;
import com.draritra.sw.kb.lang.commands.FilterArguments;
import com.draritra.sw.kb.lang.commands.WmiMethodArgument;
import com.draritra.sw.tracked_file.TrackedFileProperties;
import com.google.common.net.InetAddresses;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LocalCommandManager implements DiscoveryCommandDomainManager {

    private static final String HOST = "localhost";

    private final Path putDirectory;
    private final Map<String, List<? extends Map<String, ? extends Serializable>>> wmiTables = new HashMap<>();
    private final Map<String, String> snmpValues = new HashMap<>();
    private final Map<String, List<? extends Map<String, ? extends Serializable>>> snmpTables = new HashMap<>();
    /** registry key path (case-insensitive, as the registry is) -> its values by name */
    private final Map<String, Map<String, String>> registry = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<ProcessDTO> processes = new ArrayList<>();

    /**
     * @param putDirectory where putFile puts the files it copies onto "the target"
     */
    public LocalCommandManager(Path putDirectory) {
        this.putDirectory = putDirectory;
    }

    // ---------------------------------------------------------------- the tables it answers from

    /** The objects a WMI query gives in a namespace (null: the query without a namespace). */
    public LocalCommandManager answerWmi(String namespace, String query, List<? extends Map<String, ? extends Serializable>> objects) {
        wmiTables.put(namespace + "|" + query, objects);
        return this;
    }

    public LocalCommandManager answerSnmp(String oid, String value) {
        snmpValues.put(oid, value);
        return this;
    }

    /** The rows of an SNMP table by its entry OID, each row's values by column OID. */
    public LocalCommandManager answerSnmpTable(String tableOid, List<? extends Map<String, ? extends Serializable>> rows) {
        snmpTables.put(tableOid, rows);
        return this;
    }

    /** The values of a registry key, by its full path, e.g. HKEY_LOCAL_MACHINE\SOFTWARE\Vendor. */
    public LocalCommandManager answerRegistry(String keyPath, Map<String, String> values) {
        registry.put(keyPath, values);
        return this;
    }

    public LocalCommandManager answerProcesses(List<ProcessDTO> processList) {
        processes.addAll(processList);
        return this;
    }

    // ---------------------------------------------------------------- commands

    /**
     * Runs the command through sh on this machine as the current user and returns its standard
     * output. A non-zero exit status throws, with the status and the error output.
     */
    @Override
    public String shellCommand(String command, boolean esablishConnection, ExecutionMode execMode, String userName,
            ExecutionContext ctx) {
        if (userName != null && !userName.isEmpty()) {
            throw new UnsupportedOperationException("LocalCommandManager.shellCommand as user " + userName);
        }
        try {
            Process process = new ProcessBuilder("sh", "-c", command).start();
            process.getOutputStream().close();
            CompletableFuture<byte[]> errors = CompletableFuture.supplyAsync(() -> {
                try {
                    return process.getErrorStream().readAllBytes();
                } catch (IOException e) {
                    return new byte[0];
                }
            });
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int status = process.waitFor();
            if (status != 0) {
                String error = new String(errors.join(), StandardCharsets.UTF_8).trim();
                throw new CommandFailureException(String.valueOf(status), ExceptionCode.COMMAND_FAILED, command, HOST, status, error);
            }
            return output;
        } catch (IOException e) {
            throw new CommandFailureException(e, ExceptionCode.COMMAND_FAILED, command, HOST, -1, e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CommandFailureException(e, ExceptionCode.COMMAND_FAILED, command, HOST, -1, "interrupted");
        }
    }

    @Override
    public String smartShellCommand(String command, boolean esablishConnection, String userName, ExecutionContext ctx) {
        return shellCommand(command, esablishConnection, null, userName, ctx);
    }

    // ---------------------------------------------------------------- files

    @Override
    public String getFile(String path, ExecutionContext ctx) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new CommandFailureException(e, ExceptionCode.FILE_NOT_FOUND, "Cannot read " + path + ": " + e);
        }
    }

    /**
     * Copies the host's file (found through the context's file system) into the put directory and
     * returns the path it has there.
     */
    @Override
    public String putFile(String path, ExecutionContext ctx) {
        Path target = putDirectory.resolve(path);
        try {
            File source = ctx.getFileSystem().getScript(path);
            Files.createDirectories(target.getParent());
            Files.copy(source.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
            return target.toString();
        } catch (IOException e) {
            throw new CommandFailureException(e, ExceptionCode.CREATE_FILE_FAILED, target, HOST, e, "");
        }
    }

    /**
     * The files of one directory whose names match a wildcard, e.g. /etc/*.conf or dir\*.dll.
     */
    @Override
    public List<String> getFilesNamesByExpression(String regex, ExecutionContext ctx) {
        int cut = Math.max(regex.lastIndexOf('/'), regex.lastIndexOf('\\'));
        Path dir = Paths.get(cut < 0 ? "." : cut == 0 ? regex.substring(0, 1) : regex.substring(0, cut));
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + regex.substring(cut + 1));
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> Files.isRegularFile(f) && matcher.matches(f.getFileName()))
                    .map(Path::toString).sorted().collect(Collectors.toCollection(ArrayList::new));
        } catch (IOException e) {
            throw new CommandFailureException(e, ExceptionCode.FILE_NOT_FOUND, "Cannot list " + dir + ": " + e);
        }
    }

    // ---------------------------------------------------------------- network

    /**
     * Calls a URL on this machine (localhost or a loopback address only). headers holds one
     * "Name: value" a line. A status of 400 or more throws.
     */
    @Override
    public String invokeHttp(ExecutionContext ctx, String url, String method, String headers, String body,
            String digestAuth) {
        return invokeHttp(ctx, url, method, headers, body, digestAuth, null, false);
    }

    @Override
    public String invokeHttp(ExecutionContext ctx, String url, String method, String headers, String body,
            String digestAuth, Map<String, String> extraHeaders, Boolean autoSendExtraHeaders) {
        if (digestAuth != null) {
            throw new UnsupportedOperationException("LocalCommandManager.invokeHttp with credentials of " + digestAuth);
        }
        URI uri = URI.create(url);
        if (!isLocal(uri.getHost())) {
            throw new UnsupportedOperationException("LocalCommandManager.invokeHttp to " + uri.getHost() + " (only localhost)");
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(30))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (headers != null) {
            for (String line : headers.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    request.header(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        if (extraHeaders != null && Boolean.TRUE.equals(autoSendExtraHeaders)) {
            extraHeaders.forEach(request::header);
        }
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() >= 400) {
                throw new CommandFailureException(String.valueOf(response.statusCode()),
                        ExceptionCode.HTTP_REQUEST_FAILURE_WITH_STATUS_CODE, url, response.statusCode());
            }
            return response.body();
        } catch (IOException e) {
            throw new CommandFailureException(e, ExceptionCode.COMMAND_FAILED, method + " " + url, HOST, -1, e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CommandFailureException(e, ExceptionCode.COMMAND_FAILED, method + " " + url, HOST, -1, "interrupted");
        }
    }

    private static boolean isLocal(String host) {
        if (host == null) {
            return false;
        }
        String bare = host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
        return "localhost".equalsIgnoreCase(bare)
                || (InetAddresses.isInetAddress(bare) && InetAddresses.forString(bare).isLoopbackAddress());
    }

    /** The addresses of a host name; none when it does not resolve. */
    @Override
    public List<String> dnsLookup(String ip, ExecutionContext ctx) {
        try {
            return Arrays.stream(InetAddress.getAllByName(ip)).map(InetAddress::getHostAddress)
                    .distinct().collect(Collectors.toCollection(ArrayList::new));
        } catch (UnknownHostException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<String> globalDNSLookup(String ip, ExecutionContext ctx) {
        return dnsLookup(ip, ctx);
    }

    // ---------------------------------------------------------------- queries answered from tables

    @Override
    public CommandResultTable wmiQuery(String wmiQuery, ExecutionContext ctx) {
        return wmiQuery(wmiQuery, null, ctx);
    }

    @Override
    public CommandResultTable wmiQuery(String wmiQuery, String wmiNameSpace, ExecutionContext ctx) {
        ResultTable table = new ResultTable();
        List<? extends Map<String, ? extends Serializable>> objects = wmiTables.get(wmiNameSpace + "|" + wmiQuery);
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                table.add(new ResultRow((wmiNameSpace == null ? "" : wmiNameSpace + ":") + wmiQuery + "#" + i, objects.get(i)));
            }
        }
        return table;
    }

    @Override
    public String snmpScalarQuery(String oid, ExecutionContext ctx) {
        String value = snmpValues.get(oid);
        return value == null ? SNMP_OID_NOT_FOUND : value.isEmpty() ? SNMP_EMPTY_STRING : value;
    }

    /** Each row of the table with the asked columns and its InstanceID. */
    @Override
    public CommandResultTable snmpTableQuery(String oid, String[] columns, ExecutionContext ctx) {
        ResultTable table = new ResultTable();
        for (Map<String, ? extends Serializable> row : snmpTables.getOrDefault(oid, new ArrayList<>())) {
            Map<String, Serializable> fields = new LinkedHashMap<>();
            for (String column : columns) {
                if (row.containsKey(column)) {
                    fields.put(column, row.get(column));
                }
            }
            if (row.containsKey("InstanceID")) {
                fields.put("InstanceID", row.get("InstanceID"));
            }
            table.add(new ResultRow(oid, fields));
        }
        return table;
    }

    /**
     * The values named in end of the keys at query\begin (a '*' in the path stands for any one key
     * name). One key and one value name give the value itself; else a row a key, with all its values
     * when end is {"*"}. No such key gives null.
     */
    @Override
    public Serializable getRegistryValues(String query, String begin, String[] end, String[] vars, ExecutionContext ctx) {
        Pattern path = Pattern.compile(Arrays.stream((query + "\\" + begin).split("\\*", -1))
                .map(Pattern::quote).collect(Collectors.joining("[^\\\\]*")), Pattern.CASE_INSENSITIVE);
        List<String> keys = registry.keySet().stream().filter(k -> path.matcher(k).matches()).collect(Collectors.toList());
        if (keys.isEmpty()) {
            return null;
        }
        boolean all = Arrays.equals(end, new String[] { "*" });
        if (keys.size() == 1 && end.length == 1 && !all) {
            return registry.get(keys.get(0)).get(end[0]);
        }
        ResultTable table = new ResultTable();
        for (String key : keys) {
            Map<String, String> values = registry.get(key);
            Map<String, String> fields = new LinkedHashMap<>();
            for (String name : all ? values.keySet().toArray(new String[0]) : end) {
                fields.put(name, values.get(name));
            }
            table.add(new ResultRow(key, fields));
        }
        return table;
    }

    /**
     * The processes that pass every filter: ids and directories equal the value, the command line,
     * executable and its path contain it (or match it as a regular expression), a port is one of a
     * comma separated list.
     */
    @Override
    public List<ProcessDTO> getProcesses(List<FilterArguments> args, ExecutionContext ctx) {
        return processes.stream().filter(p -> args.stream().allMatch(f -> passes(p, f)))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private static boolean passes(ProcessDTO process, FilterArguments filter) {
        String value = filter.getFilterValue();
        switch (filter.getFilterCriteria()) {
        case PROCESS_ID:
            return value.equals(process.getPid());
        case PARENT_PROCESS_ID:
            return value.equals(process.getParentProcessId());
        case WORKING_DIR:
            return value.equals(process.getWorkingDir());
        case COMMAND_LINE:
            return contains(process.getCommandLine(), value, filter.isbUseRegex());
        case EXECUTABLE:
            return contains(process.getExecutable(), value, filter.isbUseRegex());
        case EXECUTABLE_PATH:
            return contains(process.getExecutablePath(), value, filter.isbUseRegex());
        case LISTENS_ON_PORT:
            Set<Integer> ports = process.getPorts() == null ? Set.of() : process.getPorts().keySet();
            return Arrays.stream(value.split("\\s*,\\s*")).map(Integer::valueOf).anyMatch(ports::contains);
        default:
            throw new UnsupportedOperationException("LocalCommandManager.getProcesses by " + filter.getFilterCriteria());
        }
    }

    private static boolean contains(String text, String value, boolean regex) {
        return text != null && (regex ? Pattern.compile(value).matcher(text).find() : text.contains(value));
    }

    // ---------------------------------------------------------------- not served by this stand-in

    private static UnsupportedOperationException unsupported(String method) {
        return new UnsupportedOperationException("LocalCommandManager." + method);
    }

    @Override
    public Map<Integer, CommunicationPortDTO> scanPorts(String host, String network, ExecutionContext ctx) {
        throw unsupported("scanPorts");
    }

    @Override
    public Map<Integer, List<CommunicationPortDTO>> getCommPorts(Integer id, String protocol, ExecutionContext ctx) {
        throw unsupported("getCommPorts");
    }

    @Override
    public Map<Integer, List<CommunicationPortDTO>> getCommPortsByForeignAddrAndPort(String remoteAddress,
            Integer remotePort, ExecutionContext ctx) {
        throw unsupported("getCommPortsByForeignAddrAndPort");
    }

    @Override
    public ProcessDTO getProcessOnPort(Integer remotePort, String protocol, ExecutionContext ctx) {
        throw unsupported("getProcessOnPort");
    }

    @Override
    public String getProcessWorkingDir(String pid, ExecutionContext ctx) {
        throw unsupported("getProcessWorkingDir");
    }

    @Override
    public Long getFileLastModificationTime(String file, ExecutionContext ctx) {
        throw unsupported("getFileLastModificationTime");
    }

    @Override
    public Long getFileChecksum(String path, ExecutionContext ctx) {
        throw unsupported("getFileChecksum");
    }

    @Override
    public Map<String, EnvironmentVariableDTO> getEnvironmentVariable(String envVarName, ExecutionContext ctx) {
        throw unsupported("getEnvironmentVariable");
    }

    @Override
    public OsClusterContainer findOsCluster(ExecutionContext ctx) {
        throw unsupported("findOsCluster");
    }

    @Override
    public CommandResultTable snmpTableQueryWithContext(String query, String[] columns, String context, String engineId,
            ExecutionContext ctx) {
        throw unsupported("snmpTableQueryWithContext");
    }

    @Override
    public Set<String> extractProxyUrls(Set<String> lines, ExecutionContext ctx) {
        throw unsupported("extractProxyUrls");
    }

    @Override
    public List<ProcessDTO> findProcessByForeignIpAndPort(ExecutionContext ctx, String remoteIp, Integer remotePort) {
        throw unsupported("findProcessByForeignIpAndPort");
    }

    @Override
    public List<String> getChildFiles(ExecutionContext ctx, String directory) {
        throw unsupported("getChildFiles");
    }

    @Override
    public List<String> getChildDirectories(ExecutionContext ctx, String directory) {
        throw unsupported("getChildDirectories");
    }

    @Override
    public Serializable invokeWmiMethod(ExecutionContext ctx, String query, String methodName, String namespace,
            List<WmiMethodArgument> arguments) {
        throw unsupported("invokeWmiMethod");
    }

    @Override
    public List<String> enumRegistryKeys(ExecutionContext ctx, String query) {
        throw unsupported("enumRegistryKeys");
    }

    @Override
    public List<RegistryValueDTO> enumRegistryValues(ExecutionContext ctx, String query) {
        throw unsupported("enumRegistryValues");
    }

    @Override
    public CommandResultTable traceRoute(ExecutionContext ctx, String host) {
        throw unsupported("traceRoute");
    }

    @Override
    public Boolean ping(ExecutionContext ctx, String ip, int timeout) {
        throw unsupported("ping");
    }

    @Override
    public String reverseDNS(ExecutionContext ctx, String ip) {
        throw unsupported("reverseDNS");
    }

    @Override
    public CiDTO detectNetworkDevice(ExecutionContext ctx) {
        throw unsupported("detectNetworkDevice");
    }

    @Override
    public String scanDirectoriesForPattern(ExecutionContext ctx, List<String> directories, String pattern) {
        throw unsupported("scanDirectoriesForPattern");
    }

    @Override
    public void getOutgoingConnections(ExecutionContext ctx, String processid) {
        throw unsupported("getOutgoingConnections");
    }

    @Override
    public String shellCommandOnGlobalZone(String command, boolean esablishConnection, ExecutionContext ctx) {
        throw unsupported("shellCommandOnGlobalZone");
    }

    @Override
    public Set<String> findGlobalZoneAddress(ExecutionContext ctx) {
        throw unsupported("findGlobalZoneAddress");
    }

    @Override
    public NLB findNLB(ExecutionContext ctx) {
        throw unsupported("findNLB");
    }

    @Override
    public CommandResultTable snmpWalk(String oid, ExecutionContext ctx) {
        throw unsupported("snmpWalk");
    }

    @Override
    public void fireGetProcessOutgoingConnectionsScript(ExecutionContext ctx, List<String> processes) {
        throw unsupported("fireGetProcessOutgoingConnectionsScript");
    }

    @Override
    public List<FindResultDTO> find(FindParametersDTO parameters, ExecutionContext ctx) {
        throw unsupported("find");
    }

    @Override
    public List<Boolean> isPortOpen(List<IpAndPortDTO> addAndPorts, ExecutionContext ctx) {
        throw unsupported("isPortOpen");
    }

    @Override
    public Boolean isPortOpen(String ip, int port, ExecutionContext ctx) {
        throw unsupported("isPortOpen");
    }

    @Override
    public String getMacByARP(String ip, ExecutionContext ctx) {
        throw unsupported("getMacByARP");
    }

    @Override
    public boolean checkPort(ExecutionContext ctx, String host, Integer port) {
        throw unsupported("checkPort");
    }

    @Override
    public String findManagementIP(ExecutionContext ctx, String host) {
        throw unsupported("findManagementIP");
    }

    @Override
    public Map<String, String> findProcessCreationTime(ExecutionContext ctx) {
        throw unsupported("findProcessCreationTime");
    }

    @Override
    public Boolean establishedConnectionToPort(String port, ExecutionContext ctx) {
        throw unsupported("establishedConnectionToPort");
    }

    @Override
    public List<Map<String, String>> getFileInfo(String path, ExecutionContext ctx) {
        throw unsupported("getFileInfo");
    }

    @Override
    public String getAddressWidth(ExecutionContext ctx) {
        throw unsupported("getAddressWidth");
    }

    @Override
    public OperationStatus changeUser(CredentialsClosure credentials, ExecutionContext ctx) {
        throw unsupported("changeUser");
    }

    @Override
    public OperationStatus unchangeUser(ExecutionContext ctx) {
        throw unsupported("unchangeUser");
    }

    @Override
    public List<Map<String, Serializable>> getTrackedFile(List<TrackedFileProperties> trackedFileProperties,
            ExecutionContext ctx) {
        throw unsupported("getTrackedFile");
    }

    @Override
    public String sessionSetup(ExecutionContext ctx) {
        throw unsupported("sessionSetup");
    }

    @Override
    public String cloudApi(String query, String key1, String key2, Object nameSpace, String region, String user,
            String action, ExecutionContext ctx) {
        throw unsupported("cloudApi");
    }

    @Override
    public String sessionCleanup(ExecutionContext ctx) {
        throw unsupported("sessionCleanup");
    }

    @Override
    public String patternPreLaunchInitialize(ExecutionContext ctx) {
        throw unsupported("patternPreLaunchInitialize");
    }
}
