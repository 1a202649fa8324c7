package com.draritra.sw.util;

import com.draritra.sw.log.DiscoLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.MapperConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.introspect.VisibilityChecker;
import org.codehaus.jackson.map.jsontype.NamedType;
import org.codehaus.jackson.map.jsontype.TypeIdResolver;
import org.codehaus.jackson.map.jsontype.impl.ClassNameIdResolver;
import org.codehaus.jackson.type.JavaType;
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
			mapper.setDefaultTyping(new KnownTypesResolverBuilder(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT));
		} else {
			mapper.setDefaultTyping(new KnownTypesResolverBuilder(ObjectMapper.DefaultTyping.OBJECT_AND_NON_CONCRETE));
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
			mapper.setDefaultTyping(new KnownTypesResolverBuilder(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT));
		} else {
			mapper.setDefaultTyping(new KnownTypesResolverBuilder(ObjectMapper.DefaultTyping.OBJECT_AND_NON_CONCRETE));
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

    /**
     * The default typing of enableDefaultTyping, except that a class named in the JSON is made only
     * if it is one of this library's, of java.lang, of java.util or of the host's string collections.
     */
    private static class KnownTypesResolverBuilder extends ObjectMapper.DefaultTypeResolverBuilder {
        private static final Pattern CLASS_NAME = Pattern.compile("[\\w$]+(\\.[\\w$]+)+");

        KnownTypesResolverBuilder(ObjectMapper.DefaultTyping typing) {
            super(typing);
            init(JsonTypeInfo.Id.CLASS, null);
            inclusion(JsonTypeInfo.As.WRAPPER_ARRAY);
        }

        @Override
        protected TypeIdResolver idResolver(MapperConfig<?> config, JavaType baseType, Collection<NamedType> subtypes,
                boolean forSer, boolean forDeser) {
            return new ClassNameIdResolver(baseType, config.getTypeFactory()) {
                @Override
                public JavaType typeFromId(String id) {
                    // Every class in the id counts, generic parameters and array elements too.
                    Matcher names = CLASS_NAME.matcher(id);
                    while (names.find()) {
                        String name = names.start() > 0 && id.charAt(names.start() - 1) == '[' ? names.group().substring(1) : names.group();
                        String pkg = name.substring(0, name.lastIndexOf('.'));
                        if (!name.startsWith("com.draritra.") && !KNOWN_PACKAGES.contains(pkg)) {
                            throw new IllegalArgumentException("Class not allowed in JSON: " + name);
                        }
                    }
                    return super.typeFromId(id);
                }
            };
        }
    }

    private static final List<String> KNOWN_PACKAGES = Arrays.asList("java.lang", "java.util", "com.glide.collections");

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
