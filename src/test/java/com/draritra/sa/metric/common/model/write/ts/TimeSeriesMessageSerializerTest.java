/*
 * Round-trips a CI's time-series responses through TimeSeriesMessageSerializer, then parses the
 * same bytes with the protobuf class ProtoTimeSeriesMessage to check its text form, equality and
 * hash code.
 */
package com.draritra.sa.metric.common.model.write.ts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sa.metric.common.model.read.ts.CiTimeSeriesResponse;
import com.draritra.sa.metric.common.model.read.ts.MetricTimeSeriesResponse;
import com.draritra.sa.metric.common.model.write.ts.ProtoTimeSeriesMessageSchema.ProtoTimeSeriesMessage;

import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TimeSeriesMessageSerializerTest {

	@Test
	void timeSeriesRoundTripsAndMessagePrintsAndCompares() throws IOException {
		TimeSeriesMessageSerializer serializer = new TimeSeriesMessageSerializer();
		// The two responses differ in classifier, model type, times and byte length, so fields
		// swapped between entries would be caught.
		CiTimeSeriesResponse written = new CiTimeSeriesResponse("ci1", Arrays.asList(
				new MetricTimeSeriesResponse("cpu", "NOISY", 10L, new byte[] { 1, 2, 3 }, "normal", 20L),
				new MetricTimeSeriesResponse("mem", "WEEKLY", 30L, new byte[] { 4 }, "seasonal", 40L)));

		byte[] bytes = serializer.serialize(written);
		CiTimeSeriesResponse read = serializer.deserialize(bytes);

		assertEquals("ci1", read.getCiSysId());
		assertEquals(2, read.getMetricResponses().size());
		for (int i = 0; i < 2; i++) {
			MetricTimeSeriesResponse expected = written.getMetricResponses().get(i);
			MetricTimeSeriesResponse actual = read.getMetricResponses().get(i);
			assertEquals(expected.getMetricTypeId(), actual.getMetricTypeId());
			assertEquals(expected.getClassifier(), actual.getClassifier());
			// Byte arrays need assertArrayEquals, because assertEquals would compare array
			// references.
			assertArrayEquals(expected.getValue(), actual.getValue());
			assertEquals(expected.getTrainedTime(), actual.getTrainedTime());
			assertEquals(expected.getModelType(), actual.getModelType());
			assertEquals(expected.getExpirationTime(), actual.getExpirationTime());
		}
		// The serialized bytes are a ProtoTimeSeriesMessage and parse directly; two parses of the
		// same bytes must be equal and hash alike.
		ProtoTimeSeriesMessage message = ProtoTimeSeriesMessage.parseFrom(bytes);
		assertTrue(message.toString().contains("metricTypeId: \"mem\""));
		assertEquals(message, ProtoTimeSeriesMessage.parseFrom(bytes));
		assertEquals(message.hashCode(), ProtoTimeSeriesMessage.parseFrom(bytes).hashCode());
	}
}
