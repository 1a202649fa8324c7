package com.draritra.sw.kb.lang.closure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.dto.ComputerSystemDTO;
import com.draritra.sw.dto.DiscoveryResultDTO;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.GroovyPatternException;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.ndl.NdlReader;
import com.sun.net.httpserver.HttpServer;

import host.GroovyScripts;
import host.LocalFileSystem;
import host.LocalCommandManager;
import host.RhinoScript;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Steps written in NDL run on this machine through the host stand-ins, as the host runs them.
 */
class HostJobsTest {

    /**
     * JUnit creates and removes this directory for each test; the file tests build the host's file
     * tree and a target directory inside it.
     */
    @TempDir
    Path dir;

    /**
     * This manager is built with no target directory; the file tests that need one install their
     * own manager.
     */
    private final LocalCommandManager host = new LocalCommandManager(null);
    private final ExecutionContextImpl ctx = new ExecutionContextImpl();

    HostJobsTest() {
        ctx.setDiscoveryCommandDomainManager(host);
        ctx.getWork().setGroovyProvider(new GroovyScripts());
        ctx.setMidScript(new RhinoScript());
    }

    /** Reads one operation the way the pattern reader reads a step, and runs it. */
    private OperationStatus step(String operation) {
        LanguagePattern pattern = new LanguagePattern();
        // The pattern needs metadata with an id and a CI type, plus one identification holding one
        // step, so the step is fetched at index 0 of each list.
        NdlReader.readPatternNdl(pattern, "pattern {\nmetadata {id = \"t\" citype = \"t\"}\nidentification {\nstep {\n" + operation + "\n}\n}\n}");
        return pattern.getIdentifications().get(0).getSteps().get(0).getFunctor().function(ctx);
    }

    /** One row, its values in the order given. */
    private static List<Map<String, String>> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException;
        // List.of makes the one-row table unmodifiable.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return List.of(row);
    }

    @Test
    void commandAndHttpOutputBecomeTables() throws IOException {
        // The newline is escaped once for Java and once for the NDL string, so printf prints two
        // lines. Positions 2, 1 put the second token in port and the first in name.
        assertTrue(step("run_command {command = \"printf 'web 80\\\\ndb 5432\\\\n'\""
                + " parsing_strategy = delimited {delimiters = \" \" positions = 2, 1}"
                + " variables = table {name = \"ports\" fields = \"port\", \"name\"}}").isSuccessful());
        assertEquals(List.of(Map.of("port", "80", "name", "web"), Map.of("port", "5432", "name", "db")), ctx.getAttribute("ports"));

        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/status", exchange -> {
            // The handler echoes the request method and body on the first line, then adds a fixed
            // "users 12" line.
            byte[] body = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + "\nusers 12\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/status";
            assertTrue(step("http_invoke {url = \"" + url + "\" method = \"get\""
                    + " parsing_strategy = delimited {delimiters = \" \" positions = 1, 2}"
                    + " variables = table {name = \"got\" fields = \"key\", \"value\"}}").isSuccessful());
            // The GET has no body, so the first line is "GET " and its value after the delimiter
            // is empty.
            assertEquals(List.of(Map.of("key", "GET", "value", ""), Map.of("key", "users", "value", "12")), ctx.getAttribute("got"));
            // A plain variable name, with no table, stores the whole response text.
            assertTrue(step("http_invoke {url = \"" + url + "\" method = \"post\" content = \"load 0.5\" variables = \"posted\"}").isSuccessful());
            assertEquals("POST load 0.5\nusers 12\n", ctx.getAttribute("posted"));
        } finally {
            // stop(0) shuts the server down with no delay, even when an assertion fails.
            server.stop(0);
        }
    }

    /** A command that does not exist fails, and the step ends with its not-found strategy's status. */
    @Test
    void missingCommandEndsTheStepAsWritten() {
        // The not_found strategy's TERMINATION status carries a CommandFailureException with
        // COMMAND_FAILED and the exit status as a string.
        OperationStatus status = step("run_command {command = \"no_such_command_h8\" variables = \"out\" not_found = terminate {}}");
        assertEquals(OperationStatusType.TERMINATION, status.getType());
        CommandFailureException failure = assertInstanceOf(CommandFailureException.class, status.getException());
        assertEquals(ExceptionCode.COMMAND_FAILED, failure.getCode());
        assertEquals("127", failure.getStatusCode());
        // Without a not_found strategy the step ends as NOP; neither run sets the target variable.
        assertEquals(OperationStatusType.NOP, step("run_command {command = \"no_such_command_h8\" variables = \"out\"}").getType());
        assertNull(ctx.getAttribute("out"));
    }

    @Test
    void groovyAndJavascriptSeeTheVariables() {
        ctx.setAttribute("count", "20");
        // ${count} is replaced by the variable's value before evaluation. A "javascript:" prefix
        // sends the text to the JavaScript engine instead of Groovy, and both results are stored
        // as strings.
        assertTrue(step("set_attr {\"groovy\" eval {\"(${count} as int) + 1\"}}").isSuccessful());
        assertTrue(step("set_attr {\"js\" eval {\"javascript: ${count} * 2\"}}").isSuccessful());
        assertEquals("21", ctx.getAttribute("groovy"));
        assertEquals("40", ctx.getAttribute("js"));

        GroovyPatternException groovy = assertThrows(GroovyPatternException.class,
                () -> new EvalClosure(new ConstantClosure<>("1 +")).function(ctx));
        assertEquals(ExceptionCode.GROOVY_CODE_FAILURE, groovy.getCode());
        assertThrows(GroovyPatternException.class, () -> new EvalClosure(new ConstantClosure<>("javascript: 1 +")).function(ctx));
    }

    @Test
    void targetQueriesFillTheirTables() {
        // Each answer call registers a canned reply for a query, OID, table or registry key and
        // returns the manager, so the calls chain.
        host.answerWmi("root\\cimv2", "select Name, State from Win32_Service", row("Name", "w3svc", "State", "Running"))
                .answerSnmp("1.3.6.1.2.1.1.5.0", "router1")
                .answerSnmpTable("1.3.6.1.2.1.2.2.1", row("1.3.6.1.2.1.2.2.1.2", "eth0", "1.3.6.1.2.1.2.2.1.5", "1000", "InstanceID", "1"))
                .answerRegistry("HKLM\\SOFTWARE\\Vendor\\App", Map.of("Version", "7.1", "Path", "C:\\App"))
                .answerProcesses(List.of(new ProcessDTO("42", "/usr/sbin/mysqld --port 3306"), new ProcessDTO("7", "/sbin/init")));

        assertTrue(step("run_wmi_query {query = \"select Name, State from Win32_Service\" namespace = \"root\\\\cimv2\""
                + " variables = table {name = \"services\" fields = \"Name\", \"State\"}}").isSuccessful());
        Map<String, Object> service = ((List<Map<String, Object>>) ctx.getAttribute("services")).get(0);
        // Each WMI row also gets a row_number column, counting from "1".
        assertEquals(List.of("w3svc", "Running", "1"), List.of(service.get("Name"), service.get("State"), service.get("row_number")));

        assertTrue(step("run_snmp {source = \"1.3.6.1.2.1.1.5.0\" variables = \"sys_name\"}").isSuccessful());
        assertTrue(step("run_snmp {source = table {name = \"1.3.6.1.2.1.2.2.1\" fields = \"1.3.6.1.2.1.2.2.1.2\", \"1.3.6.1.2.1.2.2.1.5\"}"
                + " variables = table {name = \"interfaces\" fields = \"descr\", \"speed\"}}").isSuccessful());
        assertEquals("router1", ctx.getAttribute("sys_name"));
        // The SNMP table's fields are mapped to the requested names in order, and the row's
        // InstanceID comes back under "instanceID".
        assertEquals(List.of(Map.of("descr", "eth0", "speed", "1000", "instanceID", "1")), ctx.getAttribute("interfaces"));

        // The wildcard in key_base_dir matches the registered key under Vendor, and the listed
        // values fill version and path in order.
        assertTrue(step("find_registry {key_base_dir = \"HKLM\\\\SOFTWARE\\\\Vendor\\\\*\" keys = \"Version\", \"Path\""
                + " variables = table {name = \"apps\" fields = \"version\", \"path\"}}").isSuccessful());
        assertEquals(List.of(Map.of("version", "7.1", "path", "C:\\App")), ctx.getAttribute("apps"));

        // Empty criteria are not applied, so only the command line filter counts: it matches pid
        // 42 but not pid 7.
        assertTrue(step("find_process {pid = \"\" cmd_line = \"mysqld\" working_dir = \"\" parent_pid = \"\" ports = \"\""
                + " variables = \"mysql\"}").isSuccessful());
        List<ProcessDTO> mysql = ctx.getAttribute("mysql");
        assertEquals(List.of("42"), mysql.stream().map(ProcessDTO::getPid).toList());
    }

    @Test
    void filesArePutFoundAndParsed() throws IOException {
        Path hostFiles = Files.createDirectories(dir.resolve("host/ServiceWatch"));
        // The properties file maps the logical name app_config to app.xml, which sits in the host
        // directory above ServiceWatch.
        Files.writeString(hostFiles.resolve("DiscoveryUtilityFiles.properties"), "app_config=app.xml\n");
        Files.writeString(dir.resolve("host/app.xml"), "<app><name>web</name><port>8080</port></app>");
        Path target = Files.createDirectories(dir.resolve("target"));
        LocalCommandManager local = new LocalCommandManager(target);
        ctx.setDiscoveryCommandDomainManager(local);
        ctx.setDiscoveryResult(new DiscoveryResultDTO());
        ctx.setSystem(new ComputerSystemDTO());
        ctx.setFileSystem(new LocalFileSystem(dir.resolve("host")));

        assertTrue(step("put_file {file_name = \"app_config\" full_path_variable = \"config\"}").isSuccessful());
        // put_file copies the file into the manager's target directory and stores the copy's full
        // path in the named variable.
        assertEquals(target.resolve("app.xml").toString(), ctx.getAttribute("config"));
        assertEquals("<app><name>web</name><port>8080</port></app>", Files.readString(target.resolve("app.xml")));

        // The glob is built from the target path, and the result lists the full path of each
        // match.
        assertTrue(step("set_attr {\"xml_files\" get_files_by_pattern {pattern = \"" + target + "/*.xml\" variable = \"f\"}}").isSuccessful());
        assertEquals(List.of(target.resolve("app.xml").toString()), ctx.getAttribute("xml_files"));

        // The file path comes from the variable that put_file set.
        assertTrue(step("parse_xml_file {file_path = get_attr {\"config\"} parsing_strategy = xml_file {root_path = \"/app\""
                + " fields = parsing_fields {field {column = \"name\" expression = \"/app/name/text()\" position = 1}"
                + " field {column = \"port\" expression = \"/app/port/text()\" position = 1}}}"
                + " variables = table {name = \"app\" fields = \"name\", \"port\"}}").isSuccessful());
        assertEquals(List.of(Map.of("name", "web", "port", "8080")), ctx.getAttribute("app"));

        // A logical name missing from the properties file gives a MIXED status rather than success
        // or a thrown exception.
        assertEquals(OperationStatusType.MIXED, step("put_file {file_name = \"unknown\" full_path_variable = \"x\"}").getType());
    }

    @Test
    void aPerWidthFileIsPutFromTheHostsWidthDirectory() throws IOException {
        Path hostFiles = Files.createDirectories(dir.resolve("host/ServiceWatch"));
        Files.writeString(hostFiles.resolve("DiscoveryUtilityFiles.properties"), "StringsWin32=strings.exe\n");
        Files.writeString(Files.createDirectories(dir.resolve("host/64")).resolve("strings.exe"), "64-bit");
        Path target = Files.createDirectories(dir.resolve("target"));
        // Overriding the address width makes put_file pick the per-width copy of the file.
        ctx.setDiscoveryCommandDomainManager(new LocalCommandManager(target) {
            @Override
            public String getAddressWidth(ExecutionContext context) {
                return "64";
            }
        });
        ctx.setDiscoveryResult(new DiscoveryResultDTO());
        // put_file records the address width on this system object, which the last assertion
        // reads.
        ctx.setSystem(new ComputerSystemDTO());
        ctx.setFileSystem(new LocalFileSystem(dir.resolve("host")));

        // StringsWin32 maps to strings.exe, which is taken from host/64 and put under target/64.
        assertTrue(step("put_file {file_name = \"StringsWin32\" full_path_variable = \"strings\"}").isSuccessful());
        assertEquals(target.resolve("64/strings.exe").toString(), ctx.getAttribute("strings"));
        // The width reported by the manager is recorded on the system as the number 64.
        assertEquals(64, ctx.getSystem().getAddressWidth());
    }
}
