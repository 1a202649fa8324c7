/*
 * Estimates the size of an attribute value in characters for strings, collections of strings and
 * collections of maps. For the collections, it stops early once a running total reaches
 * breakLimit. calculateSize picks the method from the value's runtime type and judges a collection
 * by its first element only. Any other value falls back to the length of its string form.
 */
package com.draritra.sw.util;

import com.glide.util.CollectionUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class ContextUtil {
    private static DiscoLog log = DiscoLog.getLogger(ContextUtil.class);

    /**
     * breakLimit only cuts the collection sums short; a plain string is always measured in full.
     */
    public static long calculateSize(Serializable attrValue, long breakLimit) {
        if (attrValue instanceof String) {
            return calculateStringSize((String)attrValue, breakLimit);
        } else if (attrValue instanceof Collection) {
            Collection collectionAttribute = (Collection)attrValue;
            if (collectionAttribute != null && collectionAttribute.size() > 0) {
                // Only the first element decides the path. For example, ["a", 5] is summed as
                // strings, and the 5 adds nothing and is only logged.
                Object attributeValue = collectionAttribute.iterator().next();
                if (attributeValue instanceof String) {
                    return calculateCollectionSize(collectionAttribute, breakLimit);
                } else if (attributeValue instanceof Map) {
                    return calculateTableSize((Collection<Map<?,?>>)attrValue, breakLimit);
                }
            }
        }
        // Empty collections, collections whose first element is neither a string nor a map, and
        // all other types end up here. Null becomes "null" and counts as 4, and an empty list
        // printed as "[]" counts as 2.
        return ("" + attrValue).length();

    }

    private static long calculateCollectionSize(Collection<?> collectionAttribute, long breakLimit) {
        long currentAttributeSize = 0;
        for (Object currentValue : collectionAttribute) {
            if (currentValue instanceof String) {
                String strValue = (String)currentValue;
                if (StringUtil.notNil(strValue)) {
                    currentAttributeSize += strValue.length();
                }
                // The limit is checked after each string is added, so the total can pass
                // breakLimit by up to that string's length. For example, a limit of 5 with "abc"
                // and "defg" returns 7.
                if (currentAttributeSize >= breakLimit) {
                    return currentAttributeSize;
                }
            } else {
                if (currentValue != null) {
                    log.debug("Unexpected type of Collection attribute value");
                }
            }
        }
        return currentAttributeSize;
    }

    private static long calculateTableSize(Collection<Map<?, ?>> attrTable, long breakLimit) {
        long currentAttributeSize = 0;
        for (Map<?,?> currentValue : attrTable) {
            // An empty map row ends the scan at once, so rows after it are not counted.
            if (CollectionUtil.isEmpty(currentValue)) {
                return currentAttributeSize;
            } else {
                for (Map.Entry<?, ?> currentEntry : currentValue.entrySet()) {
                    Object tableKey = currentEntry.getKey();
                    Object tableValue = currentEntry.getValue();
                    // Keys and string values both add their length, while values of any other type
                    // add nothing beyond their key.
                    if (tableKey instanceof String) {
                        String strTableKey = (String)tableKey;
                        if (StringUtil.notNil(strTableKey)) {
                            currentAttributeSize += strTableKey.length();
                        }
                    }
                    if (tableValue instanceof String) {
                        String strTableValue = (String)tableValue;
                        if (StringUtil.notNil(strTableValue)) {
                            currentAttributeSize += strTableValue.length();
                        }
                    } else {
                        if (tableValue != null) {
                            log.debug("Unexpected type of table attribute value, key: {}", tableKey);
                        }
                    }
                    if (currentAttributeSize >= breakLimit) {
                        return currentAttributeSize;
                    }
                }
            }
        }
        return currentAttributeSize;
    }

    /**
     * breakLimit is not used here, and strings that StringUtil treats as nil count as zero.
     */
    private static long calculateStringSize(String attrValue, long breakLimit) {
        if (StringUtil.notNil(attrValue)) {
            return attrValue.length();
        }
        return 0;
    }
}
