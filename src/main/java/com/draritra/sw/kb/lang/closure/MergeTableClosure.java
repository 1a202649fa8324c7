/*
 * Joins two tables held as context attributes, each a list of string-keyed row maps, into one
 * result table stored under the result name. With no predicate, rows are paired by
 * case-insensitive equality of their key columns through a hash index. With a predicate, every
 * pair of rows is tested in a nested loop, and each pair is placed on the context so the predicate
 * can read it. Unmatched rows from both sides are appended unless unmatched says otherwise, and
 * the run fails once the result reaches a configured row cap. Protected hooks let subclasses add
 * index fields to rows and change how the result is stored.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.GlideProperties;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.DiscoveryLogSeverity;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.predicate.TruePredicate;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class MergeTableClosure extends Closure<OperationStatus>
{
    private static DiscoLog fLogger = DiscoLog.getLogger(MergeTableClosure.class);

    private static final long serialVersionUID = 1L;
    /**
     * Suffix added to a table name to form the context attribute under which checkMatch exposes
     * that table's current row to the predicate.
     */
    private static final String SQR_BRKT_KEY = "SQR_BRKT_KEY";
    /**
     * Temporary column that createIndex writes into each row, holding the row's position in its
     * table. The key-based join reads it to pass positions to the hook and strips it from the
     * result before storing.
     */
    private static String ROW_INDEX = "__rowIndex";

    public static final String PARENT_TABLE_NAME = "parentTableName";
    public static final String CHILD_TABLE_NAME = "childTableName";
    /**
     * After an unmatched row is copied into the result, the key-based join removes these two keys
     * from the working row, so whatever overloadAdditionalFields stored under them stays only in
     * the result copy.
     */
    public static final String PARENT_TABLE_IDX = "parentTableIndex";
    public static final String CHILD_TABLE_IDX = "childTableIndex";

    private String table1Name;
    private String key1Name;
    private String table2Name;
    private String key2Name;
    private String unmatched;
    private String resultTableName;

    /**
     * When this and both key names are null, function stores a TruePredicate here, and that value
     * remains for later runs.
     */
    private Predicate condition;

    public MergeTableClosure()
    {
        super("MERGE_TABLE");
    }

    /**
     * @param table1Name
     * @param key1Name
     * @param table2Name
     * @param key2Name
     * @param unmatched
     * @param resultTableName
     * @param conditionPredicate
     */
    public MergeTableClosure(String table1Name, String key1Name, String table2Name, String key2Name, String unmatched,
        String resultTableName, Predicate conditionPredicate)
    {
        this();
        this.table1Name = table1Name;
        this.key1Name = key1Name;
        this.table2Name = table2Name;
        this.key2Name = key2Name;
        this.unmatched = unmatched;
        this.resultTableName = resultTableName;
        this.condition = conditionPredicate;
    }


    @Override
    public OperationStatus function(ExecutionContext ctx)
    {
        // With no keys and no predicate there is nothing to join on, so a predicate is installed
        // and the nested-loop branch below tests every pair with it.
        if (condition == null && key1Name == null && key2Name == null)
            condition = new TruePredicate();

        // A null value or "keep" in any case keeps unmatched rows; any other value drops them.
        boolean keepUnmatched = unmatched == null || unmatched.equalsIgnoreCase("keep") ? true : false;
        // Row cap taken from the property, or 20000 when the property is not set.
        int maxRows = GlideProperties.getInt("com.glide.closure_max_rows_per_table", 20000);

        List<Map<String, String>> t1  = (List<Map<String, String>>) ctx.getAttribute(table1Name);
        // Working copies, so that ROW_INDEX and hook fields written during the join land on the
        // copies and not on the row maps held in the context.
        List<Map<String, String>> table1 = shallowCopyTable(t1);
        List<Map<String, String>> t2  = (List<Map<String, String>>) ctx.getAttribute(table2Name);
        List<Map<String, String>> table2  = shallowCopyTable(t2);

        // Done before either branch, so both the index lookups and the row reads use the
        // underscore form.
        key1Name = handleWhiteSpaces(key1Name);
        key2Name = handleWhiteSpaces(key2Name);

        List<Map<String, String>> resultTable;

        if (table1 == null && table2 == null)
        {
            resultTable = new ArrayList<Map<String, String>>();
        }
        else if (table1 == null || table1.isEmpty())
        {
            if (keepUnmatched)
                resultTable = table2;
            else
                resultTable = new ArrayList<Map<String, String>>();
        }
        else if (table2 == null || table2.isEmpty())
        {
            if (keepUnmatched)
                resultTable = table1;
            else
                resultTable = new ArrayList<Map<String, String>>();
        }
        else
        {
            if(condition == null)
            {
                resultTable = new ArrayList<Map<String, String>>();

                // Both tables are indexed, which also stamps ROW_INDEX on every row. Lookups go
                // only into index2, but index1 supplies the key set used in the keep step and the
                // ROW_INDEX stamps on table1 rows.
                Map<String, List<Map<String, String>>> index2 = createIndex(table2, key2Name);
                Map<String, List<Map<String, String>>> index1 = createIndex(table1, key1Name);

                //clone index1
                Set<String> clonedInx1 = new HashSet<String>(index1.keySet());

                // Counts only table1 rows that have a key value. Rows skipped at the null check do
                // not advance it, so it can differ from the row's ROW_INDEX.
                int parentIdx = 0;

                for (Map<String, String> rowT1 : table1)
                {
                    String value1 = rowT1.get(key1Name);
                    // A table1 row without a key value is neither joined nor kept.
                    if(value1 == null)
                    {
                        continue;
                    }
                    value1 = value1.toLowerCase();
                    List<Map<String, String>> rowT2List = index2.get(value1);
                    if(rowT2List == null)
                    {
                        if(keepUnmatched)
                        {
                            // For an unmatched table1 row, the hook receives the row's own
                            // ROW_INDEX as the child index. handleUnMatched then adds table2's
                            // columns as nulls, and the hook keys are removed from the working row
                            // afterwards.
                            String childIdx = rowT1.get(ROW_INDEX);
                            overloadAdditionalFields(rowT1, parentIdx,Integer.parseInt(childIdx));
                            handleUnMatched(table2, resultTable, rowT1);
                            rowT1.remove(PARENT_TABLE_IDX);
                            rowT1.remove(CHILD_TABLE_IDX);
                        }
                        parentIdx++;
                        continue;
                    }

                    for (Map<String, String> rowT2 : rowT2List)
                    {
                        //clone row2
                        Map<String, String> clonedRowT2 = new LinkedHashMap<String, String>(rowT2);
                        String value2 = clonedRowT2.get(key2Name);
                        // Every row in rowT2List passes this check here, since value2 is non-null
                        // and lowercases to the same value used for the index lookup.
                        if (checkMatch(rowT1, rowT2, value1, value2, ctx))
                        {
                            String childIdx = clonedRowT2.get(ROW_INDEX);
                            handleRow(resultTable, rowT1, clonedRowT2, parentIdx,Integer.parseInt(childIdx));
                        }
                        // Once the result holds maxRows rows (20000 by default), the partial table
                        // is stored and FAILURE is returned. This return comes before the
                        // ROW_INDEX cleanup below, so those rows still carry that column.
                        if (resultTable.size() >= maxRows)
                        {
                            return this.tooManyRows(maxRows , ctx, resultTable);
                        }
                    }
                    parentIdx++;

                }

                if(keepUnmatched)
                {
                    // The key set is a view, so removeAll deletes from index2 every key value that
                    // also appears in table1. What remains are table2 rows whose key never
                    // occurred there. Table2 rows with a null key were never indexed, so they are
                    // not kept.
                    Set<String> index2Keys = index2.keySet();
                    index2Keys.removeAll(clonedInx1);
                    for(String index2Key : index2Keys)
                    {
                        List<Map<String, String>> remainList = index2.get(index2Key);
                        for(Map<String, String> row : remainList)
                        {
                            String childIdx = row.get(ROW_INDEX);
                            // All these rows receive the same parentIdx, which is the count
                            // reached after the table1 loop.
                            handleKeep(table1, table2, resultTable, parentIdx, row , childIdx);
                        }
                    }
                }

                // clean ROW_INDEX
                for (Map<String, String> aRow : resultTable)
                {
                    aRow.remove(ROW_INDEX);
                }


            }
            else
            {
                int parentIdx = 0;

                resultTable = new ArrayList<Map<String, String>>();
                // Positions of rows that matched at least once, used afterwards to pick out the
                // unmatched rows.
                Set<Integer> matchedRowsInT1 = new HashSet<Integer>();
                Set<Integer> matchedRowsInT2 = new HashSet<Integer>();

                for (Map<String, String> rowT1 : table1)
                {
                    // value1 and value2 are passed along but not compared in this branch, because
                    // checkMatch uses the predicate whenever one is set.
                    String value1 = rowT1.get(key1Name);
                    int childIdx = 0;

                    for (Map<String, String> rowT2 : table2)
                    {
                        //clone row2
                        Map<String, String> clonedRowT2 = new LinkedHashMap<String, String>(rowT2);
                        String value2 = clonedRowT2.get(key2Name);
                        if (checkMatch(rowT1, rowT2, value1, value2, ctx))
                        {
                            handleRow(resultTable, rowT1, clonedRowT2, parentIdx, childIdx);
                            matchedRowsInT1.add(parentIdx);
                            matchedRowsInT2.add(childIdx);
                        }
                        childIdx++;
                        // Unlike the key branch, the cap is tested after every comparison, whether
                        // or not it matched.
                        if (resultTable.size() >= maxRows)
                        {
                            return this.tooManyRows(maxRows, ctx, resultTable);
                        }
                    }
                    parentIdx++;
                }

                if (keepUnmatched)
                {
                    // Unmatched rows are appended as plain copies, table1's first and then
                    // table2's, without adding the other table's columns.
                    addUnmatchedRows(table1, resultTable, matchedRowsInT1);
                    addUnmatchedRows(table2, resultTable, matchedRowsInT2);
                }
            }
        }


        setAttributes(ctx, (Serializable) resultTable);

        return new OperationStatus(OperationStatusType.SUCCESS);
    }


    /**
     *
     * @param table1
     * @param table2
     * @param resultTable
     * @param parentIdx
     * @param row
     * @param childIdx
     */
    protected void handleKeep(List<Map<String, String>> table1, List<Map<String, String>> table2, List<Map<String, String>> resultTable, int parentIdx, Map<String, String> row, String childIdx)
    {

        // Adds a table2 row whose key value never appeared in table1 and fills table1's first-row
        // columns with nulls. The hook keys go into the working row, are copied into the result,
        // and are then removed.
        overloadAdditionalFields(row, parentIdx, Integer.parseInt(childIdx));
        handleUnMatched(table1, resultTable, row);
        row.remove(PARENT_TABLE_IDX);
        row.remove(CHILD_TABLE_IDX);
    }

    /**
     * @param table
     * @param resultTable
     * @param matchedRows
     */
    private void addUnmatchedRows(List<Map<String, String>> table, List<Map<String, String>> resultTable, Set<Integer> matchedRows)
    {
        for (int i = 0; i< table.size(); i++)
        {
            // Positions are checked against the indices recorded in the match loop, so a row that
            // matched any partner is skipped.
            if (!matchedRows.contains(i))
            {
                Map<String, String> newRow = new LinkedHashMap<String, String>();
                newRow.putAll(table.get(i));
                resultTable.add(newRow);
            }
        }
    }

    protected OperationStatus tooManyRows(int maxRows, ExecutionContext ctx, List<Map<String, String>> resultTable)
    {
        // Records a warning on the last node of the discovery log and stores the partial result so
        // it stays available. It then logs an error and returns FAILURE carrying an exception with
        // the same code and cap.
        DiscoLog.getDiscoveryLog().findLastNode().addMessage(new ConfigurationException(ExceptionCode.TOO_MANY_ROWS_IN_TABLE,
            maxRows).getMessage(), DiscoveryLogSeverity.WARNING);
        setAttributes(ctx, (Serializable) resultTable);

        ConfigurationException exception = new ConfigurationException(ExceptionCode.TOO_MANY_ROWS_IN_TABLE, maxRows);
        fLogger.error(exception.getMessage());
        return new OperationStatus(OperationStatusType.FAILURE, exception);
    }

    /**
     * The default flow just puts the result table into the context.
     * @param ctx
     */
    protected void setAttributes(ExecutionContext ctx, Serializable resultTable)
    {
        // Subclasses override this to store something else; both the normal end of function and
        // tooManyRows go through it.
        ctx.setAttribute(resultTableName, resultTable);
    }

    /**
     * Should this called by inheriting closures, in order to add additional fields
     * @param newRow, the new obtained result row
     * @param parentIdx, index of parentRow
     * @param childIdx, index of childRow
     */
    protected void overloadAdditionalFields(Map<String, String> newRow, int parentIdx, int childIdx) {
    }

    protected List<Map<String, String>> shallowCopyTable(List<Map<String, String>> table) {
        // A null table stays null, which function treats as a missing table. Elements that are not
        // maps are dropped, and the string values are shared, not copied.
        if (table == null)
            return null;

        List<Map<String, String>> clonedList = new ArrayList<Map<String, String>>();
        for (Object row : table) {
            if (row instanceof Map) {
                Map<String, String> castRow = (Map<String, String>) row;
                clonedList.add(new LinkedHashMap(castRow));
            }
        }
        return clonedList;
    }


    protected String handleWhiteSpaces(String expr)
    {
        // StringUtils.replaceChars returns null for null, so a missing key stays missing, and
        // "host name" becomes "host_name".
        return StringUtils.replaceChars(expr, " ",  "_");
    }

    /**
     * If condition is null, evaluates value1 to lower case and value2 to lower case if not null
     * compares 2 strings
     *
     * @param row1
     * @param row2
     * @param value1
     * @param value2
     * @param ctx
     * @return
     */
    protected boolean checkMatch(Map<String, String> row1, Map<String, String> row2, String value1, String value2, ExecutionContext ctx)
    {
        boolean result = false;
        try
        {
            // Without a predicate, rows match when both values are present and equal ignoring
            // case, such as "Apache" and "apache". The finally block still runs and deletes row
            // attributes that were never set.
            if(condition == null)
                return value1 != null && value2 != null && value1.toLowerCase().equals(value2.toLowerCase());
            // The predicate reads the current pair under each table name plus SQR_BRKT_KEY. The
            // finally block deletes both attributes even if the predicate throws, so no row is
            // left on the context for later evaluations.
            putRowOnContext(ctx, table1Name, row1);
            putRowOnContext(ctx, table2Name, row2);

            result = condition.function(ctx).booleanValue();
        }
        finally
        {
            removeRowFromContext(ctx, table1Name);
            removeRowFromContext(ctx, table2Name);
        }
        return result;
    }

    /**
     * given a list and table return a table with only the relevant fields from the attributeKeys list
     */
    protected Serializable keepOnlyRelevantFields(List<String> attributeKeys, Serializable resultTable)
    {
        List<Map<String, String>> result = (List<Map<String, String>>) resultTable;
        List<Map<String, String>> filteredResult = new ArrayList<Map<String, String>>();
        for(Map<String, String> entry : result)
        {
            // Each row is rebuilt as a HashMap holding only the listed columns, so the original
            // column order is not kept.
            Map<String, String> filteredMap = entry.entrySet().stream()
                .filter(p -> attributeKeys.contains(p.getKey()))
                .collect(HashMap<String, String>::new, (m, e) -> m.put(e.getKey(), e.getValue()), HashMap::putAll);

            filteredResult.add(filteredMap);
        }

        return (Serializable) filteredResult;
    }

    protected boolean isTableHasValues(Serializable table)
    {
        if (table == null)
        {
            return false;
        }

        // The table must be an ArrayList of maps. The method returns true as soon as any row holds
        // a String value that StringUtil.notNil accepts, so a table with only null or non-string
        // values counts as having none.
        ArrayList<Serializable> tableContent = (ArrayList<Serializable>) table;
        for (Serializable entry : tableContent)
        {
            Map<String, Object> mapEntry = (Map<String, Object>) entry;
            for (String key : mapEntry.keySet())
            {
                if (mapEntry.get(key) != null && mapEntry.get(key) instanceof String)
                {
                    String mapEntryValue = mapEntry.get(key).toString();
                    if (StringUtil.notNil(mapEntryValue))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Map<String, List<Map<String, String>>> createIndex(List<Map<String, String>> table, String key)
    {
        Map<String, List<Map<String, String>>> index = Maps.newHashMap();
        int count = 0;

        for (Map<String, String> row : table)
        {
            // Every row gets its list position, including rows later skipped for a null key. For
            // example, keys "Web", null, "web" give the index {"web": [row 0, row 2]}, and row 1
            // gets "1" but no index entry.
            row.put(ROW_INDEX, count + "");
            count++;

            String value = row.get(key);
            if(value == null)
            {
                continue;
            }

            value = value.toLowerCase();
            List<Map<String, String>> list = index.get(value);
            if(list == null)
            {
                list = Lists.newArrayList();
            }
            list.add(row);
            index.put(value, list);
        }
        return index;
    }

    protected void handleUnMatched(List<Map<String, String>> table2, List<Map<String, String>> resultTable, Map<String, String> rowT1) {
        Map<String, String> newRow = new LinkedHashMap<String, String>();
        newRow.putAll(rowT1);

        // Only the first table2 row defines which columns get added as nulls, and columns the row
        // already has are left alone. Callers reach this only when both tables are non-empty, so
        // get(0) exists.
        for (String t2FieldKey : table2.get(0).keySet()) {
            if (!newRow.containsKey(t2FieldKey)) {
                newRow.put(t2FieldKey, null);
            }
        }
        resultTable.add(newRow);
    }

    private void handleRow(List<Map<String, String>> resultTable, Map<String, String> rowT1, Map<String, String> clonedRowT2,
                           int parentIdx, int childIdx)
    {
        Map<String, String> newRow = new LinkedHashMap<String, String>();

        //remove the key2 from map
        clonedRowT2.remove(key2Name);

        // The table2 join key is dropped, and every column also in rowT1 is removed from the
        // clone, so rowT1's value wins for shared names after both putAll calls. ROW_INDEX is one
        // such shared column.
        Set<String> intersection = new HashSet<String>(rowT1.keySet());
        intersection.retainAll(clonedRowT2.keySet());

        //remove the intersection
        intersection.forEach(clonedRowT2::remove);

        // add T1 row + T2 row
        overloadAdditionalFields(newRow, parentIdx, childIdx);
        // The rows are copied after the hook has written to the empty row, so a source column with
        // the same name as a hook field replaces it, while the hook fields stay first in iteration
        // order.
        newRow.putAll(rowT1);
        newRow.putAll(clonedRowT2);
        resultTable.add(newRow);
    }

    /**
     * given a list of fields, produces a table with empty values for each field
     */
    protected Serializable produceEmptyTable(List<String> requiredFields)
    {
        // Returns a one-row table; for example, ["a", "b"] gives [{a: "", b: ""}], and an empty
        // list gives a single row with no columns.
        List<Map<String, String>> emptyResult = new ArrayList<Map<String, String>>();
        Map<String, String> emptyMap = new HashMap<>();
        for(String entry : requiredFields)
        {
            emptyMap.put(entry, "");
        }
        emptyResult.add(emptyMap);
        return (Serializable) emptyResult;
    }

    /**
     * @param ctx
     * @param attrName
     */
    private void removeRowFromContext(ExecutionContext ctx, String attrName)
    {
        ctx.deleteAttribute(attrName + SQR_BRKT_KEY);
    }

    /**
     * @param ctx
     * @param attrName
     * @param row
     */
    private void putRowOnContext(ExecutionContext ctx, String attrName, Map<String, String> row)
    {
        ctx.setAttribute(attrName + SQR_BRKT_KEY, (Serializable) row);
    }
    /**
     * @return the table1Name
     */
    public String getTable1Name()
    {
        return table1Name;
    }

    /**
     * @param table1Name
     *            the table1Name to set
     */
    public void setTable1Name(String table1Name)
    {
        this.table1Name = table1Name;
    }

    /**
     * @return the key1Name
     */
    public String getKey1Name()
    {
        return key1Name;
    }

    /**
     * @param key1Name
     *            the key1Name to set
     */
    public void setKey1Name(String key1Name)
    {
        this.key1Name = key1Name;
    }

    /**
     * @return the table2Name
     */
    public String getTable2Name()
    {
        return table2Name;
    }

    /**
     * @param table2Name
     *            the table2Name to set
     */
    public void setTable2Name(String table2Name)
    {
        this.table2Name = table2Name;
    }

    /**
     * @return the key2Name
     */
    public String getKey2Name()
    {
        return key2Name;
    }

    /**
     * @param key2Name
     *            the key2Name to set
     */
    public void setKey2Name(String key2Name)
    {
        this.key2Name = key2Name;
    }

    /**
     * @return the unmatched
     */
    public String getUnmatched()
    {
        return unmatched;
    }

    /**
     * @param unmatched
     *            the unmatched to set
     */
    public void setUnmatched(String unmatched)
    {
        this.unmatched = unmatched;
    }

    /**
     * @return the resultTableName
     */
    public String getResultTableName()
    {
        return resultTableName;
    }

    /**
     * @param resultTableName
     *            the resultTableName to set
     */
    public void setResultTableName(String resultTableName)
    {
        this.resultTableName = resultTableName;
    }

    /**
     * @return the condition
     */
    public Predicate getCondition()
    {
        return condition;
    }

    /**
     * @param condition
     *            the condition to set
     */
    public void setCondition(Predicate condition)
    {
        // With null key names, a null condition is replaced by TruePredicate on the next run; with
        // key names set, a null condition selects the key-based join.
        this.condition = condition;
    }

}
