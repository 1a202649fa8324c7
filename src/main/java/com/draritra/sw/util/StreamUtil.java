/*
 * Reads streams fully into strings or byte arrays, copies one stream into another and unzips gzip
 * data, all in 8192-byte chunks. The timed reader hands each chunk read to a shared pool of daemon
 * threads so the caller can stop waiting at a deadline, while the other methods read on the
 * calling thread until end of stream. Apart from closeStream, only unGzip closes a stream.
 */
package com.draritra.sw.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

public class StreamUtil {
    /**
     * The threads are daemons so a reader still blocked after a timeout does not keep the JVM from
     * exiting; the cached pool creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService READERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "StreamUtil reader");
        thread.setDaemon(true);
        return thread;
    });

    public static String readInputStream(InputStream inputStream) throws IOException {
        return new String(readInputStreamToByteArray(inputStream), "UTF-8");
    }

    /**
     * This method:
     * readInputStream with timeout and Max byte length option
     * @param inputStream The inputStream to read
     * @param timeout Throws an IOException if reading takes longer than this many milliseconds. 0 means no timeout.
     * @param maxBytes The max bytes allowed for this stream.  0 means no limit
     */
    public static String readInputStreamWithTimeout(InputStream inputStream, long timeout, long maxBytes) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        int buf_size = 8192;
        byte[] buf = new byte[buf_size];

        int len;
        long start = System.currentTimeMillis();

        // A timeout of 0 passes a deadline of 0, which makes read block on this thread with no
        // limit.
        while ( ( len = read( inputStream, buf, timeout > 0 ? start + timeout : 0, result ) ) != -1 ) {

            // Also catches a read that returned just after the deadline passed.
            if(timeout > 0 && (System.currentTimeMillis() - start > timeout)) {
                throw new IOException("Timeout expired while reading input stream. Current result: " + result.toString("UTF-8"));
            }

            // Checked before the chunk is written, so the buffered result never exceeds maxBytes;
            // with maxBytes 10000, a first 8192-byte chunk is kept and a second one throws.
            if (maxBytes != 0 && ((result.size() + len) > maxBytes)) {
                throw new IOException(
                        "Max bytes length in steam exceeded the max allowed ("
                                + maxBytes + "). First 256 bytes: " + new String(result.toByteArray(), 0, Math.min(256, result.size()), "UTF-8"));
            }

            result.write(buf, 0, len);
        }

        return result.toString("UTF-8");
    }

    /**
     * Reads on a reader thread when there is a deadline, so that a stream that stalls in read
     * cannot outlast the timeout. A deadline of 0 reads on the calling thread.
     */
    private static int read(InputStream inputStream, byte[] buf, long deadline, ByteArrayOutputStream result) throws IOException {
        if (deadline == 0) {
            return inputStream.read(buf, 0, buf.length);
        }
        Future<Integer> read = READERS.submit(() -> inputStream.read(buf, 0, buf.length));
        try {
            // Waits only for the time left until the deadline; if it has already passed, the wait
            // is 0 and only an already finished read is returned.
            return read.get(Math.max(deadline - System.currentTimeMillis(), 0), TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Cancelling interrupts the reader thread, and the message includes everything read so
            // far.
            read.cancel(true);
            throw new IOException("Timeout expired while reading input stream. Current result: " + result.toString("UTF-8"));
        } catch (ExecutionException e) {
            // An IOException thrown by the read reaches the caller unwrapped; any other cause is
            // wrapped.
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (InterruptedException e) {
            read.cancel(true);
            // Restores the interrupt flag so callers further up the stack still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted while reading input stream");
        }
    }

    public static String readInputStreamWithEncoding(InputStream inputStream, String encoding) throws IOException {
        return new String(readInputStreamToByteArray(inputStream), encoding);
    }

    public static void writeStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int buf_size = 8192;
        byte[] buf = new byte[buf_size];

        int len;
        // Copies until end of stream; neither stream is flushed or closed here.
        while ( ( len = inputStream.read( buf, 0, buf_size ) ) != -1 ) {
            outputStream.write(buf, 0, len);
        }
    }

    public static byte[] readInputStreamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        int buf_size = 8192;
        byte[] buf = new byte[buf_size];

        int len;
        while ( ( len = inputStream.read( buf, 0, buf_size ) ) != -1 ) {
            result.write(buf, 0, len);
        }
        result.flush();

        return result.toByteArray();
    }

     /**
     * Closes the stream
     */
    public static void closeStream(Closeable inputStream) {
        CloseUtil.close(inputStream);
    }

    public static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] readBuffer = new byte[8192];
        int bytesIn;
        while((bytesIn = is.read(readBuffer)) != -1) {
            os.write(readBuffer, 0, bytesIn);
        }
    }

    /**
     * This function will unzip the gzip or xml.gzip input and return it as a UTF-8 string
     */
    public static String unGzip(InputStream in)
        throws IOException {
        // Closing the GZIPInputStream in finally also closes the stream passed in, whether or not
        // decoding succeeds.
        GZIPInputStream zis = new GZIPInputStream(in);
        try {
            return StreamUtil.readInputStream(zis);
        } finally {
            closeStream(zis);
        }
    }
}
