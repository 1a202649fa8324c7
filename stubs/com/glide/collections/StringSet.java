/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.collections;

import java.util.HashSet;

public class StringSet extends HashSet<String> {

    private static final long serialVersionUID = 1L;
}
