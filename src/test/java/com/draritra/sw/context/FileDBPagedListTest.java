/*
 * Checks how ExecutionContextImpl pages large list attributes into an H2-backed
 * PersistentBigDataProvider and hands them back as FileDBPagedList. Each test sets a RAM size that
 * the pages follow, stores rows, then reads them by page, by index and by iteration; a context
 * without a provider keeps lists whole. The provider is a per-instance field, and deletePersistent
 * runs after each test.
 */
package com.draritra.sw.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.db.FileDBProviderImpl;
import com.draritra.sw.db.PersistentBigDataProvider;
import com.draritra.sw.db.PersistentBigDataProviderFactory;
import com.draritra.sw.db.PersistentBigDataProviderFactory.ContextPersistentType;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.PatternLibraryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FileDBPagedListTest {

	private final PersistentBigDataProvider provider = new PersistentBigDataProviderFactory().createPersistent(ContextPersistentType.H2_DB);

	@AfterEach
	void deleteFile() {
		provider.deletePersistent();
	}

	/**
	 * Each row is a map whose key "n" holds "row0", "row1" and so on, which names reads back.
	 */
	private static List<Map<String, String>> rows(int count) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			Map<String, String> row = new HashMap<>();
			row.put("n", "row" + i);
			rows.add(row);
		}
		return rows;
	}

	private static List<String> names(List<?> page) {
		List<String> names = new ArrayList<>();
		for (Object row : page) {
			names.add(((Map<?, ?>) row).get("n").toString());
		}
		return names;
	}

	@Test
	void pagesForwardAndBackThroughTheFile() {
		assertTrue(provider instanceof FileDBProviderImpl);
		ExecutionContextImpl ctx = new ExecutionContextImpl();
		ctx.setPersistentProvider(provider);
		ctx.setRamSize(2);
		ctx.setAttribute("tmp", new ArrayList<>(rows(5)));

		FileDBPagedListUtil.moveTmpResultAndPopulateTarget(ctx, ctx.getAttribute("tmp"), "rows", "tmp");

		assertFalse(ctx.containsAttribute("tmp"));
		// 5 rows at RAM size 2 make pages of 2, 2 and 1, so the provider holds 3 rows, one per
		// page.
		assertEquals(3, provider.rowCount(ctx.getFileKey("rows")));
		FileDBPagedList<Map<String, String>> list = ctx.getAttribute("rows");
		assertEquals(5, list.size());
		// The list starts on its first page; nextPage returns false at the last page, and
		// previousPage steps back one.
		assertEquals(List.of("row0", "row1"), names(list.getCurrentPage()));
		assertTrue(list.nextPage());
		assertEquals(List.of("row2", "row3"), names(list.getCurrentPage()));
		// Page two of three is neither the first nor the last.
		assertTrue(list.isMiddlePage());
		assertTrue(list.nextPage());
		assertEquals(List.of("row4"), names(list.getCurrentPage()));
		assertFalse(list.nextPage());
		assertTrue(list.previousPage());
		assertEquals(List.of("row2", "row3"), names(list.getCurrentPage()));
		// get(4) reaches into the last page while page two is current.
		assertEquals("row4", ((Map<?, ?>) list.get(4)).get("n"));
		assertEquals(List.of("row0", "row1", "row2", "row3", "row4"), names(copy(list)));

		ctx.deleteAttribute("rows");
		// Deleting the attribute removes its pages from the provider, checked through a new
		// FileKey for the same name.
		assertEquals(0, provider.rowCount(new com.draritra.sw.db.FileKey("rows")));
	}

	/**
	 * A list set file-paged at once is stored in pages of the RAM size, as getAttribute reads it,
	 * and gives each index its own element whatever was read before.
	 */
	@Test
	void listSetFilePagedReadsBackInOrder() {
		ExecutionContextImpl ctx = new ExecutionContextImpl();
		ctx.setPersistentProvider(provider);
		ctx.setRamSize(4);
		ArrayList<String> values = new ArrayList<>();
		for (int i = 0; i < 11; i++) {
			values.add("e" + i);
		}
		// 11 values at RAM size 4 make pages of 4, 4 and 3, so the reads below cross page
		// boundaries again and again.
		ctx.setAttribute("list", values, true);

		FileDBPagedList<String> list = ctx.getAttribute("list");
		assertEquals(values, byIndex(list));
		assertEquals(values, byIndex(list));
		assertEquals(values, copy(list));
		assertEquals(values, byIndex(list));

		// get(9) leaves the third page current, so set(1) has to reach back into the first page,
		// and the change must show on a full read.
		list.get(9);
		list.set(1, "x");
		values.set(1, "x");
		assertEquals(values, byIndex(list));
	}

	private static List<String> byIndex(List<String> list) {
		List<String> all = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			all.add(list.get(i));
		}
		return all;
	}

	private static List<Object> copy(Iterable<?> list) {
		List<Object> all = new ArrayList<>();
		for (Object row : list) {
			all.add(row);
		}
		return all;
	}

	@Test
	void aFilePagedCiTableIsAmongTheCis() {
		ExecutionContextImpl ctx = new ExecutionContextImpl();
		ctx.setPersistentProvider(provider);
		ctx.setRamSize(2);
		PatternLibraryImpl kb = new PatternLibraryImpl();
		kb.setCITypes(List.of(new CIType("cmdb_ci_file_system")));
		ctx.setKb(kb);
		// The true flag stores the list file-paged at once; getCis must still return it under its
		// CI type name.
		ctx.setAttribute("cmdb_ci_file_system", new ArrayList<>(rows(3)), true);

		assertEquals(List.of("row0", "row1", "row2"), names(copy(ctx.getCis().get("cmdb_ci_file_system"))));
	}

	/**
	 * Without a provider to keep pages in, lists stay whole in memory.
	 */
	@Test
	void withoutProviderListsAreNotPaged() {
		ExecutionContextImpl ctx = new ExecutionContextImpl();
		ctx.setRamSize(2);
		ctx.setAttribute("tmp", new ArrayList<>(rows(3)));
		// The list passed is a new one, not the "tmp" attribute; without a provider the RAM size
		// reads back 0 and "rows" is a plain list of all 3 rows.
		FileDBPagedListUtil.moveTmpResultAndPopulateTarget(ctx, new ArrayList<>(rows(3)), "rows", "tmp");
		assertEquals(0, ctx.getRamSize());
		assertEquals(3, ((List<?>) ctx.getAttribute("rows")).size());
	}
}
