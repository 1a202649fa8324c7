/*
 * Rewrites the keys of a JSON document so they contain no whitespace, no listed punctuation and no
 * purely numeric names. Numeric keys get a "number" prefix, whitespace is removed and each listed
 * special character becomes a word. iterateOnJSON parses the text as an object, or else as an
 * array, renames keys in place through every nested level, then serializes the result and replaces
 * single quotes. getFixedKey repeats the renaming rules so the walker can find a nested object
 * under its new key. fixCharsInJsonValue separately escapes newlines and tabs in a value string.
 */
package com.draritra.sw.util;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomParsingUtil {
    private static final String NUMBER_PREFIX = "number";
    /**
     * Entries are applied in insertion order, so in "a//b" the "/" entry turns both slashes into
     * words, giving "aSlashSlashb", before the "//" entry is checked.
     */
    private static Map<String, String> fSpecialChars =
            ImmutableMap.<String, String>builder()
                    .put(":", "Colon")
                    .put("/", "Slash")
                    .put(";", "Colon1")
                    .put(",", "Comma")
                    .put("!", "Sign")
                    .put("?", "question")
                    .put("<", "tag1")
                    .put(">", "tag2")
                    .put("&", "amp")
                    .put("*", "asterik")
                    .put("$", "dollar")
                    .put("(", "openBrake")
                    .put(")", "closeBreak")
                    .put("//", "slashes")
                    .build();

    private static Map<String, String> fSpecialValueChars =
            ImmutableMap.<String, String>builder()
                    .put("\n", "\\n")
                    .put("\t", "\\t")
                    .build();

    /**
     * Accepts an optional minus sign, digits and an optional fraction, so "12" and "-3.5" are
     * numeric while "1e3" and "" are not. Null input throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Returns null when the text parses neither as an object nor as an array. Single quotes
     * anywhere in the output, including inside values, become "quta".
     */
    public static String iterateOnJSON(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            iterateOnJSON(jsonObject);
            result = jsonObject.toString();
            result = result.replace("'", "quta");
            return result;
        } catch (JSONException ex) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                iterateOnJSON(jsonArray);
                result = jsonArray.toString();
                result = result.replace("'", "quta");
                return result;
            } catch (JSONException ex1) {
                return null;
            }
        }
    }

    /**
     * This method only recurses into nested containers, since array elements have no keys to
     * rename.
     */
    private static void iterateOnJSON(JSONArray jsonObject) throws JSONException {
        for (int i = 0; i < jsonObject.length(); i++) {
            if (jsonObject.get(i) instanceof JSONObject) {
                iterateOnJSON((JSONObject) jsonObject.get(i));
            } else if (jsonObject.get(i) instanceof JSONArray) {
                iterateOnJSON((JSONArray) jsonObject.get(i));
            }
        }
    }

    private static void iterateOnJSON(JSONObject jsonObject) throws JSONException {
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();

            // Arrays under a key are walked before the key is renamed, because renaming only moves
            // the same value under a new name.
            if (jsonObject.get(key) instanceof JSONArray) {
                JSONArray arr = (JSONArray) jsonObject.get(key);
                for (int i = 0; i < arr.length(); i++) {
                    if (arr.get(i) instanceof JSONObject) {
                        iterateOnJSON((JSONObject) arr.get(i));
                    } else if (arr.get(i) instanceof JSONArray) {
                        iterateOnJSON((JSONArray) arr.get(i));
                    }
                }
            }

            if (jsonObject.get(key) instanceof JSONObject) {
                // The nested object has to be fetched by its renamed key, because the old key is
                // already gone. For example, "my key:x" is first stripped to "mykey:x" and then
                // stored as "mykeyColonx".
                keys = replaceProblematicSigns(jsonObject, keys, key);
                String fixedKey = getFixedKey(key);
                iterateOnJSON((JSONObject)jsonObject.get(fixedKey));
            } else {
                keys = replaceProblematicSigns(jsonObject, keys, key);
            }
        }
    }

    /**
     * After each rename, the caller's iterator is replaced by a fresh one over the changed key
     * set, so keys seen earlier may be visited and walked again. Their renamed forms already
     * satisfy the rules and are left unchanged.
     */
    protected static Iterator<?> replaceProblematicSigns(JSONObject jsonObject, Iterator<?> keys, String key) throws JSONException {
        Object value = jsonObject.get(key);
        if (isNumeric(key)) {
            jsonObject.remove(key);
            key = NUMBER_PREFIX + key;
            jsonObject.put(key, value);
            keys = jsonObject.keys();
        }
        Pattern pattern = Pattern.compile("\\s");
        Matcher matcher = pattern.matcher(key);
        boolean found = matcher.find();
        if (found) {
            jsonObject.remove(key);
            key = key.replaceAll("\\s+","");
            jsonObject.put(key, value);
            keys = jsonObject.keys();
        }
        // Each matching character is replaced everywhere in the key, one map entry at a time, and
        // the value is moved to the new key after every step.
        for (String k : fSpecialChars.keySet()) {
            if (key.contains(k)) {
                jsonObject.remove(key);
                key = key.replace(k, fSpecialChars.get(k));
                jsonObject.put(key, value);
                keys = jsonObject.keys();
            }
        }
        return keys;
    }

    /**
     * Applies the same renaming as replaceProblematicSigns without touching the object. The two
     * must stay in step, or the nested-object lookup in iterateOnJSON fails.
     */
    private static String getFixedKey(String key) {
        if (isNumeric(key)) {
            key = NUMBER_PREFIX + key;
        }
        Pattern pattern = Pattern.compile("\\s");
        Matcher matcher = pattern.matcher(key);
        boolean found = matcher.find();
        if (found) {
            key = key.replaceAll("\\s+","");
        }
        for (String k : fSpecialChars.keySet()) {
            if (key.contains(k)) {
                key = key.replace(k, fSpecialChars.get(k));
            }
        }
        return key;
    }

    /**
     * Turns real newline and tab characters into the two-character sequences \n and \t. Null input
     * throws NullPointerException.
     */
    public static String fixCharsInJsonValue(String value) {
        for(String k : fSpecialValueChars.keySet()) {
            if (value.contains(k)) {
                value = value.replace(k, fSpecialValueChars.get(k));
            }
        }
        return value;
    }
}
