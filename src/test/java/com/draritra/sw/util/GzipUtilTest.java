/*
 * Tests a gzip round trip of a string and the building of PortRanges from a comma-separated line.
 */
package com.draritra.sw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.draritra.sw.netflow.PortRanges;

class GzipUtilTest {

    @Test
    void zipsAndUnzipsAString() {
        // Non-ASCII letters check that the characters survive compression and decompression
        // unchanged.
        String plain = "line one\nline two\nünïcödé";
        String zipped = GzipUtil.zipString(plain);
        assertEquals(plain, GzipUtil.unzipString(zipped));
    }

    @Test
    void portRangesHoldSinglePortsAndRangesFromACsvLine() {
        PortRanges ranges = new PortRanges();
        // Spaces around items are allowed and the malformed item bad adds nothing; 85 lies inside
        // 80-90, while 91 falls just past it.
        ranges.setRangeSet("22, 80-90,443,bad");
        assertTrue(ranges.contains(22));
        assertTrue(ranges.contains(85));
        assertTrue(ranges.contains(443));
        assertFalse(ranges.contains(91));
        assertFalse(ranges.contains(23));

        // a new line replaces the old ranges; a reversed range is skipped
        ranges.setRangeSet("90-80,8080");
        assertFalse(ranges.contains(22));
        assertFalse(ranges.contains(85));
        assertTrue(ranges.contains(8080));
    }
}
