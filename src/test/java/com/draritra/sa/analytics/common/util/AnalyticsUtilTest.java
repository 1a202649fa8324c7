/*
 * Checks AnalyticsUtil round trips for JSON, compressed text and checksummed payloads, and that
 * MetricsPartitionUtil spreads source names over buckets consistently.
 */
package com.draritra.sa.analytics.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sa.metric.common.model.read.MetricSeriesValue;
import com.draritra.sa.metric.common.model.read.MetricValue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class AnalyticsUtilTest {

	@Test
	void jsonCompressionAndChecksumRoundTrips() throws Exception {
		MetricSeriesValue series = new MetricSeriesValue("avg",
				Arrays.asList(new MetricValue(1000L, 1.5), new MetricValue(2000L, -3)));
		String json = AnalyticsUtil.serializeObject(series);
		assertEquals(series, AnalyticsUtil.deserializeObject(json, MetricSeriesValue.class));

		String text = "cpu=12;mem=34;" + "disk=56;".repeat(20);
		String packed = AnalyticsUtil.compressEncode(text);
		// The repeated text must not survive as plain text once compressed and encoded.
		assertFalse(packed.contains("disk"));
		assertEquals(text, AnalyticsUtil.decodeDecompress(packed));

		JSONObject wrapped = new JSONObject(AnalyticsUtil.createJsonWithChecksumForString(json));
		assertEquals(json, AnalyticsUtil.getPayloadFromJson(wrapped));
		// A trailing space changes the payload but not its stored checksum, so the payload is
		// rejected as null.
		wrapped.put("payload", json + " ");
		assertNull(AnalyticsUtil.getPayloadFromJson(wrapped));
	}

	@Test
	void partitionsSpreadSourcesOverBuckets() {
		int divisions = 8;
		int[] perDivision = new int[divisions];
		// With 2000 sources over 8 buckets an even spread is 250 each; the check only demands more
		// than 150.
		for (int i = 0; i < 2000; i++) {
			String src = "ci-" + i;
			int index = MetricsPartitionUtil.getBatchIndex(src, divisions);
			perDivision[index]++;
			// withinRange must agree with getBatchIndex: true for the source's own bucket and
			// false for each other one.
			for (int d = 0; d < divisions; d++) {
				assertEquals(d == index, MetricsPartitionUtil.withinRange(src, divisions, d));
			}
		}
		for (int count : perDivision) {
			assertTrue(count > 150);
		}
		// Bucket 3 of 3 lies past the last index 2, and an empty source name is refused too.
		assertThrows(IllegalArgumentException.class, () -> MetricsPartitionUtil.withinRange("ci", 3, 3));
		assertThrows(IllegalArgumentException.class, () -> MetricsPartitionUtil.getBatchIndex("", 3));
	}
}
