/*
 * Checks the median helpers of TimestampStatistics on small hand-worked timestamp arrays,
 * including unsorted input, a single value and an empty array.
 */
package com.draritra.sa.analytics.common.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TimestampStatisticsTest {

	@Test
	void mediansOfTimestamps() {
		// Gaps 3 and 7 give 7, and 1, 2, 3, 4 below gives 3: with an even count the upper middle
		// value is expected.
		assertEquals(7, TimestampStatistics.medianDelta(new int[] { 10, 13, 20 }));
		assertEquals(7, TimestampStatistics.medianDelta(new int[] { 20, 13, 10 }));
		assertEquals(0, TimestampStatistics.medianDelta(new int[] { 42 }));
		assertEquals(3, TimestampStatistics.median(new int[] { 4, 1, 3, 2 }));
		assertEquals(2, TimestampStatistics.medianWindowEventCount(new int[] { 100, 95, 80 }, 10));
		assertEquals(2, TimestampStatistics.medianWindowEventCount(new int[] { 1, 2, 11, 12, 13, 30 }, 10));
		// An empty array has no middle element to read.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> TimestampStatistics.median(new int[0]));
	}

	@Test
	void anEventOnAWindowEndStaysInThatWindow() {
		assertEquals(1, TimestampStatistics.medianWindowEventCount(new int[] { 100, 80, 75, 72 }, 10));
	}
}
