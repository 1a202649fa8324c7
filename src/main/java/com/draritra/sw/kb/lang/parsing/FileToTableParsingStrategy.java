package com.draritra.sw.kb.lang.parsing;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.exception.TableQueryException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Parameters named rootTableUUID take the root TableMetadata itself, not a UUID. query may return
 * null when there is nothing to run.
 */
public interface FileToTableParsingStrategy extends Serializable {

	/**
	 * A document is directly interpreted as a table and stored as a table structure in memory,
	 * which can then be queried and processed further
	 * @throws FileParsingException
	 */
	public TableMetadata parse(DocumentAnchor anchor, String fileContent, ExecutionContext ctx) throws FileParsingException;
	
	
	/**
	 * @return a simplistic table containing the rows representing the result of the query
	 * @throws TableQueryException
	 */
	public List<Map<String, Object>> query(ExecutionContext ctx, Map<String, FieldCriteria> attributeMap, TableMetadata rootTableUUID) throws TableQueryException;
	
	/**
	 * deletes database object pertaining to tables created by parsing.
	 */
	public void cleanDatabase(TableMetadata rootTableUUID);
	
	
	
	
}
