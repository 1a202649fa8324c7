package com.draritra.sw.dto;

/**
 * One classifier of an HTTPClassyDTO: a key (for example a header name) with the value it must
 * match.
 */
public class HTTPClassyMatchDTO extends KeyValuePairDTO<String> {

	private static final long serialVersionUID = 1L;

	public HTTPClassyMatchDTO() {
	}

	public HTTPClassyMatchDTO(String key, String value) {
		super(key, value);
	}
}
