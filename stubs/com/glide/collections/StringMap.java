/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.collections;

import java.util.HashMap;
import java.util.Map;

public class StringMap extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public StringMap() {
    }

    public StringMap(Map<String, String> map) {
        super(map);
    }
}
