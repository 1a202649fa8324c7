/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.collections;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A map that keeps the order of insertion and the keys as given, and finds keys whatever their case. */
public class LinkedCaseInsensitiveMap<V> extends LinkedHashMap<String, V> {

    private static final long serialVersionUID = 1L;

    private final Map<String, String> fKeys = new java.util.HashMap<>();

    public LinkedCaseInsensitiveMap() {
    }

    public LinkedCaseInsensitiveMap(int initialCapacity) {
        super(initialCapacity);
    }

    private static String lower(Object key) {
        return key instanceof String ? ((String) key).toLowerCase(Locale.ROOT) : null;
    }

    @Override
    public V put(String key, V value) {
        String old = fKeys.put(lower(key), key);
        V previous = old == null ? null : super.remove(old);
        super.put(key, value);
        return previous;
    }

    @Override
    public void putAll(Map<? extends String, ? extends V> map) {
        map.forEach(this::put);
    }

    @Override
    public boolean containsKey(Object key) {
        return fKeys.containsKey(lower(key));
    }

    @Override
    public V get(Object key) {
        String k = fKeys.get(lower(key));
        return k == null ? null : super.get(k);
    }

    @Override
    public V remove(Object key) {
        String k = fKeys.remove(lower(key));
        return k == null ? null : super.remove(k);
    }

    @Override
    public void clear() {
        fKeys.clear();
        super.clear();
    }
}
