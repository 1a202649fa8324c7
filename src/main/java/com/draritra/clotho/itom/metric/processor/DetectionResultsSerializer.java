/*
 * Copies the one score between AnomalyInfo or ChangeInfo and its protobuf message. Each build
 * method inverts the matching get method, so a score goes out and comes back as the same double.
 */
package com.draritra.clotho.itom.metric.processor;

import com.draritra.clotho.itom.metric.processor.ProtoDetectionResultsSchema.ProtoAnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ProtoDetectionResultsSchema.ProtoChangeInfo;

/**
 * Converts anomaly and change results to and from their protobuf messages.
 */
public final class DetectionResultsSerializer {

	private DetectionResultsSerializer() {
	}

	/**
	 * Builds a fresh message on each call; nothing is cached.
	 */
	public static ProtoAnomalyInfo getProtoAnomalyInfo(AnomalyInfo anomalyInfo) {
		return ProtoAnomalyInfo.newBuilder().setScore(anomalyInfo.getScore()).build();
	}

	public static ProtoChangeInfo getProtoChangeInfo(ChangeInfo changeInfo) {
		return ProtoChangeInfo.newBuilder().setScore(changeInfo.getScore()).build();
	}

	public static AnomalyInfo buildAnomalyInfo(ProtoAnomalyInfo protoAnomalyInfo) {
		return new AnomalyInfo(protoAnomalyInfo.getScore());
	}

	public static ChangeInfo buildChangeInfo(ProtoChangeInfo protoChangeInfo) {
		return new ChangeInfo(protoChangeInfo.getScore());
	}
}
