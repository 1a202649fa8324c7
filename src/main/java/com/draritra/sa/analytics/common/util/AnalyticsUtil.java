/*
 * Static helpers for an analytics component: URL query strings, JSON serialization that logs
 * failures and returns a default, Base64-wrapped compression, Java-serialization byte counts and
 * round trips, and a checksum envelope around a string payload. The envelope methods form one
 * path. createJsonWithChecksumForString stores the payload with its MD5. validateJsonWithChecksum
 * recomputes that MD5 and compares it with the stored one. getPayloadFromJson hands the payload
 * back only after that check passes. No state is kept between calls; separators and JSON keys come
 * from the implemented constants interface.
 */
package com.draritra.sa.analytics.common.util;

import com.glide.util.Base64;
import com.glide.util.Checksum;
import com.glide.util.CompressionUtil;
import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the constants interface lets the methods use PARAMETER_SEPARATOR, CHECKSUM_KEY and
 * the service type names without qualification.
 */
public class AnalyticsUtil implements IAnalyticsConstants {

    /**
     * Joins every pair as name=value with & between pairs, both parts URL-encoded as UTF-8; a pair
     * with a null value adds only its name, so (a,"1"),(b,null) gives "a=1&b", and an empty
     * iterable gives "".
     */
    public static String buildHttpGetQueryString(Iterable<? extends NameValuePair> parameters)
    {
        final StringBuilder result = new StringBuilder();

        for (final NameValuePair parameter : parameters) {
            final String encodedName = urlEncode(parameter.getName(), "UTF-8");
            final String encodedValue = urlEncode(parameter.getValue(), "UTF-8");

            // The separator is written only once something is already in the builder, so the
            // result never starts with &.
            if (result.length() > 0) {
                result.append(PARAMETER_SEPARATOR);
            }

            result.append(encodedName);

            if (encodedValue != null) {
                result.append(NAME_VALUE_SEPARATOR);
                result.append(encodedValue);
            }
        }

        return result.toString();
    }

    /**
     * Null content returns null, which lets buildHttpGetQueryString drop the = for null values; a
     * null charset falls back to HTTP.DEF_CONTENT_CHARSET, and an unknown charset name is rethrown
     * as an unchecked IllegalArgumentException.
     */
    public static String urlEncode(String content, String charset) {
        if (content == null) {
            return null;
        }

        try {
            return URLEncoder.encode(content, charset != null ? charset : HTTP.DEF_CONTENT_CHARSET.name());
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
    /**
     * Any exception from JSONUtil.toJSONPlain is logged and the method returns the empty string
     * instead of throwing.
     */
    public static String serializeObjectPlain(Object o){
    	String serializedObject = "";
    	try{
    		serializedObject = JSONUtil.toJSONPlain(o);
    	}
    	catch(Exception e){
    		Log.error("Exception during serialize object", e);
    	}
    	return serializedObject;
    }

    /**
     * Same contract as serializeObjectPlain, but uses JSONUtil.toJSON; failures are logged and
     * yield "".
     */
    public static String serializeObject(Object o){
        String serializedObject = "";
        try{
            serializedObject = JSONUtil.toJSON(o);
        }
        catch(Exception e){
            Log.error("Exception during serialize object", e);
        }
        return serializedObject;
    }

    /**
     * Any parse exception is logged and yields null, so callers must treat null as failed or
     * absent input.
     */
    public static <T> T deserializeObject(String serialized, Class<T> targetObjectClass){
        T deserializedObject = null;
        try {
            deserializedObject = JSONUtil.fromJSON(serialized, targetObjectClass);
        }
        catch(Exception e){
            Log.error("Exception during deserialize object", e);
        }
        return deserializedObject;
    }

    /**
     * The plain counterpart of deserializeObject, pairing with serializeObjectPlain; on any
     * exception it logs and returns null.
     */
    public static <T> T deserializeObjectPlain(String serialized, Class<T> targetObjectClass){
        T deserializedObject = null;
        try {
            deserializedObject = JSONUtil.fromJSONPlain(serialized, targetObjectClass);
        }
        catch(Exception e){
            Log.error("Exception during deserialize object", e);
        }
        return deserializedObject;
    }

    /**
     * Input that StringUtil.nil reports as nil is returned unchanged. Other text is compressed and
     * the bytes are Base64-encoded so the result can travel as text; decodeDecompress reverses it.
     */
    public static String compressEncode(String text){
        if (StringUtil.nil(text)){
            return text;
        }

        final byte[] compressed = CompressionUtil.compress(text);
        final String encoded = Base64.encode(compressed);

        return encoded;
    }

    /**
     * Inverse of compressEncode: Base64-decodes, then expands the bytes to a string, so the input
     * must be text produced by compressEncode.
     */
    public static String decodeDecompress(String encoded){
        if (StringUtil.nil(encoded)){
            return encoded;
        }

        final byte[] decoded = Base64.decode(encoded);
        final String decompressed = CompressionUtil.expandToString(decoded);

        return decompressed;
    }

    /**
     * Measures the object by the length of its Java serialization, stream header included; null
     * gives 0, and an IOException such as NotSerializableException is logged and also gives 0.
     */
    public static int sizeof(Object obj)
    {
        if (obj == null){
            return 0;
        }

        int size = 0;
        final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();

        try (final ObjectOutputStream objectOutput = new ObjectOutputStream(byteOutput)){
            objectOutput.writeObject(obj);
            // ObjectOutputStream buffers data internally, so it is flushed before the byte array
            // is read; otherwise the length could come out short.
            objectOutput.flush();
            size = byteOutput.toByteArray().length;
        }
        catch (IOException ex){
            Log.error(String.format("Failed to flush byte output stream for %s. %s", obj.getClass().getName(), ex));
        }

        return size;
    }

    /**
     * This method creates a json with the payload and an MD5 checksum of the payload.
     * @param payload the payload to wrap
     * @return the json string, or null if the payload is empty or the json could not be built
     */
    public static String createJsonWithChecksumForString(String payload){
        // Nil input builds no envelope, so callers get null instead of a JSON with an empty
        // payload.
        if(StringUtil.nil(payload)){
            return null;
        }
        // The checksum is taken over the payload string exactly as stored, which is what
        // validateJsonWithChecksum recomputes.
        final Checksum c = new Checksum(payload);
        final String checksum = c.getMD5();
        final JSONObject js = new JSONObject();
        try {
            js.put(CHECKSUM_KEY, checksum);
            js.put(PAYLOAD_KEY, payload);
        } catch (JSONException e) {
            Log.error("Error getting json with checksum");
            return null;
        }
        return js.toString();
    }

    /**
     * This method checks if json has a checksum of the payload.
     * @param js JSONObject
     * @return true if checksum matches the created checksum, false otherwise.
     */
    public static boolean validateJsonWithChecksum(JSONObject js){
        // Returns false when js is null, when either key is missing (getString throws and the
        // catch returns false), when either value is nil, or when the MD5 recomputed from the
        // payload differs from the stored one under case-sensitive String.equals.
        if(js == null){
            return false;
        }
        try {
            final String inputPayload = js.getString(PAYLOAD_KEY);
            final String inputChecksum = js.getString(CHECKSUM_KEY);
            if(StringUtil.nil(inputPayload) || StringUtil.nil(inputChecksum)){
                return false;
            }
            final Checksum c = new Checksum(inputPayload);
            final String computedChecksum = c.getMD5();
            if (computedChecksum.equals(inputChecksum)) {
                return true;
            }
            else{
                return false;
            }
        } catch (JSONException e) {
            Log.error("Error reading checksum and payload during validation using JSONObject");
            return false;
        }
    }

    /**
     * Extract the payload from the json.
     * @param js JSONObject
     * @return the payload present in the json
     */
    public static String getPayloadFromJson(JSONObject js){
        // The payload is read a second time only after validation passes; a missing key or a
        // checksum mismatch both end in null.
        try {
            if (validateJsonWithChecksum(js)) {
                return js.getString(PAYLOAD_KEY);
            } else {
                return null;
            }
        } catch (JSONException e) {
            Log.error("Error getting payload from JSONObject");
            return null;
        }
    }

    /**
     * True only for the discovered or manual service type names, compared ignoring case; null or
     * empty input is false.
     */
    public static boolean isValidServiceTypeForRCA(String type){
        if (StringUtils.isEmpty(type)) return false;
        if(DISCOVERED_SERVICE.equalsIgnoreCase(type) || MANUAL_SERVICE.equalsIgnoreCase(type))
        {
            return true;
        }
        return false;
    }

    /**
     * Unlike sizeof, serialization failures propagate to the caller as IOException; the output
     * stream is flushed before toByteArray for the same buffering reason.
     */
    public static <T> byte[] serializeBinary(final T obj) throws IOException {
        try (
                final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                final ObjectOutputStream objectOutput = new ObjectOutputStream(byteOutput);
        ) {
            objectOutput.writeObject(obj);
            objectOutput.flush();
            return byteOutput.toByteArray();
        }
    }

    /**
     * Reads exactly one object from the bytes; if it is not of targetObjectClass, Class.cast
     * throws ClassCastException.
     */
    public static <T> T deserializeBinary(
            final byte[] bytes,
            final Class<T> targetObjectClass)
            throws IOException, ClassNotFoundException
    {
        try (
                final ByteArrayInputStream byteInput = new ByteArrayInputStream(bytes);
                final ObjectInputStream objectInput = new ObjectInputStream(byteInput);
        ) {
            return targetObjectClass.cast(objectInput.readObject());
        }
    }

    /**
     * This method takes the response as a string and parses it
     * to get the string within the result key
     * @param json the response
     * @return the value of the result key as a string
     * @throws JSONException
     */
    public static String getResult(String json)
            throws JSONException {
        // The whole string must be a JSON object; a missing result key makes get throw
        // JSONException, and a nested object or array comes back as its JSON text.
        final JSONObject result = new JSONObject(json);
        return result.get("result").toString();
    }
}
