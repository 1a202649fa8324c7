/*
 * Compresses data with GZIP, optionally wraps it as Base64 text, and reverses each form.
 * zipString/unzipString and encodeByteArray/decodeToByteArray use Base64 text, encode/decode keep
 * raw bytes, and encodeSerializable/decodeSerializable add Java serialization on top of the Base64
 * form. Compressing methods log an IOException and return null, while decompressing ones wrap it
 * in a RuntimeException. decodeSerializable calls decodeToByteArray outside its try, so bad gzip
 * or Base64 input throws instead of returning null.
 */
package com.draritra.sw.util;

import com.draritra.sw.log.DiscoLog;
import com.sshtools.j2ssh.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    private static DiscoLog logger = DiscoLog.getLogger(GzipUtil.class);

    public static String zipString (String plain) {
        if (plain == null)
            return null;
        // getBytes uses the platform default charset, and a null input returns null before
        // reaching encodeByteArray.
        return encodeByteArray(plain.getBytes());
    }

    public static String unzipString (String zipped) {
        GZIPInputStream gzis = null;
        try {
            gzis = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(zipped)));
            return StreamUtil.readInputStream(gzis);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            StreamUtil.closeStream(gzis);
        }
    }

    /**
     * Closing the GZIPInputStream in finally also closes the caller's stream that it wraps.
     */
    public static String unzipStream(InputStream stream) {
        GZIPInputStream gzis = null;
        try {
            gzis = new GZIPInputStream(stream);
            return StreamUtil.readInputStream(gzis);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            StreamUtil.closeStream(gzis);
        }
    }

    public static String encodeSerializable(Serializable obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos= new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Closing before toByteArray flushes the object stream's buffered bytes; read any
            // earlier, the array could lack the object's final data.
            oos.close();
            return GzipUtil.encodeByteArray(baos.toByteArray());
        } catch (IOException e) {
            logger.error("", e);
            // When serialization fails, callers get null, not an exception.
            return null;
        }
    }

    public static Serializable decodeSerializable(String str) {
        byte[] bytes = decodeToByteArray(str);
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object o  = ois.readObject();
            ois.close();
            return (Serializable) o;

        } catch (IOException e) {
            logger.error("", e);
        } catch (ClassNotFoundException e) {
            logger.error("", e);
        }
        return null;
    }

    public static String encodeByteArray (byte[] fileContent) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzos = null;
        try {
            gzos = new GZIPOutputStream(baos);
            gzos.write(fileContent);
            gzos.flush();
            // close() finishes the deflater and writes the gzip trailer, which flush() alone does
            // not; toByteArray must come after it or the result cannot be unzipped.
            gzos.close();
            return Base64.encodeBytes(baos.toByteArray(), false);
        } catch (IOException e) {
            logger.error("", e);
        }
        return null;
    }

    /**
     * Takes the same steps as encodeByteArray but returns the gzip bytes without Base64; decode
     * reverses it.
     */
    public static byte[] encode (byte[] fileContent) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzos = null;
        try {
            gzos = new GZIPOutputStream(baos);
            gzos.write(fileContent);
            gzos.flush();
            gzos.close();
            return baos.toByteArray();
        } catch (IOException e) {
            logger.error("", e);
        }
        return null;
    }

    public static byte[] decode (byte[] fileContent) {
        GZIPInputStream gzis = null;
        try {
            gzis = new GZIPInputStream(new ByteArrayInputStream(fileContent));
            return StreamUtil.readInputStreamToByteArray(gzis);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            StreamUtil.closeStream(gzis);
        }
    }

    /**
     * Expects the Base64 gzip text produced by encodeByteArray or zipString.
     */
    public static byte[] decodeToByteArray(String fileContent) {
        GZIPInputStream gzis = null;
        try {
            gzis = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(fileContent)));
            return StreamUtil.readInputStreamToByteArray(gzis);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            StreamUtil.closeStream(gzis);
        }
    }
}
