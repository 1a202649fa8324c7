/*
 * Loads an XML document and selects nodes with the anchor's XPath expression. Each distinct
 * element name under a given parent becomes a table, with one row per element, its attributes and
 * trimmed text as columns, and a foreign key to the parent's last row. Row statements are
 * collected per table during the recursive walk and flushed level by level, parents first, in
 * parse's finally block. On the query side, buildQuery maps each criterion's XPath to a table and
 * column and drives a SqlBuilder. Large files are parsed under a static semaphore shared by all
 * instances.
 */
package com.draritra.sw.kb.lang.parsing;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.exception.ValidationException;
import com.draritra.sw.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.input.DOMBuilder;
import org.jdom.xpath.XPath;
import org.w3c.dom.Document;

public class XmlFileToTableParsingStrategy extends AbstractFileToTableParsingStrategy<Element> {

	public XmlFileToTableParsingStrategy() {
		super();
	}

	private static final long serialVersionUID = 1L;
	private static final String DUMMY_TABLE_NAME = "xml_root_1234";
	private static final String XML_PARSING_MIN_SIZE_FOR_SYNC_PARAM_NAME = "mid.xml_parsing.min_size_for_sync";
	private static final String XML_PARSING_NUM_OF_PARSERS = "mid.xml_parsing.num_of_parsers";
	private static final String XML_PARSING_MAX_FILE_SIZE = "mid.xml_parsing.max_file_size";

	/**
	 * When true, buildQuery gives up as soon as one criterion matches no table; when false, such
	 * criteria are skipped.
	 */
	protected boolean bringFullTableRowsOnly = false;
	/**
	 * Static, so its permit count limits concurrent parsing across all instances; it is created
	 * lazily on the first acquire.
	 */
	private static volatile Semaphore sema;

	private static Integer minFileSizeForSyncParsingInBytes;
	/**
	 * Read once from configuration in KB and cached in bytes, so the default "1000" becomes
	 * 1,024,000; later changes to the property are ignored.
	 */
	private int getMinFileSizeForSyncParsingInBytes(ExecutionContext ctx) {
		if (this.minFileSizeForSyncParsingInBytes == null) {
			synchronized (XmlFileToTableParsingStrategy.class) {
				if (this.minFileSizeForSyncParsingInBytes == null) {
					String minFileSizeForSyncParsingInKbAsString = ctx.getConfigProperty(XML_PARSING_MIN_SIZE_FOR_SYNC_PARAM_NAME);
					this.minFileSizeForSyncParsingInBytes = Integer.parseInt(minFileSizeForSyncParsingInKbAsString) * 1024;
				}
			}
		}
		return this.minFileSizeForSyncParsingInBytes;
	}
	private void acquire(ExecutionContext ctx) throws InterruptedException {
		// Double-checked creation under the class lock stops two threads from building separate
		// semaphores. The permits come from the parser-count property, which parse defaults to
		// "2".
		if (this.sema == null) {
			synchronized (XmlFileToTableParsingStrategy.class) {
				if (this.sema == null) {
					String maxConcurrentXmlParsersAsString = ctx.getConfigProperty(XML_PARSING_NUM_OF_PARSERS); 
					this.sema = new Semaphore(Integer.parseInt(maxConcurrentXmlParsersAsString));
				}
			}
		}
		this.sema.acquire();
	}
	private void release() {
		this.sema.release();
	}
	@Override
	public TableMetadata parse(DocumentAnchor anchor, String fileContent, ExecutionContext ctx) throws FileParsingException {
		// The default limit works out to 10000 * 1024 * 3 / 2 = 15,360,000 and is compared against
		// the content's character count.
		int maxFileLenghtInBytes = 10000 * 1024 * 3/2;
		// Defaults are written into the context before the lazy getters read it, so they find a
		// value. A configured maximum is in KB, so "2000" gives 2,048,000.
		if (ctx != null) { //check config and set defaults
			if (StringUtil.nil(ctx.getConfigProperty(XML_PARSING_NUM_OF_PARSERS))) { 
				ctx.setConfigProperty(XML_PARSING_NUM_OF_PARSERS, "2");
			}
			if (StringUtil.nil(ctx.getConfigProperty(XML_PARSING_MIN_SIZE_FOR_SYNC_PARAM_NAME))) { 
				ctx.setConfigProperty(XML_PARSING_MIN_SIZE_FOR_SYNC_PARAM_NAME, "1000");
			}
			if (StringUtil.notNil(ctx.getConfigProperty(XML_PARSING_MAX_FILE_SIZE))) {
				maxFileLenghtInBytes = Integer.parseInt(ctx.getConfigProperty(XML_PARSING_MAX_FILE_SIZE))*1024;
			}
		}
		if (fileContent.length() > maxFileLenghtInBytes) {
			throw new FileParsingException( "Failed to parse XML file. File is too long. Length = " + 
							Integer.toString(fileContent.length()) + ". Max. permitted length is " +
							Integer.toString(maxFileLenghtInBytes));
		}
		// Without a context no semaphore is used; otherwise only content longer than the threshold
		// waits for a permit.
		boolean mustBeSynchronized =  ctx==null ? false : fileContent.length() > getMinFileSizeForSyncParsingInBytes(ctx);
		// Levels are kept in ascending order so the finally block inserts parent rows before their
		// children's rows. sqlStatementsMap holds the statements for each actual table name.
		Map<Integer, List<String>> statementsPerLevelMap = new TreeMap<Integer, List<String>>();
		Map<String, List<String>> sqlStatementsMap = new HashMap<String, List<String>>();
		boolean acquired = false;
		try {
			if (mustBeSynchronized) {
				this.acquire(ctx);
				acquired = true;
			}
			Document w3cDocument = XmlUtil.safeLoadXml(fileContent);
			DOMBuilder builder = new DOMBuilder();
			try {
				org.jdom.Document doc = builder.build(w3cDocument);
				// Only the root element's namespace is cleared, so the anchor expression can name
				// the root without a prefix.
				doc.getRootElement().setNamespace(null);
				XPath xPath = org.jdom.xpath.XPath.newInstance( anchor.getAnchorText() );
				List<Object> list = xPath.selectNodes( doc );

				// The walk starts under a dummy root at level -1, so top-level elements become
				// level-1 tables with no foreign key.
				TableMetadata rootTable = walkNode( list, new TableMetadata(DUMMY_TABLE_NAME, -1, null), 
							1, statementsPerLevelMap, sqlStatementsMap);
				return rootTable;
			} catch (Exception e) {
				// Retries only when loading gave no document or the error is the known prolog or
				// hyphen-comment failure. The retry cuts any text before the first '<' and removes
				// comments that begin with "<!---".
				if ((w3cDocument == null) || 
						((e.getMessage() != null && (e.getMessage().contains("Content is not allowed in prolog")) && (fileContent.contains("<"))) ||
								(e.getMessage() != null && e.getMessage().contains("Comment data cannot start with a hyphen")))		) {
					//so check to see if it's file header listed 						
					if( fileContent.indexOf("<") < 0 ) throw new FileParsingException(ExceptionCode.PARSE_XML_FILE_FAILED,
							"Failed to parse XML file. " + e.getMessage(), e);
					String strippedFileContent = fileContent.substring(fileContent.indexOf("<"));
					//remove the comment
					strippedFileContent = strippedFileContent.replaceAll("<!---.*?-->", "");
					try {
						w3cDocument= XmlUtil.safeLoadXml(strippedFileContent);
					
					
					
						org.jdom.Document doc = builder.build(w3cDocument);
						doc.getRootElement().setNamespace(null);
						XPath xPath = org.jdom.xpath.XPath.newInstance( anchor.getAnchorText() );
						List<Object> list = xPath.selectNodes( doc );
						TableMetadata rootTable = walkNode( list, new TableMetadata(DUMMY_TABLE_NAME, -1, null), 1, statementsPerLevelMap, sqlStatementsMap);
				        return rootTable; 
					}catch	(Exception e1) {
						throw new FileParsingException(ExceptionCode.PARSE_XML_FILE_FAILED, "Problem with File Structure");
					}
				} else throw new FileParsingException(ExceptionCode.PARSE_XML_FILE_FAILED,"Problem with File Structure, " + e.getMessage(), e);
			}
		} catch (InterruptedException e) {
			throw new FileParsingException(ExceptionCode.PARSE_XML_FILE_FAILED,"Problem with File Structure," + e.getMessage(), e);
		} finally {
			// Runs even when parsing fails, so statements gathered before the failure still go to
			// insertBulk, table by table in level order.
			for(Integer level : statementsPerLevelMap.keySet()) {
				List<String> tables = statementsPerLevelMap.get(level);
				for(String table : tables) {
					List<String> statements = sqlStatementsMap.get(table);
					insertBulk(statements);
				}
			}
			// The permit is released only after the flush, so a large file's bulk inserts also
			// count against the parser limit.
			if (acquired) this.release();
		}
	}

	/**
	 * Elements with the same name under the same parent share one table, found by findTable or
	 * created and registered at this level. Each element's row is added before its children are
	 * walked, so a child's foreign key can use the parent's last id. Returns the table of the last
	 * element in the list. Document nodes are skipped and an Attribute node throws.
	 */
	private TableMetadata walkNode(List<Object> list, TableMetadata parent, int level, Map<Integer, List<String>> statementsPerLevelMap, 
										Map<String, List<String>> sqlStatementsMap) {
		TableMetadata updatedTable = null;
		for (Object o : list) {
			if (o instanceof org.jdom.Document) {
				 continue;
			} else if (o instanceof Element) {
				Element e = (Element) o;
				
				String elementName = e.getName();
				updatedTable = findTable(elementName, parent);
		
				if (updatedTable == null) {
					updatedTable = createTable(level, parent, createMetaData(e, level));
					List<String> tables = statementsPerLevelMap.get(level);
					if(tables == null) {
						tables = new ArrayList<>();
						statementsPerLevelMap.put(level, tables);
					}
					tables.add(updatedTable.getActualTableName());
				}
				Map<FieldMetadata, Object> fieldAttributes = buildFieldsMap(updatedTable, e, sqlStatementsMap);
				insertValuesIntoMap(updatedTable, fieldAttributes, sqlStatementsMap);
				walkNode(e.getChildren(), updatedTable, level + 1, statementsPerLevelMap, sqlStatementsMap);				
			}
			if (o instanceof Attribute) {
				throw new ValidationException("OOPS, Attribute found...");
			}
		}
		return updatedTable;
	}
	
	/**
	 * Gives every known field a value so rows keep the same column count: the attribute value, the
	 * trimmed text for ELEMENT_CONTENT, or otherwise the string "NULL". Tables above level 1 also
	 * get a foreign-key column holding the parent table's last id.
	 */
	@Override
	protected Map<FieldMetadata, Object> buildFieldsMap(TableMetadata table, Element element, Map<String, List<String>> sqlStatementsMap) {
		Map<FieldMetadata, Object> fieldAttributes = new HashMap<FieldMetadata,Object>();
		//Add all parsed fields to "table".  If there are no existing fields on table, add all of them
		verifyFieldsAvailability(table, element);
		//Walk fields metadata on "table" and attempt to find matching attribute values, and set them
		for (int i = 0; i < table.getFields().size(); i++) {
			boolean fieldValueFound = false;
	
			FieldMetadata field = table.getFields().get(i);
			String attrValue = element.getAttributeValue(field.getFieldName());

			if (attrValue != null) {
				fieldAttributes.put(field, attrValue);
				fieldValueFound = true;
			}
			// This check runs after the attribute lookup, so the trimmed text replaces any
			// attribute that happens to be named ELEMENT_CONTENT.
			if (TableMetadata.ELEMENT_CONTENT_FIELD.equals(field.getFieldName())) {
				fieldAttributes.put(field, element.getTextTrim());
				fieldValueFound = true;
			}
			
			//add NULL for field values not found to keep the number of columns the same for every row
			if (!fieldValueFound)
				fieldAttributes.put(field, "NULL"); 
		}
		//add the foreign key field holding the last id inserted into the referenced table, unless the referenced table is
		//the dummy root table
		if (table.getLevel() > 1 && table.getReferencedTable() != null ) { 
			FieldMetadata field = new FieldMetadata(table.getReferencedTable().getActualTableName() + "_ID", table.getReferencedTable());
			//get last id from referenced table
			fieldAttributes.put(field, getLastIdFromTable(table.getReferencedTable(), sqlStatementsMap));		
		}
		return fieldAttributes;
	}
	
	@Override
	protected void verifyFieldsAvailability(TableMetadata table, Element element) {

		// An attribute first seen on a later element of the same name is added to the metadata and
		// passed to addFieldToTable under its DDL name.
		for (final Object o2 : element.getAttributes()) {
			final Attribute attr = (Attribute) o2;
			if (!table.containsField(attr.getName())) {
				FieldMetadata fmd = new FieldMetadata( attr.getName(), table );
				table.addField(fmd.getFieldName());
				addFieldToTable( table.getActualTableName(), fmd.getDDLFieldName() );
			}
		}
	}
	

	/**
	 * Dashes in the random UUID become underscores to fit the generated table name, and
	 * ELEMENT_CONTENT is added after the attribute fields.
	 */
	protected TableMetadata createMetaData(Element element, int level) {
		final UUID randomUUID = UUID.randomUUID();
		TableMetadata metadata = new TableMetadata(element.getName(), level, randomUUID.toString().replace('-', '_'));

		for (final Object o2 : element.getAttributes()) {
			if (o2 instanceof Attribute) {
				Attribute attr = (Attribute) o2;
				metadata.addField(attr.getName());
			}
		}
		metadata.addField(TableMetadata.ELEMENT_CONTENT_FIELD);
		return metadata;
	}

	@Override
	protected boolean buildQuery(Map<String, FieldCriteria> criteria, TableMetadata table, SqlBuilder builder) {

		// Criteria without an expression are skipped. Unmatched criteria end the build only when
		// bringFullTableRowsOnly is set.
		try {
			for (String logicalFieldName : criteria.keySet()) {
				FieldCriteria fc = criteria.get(logicalFieldName);
				if (fc.getExpression() == null)
					continue;
				TableMetadata correspondingTable = getCorrespondingTable(table, fc.getExpression());
				if (correspondingTable != null) {
					String field = extractField(fc.getExpression());
					boolean addWhatSuccess = builder.addWhat(field, fc.getUuid(), correspondingTable);
					boolean addFromSuccess = builder.addFrom(correspondingTable);
					if (!addWhatSuccess || !addFromSuccess)
						return false;
				} else { // correspondingTable == null
					if (bringFullTableRowsOnly)
						return false;
				}
			}
		} finally {
			// The selected flags set by addFrom live on the shared tables. They are cleared across
			// the whole tree after every build, even after an early return or an exception, so the
			// next query does not skip those tables.
			clearTableSelection(table);
		}
		return builder.isValid();
	}

	private void clearTableSelection(TableMetadata table) {
		if(table == null) {
			return;
		}
		table.setSelected(false);
		for (TableMetadata child : table.getChildren()) {
			clearTableSelection(child);
		}
	}

	/**
	 * Depth-first search from the given table; the first table whose path matches is returned, so
	 * a parent wins over its descendants.
	 */
	protected TableMetadata getCorrespondingTable(TableMetadata rootTable, String xpathExpression) {
		if (matchPath(xpathExpression, rootTable.getCurrentXPath())) {
			return rootTable;
		}
		for (TableMetadata child : rootTable.getChildren()) {
			TableMetadata table = getCorrespondingTable(child, xpathExpression);
			if (table != null)
				return table;
		}
		return null;
	}

	protected String extractField(String xpathExpression) {
		// Takes the last path step: "/a/b/@id" gives "id", "/a/b/text()" gives ELEMENT_CONTENT,
		// and anything else throws a ValidationException.
		String field = xpathExpression.substring(xpathExpression.lastIndexOf('/') + 1);
		if (field.startsWith("@")) {
			return field.substring(1);
		} else if (field.equals("text()")) {
			return TableMetadata.ELEMENT_CONTENT_FIELD;
		}
		throw new ValidationException("Cannot extract field from " + xpathExpression
				+ ". Only @ attributes and text() are supported");
	}

	private boolean matchPath(String criteriaXpath, String tableXPath) {
		// Drops the last step and compares case-sensitively, so "/a/b/@id" matches a table whose
		// path is "/a/b".
		String pathOnly = criteriaXpath.substring(0, criteriaXpath.lastIndexOf('/'));
		return tableXPath.equals(pathOnly);
	}

}
