/*
 * Converts a list of CiMetricBatch objects to and from one protobuf ProtoMetricMessage byte array.
 * serialize walks each batch and turns every timestamp-keyed entry of its metric value, anomaly
 * and change maps into a proto sub-batch through getMetricData, getAnomalyData and getChangeData.
 * deserialize parses the bytes and rebuilds each batch with buildMetricData,
 * buildMetricsAnomalyInfo and buildMetricsChangeInfo. Metric-type flags travel as the
 * little-endian bytes of a BitSet, and each single anomaly or change record is converted by
 * DetectionResultsSerializer. The class has no fields, so calls share no state.
 */
package com.draritra.sa.metric.common.model.write;

import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.draritra.clotho.itom.metric.processor.AnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ChangeInfo;
import com.draritra.clotho.itom.metric.processor.DetectionResultsSerializer;
import com.draritra.clotho.itom.metric.processor.ProtoDetectionResultsSchema.ProtoAnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ProtoDetectionResultsSchema.ProtoChangeInfo;
import com.draritra.sa.metric.common.model.IMessageSerializer;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoAnomalyInfoBatch;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoChangeInfoBatch;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoMetricBatch;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoUnMappedAnomalyInfo;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoUnMappedChangeInfo;
import com.draritra.sa.metric.common.model.write.ProtoMetricMessageSchema.ProtoMetricMessage.ProtoCiMetricBatch.ProtoUnMappedValue;

import java.io.IOException;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.commons.lang.ArrayUtils;

public class MetricMessageSerializer implements IMessageSerializer<List<CiMetricBatch>> {

	@Override
	public byte[] serialize(List<CiMetricBatch> ciMetricBatchList) {
		
		// One ProtoCiMetricBatch is appended per input batch, in list order; an empty list yields
		// a message with no batches, and a null list throws NullPointerException at the loop.
		ProtoMetricMessage.Builder msgBuilder = ProtoMetricMessage.newBuilder(); // top level collector message
		for (CiMetricBatch cim : ciMetricBatchList) {
			ProtoCiMetricBatch.Builder cimBuilder = ProtoCiMetricBatch.newBuilder().setCiSysId(cim.getSysid());
			// The schema id is written only when StringUtil.notNil accepts it, otherwise the proto
			// field stays unset.
			if (StringUtil.notNil(cim.getMetricSchemaSysId()))
				cimBuilder.setSchemaSysId(cim.getMetricSchemaSysId());
			// A null map is skipped rather than failing; each entry becomes one sub-batch in the
			// map's own iteration order, which for a TreeMap is ascending timestamp.
			if (cim.getMetricValueBatches() != null) {
				for (Entry<Integer, MetricsValue> metricMapEntry : cim.getMetricValueBatches().entrySet()) {
					cimBuilder.addMetricValueBatch(getMetricData(metricMapEntry));
				}
			}

			if (cim.getAnomalyScoreBatch() != null) {
				for (Entry<Integer, MetricsAnomalyInfo> anomalyMapEntry : cim.getAnomalyScoreBatch()
								.entrySet()) {
					cimBuilder.addAnomalyInfoBatch(getAnomalyData(anomalyMapEntry));
				}
			}

			if (cim.getChangeInfoBatch() != null) {
				for (Entry<Integer, MetricsChangeInfo> changeMapEntry : cim.getChangeInfoBatch().entrySet()) {
					cimBuilder.addChangeInfoBatch(getChangeData(changeMapEntry));
				}
			}
			msgBuilder.addCiMetricBatch(cimBuilder.build());
		}
		// toByteArray produces the protobuf wire encoding that deserialize reads back with
		// parseFrom.
		return msgBuilder.build().toByteArray();
	}


	/**
	 * Builds the proto batch for one timestamp: the map key becomes the timestamp, the float array
	 * is copied value by value, and unmapped values keep their string type as the key.
	 */
	private ProtoMetricBatch getMetricData(Entry<Integer, MetricsValue> metricMapEntry) {
		ProtoMetricBatch.Builder metricBatchBuilder = ProtoMetricBatch.newBuilder();
		if (metricMapEntry.getValue().getMetricValues() != null) {
			for (int i = 0; i < metricMapEntry.getValue().getMetricValues().length; i++) {
				metricBatchBuilder.addValues(metricMapEntry.getValue().getMetricValues()[i]);
			}

		}
		// BitSet.toByteArray is little-endian and drops trailing zero bytes, so bits 0 and 9
		// become the two bytes 0x01, 0x02 and an empty BitSet becomes zero bytes; a null flag set
		// leaves the field unset.
		if (metricMapEntry.getValue().getMetricFlags() != null) {
			metricBatchBuilder.setMetricTypeFlags(
					ByteString.copyFrom(metricMapEntry.getValue().getMetricFlags().toByteArray()));
		}

		// Each unmapped entry becomes its own ProtoUnMappedValue, so the proto list has one
		// element per map key.
		if (metricMapEntry.getValue().getUnMappedMetricValues() != null) {
			for (Map.Entry<String, Float> unMapped : metricMapEntry.getValue().getUnMappedMetricValues()
					.entrySet()) {
				ProtoUnMappedValue pbUnMapped = ProtoUnMappedValue.newBuilder()
						.setType(unMapped.getKey()).setValue(unMapped.getValue()).build();

				metricBatchBuilder.addUnMappedValues(pbUnMapped);
			}
		}
		// The Integer key is unboxed here, so every map entry needs a non-null timestamp key.
		metricBatchBuilder.setTimeStamp(metricMapEntry.getKey());

		return metricBatchBuilder.build();
	}

	/**
	 * Same shape as getMetricData for anomaly results: array elements and unmapped values are each
	 * converted by DetectionResultsSerializer.getProtoAnomalyInfo, while flags and timestamp are
	 * copied the same way.
	 */
	private ProtoAnomalyInfoBatch getAnomalyData(
			Entry<Integer, MetricsAnomalyInfo> anomalyMapEntry) {
		ProtoAnomalyInfoBatch.Builder anomalyBatchBuilder = ProtoAnomalyInfoBatch.newBuilder();

		if (anomalyMapEntry.getValue().getAnomalyValues() != null) {
			for (int i = 0; i < anomalyMapEntry.getValue().getAnomalyValues().length; i++) {
				ProtoAnomalyInfo protoAnomalyInfo = DetectionResultsSerializer
						.getProtoAnomalyInfo(anomalyMapEntry.getValue().getAnomalyValues()[i]);
				anomalyBatchBuilder.addAnomalyInfos(protoAnomalyInfo);
			}
		}

		if (anomalyMapEntry.getValue().getMetricFlags() != null) {
			anomalyBatchBuilder.setMetricTypeFlags(
					ByteString.copyFrom(anomalyMapEntry.getValue().getMetricFlags().toByteArray()));
		}

		if (anomalyMapEntry.getValue().getUnMappedAnomalyInfos() != null) {
			for (Map.Entry<String, AnomalyInfo> unMapped : anomalyMapEntry.getValue()
					.getUnMappedAnomalyInfos().entrySet()) {
				ProtoAnomalyInfo protoAnomalyInfo = DetectionResultsSerializer
						.getProtoAnomalyInfo(unMapped.getValue());
				ProtoUnMappedAnomalyInfo pbUnMapped = ProtoUnMappedAnomalyInfo.newBuilder()
						.setType(unMapped.getKey()).setAnomalyInfo(protoAnomalyInfo).build();

				anomalyBatchBuilder.addUnMappedAnomalyInfos(pbUnMapped);
			}
		}

		anomalyBatchBuilder.setTimeStamp(anomalyMapEntry.getKey());

		return anomalyBatchBuilder.build();
	}

	/**
	 * Mirror of getAnomalyData for change results, converting each ChangeInfo through
	 * DetectionResultsSerializer.getProtoChangeInfo.
	 */
	private ProtoChangeInfoBatch getChangeData(
			Entry<Integer, MetricsChangeInfo> changeMapEntry) {
		ProtoChangeInfoBatch.Builder changeBatchBuilder = ProtoChangeInfoBatch.newBuilder();

		if (changeMapEntry.getValue().getChangeValues() != null) {
			for (int i = 0; i < changeMapEntry.getValue().getChangeValues().length; i++) {
				ProtoChangeInfo protoChangeInfo = DetectionResultsSerializer
						.getProtoChangeInfo(changeMapEntry.getValue().getChangeValues()[i]);
				changeBatchBuilder.addChangeInfos(protoChangeInfo);
			}
		}

		if (changeMapEntry.getValue().getMetricFlags() != null) {
			changeBatchBuilder.setMetricTypeFlags(
					ByteString.copyFrom(changeMapEntry.getValue().getMetricFlags().toByteArray()));
		}

		if (changeMapEntry.getValue().getUnMappedChangeInfos() != null) {
			for (Map.Entry<String, ChangeInfo> unMapped : changeMapEntry.getValue()
					.getUnMappedChangeInfos().entrySet()) {
				ProtoChangeInfo protoChangeInfo = DetectionResultsSerializer
						.getProtoChangeInfo(unMapped.getValue());
				ProtoUnMappedChangeInfo pbUnMapped = ProtoUnMappedChangeInfo.newBuilder()
						.setType(unMapped.getKey()).setChangeInfo(protoChangeInfo).build();
				changeBatchBuilder.addUnMappedChangeInfos(pbUnMapped);
			}
		}

		changeBatchBuilder.setTimeStamp(changeMapEntry.getKey());

		return changeBatchBuilder.build();
	}

	/**
	 * parseFrom throws InvalidProtocolBufferException, a subclass of IOException, when the bytes
	 * are not a valid ProtoMetricMessage; batches come back in the order they were written.
	 */
	@Override
	public List<CiMetricBatch> deserialize(byte[] data) throws IOException {
		// build the output message
		List<CiMetricBatch> outMsg = Lists.newArrayList();
		// parse incoming data to get the list of CI Metric Batches in it.
		ProtoMetricMessage msg = ProtoMetricMessage.parseFrom(data);

		for (ProtoCiMetricBatch ciMetricBatch : msg.getCiMetricBatchList()) {
			CiMetricBatch cim = new CiMetricBatch();
			cim.setSysid(ciMetricBatch.getCiSysId());
			// The schema id is copied even when serialize left it unset, in which case it is
			// whatever the proto getter returns for a missing field.
			cim.setMetricSchemaSysId(ciMetricBatch.getSchemaSysId());
			
			// TreeMaps order entries by timestamp whatever order they arrive in, and a repeated
			// timestamp keeps only the last batch read. All three maps are created even when their
			// proto lists are empty, so a null map given to serialize comes back as an empty map.
			TreeMap<Integer, MetricsValue>  metricBatchMap = Maps.newTreeMap();
			TreeMap<Integer, MetricsAnomalyInfo>  anomalyScoreBatchMap = Maps.newTreeMap();
			TreeMap<Integer, MetricsChangeInfo>  changeBatchMap = Maps.newTreeMap();
			
			cim.setMetricValueBatches(metricBatchMap);

			for (ProtoMetricBatch protoBatch : ciMetricBatch.getMetricValueBatchList()) {
				MetricsValue metricsValue= buildMetricData(protoBatch);
									
				metricBatchMap.put(protoBatch.getTimeStamp(),metricsValue);
			}

			cim.setAnomalyScoreBatch(anomalyScoreBatchMap);

			for (ProtoAnomalyInfoBatch protoBatch : ciMetricBatch.getAnomalyInfoBatchList()) {
				MetricsAnomalyInfo metricsAnomalyInfo = buildMetricsAnomalyInfo(protoBatch);

				anomalyScoreBatchMap.put(protoBatch.getTimeStamp(),metricsAnomalyInfo);
			}
			
			cim.setChangeInfoBatch(changeBatchMap);
			
			for(ProtoChangeInfoBatch protoBatch : ciMetricBatch.getChangeInfoBatchList()){
				MetricsChangeInfo	metricsChangeInfo= buildMetricsChangeInfo(protoBatch);

				changeBatchMap.put(protoBatch.getTimeStamp(), metricsChangeInfo);
			}
			

			outMsg.add(cim);
		}

		return outMsg;
	}

	/**
	 * Flags are always set here; missing flag bytes give an empty BitSet rather than null.
	 */
	private MetricsValue buildMetricData(ProtoMetricBatch metricBatch) {
	
		MetricsValue metricData = new MetricsValue();

		// flags
		metricData.setMetricFlags(BitSet.valueOf(metricBatch.getMetricTypeFlags().toByteArray()));
		// toPrimitive turns the boxed Float list into a float array, putting 0.0f in place of any
		// null element; an empty list gives a zero-length array, not null.
		float[] metricValues = ArrayUtils.toPrimitive(
				metricBatch.getValuesList().toArray(new Float[0]), 0.0f);
		metricData.setMetricValues(metricValues);

		// unmapped metrics
		for (ProtoUnMappedValue unMapped : metricBatch.getUnMappedValuesList()) {
			metricData.addUnMappedValue(unMapped.getType(), unMapped.getValue());
		}
		
		return metricData;
	}
	
	/**
	 * The array is sized to the proto list so positions match the serialized order, and each
	 * element and each unmapped entry goes back through
	 * DetectionResultsSerializer.buildAnomalyInfo.
	 */
	private MetricsAnomalyInfo buildMetricsAnomalyInfo(ProtoAnomalyInfoBatch anomalyInfoBatch) {
		
		MetricsAnomalyInfo metricsInfo = new MetricsAnomalyInfo();
		metricsInfo.setMetricFlags(BitSet.valueOf((anomalyInfoBatch.getMetricTypeFlags().toByteArray())));
		AnomalyInfo[] anomalyValues = new AnomalyInfo[anomalyInfoBatch.getAnomalyInfosList().size()];
		for (int i = 0; i < anomalyInfoBatch.getAnomalyInfosList().size(); i++) {
			anomalyValues[i] = DetectionResultsSerializer.buildAnomalyInfo(anomalyInfoBatch.getAnomalyInfos(i));
		}

		metricsInfo.setAnomalyInfos(anomalyValues);
		// Unmapped infos go into the HashMap created by the no-arg constructor; a type id repeated
		// in the proto list keeps the last one.
		for (ProtoUnMappedAnomalyInfo unMapped : anomalyInfoBatch.getUnMappedAnomalyInfosList()) {
			metricsInfo.addUnMappedAnomalyInfo(unMapped.getType(),
					DetectionResultsSerializer.buildAnomalyInfo(unMapped.getAnomalyInfo()));
		}

		return metricsInfo;
	}

	
	/**
	 * Mirror of buildMetricsAnomalyInfo for change results, using
	 * DetectionResultsSerializer.buildChangeInfo.
	 */
	private MetricsChangeInfo buildMetricsChangeInfo(ProtoChangeInfoBatch changeInfoBatch) {
		
		MetricsChangeInfo metricsInfo = new MetricsChangeInfo();
		metricsInfo.setMetricFlags(BitSet.valueOf((changeInfoBatch.getMetricTypeFlags().toByteArray())));
		ChangeInfo[] changeInfos = new ChangeInfo[changeInfoBatch.getChangeInfosList().size()];
		for (int i = 0; i < changeInfoBatch.getChangeInfosList().size(); i++) {
			changeInfos[i] = DetectionResultsSerializer.buildChangeInfo(changeInfoBatch.getChangeInfos(i));
		}

		metricsInfo.setChangeInfos(changeInfos);
		for (ProtoUnMappedChangeInfo unMapped : changeInfoBatch.getUnMappedChangeInfosList()) {
			metricsInfo.addUnMappedChangeInfo(unMapped.getType(),
					DetectionResultsSerializer.buildChangeInfo(unMapped.getChangeInfo()));
		}

		return metricsInfo;
	}
}
