package com.draritra.sw.util;

import com.draritra.sw.exception.ConversionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep-copies an object by writing it with Java serialization into an in-memory byte array and
 * reading a new object back from those bytes.
 */
public class CopyUtils {

    /**
     * Returns copy of the object
     */
    public static <T> T deepCopy(T objToCopy) {
        // Holding the object's monitor keeps other code that synchronizes on the same object from
        // changing it during serialization. A null argument throws NullPointerException here,
        // before the try block.
        synchronized (objToCopy) {
            try {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bout);
                out.writeObject(objToCopy);
                out.flush();
                out.close();

                ObjectInputStream in = new ObjectInputStream(
                        new ByteArrayInputStream(bout.toByteArray()));
                Object obj = in.readObject();
                in.close();

                return (T) obj;
            } catch (Exception e) {
                throw new ConversionException("Deep copy of " + objToCopy + " failed.", e);
            }
        }
    }
}
