/*
 * Holds the file-tracking settings and the tracked files keyed by path. It converts the whole
 * object to and from JSON through one shared JsonSerializer. On failure it logs the error and
 * rethrows the same RuntimeException, so callers still receive it.
 */
package com.draritra.sw.tracked_file.dto;

import com.google.common.collect.Maps;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.util.JsonSerializer;

import java.io.Serializable;
import java.util.Map;

public class FileTrackingInfoDTO implements Serializable {
    private static DiscoLog fLogger = DiscoLog.getLogger(FileTrackingInfoDTO.class);
    /**
     * Starts as an empty HashMap, so a new instance reports no files rather than null;
     * setFilePathToDto replaces the map object itself.
     */
    private Map<String, TrackedConfigFileDTO> fFilePathToDto = Maps.newHashMap();
    private String fTrackedFilesRelType;
    private boolean fIsFileTrackingEnabled;
    /**
     * Has no default, so a new instance returns null here until it is set; check for null before
     * calling isExceedingLimit or pushChange.
     */
    private ChangeCountLimitDTO fChangeCountLimitDto;
    private long fMaxFileSize;
    private long fSimplifiedComparisonMinSize;
    private int fMaxFilesPerCi;
    /**
     * Static, so all instances and threads share it, and Java serialization of this Serializable
     * class leaves it out, as it does fLogger.
     */
    private static JsonSerializer fSerializer = new JsonSerializer();


    public ChangeCountLimitDTO getChangeCountLimitDto() {
        return fChangeCountLimitDto;
    }

    public void setChangeCountLimitDto(ChangeCountLimitDTO changeCountLimitDto) {
        this.fChangeCountLimitDto = changeCountLimitDto;
    }


    /**
     * Returns the stored map itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public Map<String, TrackedConfigFileDTO> getFilePathToDto() {
        return fFilePathToDto;
    }

    public void setFilePathToDto(Map<String, TrackedConfigFileDTO> filePathToDto) {
        this.fFilePathToDto = filePathToDto;
    }

    public String getTrackedFilesRelType() {
        return fTrackedFilesRelType;
    }

    public void setTrackedFilesRelType(String trackedFilesRelType) {
        this.fTrackedFilesRelType = trackedFilesRelType;
    }

    public boolean isFileTrackingEnabled() {
        return fIsFileTrackingEnabled;
    }

    public void setFileTrackingEnabled(boolean fileTrackingEnabled) {
        this.fIsFileTrackingEnabled = fileTrackingEnabled;
    }

    public long getMaxFileSize() {
        return fMaxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.fMaxFileSize = maxFileSize;
    }

    public long getSimplifiedComparisonMinSize() {
        return fSimplifiedComparisonMinSize;
    }

    public void setSimplifiedComparisonMinSize(long simplifiedComparisonMinSize) {
        this.fSimplifiedComparisonMinSize = simplifiedComparisonMinSize;
    }

    public int getMaxFilesPerCi() {
        return fMaxFilesPerCi;
    }

    public void setMaxFilesPerCi(int maxFilesPerCi) {
        this.fMaxFilesPerCi = maxFilesPerCi;
    }


    public String toJSON() {
        try {
            return fSerializer.toJson(this);
        } catch (RuntimeException ex) {
            fLogger.error("Failed to serialize FileTrackingInfoDTO", ex);
            throw ex;
        }
    }

    /**
     * Static, so an instance can be built from a JSON string without an existing object; the
     * return value comes straight from the serializer.
     */
    public static FileTrackingInfoDTO fromJSON(String jsonStr) {
        try {
            return fSerializer.fromJson(jsonStr, FileTrackingInfoDTO.class);
        } catch (RuntimeException ex) {
            fLogger.error("Failed to deserialize FileTrackingInfoDTO", ex);
            throw ex;
        }
    }
}
