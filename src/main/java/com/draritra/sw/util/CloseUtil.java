package com.draritra.sw.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtil {

    /**
     * Closes the stream if there is one, logging and swallowing a failure to close.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            com.glide.util.Log.warn("Failed to close " + closeable, e);
        }
    }
}
