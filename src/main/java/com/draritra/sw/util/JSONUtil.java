package com.draritra.sw.util;

import com.draritra.sw.log.DiscoLog;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.introspect.VisibilityChecker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    private static DiscoLog fLogger = DiscoLog.getLogger(JSONUtil.class);


	/**
	 * Convert object to its JSON representation
	 * @param obj Object to convert
	 * @return JSON representation of object
	 */
	public static String toJSON(Object obj) throws IllegalArgumentException {
		try {
			ObjectMapper mapper = createObjectMapper(false);

			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			fLogger.error("Cannot serialize object", e);

			throw new IllegalArgumentException("Cannot serialize object",e);
		}
	}

	/**
	 * Convert object to its JSON representation (with null values)
	 * @param obj Object to convert
	 * @return JSON representation of object
	 */
	public static String toJSONFull(Object obj) throws IllegalArgumentException {
		try {
			ObjectMapper mapper = createFullObjectMapper(false);

			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			fLogger.error("Cannot serialize object", e);

			throw new IllegalArgumentException("Cannot serialize object",e);
		}
	}

    /**
     * Convert object to its JSON representation (Plain - no special types)
     * @param obj Object to convert
     * @return JSON representation of object
     */
    public static String toJSONPlain(Object obj) throws IllegalArgumentException {
        try {
            ObjectMapper mapper = createPlainSerializationMapper();

            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            fLogger.error("Cannot serialize object", e);

            throw new IllegalArgumentException("Cannot serialize object",e);
        }
    }

    /**
     * Creates an object from its JSON representation (Plain - no special types)
     * @param json JSON to convert
     * @param targetObjectClass Class of target object
     */
    public static <T> T fromJSONPlain(String json, Class<T> targetObjectClass) throws IllegalArgumentException {
        ObjectMapper mapper = createPlainDeserializationMapper();

        try {
            return mapper.readValue(json, targetObjectClass);
        } catch (Exception e) {
            fLogger.error("Cannot deserialize object:" + json, e);

             throw new IllegalArgumentException("Cannot deserialize object", e);
        }
    }


	public static String toJSONForDiscoveryLog(Object obj) throws IllegalArgumentException {
		try {
			ObjectMapper mapper = createObjectMapper(true);

			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			fLogger.error("Cannot serialize object", e);

			throw new IllegalArgumentException("Cannot serialize object", e);
		}

	}

	/**
	 * Creates an object from its JSON representation
	 * @param json JSON representation
	 * @param targetObjectClass Class of the target object to create
	 * @return Instantiated object
	 * @throws IllegalArgumentException
	 */
	public static <T> T fromJSON(String json, Class<T> targetObjectClass) throws IllegalArgumentException {
		ObjectMapper mapper = createObjectMapper(false);

		try {
			return mapper.readValue(json, targetObjectClass);
		} catch (Exception e) {
			fLogger.error("Cannot deserialize object:" + json, e);

			throw new IllegalArgumentException("Cannot deserialize object", e);
		}
	}

	/**
	 * Creates an object from its JSON representation (with null values)
	 * @param json JSON representation
	 * @param targetObjectClass Class of the target object to create
	 * @return Instantiated object
	 * @throws IllegalArgumentException
	 */
	public static <T> T fromJSONFull(String json, Class<T> targetObjectClass) throws IllegalArgumentException {
		ObjectMapper mapper = createFullObjectMapper(false);

		try {
			return mapper.readValue(json, targetObjectClass);
		} catch (Exception e) {
			fLogger.error("Cannot deserialize object:" + json, e);

			throw new IllegalArgumentException("Cannot deserialize object", e);
		}
	}

	private static ObjectMapper createObjectMapper(boolean isLog) {
		ObjectMapper mapper = new ObjectMapper();

		mapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
		mapper.disable(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES);

		mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);

		if (isLog) {
			mapper.enableDefaultTyping(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT);
		} else {
			mapper.enableDefaultTyping();
		}

		return mapper;
	}

	public static String toJSONforGetMapApi(Object obj) throws IllegalArgumentException {
		try {
			ObjectMapper mapper = createPlainSerializationMapper();
			mapper.setVisibility(JsonMethod.IS_GETTER, JsonAutoDetect.Visibility.NONE);
			mapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);

			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			fLogger.error("Cannot serialize object", e);

			throw new IllegalArgumentException("Cannot serialize object",e);
		}
	}

	private static ObjectMapper createFullObjectMapper(boolean isLog) {
		ObjectMapper mapper = new ObjectMapper();

		mapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
		mapper.disable(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES);

		mapper.setSerializationInclusion(JsonSerialize.Inclusion.ALWAYS);

		if (isLog) {
			mapper.enableDefaultTyping(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT);
		} else {
			mapper.enableDefaultTyping();
		}

		return mapper;
	}

	private static ObjectMapper createPlainDeserializationMapper() {

        ObjectMapper m = new ObjectMapper();

        // Allow single quote fields
        m.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

        m.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);

        m.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        m.getDeserializationConfig().with(DeserializationConfig.Feature.AUTO_DETECT_FIELDS);

        // Use all fields, not just public
        VisibilityChecker visChecker = VisibilityChecker.Std.defaultInstance();
        m.setVisibilityChecker(visChecker.withFieldVisibility(JsonAutoDetect.Visibility.ANY));

        return m;
    }

    private static ObjectMapper createPlainSerializationMapper() {
        ObjectMapper m = new ObjectMapper();

        // Allow single quote fields
        m.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        m.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);

        // Write numbers as strings
        m.configure(JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS, true);

        // Serialize only non-null values
        m.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return m;
    }

    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
