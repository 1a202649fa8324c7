/*
 * Carries one tracked configuration file: its id, name, content, hash, last-modified string, size,
 * change history, tracking status and unlimited-changes flag. It has plain getters and setters
 * with no checks.
 */
package com.draritra.sw.tracked_file.dto;

import com.draritra.sw.model.CmdbCiConfigFileTrackedModel;

import java.io.Serializable;

/**
 * DTO class that represents a tracked configuration file.
 *
 */
public class TrackedConfigFileDTO implements Serializable{
	/**
	 * A fixed serialVersionUID keeps the stream identity of this class stable when its compiled
	 * form changes.
	 */
	private static final long serialVersionUID = 1L;
	private String fId;
    private String fName;
    private String fContent;
    private String fHash;
    private String fLastModified;
    /**
     * A primitive long, so an unset size reads as 0, unlike the nullable Long size in
     * RecentChangeDTO.
     */
    private long fFileSize;
    /**
     * Starts as an empty, sorted list, so getRecentChanges returns null only after
     * setRecentChanges(null).
     */
    private RecentChangeDTOList fRecentChanges = new RecentChangeDTOList();
    private CmdbCiConfigFileTrackedModel.TrackingStatusEnum fTrackingStatus;
    /**
     * Defaults to false; nothing in this class reads it.
     */
    private boolean fUnlimitedChanges;
    
    public TrackedConfigFileDTO() {
		super();
	}

	public String getName() {
        return fName;
    }

    public void setName(String name) {
        this.fName = name;
    }

    public String getHash() {
        return fHash;
    }

    public void setHash(String hash) {
        this.fHash = hash;
    }

    public String getLastModified() {
        return fLastModified;
    }

    public void setLastModified(String lastModified) {
        this.fLastModified = lastModified;
    }

    public String getId() {
        return fId;
    }

    public void setId(String id) {
        this.fId = id;
    }
    
    public String getContent() {
		return fContent;
	}

	public void setContent(String content) {
		this.fContent = content;
	}
	
	public long getFileSize() {
		return fFileSize;
	}

	public void setFileSize(long fileSize) {
		this.fFileSize = fileSize;
	}

	/**
	 * Returns the live list, so changes made through it change this DTO.
	 */
	public RecentChangeDTOList getRecentChanges() {
		return fRecentChanges;
	}

	/**
	 * Replaces the list object; the previous list is neither copied nor merged.
	 */
	public void setRecentChanges(RecentChangeDTOList recentChanges) {
		this.fRecentChanges = recentChanges;
	}
	
	public CmdbCiConfigFileTrackedModel.TrackingStatusEnum getTrackingStatus() {
		return fTrackingStatus;
	}

	public void setTrackingStatus(CmdbCiConfigFileTrackedModel.TrackingStatusEnum trackingStatus) {
		this.fTrackingStatus = trackingStatus;
	}
	
	public boolean isUnlimitedChanges() {
		return fUnlimitedChanges;
	}

	public void setUnlimitedChanges(boolean unlimitedChanges) {
		this.fUnlimitedChanges = unlimitedChanges;
	}
}
