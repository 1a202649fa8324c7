/*
 * Carries one batch of rows read from the caching config and classifier tables, each row a map of
 * column name to value. Flags mark whether this is the final batch and whether it is a delete,
 * alongside the table the rows came from and the org to delete from.
 */
package com.draritra.sa.metric.common.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 
 * Object representing the data read from METRIC CACHING CONFIG and CI_TERMS_CLASSIFIER
 * tables
 * 
 *
 */
public class CacheRequestResult  {

    private List<Map<String, String>> fResults = null;
    private Boolean fLastBulk = true;
    private Boolean fIsDelete = false;
    private String fCurrentTable = "";
    private String fOrgToDeleteFromTable = "";
    
    /**
     * Unlike the other constructors, this one leaves the row list null, so callers of getResults
     * must handle both null and empty.
     */
    public CacheRequestResult(){
        fResults = null;
        fLastBulk = true;
        fIsDelete = false;
        fCurrentTable = "";
        fOrgToDeleteFromTable = "";
    }
    
    /**
     * Builds a non-delete batch whose org to delete from is empty.
     */
    public CacheRequestResult(List<Map<String, String>> results, Boolean lastBulk, String currentTable){
        this(results, lastBulk, false, currentTable, "");
    }
    
    public CacheRequestResult(List<Map<String, String>> results, Boolean lastBulk, Boolean isDelete, String currentTable, String orgToDeleteFromTable){
        // A null row list is replaced by an empty ArrayList, so readers can iterate without a null
        // check.
        fResults = results != null ? results : new ArrayList<>();
        fLastBulk = lastBulk;
        fIsDelete = isDelete;
        fCurrentTable = currentTable;
        fOrgToDeleteFromTable = orgToDeleteFromTable;
    }
    
    public CacheRequestResult(List<Map<String, String>> results, String currentTable){
        // lastBulk defaults to true, which marks this batch as the final one.
        this(results, true, currentTable);
    }

    public String getCurrentTable() {
        return fCurrentTable;
    }

    public void setCurrentTable(String currentTable) {
        fCurrentTable = currentTable;
    }

    public String getOrgToDeleteFromTable() {
        return fOrgToDeleteFromTable;
    }

    public void setOrgToDeleteFromTable(String orgToDeleteFromTable) {
        fOrgToDeleteFromTable = orgToDeleteFromTable;
    }

    public Boolean getIsDelete() {
        return fIsDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.fIsDelete = isDelete;
    }



    /**
      Returns the rows read, each row as a map of column name to value
     */

    public List<Map<String, String>> getResults() {
        return this.fResults;
    }

    public void setResults(List<Map<String, String>> results) {
        this.fResults = results;
    }

    public Boolean getLastBulk() {
        return this.fLastBulk;
    }

    public void setLastBulk(Boolean lastBulk) {
        this.fLastBulk = lastBulk;
    }

    @Override
    public String toString() {
        // Only the rows and lastBulk are printed; the delete flag, the table and the org are left
        // out of the text form.
        return "CacheRequestResult [results=" + fResults + ", lastBulk=" + fLastBulk  + "]";
    }
}
