package com.draritra.sw.util;

import com.glide.util.StringUtil;
import com.draritra.sw.dto.PrePatternExecutionDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrePostUtil {
    
    /**
     * Create a Map of only the non-empty/non-null data (Strings, ArrayLists of Strings, Tables)
     *      out of the PrePatternExecutionDTO
     *      
     * @return A Map representing the data within the supplied PrePatternExecutionDTO
     */
    public static Map<String, Serializable> createPreExecutionMap(PrePatternExecutionDTO ppeDTO) {
        Map<String, Serializable> rtrnMap = new HashMap<>();
        Map<String, String> strings = ppeDTO.getfMapOfStrings();
        Map<String, ArrayList<String>> lists = ppeDTO.getMapOfLists();
        Map<String, ArrayList<Map<String, String>>> tables = ppeDTO.getMapOfTables();

        // Iterate through the maps - taking only the non-empty data
        for (String key : strings.keySet()) {
            String value = strings.get(key);
            if (StringUtil.notNil(value)) {
                rtrnMap.put(key, value);
            }
        }
        
        for (String key : lists.keySet()) {
            ArrayList<String> value = lists.get(key);
            if (value != null && !value.isEmpty()) {
                rtrnMap.put(key, value);            
            }
        }

        for (String key : tables.keySet()) {
            ArrayList<Map<String, String>> value = tables.get(key);
            if (value != null && !value.isEmpty()) {
                rtrnMap.put(key, value);                            
            }
        }
        
        return rtrnMap;
    }

    /**
     * Accepts the "enforcing process classification" boolean.
     * If the boolean is true and:
     * <p>
     * <ol>
     * <li>If the given pattern has classifiers and
     * <li>If the given pattern has not been classified
     * </ol>
     * <p>
     * Then, the function returns true meaning "skip listening port on this pattern".
     */
    public static boolean skipListeningPort(
        boolean isEnforceProcessClassification, Set<String> patternsWithClassifiers, 
        String patternId, Set<String> classifiedPatterns) {
        
        if (isEnforceProcessClassification && patternsWithClassifiers != null 
            && patternsWithClassifiers.contains(patternId) && classifiedPatterns == null) {
            return true;
        } else {
            return false;
        }
    }
}
