/*
 * Tests the readers of StreamUtil: UTF-8 text must be decoded whole when a two-byte character is
 * split across a read buffer, and a read with a timeout must give up on a stream that never sends
 * data.
 */
package com.draritra.sw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class StreamUtilTest {

    @Test
    void aCharacterAcrossTheBufferEndIsDecodedWhole() throws IOException {
        // 8191 one-byte characters put the two bytes of the "é" on both sides of the first 8192-byte read
        String text = "a".repeat(8191) + "é" + "b".repeat(10);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // All three readers must return the same text; the timed reader is given the exact byte
        // length.
        assertEquals(text, StreamUtil.readInputStream(new ByteArrayInputStream(bytes)));
        assertEquals(text, StreamUtil.readInputStreamWithTimeout(new ByteArrayInputStream(bytes), 60000, bytes.length));
        assertEquals(text, StreamUtil.readInputStreamWithEncoding(new ByteArrayInputStream(bytes), "UTF-8"));
    }

    @Test
    void aStalledStreamEndsAtTheTimeout() throws IOException {
        // The pipe's writer never writes, so a plain read would block forever; the outer 10-second
        // limit stops the test if the 200 ms timeout does not.
        PipedInputStream stalled = new PipedInputStream(new PipedOutputStream());
        assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> assertThrows(IOException.class, () -> StreamUtil.readInputStreamWithTimeout(stalled, 200, 0)));
    }
}
