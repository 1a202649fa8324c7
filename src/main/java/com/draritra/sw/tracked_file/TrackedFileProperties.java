/*
 * Contract for an object that carries one tracked file's metadata together with its tracking
 * settings. loadCurrentFileProperties can refresh it from a TrackedConfigFileDTO.
 */
package com.draritra.sw.tracked_file;

import com.draritra.sw.model.CmdbCiConfigFileTrackedModel;
import com.draritra.sw.tracked_file.dto.RecentChangeDTOList;
import com.draritra.sw.tracked_file.dto.TrackedConfigFileDTO;

import java.io.Serializable;
import java.util.Map;

/**
 * Interface that standardizes the properties of the tracked file
 */
public interface TrackedFileProperties {
	
	// getters & setters for the relevant file properties
	String getFilePath();
	void setFilePath(String filePath);
	
	String getFileStamp();
	void setFileStamp(String fileStamp);
	
	boolean isSaveContent();
	void setSaveContent(boolean isSaveContent);
	
	long getFileSize();
	void setFileSize(long fileSize);
	
	String getLastModified();
	void setLastModified(String lastModified);
	
	/**
	 * Extra values keyed by name; each value must be Serializable.
	 */
	Map<String, Serializable> getData();
	void setData(Map<String, Serializable> data);
	
	String generateSalt();
	
	/**
	 * RecentChangeDTOList orders changes by timestamp, and ChangeCountLimitDTO trims its oldest
	 * entries against a count limit.
	 */
	void setRecentChanges(RecentChangeDTOList recentChanges);
	RecentChangeDTOList getRecentChanges();
	void setTrackingStatus(CmdbCiConfigFileTrackedModel.TrackingStatusEnum trackingStatus);
	CmdbCiConfigFileTrackedModel.TrackingStatusEnum getTrackingStatus();

	void setMaxFileSize(long maxFileSize);
	long getMaxFileSize();

	void setSimplifiedComparisonMinSize(long simplifiedComparisonMinSize);
	long getSimplifiedComparisonMinSize();

	boolean isUnlimitedChanges();
	void setUnlimitedChanges(boolean unlimitedChanges);

	void loadCurrentFileProperties(TrackedConfigFileDTO trackedConfigFileDto);

}
