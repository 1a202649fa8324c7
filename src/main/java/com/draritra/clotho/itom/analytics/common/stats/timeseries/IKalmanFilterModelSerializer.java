/*
 * Writes a local level Kalman filter model as a kind field followed by its four doubles, and reads
 * such bytes back into a new model. The kind field comes first because ProtoBytes.readKind
 * requires it as the leading tag; the remaining fields are read in any order.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Writes a Kalman filter model as protobuf bytes and reads it back.
 */
public class IKalmanFilterModelSerializer {

	/**
	 * Field numbers 24 to 28 differ from those of the other model serializers, so bytes from
	 * another serializer are refused at their leading kind tag.
	 */
	private static final int KIND = 24;
	private static final int LEVEL = 25;
	private static final int LEVEL_VARIANCE = 26;
	private static final int LEVEL_NOISE_VARIANCE = 27;
	private static final int OBSERVATION_NOISE_VARIANCE = 28;

	private static final int LOCAL_LEVEL = 1;

	private IKalmanFilterModelSerializer() {
	}

	public static byte[] serialize(IKalmanFilterModel model) {
		// A null model also fails this check and ends in IllegalArgumentException.
		if (!(model instanceof LocalLevelKalmanFilterModel)) {
			throw new IllegalArgumentException("Unknown Kalman filter model " + model);
		}
		LocalLevelKalmanFilterModel localLevel = (LocalLevelKalmanFilterModel) model;
		return ProtoBytes.write(out -> {
			out.writeInt32(KIND, LOCAL_LEVEL);
			out.writeDouble(LEVEL, localLevel.getLevel());
			out.writeDouble(LEVEL_VARIANCE, localLevel.getLevelVariance());
			out.writeDouble(LEVEL_NOISE_VARIANCE, localLevel.getLevelNoiseVariance());
			out.writeDouble(OBSERVATION_NOISE_VARIANCE, localLevel.getObservationNoiseVariance());
		});
	}

	/**
	 * @throws IOException if the bytes are not a serialized Kalman filter model
	 */
	public static IKalmanFilterModel deserialize(byte[] bytes) throws IOException {
		CodedInputStream in = CodedInputStream.newInstance(bytes);
		int kind = ProtoBytes.readKind(in, KIND, "Kalman filter model");
		if (kind != LOCAL_LEVEL) {
			throw new InvalidProtocolBufferException("Unknown Kalman filter model kind " + kind);
		}
		// A field missing from the bytes leaves its value at 0; a field given twice keeps the last
		// value read.
		double level = 0;
		double levelVariance = 0;
		double levelNoiseVariance = 0;
		double observationNoiseVariance = 0;
		// readTag returns 0 at the end of the bytes.
		for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
			switch (WireFormat.getTagFieldNumber(tag)) {
			case LEVEL: level = in.readDouble(); break;
			case LEVEL_VARIANCE: levelVariance = in.readDouble(); break;
			case LEVEL_NOISE_VARIANCE: levelNoiseVariance = in.readDouble(); break;
			case OBSERVATION_NOISE_VARIANCE: observationNoiseVariance = in.readDouble(); break;
			default: in.skipField(tag);
			}
		}
		return new LocalLevelKalmanFilterModel(level, levelVariance, levelNoiseVariance, observationNoiseVariance);
	}
}
