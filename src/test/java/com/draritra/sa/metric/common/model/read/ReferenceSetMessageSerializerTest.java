/*
 * Round-trips a CI's metric data series through ReferenceSetMessageSerializer and checks the CI
 * id, the series order and each series' metric type, times and values.
 */
package com.draritra.sa.metric.common.model.read;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ReferenceSetMessageSerializerTest {

	@Test
	void referenceSetRoundTrips() throws IOException {
		ReferenceSetMessageSerializer serializer = new ReferenceSetMessageSerializer();
		// Two series of different lengths and a negative value check that arrays of any size and
		// sign survive the trip.
		CiMetricDataSeries written = new CiMetricDataSeries("ci1", Arrays.asList(
				new MetricDataSeries("cpu", new long[] { 1000L, 2000L }, new double[] { 0.5, 0.75 }),
				new MetricDataSeries("mem", new long[] { 3000L }, new double[] { -2.0 })));

		CiMetricDataSeries read = serializer.deserialize(serializer.serialize(written));

		assertEquals("ci1", read.getCiSysId());
		assertEquals(2, read.getMetricDataSeriesList().size());
		// Series are compared by index, so the serializer must keep list order.
		for (int i = 0; i < 2; i++) {
			MetricDataSeries expected = written.getMetricDataSeriesList().get(i);
			MetricDataSeries actual = read.getMetricDataSeriesList().get(i);
			assertEquals(expected.getMetricTypeId(), actual.getMetricTypeId());
			assertArrayEquals(expected.getTimes(), actual.getTimes());
			assertArrayEquals(expected.getValues(), actual.getValues());
		}
	}
}
