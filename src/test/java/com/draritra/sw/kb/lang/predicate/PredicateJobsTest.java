/*
 * Checks the predicate types by filtering a three-row process table held in the context attribute
 * "procs" and reading back the names of the rows written to "kept". Each case builds a predicate
 * from column readers and constants, runs a FilterTableClosure over the table, and compares the
 * kept names in table order. The second test uses its own two-row table.
 */
package com.draritra.sw.kb.lang.predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.ConstantClosure;
import com.draritra.sw.kb.lang.closure.FilterTableClosure;
import com.draritra.sw.kb.lang.closure.GetParameterValueClosure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Predicates decide, row by row, which rows of a table a filter keeps.
 */
class PredicateJobsTest {

	/**
	 * One context per test instance; JUnit Jupiter makes a new instance for each test method by
	 * default, so "procs" and "kept" do not carry over between tests.
	 */
	private final ExecutionContextImpl ctx = new ExecutionContextImpl();

	/**
	 * The "procs[]." prefix points the reader at a column of the row being checked, so the same
	 * closure yields a different value for each row the filter visits.
	 */
	private static Closure<String> col(String name) {
		return new GetParameterValueClosure<String>("procs[]." + name);
	}

	private static Closure<String> c(String value) {
		return new ConstantClosure<String>(value);
	}

	/**
	 * Each call overwrites "kept", so the assertions can run one predicate after another on the
	 * same context; the names come back in the order the filter wrote the rows.
	 */
	private List<String> keptNames(Predicate condition) {
		new FilterTableClosure("procs", "kept", condition).function(ctx);
		List<String> names = new ArrayList<>();
		// Unchecked cast: the filter's output is expected to be a list of row maps, and a row
		// without "name" would add null.
		for (Map<String, Object> row : (List<Map<String, Object>>) ctx.getAttribute("kept")) {
			names.add((String) row.get("name"));
		}
		return names;
	}

	/**
	 * LinkedHashMap keeps the three columns in insertion order; only "name" is read back.
	 */
	private static Map<String, Object> row(String name, String path, String args) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("name", name);
		row.put("path", path);
		row.put("args", args);
		return row;
	}

	@Test
	void predicatesDecideOnTableRows() {
		ctx.setAttribute("procs", new ArrayList<>(Arrays.asList(row("java", "/opt/app/bin/java", ""),
				row("mysqld", "/usr/sbin/mysqld", "--port=3306"), row("javaw", "/OPT/x", "-Xmx1g"))));

		// The right side here is a plain String, and "MySQLd" still matches "mysqld", so the test
		// expects equality to ignore case.
		assertEquals(Arrays.asList("mysqld"), keptNames(new EqualsPredicate(col("name"), "MySQLd")));
		// "JAV" keeps both "java" and "javaw" but not "mysqld", so containment also ignores case.
		assertEquals(Arrays.asList("java", "javaw"), keptNames(new ContainsPredicate(col("name"), c("JAV"))));
		// The constant is the first operand and only the row whose path begins with "/usr" is
		// kept, so the first operand acts as the prefix.
		assertEquals(Arrays.asList("mysqld"), keptNames(new StartsWithPredicate(c("/usr"), col("path"))));
		// Only "java" has an empty args value; "--port=3306" and "-Xmx1g" are not empty.
		assertEquals(Arrays.asList("java"), keptNames(new IsEmptyPredicate(col("args"))));
		// All three must hold: "java" fails because "" does not contain "xmx", "mysqld" fails on
		// name, and "javaw" passes with "/OPT/x" against "/opt" and "-Xmx1g" against "xmx", so
		// both checks ignore case.
		assertEquals(Arrays.asList("javaw"), keptNames(new AllPredicate(Arrays.<Predicate>asList(
				new ContainsPredicate(col("name"), c("java")), new StartsWithPredicate(c("/opt"), col("path")),
				new ContainsPredicate(col("args"), c("xmx"))))));
		// "mysqld" passes through the first predicate and "java" through the second; the result
		// follows table order, not the order of the predicates.
		assertEquals(Arrays.asList("java", "mysqld"), keptNames(new AnyPredicate(
				new EqualsPredicate(col("name"), "mysqld"), new IsEmptyPredicate(col("args")))));
		// When no row passes, the expected result is an empty list, not null.
		assertEquals(Arrays.asList(), keptNames(new AnyPredicate(
				new EqualsPredicate(col("name"), "httpd"), new StartsWithPredicate(c("/var"), col("path")))));
	}

	@Test
	void notEqualsKeepsTheRowsEqualsDrops() {
		// The path and args columns are empty because only the name is compared.
		ctx.setAttribute("procs", new ArrayList<>(Arrays.asList(row("java", "", ""), row("mysqld", "", ""))));
		// "MySQLd" equals "mysqld" when case is ignored, so not-equals drops that row and keeps
		// only "java".
		assertEquals(Arrays.asList("java"), keptNames(new NotEqualsPredicate(col("name"), c("MySQLd"))));
	}
}
