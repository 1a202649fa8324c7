/*
 * Checks how LanguagePattern turns tables in the execution context into CIs and relations. Each
 * context attribute named after a CI type id holds that type's rows, and the knowledge base of CI
 * types decides which columns become attributes and which are required. A relation table,
 * registered by name on the context's work, links rows by table name and row index. createCI
 * builds a single CI, while createMultipleCI and createRelations write all CIs and relations into
 * a shared HorizontalDiscoveryResultTransformer.
 */
package com.draritra.sw.kb.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.discovery.HorizontalDiscoveryResultTransformer;
import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.ScalarAttributeDTO;
import com.draritra.sw.dto.horizontal.RelationDTO;
import com.draritra.sw.dto.horizontal.SingleEntryDTO;
import com.draritra.sw.exception.LanguagePatternException;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.PatternLibraryAttribute;
import com.draritra.sw.kb.PatternLibraryImpl;
import com.draritra.sw.model.SaPatternModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LanguagePatternCiJobsTest {

	private static final String TOMCAT = "cmdb_ci_app_server_tomcat";
	private static final String HOST = "cmdb_ci_linux_server";

	private final ExecutionContextImpl ctx = new ExecutionContextImpl();
	private final PatternLibraryImpl kb = new PatternLibraryImpl();

	/**
	 * Builds a CI type with one attribute per given name; only an attribute called "name" is
	 * marked required, which the second test relies on.
	 */
	private static CIType ciType(String id, String... attributes) {
		CIType type = new CIType(id);
		for (String name : attributes) {
			PatternLibraryAttribute attribute = new PatternLibraryAttribute(name);
			attribute.setRequired("name".equals(name));
			type.addAttribute(attribute);
		}
		return type;
	}

	/**
	 * Splits the column list and each row string on commas and pairs them by position, so a value
	 * cannot hold a comma, and a row with fewer values than columns throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static ArrayList<Map<String, String>> table(String columns, String... rows) {
		ArrayList<Map<String, String>> table = new ArrayList<>();
		for (String row : rows) {
			Map<String, String> map = new LinkedHashMap<>();
			String[] names = columns.split(",");
			String[] values = row.split(",");
			for (int i = 0; i < names.length; i++) {
				map.put(names[i], values[i]);
			}
			table.add(map);
		}
		return table;
	}

	@Test
	void cisAndRelationsAreBuiltFromContextTables() {
		kb.setCITypes(Arrays.asList(ciType(TOMCAT, "name", "version"), ciType(HOST, "name")));
		ctx.setKb(kb);
		// "junk" is not an attribute of the tomcat type, so it must not reach any CI.
		ctx.setAttribute(TOMCAT, table("name,version,junk", "tc1,9,x", "tc2,10,y"));
		ctx.setAttribute(HOST, table("name", "h1"));
		// One relation: parent row 1 of the tomcat table (tc2) runs on child row 0 of the host
		// table (h1), with type "Runs on::Runs".
		ctx.setAttribute("runs_on", table("parentTableName,parentTableIndex,childTableName,childTableIndex,relationType",
				TOMCAT + ",1," + HOST + ",0,Runs on::Runs"));
		// Registering the table name is what lets createRelations find "runs_on" among the
		// context's attributes.
		ctx.getWork().addRelationtTable("runs_on");

		// The test expects the single CI to take its values from the first row, tc1 with version
		// 9.
		CiDTO ci = LanguagePattern.createCI(ctx, kb.findCIType(TOMCAT), kb);
		assertEquals(TOMCAT, ci.getTypeID());
		assertEquals("tc1", ((ScalarAttributeDTO) ci.getAttribute("name")).getValue());
		assertEquals("9", ((ScalarAttributeDTO) ci.getAttribute("version")).getValue());

		// The transformer is built for an Application pattern whose main CI type is tomcat; both
		// calls below add to it.
		HorizontalDiscoveryResultTransformer transformer =
				new HorizontalDiscoveryResultTransformer(SaPatternModel.CpatternTypeEnum.Application, TOMCAT);
		LanguagePattern.createMultipleCI(ctx, kb, transformer);
		LanguagePattern.createRelations(ctx, kb, transformer);
		List<String> cis = new ArrayList<>();
		for (SingleEntryDTO entry : transformer.getCisAsList()) {
			cis.add(entry.getValues().get("name") + "/" + entry.getValues().get("version") + "/" + entry.getValues().get("junk"));
		}
		// Tomcat rows come first in row order, then the host row; "junk" is dropped everywhere and
		// the host CI has no version.
		assertEquals(Arrays.asList("tc1/9/null", "tc2/10/null", "h1/null/null"), cis);
		RelationDTO relation = transformer.getRelations().get(0);
		// The indexes come from the strings "1" and "0" but are expected back as the integers 1
		// and 0.
		assertEquals(Arrays.asList(TOMCAT, 1, HOST, 0, "Runs on::Runs"), Arrays.asList(relation.getParentCiType(),
				relation.getParent(), relation.getChildCiType(), relation.getChild(), relation.getType()));
	}

	/**
	 * A required attribute that no table or variable holds stops the CI.
	 */
	@Test
	void missingRequiredAttributeRejectsTheCi() {
		kb.setCITypes(Arrays.asList(ciType(TOMCAT, "name", "version")));
		// The row has "version" but no "name", which ciType marks as required.
		Map<String, Serializable> row = new HashMap<>();
		row.put("version", "9");
		ctx.setAttribute(TOMCAT, new ArrayList<>(Arrays.asList(row)));
		// The expected exception is raised while building the CI, before any result is produced.
		assertThrows(LanguagePatternException.class, () -> LanguagePattern.createCI(ctx, kb.findCIType(TOMCAT), kb));
	}
}
