/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class StringList extends ArrayList<String> {

    private static final long serialVersionUID = 1L;

    public StringList() {
    }

    public StringList(String[] values) {
        super(Arrays.asList(values));
    }

    public StringList(Collection<String> values) {
        super(values);
    }
}
