package com.draritra.sw.tracked_file.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.draritra.sw.util.JsonSerializer;

/**
 * Representation of a file change. 
 * Contains change timestamp, hash and some additional data that helps 
 * us to distinguish it from other changes
 *
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonPropertyOrder({"timestamp", "hash", "fileSize", "lastModified"})
public class RecentChangeDTO implements Comparable<RecentChangeDTO> {
	/**
	 * The change timestamp
	 */
	private Long fTimestamp;
	/**
	 * The hash of the file at the time of the change
	 */
	private String fHash;
	/**
	 * File size at the moment of change detection
	 */
	private Long fFileSize;
	
	/**
	 * LastModified timestamp of the file at the time of the change
	 */
	private String fLastModified;
	
	// The no-arg constructor leaves every field null, so a change built this way cannot be sorted
	// until its timestamp is set.
	public RecentChangeDTO(){
		
	}

	// Only the timestamp is set; the file fields stay null.
	public RecentChangeDTO(Long timestamp) {
		super();
		this.fTimestamp = timestamp;
	}

	public Long getTimestamp() {
		return fTimestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.fTimestamp = timestamp;
	}

	public String getHash() {
		return fHash;
	}

	public void setHash(String hash) {
		this.fHash = hash;
	}

	public Long getFileSize() {
		return fFileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fFileSize = fileSize;
	}

	public String getLastModified() {
		return fLastModified;
	}

	public void setLastModified(String lastModified) {
		this.fLastModified = lastModified;
	}
	
	@JsonIgnore
	public boolean isValidForComparison() {
		// False after removeFileData, and false for any change missing one of the three fields.
		return fHash != null && fLastModified != null && fFileSize != null;
	}
	
	public void removeFileData() {
		// With NON_DEFAULT inclusion the nulled fields are left out of the JSON, leaving just the
		// timestamp.
		fHash = null;
		fLastModified = null;
		fFileSize = null;
	}
	
	@Override
	public String toString() {
		// A new serializer is built on every call.
		return (new JsonSerializer()).toJson(this);
	}
	
	/**
	 * Used for sorting the List of recent changes. 
	 * The changes are sorted by their timestamps
	 */
	@Override
	public int compareTo(RecentChangeDTO o) {
		// Ascending timestamps, so oldest first; both timestamps must be non-null or unboxing
		// throws.
		return Long.compare(fTimestamp, o.fTimestamp);
	}
	
}
