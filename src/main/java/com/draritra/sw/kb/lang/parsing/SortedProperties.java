/*
 * A Properties whose keySet returns a read-only sorted copy of the keys, so iterating over keys
 * follows their natural order.
 */
package com.draritra.sw.kb.lang.parsing;

import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class SortedProperties extends Properties {
	
  private static final long serialVersionUID = 1212165249221363324L;

  @Override
  public Set<Object> keySet() {
      return Collections.unmodifiableSet(new TreeSet<>(super.keySet()));
  }
}
