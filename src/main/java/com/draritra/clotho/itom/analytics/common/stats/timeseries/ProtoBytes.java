package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Protobuf wire format shared by the model serializers. Each kind of message starts with its own
 * varint field, so reading bytes of another kind fails on the first tag.
 */
final class ProtoBytes {

	interface Writer {
		void writeTo(CodedOutputStream out) throws IOException;
	}

	private ProtoBytes() {
	}

	static byte[] write(Writer writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		try {
			writer.writeTo(out);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * Reads the leading field, which must be the varint field kindField, and returns its value.
	 */
	static int readKind(CodedInputStream in, int kindField, String message) throws IOException {
		int tag = in.readTag();
		if (tag != (kindField << 3 | WireFormat.WIRETYPE_VARINT)) {
			throw new InvalidProtocolBufferException("Not a " + message);
		}
		return in.readInt32();
	}
}
