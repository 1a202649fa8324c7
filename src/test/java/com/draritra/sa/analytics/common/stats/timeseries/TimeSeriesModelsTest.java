/*
 * Checks three time series models against hand-computed expected values and control bounds, and
 * that they refuse out-of-range times and bad parameters.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.junit.jupiter.api.Test;

class TimeSeriesModelsTest {

	/**
	 * One hour in milliseconds; the trend functions below are read in hours since the start time.
	 */
	private static final long HOUR = 3600000L;
	private static final long ORIGIN = 1_700_000_000_000L;

	@Test
	void modelsGiveExpectedValuesAndControlBounds() {
		NormalUnivariateTimeSeries normal = new NormalUnivariateTimeSeries(ORIGIN, ORIGIN + 10 * HOUR, 10, 2, 3);
		for (long t : new long[] { ORIGIN, ORIGIN + 5 * HOUR }) {
			assertEquals(10, normal.getExpectedValue(t), 1e-9);
			// Mean 10, spread 2 and multiplier 3 give bounds of 10 plus or minus 6 at any time,
			// and a z-score for 7 of (7 - 10) / 2.
			assertEquals(16, normal.getUpperControlBound(t), 1e-9);
			assertEquals(4, normal.getLowerControlBound(t), 1e-9);
		}
		assertEquals(-1.5, normal.getZScore(ORIGIN, 7), 1e-9);
		assertEquals("NOISY", normal.getModelClass());

		LinearTrendTimeSeries linear = new LinearTrendTimeSeries(ORIGIN, ORIGIN + 10 * HOUR,
				new SerialLinearFunction(5, 2), 0.5, 2);
		assertEquals(5, linear.getExpectedValue(ORIGIN), 1e-9);
		assertEquals(8, linear.getExpectedValue(ORIGIN + 90 * 60000L), 1e-9);
		long[] times = { ORIGIN + 3 * HOUR, ORIGIN + 10 * HOUR };
		double[] upper = new double[2];
		double[] lower = new double[2];
		linear.getUpperControlBounds(times, upper);
		linear.getLowerControlBounds(times, lower);
		// At 3 hours the line gives 11 and at 10 hours 25; 0.5 times 2 puts the bounds 1 on either
		// side.
		assertEquals(12, upper[0], 1e-9);
		assertEquals(26, upper[1], 1e-9);
		assertEquals(10, lower[0], 1e-9);
		assertEquals(24, lower[1], 1e-9);

		SerialPolynomialSpline weekly = new SerialPolynomialSpline(new double[] { 0, 1, 2, 3 },
				new double[] { 0, 4, 0, 4 }, new SplineInterpolator());
		SeasonalTrendTimeSeries seasonal = new SeasonalTrendTimeSeries(ORIGIN, ORIGIN + 3 * HOUR, weekly,
				new SerialConstant(100), 1, 3);
		// Spline value 4 at one hour plus the constant 100 gives 104; the bands are 1 times 3, so
		// 103 at two hours where the spline is 0, and 104 - 3 at three.
		assertEquals(104, seasonal.getExpectedValue(ORIGIN + HOUR), 1e-9);
		assertEquals(103, seasonal.getUpperControlBound(ORIGIN + 2 * HOUR), 1e-9);
		assertEquals(101, seasonal.getLowerControlBound(ORIGIN + 3 * HOUR), 1e-9);
		assertEquals("WEEKLY", seasonal.getModelClass());
	}

	@Test
	void trendModelsRefuseTimesOutsideTheirRange() {
		LinearTrendTimeSeries linear = new LinearTrendTimeSeries(ORIGIN, ORIGIN + HOUR,
				new SerialLinearFunction(5, 2), 0, 2);
		// A millisecond on either side of the range is refused.
		assertThrows(IllegalArgumentException.class, () -> linear.getExpectedValue(ORIGIN - 1));
		assertThrows(IllegalArgumentException.class, () -> linear.getUpperControlBound(ORIGIN + HOUR + 1));
		assertThrows(IllegalArgumentException.class,
				() -> new NormalUnivariateTimeSeries(ORIGIN, ORIGIN + HOUR, 1, -1));
	}
}
