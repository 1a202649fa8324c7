/*
 * Turns a CompoundModel into protobuf bytes and back. serialize writes a version number under its
 * marker field, then embeds each non-null part as a length-delimited field holding the bytes from
 * that part's own serializer. deserialize checks the version first, then hands each embedded byte
 * array to the matching serializer and skips fields it does not know.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Writes a compound model as protobuf bytes: a leading marker, then each part that is present as
 * the bytes of its own serializer.
 */
public class CompoundModelSerializer {

	/**
	 * Field numbers of the compound message; the marker's varint tag is 16 << 3 = 128, which
	 * readKind demands as the very first tag.
	 */
	private static final int MARKER = 16;
	private static final int TIME_SERIES_MODEL = 17;
	private static final int LOCAL_LEVEL_MODEL = 18;

	private static final int VERSION = 1;

	private CompoundModelSerializer() {
	}

	public static byte[] serialize(CompoundModel model) {
		return ProtoBytes.write(out -> {
			out.writeInt32(MARKER, VERSION);
			if (model.getTimeSeriesModel() != null) {
				out.writeByteArray(TIME_SERIES_MODEL, ITimeSeriesModelSerializer.serialize(model.getTimeSeriesModel()));
			}
			if (model.getLocalLevelKalmanFilterModel() != null) {
				out.writeByteArray(LOCAL_LEVEL_MODEL,
						IKalmanFilterModelSerializer.serialize(model.getLocalLevelKalmanFilterModel()));
			}
		});
	}

	/**
	 * @throws IOException if the bytes are not a serialized compound model
	 */
	public static CompoundModel deserialize(byte[] bytes) throws IOException {
		CodedInputStream in = CodedInputStream.newInstance(bytes);
		int version = ProtoBytes.readKind(in, MARKER, "compound model");
		if (version != VERSION) {
			throw new InvalidProtocolBufferException("Unknown compound model version " + version);
		}
		CompoundModel model = new CompoundModel();
		for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
			switch (WireFormat.getTagFieldNumber(tag)) {
			case TIME_SERIES_MODEL:
				model.setTimeSeriesModel(ITimeSeriesModelSerializer.deserialize(in.readByteArray()));
				break;
			case LOCAL_LEVEL_MODEL:
				IKalmanFilterModel kalman = IKalmanFilterModelSerializer.deserialize(in.readByteArray());
				// The cast holds because IKalmanFilterModelSerializer.deserialize only ever
				// returns a LocalLevelKalmanFilterModel.
				model.setLocalLevelKalmanFilterModel((LocalLevelKalmanFilterModel) kalman);
				break;
			default:
				in.skipField(tag);
			}
		}
		return model;
	}
}
