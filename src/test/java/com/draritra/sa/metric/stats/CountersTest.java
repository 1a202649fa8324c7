/*
 * Checks RateCounter's minute, hour and day slots and AggregateCounter's count, mean and extremes.
 */
package com.draritra.sa.metric.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class CountersTest {

	@Test
	void rateCounterRollsClosedSlotsUpward() {
		// 1_700_000_040_000 is a whole number of minutes (28,333,334 x 60,000), so every call up
		// to t + 1000 falls in one minute.
		long t = 1_700_000_040_000L; // on a minute boundary
		RateCounter counter = new RateCounter();
		counter.addOccurrences(2, t);
		counter.addOccurrences(3, t + 500);
		counter.addOccurrences(-4, t + 700);
		counter.addOccurrences(4, t + 1000);
		Map<TimeUnit, TimeSlot> rates = counter.getRates();
		// The minute slot holds 2 + 3 - 4 + 4 = 5, the negative count included, and the hour slot
		// is still empty.
		assertEquals(5, rates.get(TimeUnit.MINUTES).getNum());
		assertEquals(0, rates.get(TimeUnit.HOURS).getNum());

		// These calls fall two and three minutes later; after them the minute slot reads 1 and the
		// hour slot 9, and no day total appears within three minutes.
		counter.addOccurrences(1, t + 120_000);
		counter.addOccurrences(0, t + 180_000);
		rates = counter.getRates();
		assertEquals(1, rates.get(TimeUnit.MINUTES).getNum());
		assertEquals(9, rates.get(TimeUnit.HOURS).getNum());
		assertEquals(0, rates.get(TimeUnit.DAYS).getNum());
	}

	@Test
	void aggregateCounterKeepsCountMeanAndExtremes() {
		AggregateCounter counter = new AggregateCounter();
		for (double s : new double[] { 3, 1, 5 }) {
			counter.sample(s);
		}
		// Mean (3 + 1 + 5) / 3 = 3.0, max 5.0, min 1.0.
		assertEquals("[count=3, avg=3.0, max=5.0, min=1.0]", counter.toString());
	}
}
