/*
 * Pairs a bookmark id with a list of error strings, read and written as the JSON keys "bookmark"
 * and "error" through the annotated constructor and getters. Equality and hashing cover both
 * fields and accept nulls, so two responses match when their ids match and their error lists match
 * element by element.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class BoundSettingPreviewResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fBookmarkId;
    private List<String> fErrorInfo;

    
    /**
     * There are no setters, so deserialization can fill the fields only through this annotated
     * constructor. The list is stored as the reference passed in.
     */
    @JsonCreator
    public BoundSettingPreviewResponse(@JsonProperty("bookmark") String bookmarkId,  @JsonProperty("error") List<String> errorInfo) {
        this.fBookmarkId = bookmarkId;
        this.fErrorInfo = errorInfo;
    }

    /**
     * @return id of the bookmark
     */
    @JsonProperty("bookmark")
    public String getBookmarkId() {
        return fBookmarkId;
    }

    
    @JsonProperty("error")
    public List<String> getErrorInfo() {
        return fErrorInfo;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = prime * result + ((fBookmarkId == null) ? 0 : fBookmarkId.hashCode());
        result = prime * result + ((fErrorInfo == null) ? 0 : fErrorInfo.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BoundSettingPreviewResponse other = (BoundSettingPreviewResponse) obj;
        if (fBookmarkId == null) {
            if (other.fBookmarkId != null)
                return false;
        } else if (!fBookmarkId.equals(other.fBookmarkId))
            return false;
        if (fErrorInfo == null) {
            if (other.fErrorInfo != null)
                return false;
        } else if (!fErrorInfo.equals(other.fErrorInfo))
            return false;
        return true;
    }
    
    
    
}
