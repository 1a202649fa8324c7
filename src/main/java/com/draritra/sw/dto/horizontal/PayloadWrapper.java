package com.draritra.sw.dto.horizontal;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * The JSON payload of a horizontal discovery result: status (SUCCEED, FAILED or
 * GRACEFUL_TERMINATION), an error message, the zipped discovery log and the results.
 */
@JsonPropertyOrder({ "status", "message", "log", "results" })
public class PayloadWrapper {

	private String status;
	private String message;
	private String log;
	private ResultsDTO results;

	public PayloadWrapper() {
	}

	public PayloadWrapper(ResultsDTO results) {
		this.results = results;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public ResultsDTO getResults() {
		return results;
	}

	public void setResults(ResultsDTO results) {
		this.results = results;
	}
}
