/*
 * Describes the kinds of table a pattern can touch and decides which kind a named table is, using
 * the lookup and related table lists from the context's work and the CI types known to the
 * context's pattern library.
 */
package com.draritra.sw.kb;

import com.draritra.sw.context.ExecutionContext;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;

public enum TableTypeEnum {
    UNKNOWN("unknown"),
    CI("ci"),
    NON_CI("non_ci"),
    LOOKUP("lookup"),
    RELATED("related");

    private String tableType;

    private TableTypeEnum(String tableType){
        this.tableType = tableType;
    }

    /**
     * getName and getType both return the same lower-case string.
     */
    public String getName() {
        return this.tableType;
    }

    public String getType() {
        return this.tableType;
    }

    /**
     * Throws NullArgumentException when the name, the context or its pattern library is null; it
     * only returns LOOKUP, RELATED, CI or NON_CI.
     */
    public static TableTypeEnum getTypeByName(String tableName, ExecutionContext ctx){

        if (tableName == null){
            throw new NullArgumentException("tableName argument is null");
        }

        if (ctx == null){
            throw new NullArgumentException("context argument is null");
        }

        PatternLibrary patternLibrary = ctx.getKnowledgeBase();
        if (patternLibrary == null){
            throw new NullArgumentException("patternLibrary argument is null");
        }

        TableTypeEnum tableType = TableTypeEnum.NON_CI;
        List<String> lookupTables = ctx.getWork().getLookupTableFromServer();
        List<String> relatedTables = ctx.getWork().getRelatedTableFromServer();

        // Lookup takes precedence, so a table in both lists is LOOKUP; a null list counts as not
        // containing the name, and CI types are checked only when neither list matches.
        if (lookupTables != null && lookupTables.contains(tableName)) {
            tableType = TableTypeEnum.LOOKUP;
        }
        else if (relatedTables != null && relatedTables.contains(tableName)){
            tableType = TableTypeEnum.RELATED;
        } else {
            Map<String,CIType> ciTypes = patternLibrary.getCITypes();
            if (ciTypes.containsKey(tableName)){
                tableType = TableTypeEnum.CI;
            }
        }

        return tableType;
    }
}
