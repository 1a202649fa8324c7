/*
 * Round-trips lists of CI metric batches through MetricMessageSerializer and checks that plain
 * text bytes are refused by all three message serializers. The batch helper fills every part of a
 * batch (mapped values, anomaly scores and change info keyed by the same minute, plus an unmapped
 * "disk" entry of each kind), so the single equality check covers all of them.
 */
package com.draritra.sa.metric.common.model.write;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.draritra.clotho.itom.metric.processor.AnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ChangeInfo;
import com.draritra.sa.metric.common.model.read.ReferenceSetMessageSerializer;
import com.draritra.sa.metric.common.model.write.ts.TimeSeriesMessageSerializer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class MetricMessageSerializerTest {

	/**
	 * Each value is derived from the inputs (value * 2, value + 1, score / 2, -score), so the two
	 * batches built below differ in every field; flag bits 0 and 9 are set and cloned so each part
	 * holds its own BitSet.
	 */
	private static CiMetricBatch batch(String sysId, int minute, float value, double score) {
		CiMetricBatch batch = new CiMetricBatch(sysId, "schema-" + sysId);
		BitSet flags = new BitSet();
		flags.set(0);
		flags.set(9);
		MetricsValue values = new MetricsValue(new float[] { value, value * 2 }, flags, new HashMap<>());
		batch.setMetricValueBatches(new TreeMap<>(Map.of(minute, values)));
		batch.addUnMappedMetricValue(minute, "disk", value + 1);
		MetricsAnomalyInfo anomalies = new MetricsAnomalyInfo(new AnomalyInfo[] { new AnomalyInfo(score) },
				(BitSet) flags.clone(), new HashMap<>());
		batch.setAnomalyScoreBatch(new TreeMap<>(Map.of(minute, anomalies)));
		batch.addUnMappedAnomalyScore(minute, "disk", new AnomalyInfo(score / 2));
		MetricsChangeInfo changes = new MetricsChangeInfo(new ChangeInfo[] { new ChangeInfo(score + 1) },
				(BitSet) flags.clone(), new HashMap<>());
		batch.setChangeInfoBatch(new TreeMap<>(Map.of(minute, changes)));
		batch.addUnMappedChangeInfo(minute, "disk", new ChangeInfo(-score));
		return batch;
	}

	@Test
	void metricBatchesRoundTrip() throws IOException {
		MetricMessageSerializer serializer = new MetricMessageSerializer();
		List<CiMetricBatch> batches = Arrays.asList(batch("ci1", 100, 1.5f, 4.25), batch("ci2", 200, -3f, 0.5));

		List<CiMetricBatch> read = serializer.deserialize(serializer.serialize(batches));

		// Relies on CiMetricBatch equality comparing all the parts that batch sets.
		assertEquals(batches, read);
	}

	@Test
	void bytesOfNoMessageAreRefused() {
		// ASCII text is not a valid message for any of the serializers, and each must report it
		// with an IOException rather than return a result.
		byte[] text = "not a message".getBytes(StandardCharsets.US_ASCII);
		assertThrows(IOException.class, () -> new MetricMessageSerializer().deserialize(text));
		assertThrows(IOException.class, () -> new ReferenceSetMessageSerializer().deserialize(text));
		assertThrows(IOException.class, () -> new TimeSeriesMessageSerializer().deserialize(text));
	}
}
