/*
 * Converts a CI's metric data series to and from protocol buffer bytes. serialize copies the CI id
 * into a message builder and, for each series, copies its metric type id, times and values into a
 * nested builder. deserialize parses the bytes and rebuilds the series list in the same order,
 * copying each repeated field into a primitive array.
 */
package com.draritra.sa.metric.common.model.read;

import com.google.common.collect.Lists;
import com.draritra.sa.metric.common.model.IMessageSerializer;

import java.io.IOException;
import java.util.List;

public class ReferenceSetMessageSerializer implements IMessageSerializer<CiMetricDataSeries> {

	@Override
	public byte[] serialize(final CiMetricDataSeries ciMetricDataSeries) {
		final ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.Builder msgBuilder = ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.newBuilder();
		msgBuilder.setCiSysId(ciMetricDataSeries.getCiSysId());
		for (final MetricDataSeries metricDataSeries : ciMetricDataSeries.getMetricDataSeriesList()) {
			final ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.ProtoMetricDataSeries.Builder seriesBuilder = 
					ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.ProtoMetricDataSeries
						.newBuilder()
							.setMetricTypeId(metricDataSeries.getMetricTypeId());
			// Null times or values are skipped, which leaves that repeated field empty; after
			// deserialize they come back as zero-length arrays rather than null.
			if (metricDataSeries.getTimes() != null) {
				for (final long time : metricDataSeries.getTimes()) {
					seriesBuilder.addTimes(time);
				}
			}
			if (metricDataSeries.getValues() != null) {
				for (final double value : metricDataSeries.getValues()) {
					seriesBuilder.addValues(value);
				}
			}
			msgBuilder.addMetricDataSeries(seriesBuilder.build());
		}
		return msgBuilder.build().toByteArray();
	}

	@Override
	public CiMetricDataSeries deserialize(final byte[] data) throws IOException {
		final List<MetricDataSeries> seriesList = Lists.newArrayList();
		// parseFrom throws on malformed bytes, and that failure surfaces through the declared
		// IOException.
		final ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage msg = ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.parseFrom(data);
		for (final ProtoReferenceSetMessageSchema.ProtoReferenceSetMessage.ProtoMetricDataSeries protoSeries : msg.getMetricDataSeriesList()) {
			final MetricDataSeries series = new MetricDataSeries();
			series.setMetricTypeId(protoSeries.getMetricTypeId());
			// Times and values are sized from their own counts, so a series with 3 times and 2
			// values yields arrays of length 3 and 2; the two lengths are not checked against each
			// other.
			final long[] times = new long[protoSeries.getTimesCount()];
			for (int pos = 0; pos < protoSeries.getTimesCount(); pos++) {
				times[pos] = protoSeries.getTimes(pos);
			}
			series.setTimes(times);
			final double[] values = new double[protoSeries.getValuesCount()];
			for (int pos = 0; pos < protoSeries.getValuesCount(); pos++) {
				values[pos] = protoSeries.getValues(pos);
			}
			series.setValues(values);
			seriesList.add(series);
		}
		return new CiMetricDataSeries(msg.getCiSysId(),seriesList);
	}

}
