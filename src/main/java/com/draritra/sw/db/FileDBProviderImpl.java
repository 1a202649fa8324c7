/*
 * Stores context values as rows in an embedded H2 database. createPersistent opens the connection
 * and creates the two tables, and it must run before any read or write, since all of them go
 * through fConnection. put cuts long lists into pages with split and writes each page through
 * setPage. get reads the pages back in page order, and join glues list pages into one value.
 * saveFileAttributePerStep copies a key's current rows into the step table, which getFromStep and
 * getKeysInFilePerStep read back. Each SQL failure becomes an IllegalStateException naming the
 * file, except on close, where it is only logged.
 */
package com.draritra.sw.db;

import com.draritra.sw.log.DiscoLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps large context attributes in an H2 database file, one row per page: a table of the current
 * values (KEY_VALUE) and a table of the copies saved per step (STEP_VALUE). Each row holds the
 * attribute name, its content type, the page number and the page as gzipped JSON
 * (FileValue.getContentToFile). PersistentBigDataProviderFactory loads this class by name.
 */
public class FileDBProviderImpl implements PersistentBigDataProvider {

	private static final DiscoLog fLogger = DiscoLog.getLogger(FileDBProviderImpl.class);

	/**
	 * H2 adds this ending to the path given in the JDBC URL, so deletePersistent needs it to find
	 * the store file.
	 */
	private static final String DB_SUFFIX = ".mv.db";

	/**
	 * Null until createPersistent runs, and null again after stopConnection.
	 */
	private Connection fConnection;
	/**
	 * The name as the caller gave it, returned unchanged by getFileName.
	 */
	private String fFileName;
	/**
	 * The resolved path without the H2 ending; error messages name it too.
	 */
	private File fFile;
	/** Lists longer than this are split into pages of fChunkSize elements by put; 0 never splits. */
	private int fPagedThreshold;
	/**
	 * Elements per page when split cuts a list; 0 or less never splits.
	 */
	private int fChunkSize;

	@Override
	public void createPersistent(String fileName) {
		// Opening through this overload always wipes both tables.
		createPersistent(fileName, true);
	}

	/**
	 * A relative name is placed in the temporary directory. A first creation starts from empty
	 * tables; reopening keeps the stored values.
	 */
	@Override
	public void createPersistent(String fileName, boolean isFirstCreationOfFile) {
		fFileName = fileName;
		File file = new File(fileName);
		// For example, "ctx1" becomes ctx1 under java.io.tmpdir, while "/data/ctx1" is used as it
		// is.
		fFile = file.isAbsolute() ? file : new File(System.getProperty("java.io.tmpdir"), fileName);
		try {
			fConnection = DriverManager.getConnection("jdbc:h2:" + fFile.getAbsolutePath());
			try (Statement st = fConnection.createStatement()) {
				// The tables are dropped and then created again, so a first creation starts from
				// empty tables in the layout below.
				if (isFirstCreationOfFile) {
					st.execute("DROP TABLE IF EXISTS KEY_VALUE");
					st.execute("DROP TABLE IF EXISTS STEP_VALUE");
				}
				// Holds one row per page of an attribute. UPDATED is the write time in
				// milliseconds, which getEntryNotOlderThan compares against.
				st.execute("CREATE TABLE IF NOT EXISTS KEY_VALUE (ATTR_NAME VARCHAR NOT NULL, ATTR_TYPE VARCHAR NOT NULL, "
						+ "PAGE INT NOT NULL, CONTENT BLOB, UPDATED BIGINT NOT NULL, PRIMARY KEY (ATTR_NAME, PAGE))");
				// Holds the same page rows, tagged with the step they were saved for; it has no
				// time column.
				st.execute("CREATE TABLE IF NOT EXISTS STEP_VALUE (STEP_NAME VARCHAR NOT NULL, ATTR_NAME VARCHAR NOT NULL, "
						+ "ATTR_TYPE VARCHAR NOT NULL, PAGE INT NOT NULL, CONTENT BLOB, PRIMARY KEY (STEP_NAME, ATTR_NAME, PAGE))");
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Failed to open the context file " + fFile, e);
		}
	}

	@Override
	public void stopConnection() {
		if (fConnection == null) {
			return;
		}
		try {
			fConnection.close();
		} catch (SQLException e) {
			fLogger.warn("Failed to close the context file " + fFile, e);
		}
		// The field is cleared even when close fails, so a second call returns at once.
		fConnection = null;
	}

	@Override
	public void deletePersistent() {
		// The connection is closed first so that the database files can be deleted.
		stopConnection();
		if (fFile != null) {
			// The results of delete are ignored, so a missing store or trace file is not an error
			// here.
			new File(fFile.getAbsolutePath() + DB_SUFFIX).delete();
			new File(fFile.getAbsolutePath() + ".trace.db").delete();
		}
	}

	@Override
	public String getFileName() {
		return fFileName;
	}

	@Override
	public FileValue get(FileKey key) {
		// ORDER BY PAGE hands join the pages in the order put wrote them, which keeps list
		// elements in their original order.
		List<FileValue> pages = readPages("SELECT ATTR_TYPE, CONTENT FROM KEY_VALUE WHERE ATTR_NAME = ? ORDER BY PAGE", key.getAttributeName());
		return join(pages);
	}

	@Override
	public FileValue get(FileKey key, int pageNumber) {
		// At most one row can match, since (ATTR_NAME, PAGE) is the primary key; no row gives
		// null.
		List<FileValue> pages = readPages("SELECT ATTR_TYPE, CONTENT FROM KEY_VALUE WHERE ATTR_NAME = ? AND PAGE = ?", key.getAttributeName(), pageNumber);
		return pages.isEmpty() ? null : pages.get(0);
	}

	@Override
	public FileValue getFromStep(FileKey key, String stepName, int pageNumber) {
		List<FileValue> pages = readPages("SELECT ATTR_TYPE, CONTENT FROM STEP_VALUE WHERE STEP_NAME = ? AND ATTR_NAME = ? AND PAGE = ?",
				stepName, key.getAttributeName(), pageNumber);
		return pages.isEmpty() ? null : pages.get(0);
	}

	/**
	 * Only the newest value is kept: not older than the given seconds, else null.
	 */
	@Override
	public FileValue getEntryNotOlderThan(FileKey key, int secondsOld) {
		// The long multiplier keeps large second counts from overflowing int: 60 gives a cutoff
		// 60000 ms before now.
		long oldest = System.currentTimeMillis() - secondsOld * 1000L;
		// If any page of the key was written since the cutoff, the whole value is read, older
		// pages included.
		if (count("SELECT COUNT(*) FROM KEY_VALUE WHERE ATTR_NAME = ? AND UPDATED >= ?", key.getAttributeName(), oldest) == 0) {
			return null;
		}
		return get(key);
	}

	@Override
	public void put(FileKey key, FileValue value) {
		put(key, value, true);
	}

	/**
	 * Appends the value after the stored pages of the key, or replaces them with removeExistent. A
	 * list longer than the paged threshold goes in pages of the chunk size.
	 */
	@Override
	public void put(FileKey key, FileValue value, boolean removeExistent) {
		if (removeExistent) {
			// Removing the old pages first makes the page numbering below restart at 0.
			remove(key);
		}
		if (key.getType() == null) {
			// The caller's key object gets the value's type when it has none, and setPage falls
			// back to that type.
			key.setType(value.getType());
		}
		// Gives the next free page number: stored pages 0 to 2 give 3. With no rows, MAX gives
		// NULL and COALESCE turns it into 0.
		int page = count("SELECT COALESCE(MAX(PAGE) + 1, 0) FROM KEY_VALUE WHERE ATTR_NAME = ?", key.getAttributeName());
		for (FileValue chunk : split(value)) {
			// A list cut into 4 chunks, with the next free page at 3, fills pages 3 to 6.
			setPage(key, page++, chunk);
		}
	}

	private List<FileValue> split(FileValue value) {
		List<FileValue> chunks = new ArrayList<FileValue>();
		Serializable content = value.getContent();
		// The value stays a single chunk unless paging is set and the content is a List longer
		// than the threshold; a list exactly at the threshold stays whole.
		if (fPagedThreshold <= 0 || fChunkSize <= 0 || !(content instanceof List) || ((List<?>) content).size() <= fPagedThreshold) {
			chunks.add(value);
			return chunks;
		}
		List<?> list = (List<?>) content;
		for (int i = 0; i < list.size(); i += fChunkSize) {
			// For example, threshold 100, chunk size 40 and 130 elements give chunks of 40, 40, 40
			// and 10. Each subList is copied into a new ArrayList before it is wrapped.
			chunks.add(FileValue.createValue(new ArrayList<Object>(list.subList(i, Math.min(i + fChunkSize, list.size())))));
		}
		return chunks;
	}

	@Override
	public void setPage(FileKey key, int pageNumber, FileValue value) {
		// The value's own type wins; otherwise the key's type is used.
		String type = (value.getType() != null ? value.getType() : key.getType()).name();
		// MERGE keyed on (ATTR_NAME, PAGE) updates the row when that page exists and inserts it
		// otherwise, stamping the current time either way.
		update("MERGE INTO KEY_VALUE (ATTR_NAME, ATTR_TYPE, PAGE, CONTENT, UPDATED) KEY (ATTR_NAME, PAGE) VALUES (?, ?, ?, ?, ?)",
				key.getAttributeName(), type, pageNumber, value.getContentToFile(), System.currentTimeMillis());
	}

	@Override
	public void removePage(FileKey key, int pageNumber) {
		// The other pages keep their numbers, so a gap can remain and get joins the pages that are
		// left.
		update("DELETE FROM KEY_VALUE WHERE ATTR_NAME = ? AND PAGE = ?", key.getAttributeName(), pageNumber);
	}

	@Override
	public void remove(FileKey key) {
		update("DELETE FROM KEY_VALUE WHERE ATTR_NAME = ?", key.getAttributeName());
	}

	@Override
	public int rowCount(FileKey key) {
		// A null key counts as 0 pages instead of failing.
		if (key == null) {
			return 0;
		}
		// Counts page rows, not elements: a list stored in 4 pages gives 4.
		return count("SELECT COUNT(*) FROM KEY_VALUE WHERE ATTR_NAME = ?", key.getAttributeName());
	}

	@Override
	public int rowCountPerStep(FileKey key, String stepName) {
		return count("SELECT COUNT(*) FROM STEP_VALUE WHERE STEP_NAME = ? AND ATTR_NAME = ?", stepName, key.getAttributeName());
	}

	/**
	 * Copies the current pages of the key as the step's copy, replacing an earlier copy.
	 */
	@Override
	public void saveFileAttributePerStep(FileKey key, String stepName) {
		// Deleting the step's old rows first keeps the INSERT from hitting the (STEP_NAME,
		// ATTR_NAME, PAGE) primary key when the same step is saved again.
		update("DELETE FROM STEP_VALUE WHERE STEP_NAME = ? AND ATTR_NAME = ?", stepName, key.getAttributeName());
		// INSERT ... SELECT copies the rows inside the database, so no content passes through
		// Java. A key with no pages leaves the step with none.
		update("INSERT INTO STEP_VALUE (STEP_NAME, ATTR_NAME, ATTR_TYPE, PAGE, CONTENT) "
				+ "SELECT ?, ATTR_NAME, ATTR_TYPE, PAGE, CONTENT FROM KEY_VALUE WHERE ATTR_NAME = ?", stepName, key.getAttributeName());
	}

	@Override
	public void cleanDataPerStep(String stepName) {
		update("DELETE FROM STEP_VALUE WHERE STEP_NAME = ?", stepName);
	}

	@Override
	public Set<FileKey> getKeysInFilePerStep(String stepName) {
		// The LinkedHashSet keeps the order in which the rows come back.
		Set<FileKey> keys = new LinkedHashSet<FileKey>();
		try (PreparedStatement ps = prepare("SELECT DISTINCT ATTR_NAME, ATTR_TYPE FROM STEP_VALUE WHERE STEP_NAME = ?", stepName);
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				FileKey key = new FileKey(rs.getString(1));
				// Enum valueOf throws IllegalArgumentException for a stored type name that is not
				// a ContextContentType constant.
				key.setType(ContextContentType.valueOf(rs.getString(2)));
				keys.add(key);
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Failed to read the keys of step " + stepName, e);
		}
		return keys;
	}

	@Override
	public void clearKeyValueTable() {
		update("DELETE FROM KEY_VALUE");
	}

	@Override
	public void clear() {
		clearKeyValueTable();
		update("DELETE FROM STEP_VALUE");
	}

	@Override
	public int getSize() {
		// Counts distinct attribute names, so a value split over many pages counts once.
		return count("SELECT COUNT(DISTINCT ATTR_NAME) FROM KEY_VALUE");
	}

	/** The file holds any number of entries. */
	@Override
	public int getMaxEntriesInCache() {
		return Integer.MAX_VALUE;
	}

	/** Entries stay until removed. */
	@Override
	public int getMaxTimeInCache() {
		return Integer.MAX_VALUE;
	}

	@Override
	public String buildArgsKey(Object[] key) {
		StringBuilder sb = new StringBuilder();
		// Parts are joined with underscores and printed as String.valueOf prints them: {"host",
		// 22, null} gives "host_22_null".
		for (Object part : key) {
			if (sb.length() > 0) {
				sb.append('_');
			}
			sb.append(part);
		}
		return sb.toString();
	}

	@Override
	public void setAttributePagedThreashold(int threashold) {
		fPagedThreshold = threashold;
	}

	@Override
	public void setChunkSize(int chunkSize) {
		fChunkSize = chunkSize;
	}

	/**
	 * Pages of a list or table are joined into one value; a string has a single page.
	 */
	@SuppressWarnings("unchecked")
	private FileValue join(List<FileValue> pages) {
		// No rows gives null, the same result as an absent key.
		if (pages.isEmpty()) {
			return null;
		}
		// A single page is returned as it was read. So is a first page that is not a List, and
		// then later pages are not looked at.
		if (pages.size() == 1 || !(pages.get(0).getContent() instanceof List)) {
			return pages.get(0);
		}
		// Elements are appended in the page order the query returned.
		ArrayList<Object> all = new ArrayList<Object>();
		for (FileValue page : pages) {
			all.addAll((List<Object>) page.getContent());
		}
		FileValue joined = FileValue.createValue(all);
		// When FileValue.createValue gives null for the joined list, the first page is returned
		// instead.
		return joined != null ? joined : pages.get(0);
	}

	private List<FileValue> readPages(String sql, Object... params) {
		List<FileValue> pages = new ArrayList<FileValue>();
		// The statement and result set close when the block ends, and any SQLException is rethrown
		// unchecked.
		try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				// Column 1 is the type name and column 2 the content blob; FileValue.createValue
				// builds the page value from both.
				pages.add(FileValue.createValue(ContextContentType.valueOf(rs.getString(1)), rs.getBlob(2)));
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Failed to read from the context file " + fFile, e);
		}
		return pages;
	}

	private int count(String sql, Object... params) {
		try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
			// Returns the first column of the first row; a query with no rows gives 0.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			throw new IllegalStateException("Failed to read from the context file " + fFile, e);
		}
	}

	private void update(String sql, Object... params) {
		try (PreparedStatement ps = prepare(sql, params)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException("Failed to write to the context file " + fFile, e);
		}
	}

	/**
	 * JDBC parameters are numbered from 1, hence i + 1. The caller must close the returned
	 * statement, and each caller here does so with try-with-resources.
	 */
	private PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement ps = fConnection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			if (params[i] instanceof byte[]) {
				byte[] bytes = (byte[]) params[i];
				// A byte array is bound as a stream of its exact length for the BLOB column; any
				// other parameter goes through setObject.
				ps.setBinaryStream(i + 1, new ByteArrayInputStream(bytes), bytes.length);
			} else {
				ps.setObject(i + 1, params[i]);
			}
		}
		return ps;
	}
}
