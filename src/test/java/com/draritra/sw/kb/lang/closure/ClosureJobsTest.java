/*
 * Runs pattern operations (closures) against one execution context, one after another as the
 * engine runs steps, and checks the variables and tables they leave behind. Helpers build constant
 * closures, run a series of steps while asserting that each succeeds, build tables as lists of
 * ordered maps from comma-separated text, and read one column back as strings. The tests cover
 * variable and condition operations, line and document parsing strategies, table merges and
 * transforms, and the statuses returned when a step cannot find its input or hits the row cap.
 */
package com.draritra.sw.kb.lang.closure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.PatternLibraryImpl;
import com.draritra.sw.kb.lang.predicate.EqualsPredicate;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The pattern operations run one after another on the context, as the engine runs steps.
 */
class ClosureJobsTest {

	/**
	 * JUnit creates one test instance per test method by default, so each test gets a fresh
	 * context and variables do not leak between tests.
	 */
	private final ExecutionContextImpl ctx = new ExecutionContextImpl();

	private static <T> ConstantClosure<T> c(T value) {
		return new ConstantClosure<T>(value);
	}

	private static void run(ExecutionContextImpl ctx, Closure<?>... steps) {
		for (Closure<?> step : steps) {
			// Every step must return an OperationStatus of type SUCCESS; the step's toString names
			// the failing step in the assertion message.
			assertEquals(OperationStatusType.SUCCESS, ((OperationStatus) step.function(ctx)).getType(), step.toString());
		}
	}

	/**
	 * Splits the column list and each row on commas, so values cannot hold commas, and a row with
	 * fewer values than columns throws ArrayIndexOutOfBoundsException; the LinkedHashMap keeps the
	 * columns in the given order.
	 */
	private static ArrayList<Map<String, Object>> table(String columns, String... rows) {
		ArrayList<Map<String, Object>> table = new ArrayList<>();
		for (String row : rows) {
			Map<String, Object> map = new LinkedHashMap<>();
			String[] names = columns.split(",");
			String[] values = row.split(",");
			for (int i = 0; i < names.length; i++) {
				map.put(names[i], values[i]);
			}
			table.add(map);
		}
		return table;
	}

	private static List<String> column(Object table, String column) {
		List<String> values = new ArrayList<>();
		for (Map<?, ?> row : (List<Map<?, ?>>) table) {
			// String.valueOf turns a missing or null cell into the text "null", which the
			// assertions compare against.
			values.add(String.valueOf(row.get(column)));
		}
		return values;
	}

	@Test
	void operationsChangeAndReadTheVariables() {
		run(ctx,
				new SetParameterValueClosure("host", c("db1")),
				new SetParameterValueClosure("url", new ConcatClosure(c("https://"), new GetParameterValueClosure<>("host"), c(":8443/app?x=1"))),
				new IfClosure(new EqualsPredicate(new GetParameterValueClosure<>("host"), "DB1"),
						new SetParameterValueClosure("matched", c("yes")), new SetParameterValueClosure("matched", c("no"))),
				new IfClosure(new EqualsPredicate(new GetParameterValueClosure<>("host"), "db2"),
						new SetParameterValueClosure("other", c("yes")), new SetParameterValueClosure("other", c("no"))),
				new ParseUrlToVariableClosure("url", "parts", new NopClosure()));

		assertEquals("https://db1:8443/app?x=1", ctx.getAttribute("url"));
		assertEquals("yes", ctx.getAttribute("matched"));
		assertEquals("no", ctx.getAttribute("other"));
		// The URL parse stores a one-row table whose protocol, host, port, path and query columns
		// hold the split URL.
		Map<String, Object> parts = ((List<Map<String, Object>>) ctx.getAttribute("parts")).get(0);
		assertEquals(Arrays.asList("https", "db1", "8443", "/app", "x=1"),
				Arrays.asList(parts.get("protocol"), parts.get("host"), parts.get("port"), parts.get("path"), parts.get("query")));
	}

	@Test
	void parsingStrategiesTurnLinesIntoTables() {
		// The blank line and the run of spaces after "mysql" check that empty lines are skipped
		// and repeated delimiters count as one, so the text gives two rows of two fields.
		ctx.setAttribute("ps", "root 1 /sbin/init\n\nmysql   42 /usr/sbin/mysqld\n");
		ctx.setAttribute("lines", new ArrayList<>(Arrays.asList("root 1 /sbin/init", "mysql 42 /usr/sbin/mysqld")));
		ctx.setAttribute("paths", new ArrayList<>(Arrays.asList("C:\\Windows\\notepad.exe")));
		// Positions {2, 1} put the second token in pid and the first in user. The optional regex
		// group fills "usr" only where "usr/" appears. Positional 3 takes the third
		// space-separated token, positional 2 with a backslash takes the second path segment, and
		// the keyword match takes the segment after "Windows".
		run(ctx,
				new ParseVariableToVariableClosure("ps", new TableClosure("delimited", new String[] {"pid", "user"}),
						new DelimitedParsingStrategyClosure(null, null, new String[] {" "}, new int[] {2, 1}), new NopClosure()),
				new ParseVariableToVariableClosure("ps", new TableClosure("regex", new String[] {"user", "pid"}),
						new RegExParsingStrategyClosure("^(\\w+)\\s+(\\d+)"), new NopClosure()),
				new ParseVariableToVariableClosure("ps", new TableClosure("optional", new String[] {"user", "usr"}),
						new RegExParsingStrategyClosure("^(\\w+)\\s+\\d+ /(usr/)?s"), new NopClosure()),
				new ParseVariableToVariableClosure("lines", new TableClosure("positional", new String[] {"cmd"}),
						new MatchUsingPositionalFromStartClosure(3), new NopClosure()),
				new ParseVariableToVariableClosure("paths", new TableClosure("folders", new String[] {"dir"}),
						new MatchUsingPositionalFromStartClosure(2, "\\"), new NopClosure()),
				new ParseVariableToVariableClosure("paths", new TableClosure("files", new String[] {"file"}),
						new MatchUsingAfterFixedKeywordClosure("Windows", "\\"), new NopClosure()));

		assertEquals(table("pid,user", "1,root", "42,mysql"), ctx.getAttribute("delimited"));
		assertEquals(table("user,pid", "root,1", "mysql,42"), ctx.getAttribute("regex"));
		assertEquals(table("cmd", "/sbin/init", "/usr/sbin/mysqld"), ctx.getAttribute("positional"));
		assertEquals(table("dir", "Windows"), ctx.getAttribute("folders"));
		assertEquals(table("file", "notepad.exe"), ctx.getAttribute("files"));
		// The first row has no "usr/", so its optional group is null and reads back as "null"; the
		// mysqld row gets "usr/".
		assertEquals(Arrays.asList("null", "usr/"), column(ctx.getAttribute("optional"), "usr"));
	}

	@Test
	void fileParsingStrategiesTurnDocumentsIntoTables() {
		ctx.setAttribute("xml", "<servers><server name='a' port='1'/><server name='b' port='2'/><server name='c' port='3'/></servers>");
		ctx.setAttribute("props", "db.url=jdbc:x\ndb.user=sa\nlog.level=info\n");
		ctx.setAttribute("ini", "[main]\nhost=h1\nport=80\n[backup]\nhost=h2\nport=81\n");
		// The XML strategy yields one row per server under the root path. The properties strategy
		// reads dotted keys as path steps, so "db.url" answers "/db/url/text()" and "log.level"
		// goes unused. The INI strategy places each section under "/sections".
		run(ctx,
				new ParseVariableToVariableClosure("xml", new TableClosure("servers", new String[] {"name", "port"}),
						new XmlFileParsingStrategyClosure("/servers", new FileParsingFieldsClosure(
								new FileParsingFieldClosure("name", "/servers/server/@name", null, null, 1),
								new FileParsingFieldClosure("port", "/servers/server/@port", null, null, 1))),
						new NopClosure()),
				new ParseVariableToVariableClosure("props", new TableClosure("db", new String[] {"url", "user"}),
						new PropertiesFileParsingStrategyClosure(new FileParsingFieldsClosure(
								new FileParsingFieldClosure("url", "/db/url/text()", null, null, 1),
								new FileParsingFieldClosure("user", "/db/user/text()", null, null, 1))),
						new NopClosure()),
				new ParseVariableToVariableClosure("ini", new TableClosure("hosts", new String[] {"host", "port"}),
						new IniFileParsingStrategyClosure(new FileParsingFieldsClosure(
								new FileParsingFieldClosure("host", "/sections/main/host/@value", null, null, 1),
								new FileParsingFieldClosure("port", "/sections/main/port/@value", null, null, 1))),
						new NopClosure()));

		assertEquals(table("name,port", "a,1", "b,2", "c,3"), ctx.getAttribute("servers"));
		assertEquals(table("url,user", "jdbc:x,sa"), ctx.getAttribute("db"));
		// Only the main section's h1 and 80 appear, because the fields ask only for the main
		// section; the backup section adds no row.
		assertEquals(table("host,port", "h1,80"), ctx.getAttribute("hosts"));
	}

	@Test
	void tableOperationsMergeUnionFilterAndTransform() {
		ctx.setAttribute("apps", table("name,port", "a,1", "b,2", "d,4"));
		ctx.setAttribute("hosts", table("host,os", "a,linux", "b,windows", "c,aix"));
		// The "remove" merge keeps only the apps rows that have a matching host, and "keep" keeps
		// the rows of both sides. The union appends the three hosts rows to the three apps rows.
		// The filter reads each row through "apps[].port", and the transform adds a label column
		// built from each row's name and port.
		run(ctx,
				new MergeTableClosure("apps", "name", "hosts", "host", "remove", "merged", null),
				new MergeTableClosure("apps", "name", "hosts", "host", "keep", "kept", null),
				new UnionTableClosure("apps", "hosts", "all"),
				new FilterTableClosure("apps", "second", new EqualsPredicate(new GetParameterValueClosure<>("apps[].port"), "2")),
				new TransformTableClosure("apps", "labelled", new TransformTableOperationClosure(
						new SetFieldClosure("label", new ConcatClosure(new GetParameterValueClosure<>("apps[].name"), c(":"), new GetParameterValueClosure<>("apps[].port"))))));

		List<Map<String, Object>> merged = ctx.getAttribute("merged");
		assertEquals(Arrays.asList("a", "b"), column(merged, "name"));
		assertEquals(Arrays.asList("linux", "windows"), column(merged, "os"));
		List<Map<String, Object>> kept = ctx.getAttribute("kept");
		// Rows a, b and d come from apps, followed by host c, which has no match and so has a null
		// name.
		assertEquals(Arrays.asList("a", "b", "d", "null"), column(kept, "name"));
		// In that unmatched host row, the host's own columns come first, followed by the apps
		// columns with no values.
		assertEquals(Arrays.asList("host", "os", "name", "port"), new ArrayList<>(kept.get(3).keySet()));
		assertEquals(6, ((List<?>) ctx.getAttribute("all")).size());
		assertEquals(table("name,port", "b,2"), ctx.getAttribute("second"));
		assertEquals(Arrays.asList("a:1", "b:2", "d:4"), column(ctx.getAttribute("labelled"), "label"));
	}

	/** A merge of two CI tables whose relation step stops at the row cap ends in that failure. */
	@Test
	void aRelationMergeOfCiTablesPassesOnItsFailure() {
		PatternLibraryImpl kb = new PatternLibraryImpl();
		// Both tables are registered as CI types, so the merge treats them as CI tables and runs
		// its relation step.
		kb.setCITypes(Arrays.asList(new CIType("apps"), new CIType("hosts")));
		ctx.setKb(kb);
		ctx.setAttribute("apps", table("name", "a", "b"));
		ctx.setAttribute("hosts", table("host", "a", "b"));
		// A row cap of 1 is below the two rows in each table, so the relation step fails. System
		// properties are global to the JVM, which is why the finally block clears it.
		System.setProperty("com.glide.closure_max_rows_per_table", "1");
		// The log task is opened before the call and closed in finally, so it closes even when the
		// assertion fails.
		DiscoLog.beforeTask("Pattern");
		try {
			assertEquals(OperationStatusType.FAILURE, new MergeTableReferenceAndRelationClosure("apps", "name", "hosts", "host",
					"merged", "remove", null, "runs_on", null, null).function(ctx).getType());
		} finally {
			System.clearProperty("com.glide.closure_max_rows_per_table");
			DiscoLog.afterTask();
		}
	}

	/**
	 * A variable that does not exist leaves nothing to parse: the not-found strategy turns the
	 * failure into its status, and the target stays unset.
	 */
	@Test
	void parsingAnUnknownVariableEndsWithTheNotFoundStatus() {
		// With no such variable there is no content, so the TerminateClosure's TERMINATION status
		// is returned with the debug message "No content to parse".
		OperationStatus status = new ParseVariableToVariableClosure("no_such_var", c("out"),
				new RegExParsingStrategyClosure("(\\d+)"), new TerminateClosure()).function(ctx);
		assertEquals(OperationStatusType.TERMINATION, status.getType());
		assertEquals("No content to parse", status.getDebugMsg());
		assertNull(ctx.getAttribute("out"));

		ctx.setAttribute("text", "no digits here");
		// Here the content exists but the regex finds no digits, and the NopClosure not-found
		// strategy makes the status NOP.
		status = new ParseVariableToVariableClosure("text", c("out"), new RegExParsingStrategyClosure("(\\d+)"), new NopClosure()).function(ctx);
		assertEquals(OperationStatusType.NOP, status.getType());
		assertNull(ctx.getAttribute("status_var_name_123_123"));
	}

	/** A variable set under a plain name is read back under that name, spaces and all. */
	@Test
	void aVariableIsReadUnderTheNameItWasSetUnder() {
		run(ctx, new SetParameterValueClosure("install dir", c("/opt/app")));
		// The name with a space is stored and read back exactly as given.
		assertEquals("/opt/app", new GetParameterValueClosure<String>("install dir").function(ctx));
	}

	/** A value holding the column separator keeps all that follows the first separator. */
	@Test
	void verticalParsingKeepsTheValueAfterALongSeparator() {
		ctx.setAttribute("out", "name=>web\nurl=>http=>x\n");
		// Lines are split on "\n", and each line is split into name and value at "=>"; "---" would
		// separate records. Both lines land in one row, stored as a map under the "v" column.
		run(ctx, new ParseVariableToVariableClosure("out", new TableClosure("v", new String[] {"name"}),
				new VerticalFileParsingStrategyClosure("v", "\n", "=>", "---"), new NopClosure()));
		Map<?, ?> row = (Map<?, ?>) ((List<Map<String, Object>>) ctx.getAttribute("v")).get(0).get("v");
		// "url=>http=>x" is split at its first "=>" only, so the value keeps "http=>x"; the url
		// key is present even though the table asks only for "name".
		assertEquals(Arrays.asList("web", "http=>x"), Arrays.asList(row.get("name"), row.get("url")));
	}
}
