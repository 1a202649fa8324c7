/*
 * Builds an in-memory pattern library and checks how it looks up, filters and orders patterns, and
 * how a library of shared steps is found by id or by name. The pattern helper makes a UNIX pattern
 * with one identification for one entry point type and no steps. The filter cases then select by
 * OS family, entry point type and produced CI type, while the runs-after and runs-before links fix
 * the order of the result. The second test puts the library on an execution context, because step
 * libraries are looked up through the context.
 */
package com.draritra.sw.kb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.exception.KnowledgebaseException;
import com.draritra.sw.kb.lang.closure.ConstantClosure;
import com.draritra.sw.kb.lang.closure.LibraryReferenceClosure;
import com.draritra.sw.kb.lang.closure.SetParameterValueClosure;
import com.draritra.sw.kb.pattern.Identification;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.Pattern;
import com.draritra.sw.kb.pattern.PatternUtil;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.kb.pattern.ReferenceLibraryFactory;
import com.draritra.sw.kb.pattern.Step;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class PatternLibraryJobsTest {

	/**
	 * Each pattern gets exactly one identification, so its single entry point type is the only
	 * thing the entry point filter can match on.
	 */
	private static LanguagePattern pattern(String id, String ciType, String entryPointType) {
		LanguagePattern pattern = new LanguagePattern();
		pattern.setId(id);
		pattern.setName("pattern " + id);
		pattern.setProducedCITypeIdentifier(ciType);
		pattern.setOsFamilies("UNIX");
		Identification identification = new Identification();
		identification.setEntryPointTypes(Arrays.asList(entryPointType));
		identification.setSteps(new ArrayList<Step>());
		pattern.setIdentifications(new ArrayList<>(Arrays.asList(identification)));
		return pattern;
	}

	private static List<String> ids(PatternLibrary kb, PatternFilter filter) {
		List<String> ids = new ArrayList<>();
		for (Pattern pattern : kb.getPatterns(filter)) {
			ids.add(pattern.getId());
		}
		return ids;
	}

	@Test
	void libraryFindsFiltersAndOrdersPatterns() {
		PatternLibraryImpl kb = new PatternLibraryImpl();
		kb.setCITypes(Arrays.asList(new CIType("cmdb_ci_app_server_tomcat"), new CIType("cmdb_ci_db_mysql_instance")));
		LanguagePattern tomcat = pattern("p1", "cmdb_ci_app_server_tomcat", "cmdb_ci_endpoint_http");
		LanguagePattern mysql = pattern("p2", "cmdb_ci_db_mysql_instance", "*");
		LanguagePattern lastOne = pattern("p3", "cmdb_ci_db_mysql_instance", "cmdb_ci_endpoint_mysql");
		// p1 runs after p2, and p3 runs before p1, so any valid order puts p1 last while p2 and p3
		// may swap; the assertions check only the last place.
		tomcat.setRunsAfter("p2");
		lastOne.setRunsBefore("p1");
		kb.addPattern(tomcat);
		kb.addPattern(mysql);
		kb.addPattern(lastOne);

		assertSame(tomcat, kb.findPattern("p1"));
		assertSame(mysql, kb.findPattern("p2"));

		PatternFilter all = new PatternFilter();
		all.setOsFamily("UNIX");
		List<String> ordered = ids(kb, all);
		assertEquals(3, ordered.size());
		// p2 and p3 must both come before p1
		assertEquals("p1", ordered.get(2));

		PatternFilter http = new PatternFilter();
		http.setEntryPointType("cmdb_ci_endpoint_http");
		// A "*" entry point type matches any type, so p2 joins p1 for the HTTP filter, and p2
		// comes first because p1 runs after it.
		assertEquals(Arrays.asList("p2", "p1"), ids(kb, http));

		// Both mysql patterns match here; the ids are compared as a set because no ordering link
		// ties p2 to p3.
		assertEquals(new HashSet<>(Arrays.asList("p2", "p3")),
				new HashSet<>(ids(kb, filter("cmdb_ci_endpoint_mysql", "cmdb_ci_db_mysql_instance"))));
		PatternFilter windows = new PatternFilter();
		windows.setOsFamily("WINDOWS");
		// All patterns are UNIX, so a WINDOWS filter yields an empty list rather than null.
		assertEquals(Collections.emptyList(), ids(kb, windows));
	}

	private static PatternFilter filter(String entryPointType, String ciType) {
		PatternFilter filter = new PatternFilter();
		filter.setEntryPointType(entryPointType);
		filter.setProducedCIT(ciType);
		return filter;
	}

	@Test
	void libraryReferenceResolvesByIdOrName() {
		PatternLibraryImpl kb = new PatternLibraryImpl();
		ReferenceElement lib = new ReferenceElement();
		lib.setId("lib-1");
		lib.setName("Common steps");
		// The library holds one step that sets variable x to "1"; the test runs it to prove the
		// resolved steps work on the context.
		lib.setSteps(Arrays.asList(new Step("set x", new SetParameterValueClosure("x", new ConstantClosure<>("1")))));
		kb.addLib(lib);
		ExecutionContextImpl ctx = new ExecutionContextImpl();
		ctx.setKb(kb);

		assertSame(lib, ReferenceLibraryFactory.getLibrary(ctx, "lib-1"));
		// This reference names the library by its name, while the factory call above used its id,
		// and both resolve to the same library.
		List<Step> steps = new LibraryReferenceClosure("ref", "Common steps").getSteps(ctx);
		assertEquals("set x", steps.get(0).getName());
		steps.get(0).getFunctor().function(ctx);
		assertEquals("1", ctx.getAttribute("x"));
		// Collecting the libraries used by a list of steps returns their ids, here "lib-1" from
		// the one referencing step.
		assertEquals(Collections.singleton("lib-1"), PatternUtil.getStepsLibraries(ctx,
				Arrays.asList(new Step("ref", new LibraryReferenceClosure("ref", "lib-1")))));
		// An unknown id or name raises KnowledgebaseException rather than returning null.
		assertThrows(KnowledgebaseException.class, () -> ReferenceLibraryFactory.getLibrary(ctx, "no-such-lib"));
	}
}
