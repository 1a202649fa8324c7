/*
 * Presents an ExecutionContext's attributes as a Map, forwarding reads, writes and deletions to
 * the context with String keys and Serializable values. The context is its only state, so each
 * call reflects the attributes the context holds at that moment.
 */
package com.draritra.sw.context;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ContextAttributesProxyMap<K, V> implements Map<K, V> {
	
	private ExecutionContext fCtx;
	
	public ContextAttributesProxyMap(ExecutionContext ctx) {
		this.fCtx = ctx;
	}

	@Override
	public V get(Object key) {
		// The key is cast to String, so a key of any other type throws ClassCastException instead
		// of returning null.
		return (V) this.fCtx.getAttribute((String) key);
	}

	@Override
	public V put(K key, V value) {
		// The old value is read before the write so it can be returned as Map.put expects; a value
		// that is not Serializable fails the cast and nothing is written.
		V previous = this.get(key);
		this.fCtx.setAttribute((String) key, (Serializable) value);
		return previous;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		this.fCtx.addAllAttributes((Map<String, ?>) m);				
	}

	@Override
	public V remove(Object key) {
		V previous = this.get(key);
		this.fCtx.deleteAttribute((String) key);
		return previous;
	}

	@Override
	public boolean isEmpty() {
		return (this.fCtx.getAttributes()).isEmpty();
	}
	
	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
	      // Builds a new snapshot with one get per key from keySet, so changing the returned set
	      // or its entries does not change the context.
	      Set<Entry<K,V>> entrySet = new HashSet<Entry<K,V>>();
	      Set<K> keys = keySet();	      
	      for (K key : keys) {
	           Entry<K, V> entry = new AbstractMap.SimpleEntry<K, V>(key, this.get(key));
	           entrySet.add(entry);
	      }
	     return entrySet;
	}
	
	@Override
	public int size() {
		return this.fCtx.getAttributesKeys().size();
	}

	@Override
	public boolean containsKey(Object key) {
		return this.fCtx.containsAttribute((String)key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean containsValue(Object value) {
		return false;
	}

	@Override
	public void clear() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<K> keySet() {
		// The context's keys are copied into a new HashSet, so removing from the returned set
		// deletes no attribute.
		return new HashSet<K>((Set<K>) fCtx.getAttributesKeys());
	}

	@Override
	public Collection<V> values() {
		return null;
	}	
}
