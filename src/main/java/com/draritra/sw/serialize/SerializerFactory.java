/*
 * Turns a Serializable into a string and back using GZIP or JSON encoding, chosen by the
 * SerializationMethod value. Both public entry points pass into one private switch with a flag
 * giving the direction.
 */
package com.draritra.sw.serialize;

import com.draritra.sw.dto.SerializationMethod;
import com.draritra.sw.util.GzipUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;

public class SerializerFactory {

    public static String serialize(SerializationMethod method, Serializable toSerialize) {
        return (String) doWork(true, method, toSerialize, String.class);
    }

    public static Serializable deserialize(SerializationMethod method, String toDeserialize, Class targetClazz) {
        return doWork(false, method, toDeserialize, targetClazz);
    }

    /**
     * targetClazz is read only on the JSON deserialize path. A method matching neither case
     * returns null, and a null method throws NullPointerException at the switch.
     */
    private static Serializable doWork(boolean doSerialize, SerializationMethod method, Serializable obj, Class targetClazz) {
        switch (method) {
            case GZIP:
                if (doSerialize) {
                    return GzipUtil.encodeSerializable(obj);
                } else {
                    return GzipUtil.decodeSerializable((String) obj);
                }
            case JSON:
                if (doSerialize) {
                    return JSONUtil.toJSON(obj);
                } else {
                    return (Serializable) JSONUtil.fromJSON((String) obj, targetClazz);
                }
            default:
                return null;
        }
    }
}
