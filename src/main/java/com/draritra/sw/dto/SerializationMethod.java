package com.draritra.sw.dto;

/**
 * How SerializerFactory encodes an object: gzipped Java serialization or JSON.
 */
public enum SerializationMethod {
	GZIP,
	JSON
}
