package com.draritra.sw.kb.lang.parsing;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.TableQueryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expands a single * in criteria paths into one query per matching element and concatenates the
 * rows.
 */
public class WildCardFileToTableParsingStrategy extends XmlFileToTableParsingStrategy {
	
	private static final long serialVersionUID = 1L;
	
	protected static final String ELEMENT_PREFIX = "ELEMENT_PREFIX_";
	protected static final String ELEMENT_NAME_TAG = "elementName";
	public static final String ROOT_ELEMENT = ELEMENT_PREFIX + "0_root";

	public WildCardFileToTableParsingStrategy() {
		super();
	}

	/**
	 * Tuple i holds the i-th wildcard match. Every tuple carries all plain fields, whatever the
	 * iteration order of the criteria.
	 */
	protected List<Map<String, FieldCriteria>> convertToFieldTuples(Map<String, FieldCriteria> criteria, TableMetadata rootTable) {
		List<Map<String, FieldCriteria>> newCriteria = new ArrayList<>();
		FieldCriteria field;
		FieldCriteria newField;
		List<String> wildCardElements;
		String fieldName;
		Map<String, FieldCriteria> fieldMap;
		int level;
		//Iteration for each field element from the parsing context
		for (String fieldNameIter : criteria.keySet()) {
			int tupleNumber = 1;
			fieldName = fieldNameIter;
			field = criteria.get(fieldName);
			//if one of the fields in parsing context are wildcard then we have to create a tuple for each of the corresponding tables
			if(field.isWildcard()){
				level = getWildCardLevel(field.getExpression());
				//Getting the full elements per level which matches the wildcard element in the specified expression
				wildCardElements = getWildCardElements(rootTable, field.getExpression(), new ArrayList<>(), level);
				/*
				 * Taking each element out and replacing the * in the expression with that and creating a new tuple. 
				 * The fields so far are in FIFO mode. So the new fields across different tables will be created in level-wise order
				 */
				for (String elem : wildCardElements) {
					
					newField = new FieldCriteria(field.getExpression().replace("*", elem), 
																						field.getForEach(), 
																						field.getDelimiters(),
																						field.getPosition(),
																						field.getUuid());
					// A new tuple is created only when this wildcard has more matches than earlier
					// ones produced.
					if(newCriteria.size() < tupleNumber) {
						fieldMap = new HashMap<>();
						for (Map.Entry<String, FieldCriteria> plain : criteria.entrySet()) {
							if (!plain.getValue().isWildcard()) {
								fieldMap.put(plain.getKey(), plain.getValue());
							}
						}
						newCriteria.add(fieldMap);
					}
					fieldMap = newCriteria.get(tupleNumber-1);
					//Adding the field to a Map
					fieldMap.put(fieldName, newField);
					tupleNumber++;
				}
			}else {
				int tuplesSize = newCriteria.size();
				/*
				 * If the wildcard is specified in some other tables then we have to add those fields across those fields
				 * Eg: /anon/anon1/* - for this we should have fields in anon table and anon1 table too 
				 */			
				if (tuplesSize > 0) { 
					for (Map<String, FieldCriteria> fieldMap1 : newCriteria) {
						fieldMap1.put(fieldName, field);
					}
				}else {
					fieldMap = new HashMap<>();
					fieldMap.put(fieldName, field);
					newCriteria.add(fieldMap);
				} 
			}
		} 
		return newCriteria;
	}
	
	/*
	 * 	Returns all the full elements under a specified level in the doc tree, corresponding to one * of the expression.  
	 */
	private List<String> getWildCardElements(TableMetadata table, String expression, ArrayList<String> list, int level){

		if(!expression.contains("*")) {
			return null;
		}

		for (TableMetadata child : table.getChildren()) {
			// Names are taken from children of tables at the wildcard level; a prefixed name loses
			// the prefix plus one digit and underscore, e.g. ELEMENT_PREFIX_1_foo gives foo.
			if (table.getLevel() == level) {
				if(child.getSimpleTableName().startsWith(ELEMENT_PREFIX)) {
					list.add(child.getSimpleTableName().substring(ELEMENT_PREFIX.length()+2));
				} else {
					if(child.getReferencedTable() != null) {
						list.add(child.getReferencedTable().getSimpleTableName());
					}
				}
			} else {
				getWildCardElements(child, expression, list, level);
			}
		}
		return list;
	}
	
	//Gets the level of the table containing which has "*"
	private int getWildCardLevel(String expression) {
		String[] pathElements = expression.split("/");
		int level = 0;
		for (String pathElement : pathElements) {
			if(!pathElement.isEmpty()) {
				level++;
			}
			if(pathElement.contains("*")) {
				return level;
			}
		}
		return level;
	}

	/*
	 * 	To extend the XmlFileToTableParsingStrategy.getCorrespondingTable() to have the same matchPath functionality in
	 * both this class and the parent. This is because there is process in the parent class to remove the attribute or 
	 * the text() function name eg: ..../24h/@, which refers to the attr of the tag. For this to match to work 
	 * that removed information in matchPath and reinstate it with the table XPath name, which will have similar resemblance to
	 * getCurrentXPath
	 */
	protected boolean matchPath(String criteriaXpath, String tableXpathNoRoot) {
		// Drops the trailing @attr or text() step; the expression must contain '/'.
		String pathOnly = criteriaXpath.substring(0, criteriaXpath.lastIndexOf('/'));
		
		// Only single-digit markers are removed, e.g. /ELEMENT_PREFIX_1_a becomes /a; comparison
		// ignores case.
		String tableXPath = tableXpathNoRoot.replaceAll(ELEMENT_PREFIX+"\\d_", "");

		return tableXPath.equalsIgnoreCase(pathOnly);
	}

	protected void clearTableSelection(TableMetadata table) {
		if(table == null) {
			return;
		}
		// Resets the whole subtree so the next SqlBuilder can list its tables again.
		table.setSelected(false);
		for (TableMetadata child : table.getChildren()) {
			clearTableSelection(child);
		}
	}


	/**
	 * Each tuple runs its own query; tuples whose query can't be built are skipped. Rows are
	 * shaped with the original criteria and appended in tuple order.
	 */
	@Override
	public List<Map<String, Object>> query(ExecutionContext ctx, Map<String, FieldCriteria> criteria, TableMetadata rootTable)
			throws TableQueryException {
		List<Map<String, FieldCriteria>> newCriteria = convertToFieldTuples(criteria, rootTable);
		//Rows merged across all field tuples
		List<Map<String, Object>> mergedTables = new ArrayList<>();
		for (Map<String, FieldCriteria> aCriteria : newCriteria) {
			SqlBuilder sqlBuilder = new SqlBuilder();	
			if (buildQuery(aCriteria, rootTable, sqlBuilder)) {
				List<Map<String, Object>> result = queryForList(sqlBuilder.getSql());
				List<Map<String, Object>> simpleTableResult = createSimpleTable(ctx, result, criteria);
				mergedTables.addAll(simpleTableResult);
			}
		}
		return mergedTables;
	}

	/*
	 * To extend the XmlFileToTableParsingStrategy.getCorrespondingTable() to have the same matchPath functionality in
	 * both this class and the parent. This is because there is process in the parent class to remove the attribute or 
	 * the text() function name eg: ..../24h/@, which refers to the attr of the tag. For this to match to work 
	 * that removed information in matchPath and reinstate it with the table XPath name, which will have similar resemblance to
	 * getCurrentXPath
	 */
	@Override
	protected TableMetadata getCorrespondingTable(TableMetadata rootTable, String xpathExpression) {
		// Cuts "/ELEMENT_PREFIX_0_root" (22 characters) from the table path, e.g.
		// "/ELEMENT_PREFIX_0_root/a" becomes "/a"; every visited path must start with it.
		if (matchPath(xpathExpression, rootTable.getCurrentXPath().substring(ROOT_ELEMENT.length() + 1))) {
			return rootTable;
		}
		for (TableMetadata child : rootTable.getChildren()) {
			TableMetadata table = getCorrespondingTable(child, xpathExpression);
			if (table != null) {
				return table;
			}
		}
		return null;	
	}
}
