/*
 * Generic key-value cache contract covering lookup, insertion, removal, size and age limits,
 * age-bounded lookup and building a key from an argument array.
 */
package com.draritra.sw.db;

import java.io.Serializable;

public interface CacheProvider<K, V extends Serializable> {
	
	public V get(final K key); // returns value


	public void put(final K key, final V value);  // adds value

	public abstract void remove(K key);
	
	public abstract int getSize();
	
	public abstract int getMaxEntriesInCache();
	
	public abstract int getMaxTimeInCache();
	
	public abstract void clear();
	
	public abstract V getEntryNotOlderThan(K key, int secondsOld);
	
	public String buildArgsKey(Object[] key);
}
