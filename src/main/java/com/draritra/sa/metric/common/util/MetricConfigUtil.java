/*
 * Static helpers for metric configuration. They convert objects to and from JSON through Gson with
 * complex map key serialization, merge a staged MetricConfig into an original one, and check that
 * a setting's string value fits its type and bounds. Each validator takes raw strings and returns
 * a boolean, and the number checks turn any parse failure into false.
 */
package com.draritra.sa.metric.common.util;

import com.glide.collections.StringList;
import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.draritra.sa.metric.common.model.CiMetricKey;
import com.draritra.sa.metric.config.MetricConfig;

import java.util.Map;

public class MetricConfigUtil {

    @SuppressWarnings("unchecked")
    public static <T> T deserializeObjectCustom(String s, Class<T> targetObjectClass) {
        T deserializedObject = null;
        // Complex map key serialization writes maps keyed by objects such as CiMetricKey as arrays
        // of key and value pairs, instead of using the key's toString.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        try {
            deserializedObject = gson.fromJson(s, targetObjectClass);
        } catch (JsonSyntaxException ex)
        {
            // On malformed JSON the error is logged and null is returned; Gson exceptions other
            // than JsonSyntaxException are not caught here.
            Log.error("Exception during deserialize object", ex);
        }
        return deserializedObject;
    }

    public static String serializeObjectCustom(Object obj) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(obj);
    }

    /**
     * Mutates original in place and only reads staged; if either argument is null, nothing
     * happens.
     */
    public static void joinStagedConfig(MetricConfig original, MetricConfig staged){
        if(original != null && staged != null) {

            // Defaults and globals are taken whole from staged only when original has none, so a
            // non-empty section in original always wins.
            if(original.getDefaults().isEmpty() && !staged.getDefaults().isEmpty())
                original.setDefaults(staged.getDefaults());

            if(original.getGlobals().isEmpty() && !staged.getGlobals().isEmpty())
                original.setGlobals(staged.getGlobals());

            Map<CiMetricKey, Map<String, String>> originalFilteredMap = original.getFilterMap();

            for(Map.Entry<CiMetricKey, Map<String, String>> entries : staged.getFilterMap().entrySet()) {

                Map<String, String> originalFilteredMapValue = originalFilteredMap.get(entries.getKey());

                // For a key present in both, staged entries overwrite same-named original entries:
                // original {a=1,b=2} merged with staged {b=3} becomes {a=1,b=3}. A key new to
                // original gets staged's map object itself, not a copy, so later changes to that
                // map show in both configs.
                if(originalFilteredMapValue != null)
                    originalFilteredMapValue.putAll(entries.getValue());
                else
                    originalFilteredMap.put(entries.getKey(), entries.getValue());
            }
        }
    }

    public static boolean validateSettingBooleanVal(String valueStr){
        return "true".equalsIgnoreCase(valueStr) || "false".equalsIgnoreCase(valueStr);
    }

    public static boolean validateSettingReferenceVal(String reference) {
        // Accepts any reference that is not whitespace and not the literal NULL; the NULL
        // comparison is case-sensitive.
        if(!StringUtil.isWhiteSpace(reference) && !reference.equals("NULL"))
            return true;
        return false;
    }


    public static boolean validateSettingStringVal(String minValueStr, String maxValueStr, String valueStr){
        // With no bounds, any value passes. Otherwise the min string, or the max string when min
        // is empty, is split into a list of allowed values, and the trimmed value must be one of
        // them; when min is set, max is ignored.
        if(StringUtil.nil(minValueStr) && StringUtil.nil(maxValueStr))
            return true;
        else if(StringUtil.notNil(minValueStr)) {
            StringList list = StringUtil.split(minValueStr, true);
            return list.contains(valueStr.trim());
        }
        else if(StringUtil.notNil(maxValueStr)) {
            StringList list = StringUtil.split(maxValueStr, true);
            return list.contains(valueStr.trim());
        }
        else
            return false;
    }

    public static boolean validateSettingDoubleVal(String minValueStr, String maxValueStr, String valueStr){
        try {
            double minValue = Double.parseDouble(minValueStr);
            double maxValue = Double.parseDouble(maxValueStr);
            double value = Double.parseDouble(valueStr);
            // For example, min 0, max 10 and value 10.0 pass. Bounds given the wrong way round
            // always fail, and any unparsable or null string returns false.
            return value >= minValue && value <= maxValue && minValue <= maxValue;
        } catch(Exception ex) {
            return false;
        }
    }

    public static boolean validateSettingIntegerVal(String minValueStr, String maxValueStr, String valueStr) {
        try {
            int minValue = Integer.parseInt(minValueStr);
            int maxValue = Integer.parseInt(maxValueStr);
            int value = Integer.parseInt(valueStr);
            // Works like the double check but only for whole numbers, so a value such as 2.5, or
            // one outside int range, fails to parse and yields false.
            return value >= minValue && value <= maxValue && minValue <= maxValue;
        } catch(Exception ex) {
            return false;
        }
    }
}
