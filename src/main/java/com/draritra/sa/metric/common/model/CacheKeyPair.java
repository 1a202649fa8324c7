/*
 * Pairs a cache name with a key as one serializable value, read from and written to JSON under the
 * names "cache" and "key". Equality and hashing use only these two strings, nulls included, so
 * equal pairs act as one map key.
 */
package com.draritra.sa.metric.common.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Object wrapper for a cache name and key value
 */
public class CacheKeyPair implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String fCacheName;
	private String fKey;
	
	public final static String CACHE = "cache";
	public final static String KEY   = "key";

	/**
	 * @param cacheName Name of the cache
	 * @param key Key value
	 */
	public CacheKeyPair(@JsonProperty(CacheKeyPair.CACHE) String cacheName, 
					    @JsonProperty(CacheKeyPair.KEY)   String key) {
		fCacheName = cacheName;
		fKey = key;
	}
	
	/**
	 * Name of the cache
	 * @return The cache name
	 */
	@JsonProperty(CacheKeyPair.CACHE)
	public String getCacheName() { return fCacheName; }
	
	public void setCacheName(String cacheName) {
		fCacheName = cacheName;
	}
	
	/**
	 * Key value
	 * @return the key
	 */
	@JsonProperty(CacheKeyPair.KEY)
	public String getKey() { return fKey; }
	
	public void setKey(String key) { fKey = key;}
	
	/**
	 * Starting from 1, each field adds its hash to 31 times the running total, with null counting
	 * as 0; two null fields give 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fCacheName == null) ? 0 : fCacheName.hashCode());
		result = prime * result + ((fKey == null) ? 0 : fKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because the exact classes must match, a subclass instance never equals a plain
		// CacheKeyPair, even with the same fields.
		if (getClass() != obj.getClass())
			return false;
		CacheKeyPair other = (CacheKeyPair) obj;
		if (fCacheName == null) {
			if (other.fCacheName != null)
				return false;
		} else if (!fCacheName.equals(other.fCacheName))
			return false;
		if (fKey == null) {
			if (other.fKey != null)
				return false;
		} else if (!fKey.equals(other.fKey))
			return false;
		return true;
	}

}
