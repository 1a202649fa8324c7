/*
 * Wraps a PayloadWrapper and converts between it and the inherited operation status and zipped
 * discovery log (fStatus, fZippedDiscoveryLog). toJson writes a status string, an error message
 * and the log into the payload, then serializes it. fromJson does the reverse: it parses the
 * payload and rebuilds an OperationStatus from the status string, carrying the stored message in
 * an exception. A later toJson call can then write that message back into the payload.
 */
package com.draritra.sw.discovery;

import com.glide.script.api.GlideScriptable;
import com.glide.util.StringUtil;
import com.draritra.sw.dto.horizontal.PayloadWrapper;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;
import com.draritra.sw.util.JSONUtil;

import java.util.Map;

@GlideScriptable
public class HorizontalDiscoveryResult extends AbstractDiscoveryResults {

	private PayloadWrapper fJsonPayloadObject;
	
	@Override
	protected String toXml() {
		return null;
	}
		
	public HorizontalDiscoveryResult() {
		fJsonPayloadObject = new PayloadWrapper();
	}
	
	public void setJsonPayloadObject(final PayloadWrapper jsonPayloadObject) {
		fJsonPayloadObject = jsonPayloadObject;
	}

	public PayloadWrapper getWrapper() {
		return fJsonPayloadObject;
	}

	/**
	 * Serialize the result
	 *
	 * @return json string that fits the result.
	 */
	@Override
	public String toJson() {
		// The top-level exception message is written first, so the FAILED branch below builds a
		// per-section summary only when no message was set here.
		if (fStatus.getException() != null && !StringUtil.nil(fStatus.getException().getMessage())) {
			fJsonPayloadObject.setMessage(fStatus.getException().getMessage());
		}
		if (fStatus.isSuccessful()) {
			fJsonPayloadObject.setStatus("SUCCEED");
		}
		else {
			// if configuration error, message is already set
			if (fStatus.isGracefulTerminated()) {
				fJsonPayloadObject.setStatus("GRACEFUL_TERMINATION");
			}
			else {
				fJsonPayloadObject.setStatus("FAILED");
				// in case there is no general failure error, but one of the identifications failed, update the message
				if (StringUtil.nil(fJsonPayloadObject.getMessage())) {
					String message = "";
					if ((fStatus.getIdentificationsStatus() != null) && (fStatus.getIdentificationsStatus().getChildren() != null)) {
						for (Map.Entry<String, OperationStatus> child : fStatus.getIdentificationsStatus().getChildren().entrySet()) {
							if (!child.getValue().isSuccessful() && (child.getValue().getException() != null) &&
									!StringUtil.nil(child.getValue().getException().getMessage())) {
								message += "section: " + child.getKey() + ", error: " + child.getValue().getException().getMessage() + ". ";
							}
						}
					}
					if (! StringUtil.nil(message)) {
						fJsonPayloadObject.setMessage("Identification sections in pattern failed: " + message);	
					}
				}
			}
		}
		
		fJsonPayloadObject.setLog(fZippedDiscoveryLog);
		return JSONUtil.toJSON(fJsonPayloadObject);		
	}
	
	public String toJson(int maxLength) {
		String jsonResult = toJson();
		// If the output is longer than maxLength, the same payload, already filled by toJson, is
		// serialized again with toJSONPlain.
		if (jsonResult.length() > maxLength) {
			return JSONUtil.toJSONPlain(fJsonPayloadObject);
		}
		else {
			return jsonResult;
		}
	}
	
	public String resultsToJson() {
		return JSONUtil.toJSON(fJsonPayloadObject.getResults());
	}
	
	/**
	 * Deserialize a result
	 *
	 * @return result built from the json string.
	 */
	public static HorizontalDiscoveryResult fromJson(String jsonString) {
		HorizontalDiscoveryResult horizontalResult = new HorizontalDiscoveryResult();
		PayloadWrapper payloadWrapper = JSONUtil.fromJSONPlain(jsonString, PayloadWrapper.class);
		horizontalResult.setJsonPayloadObject(payloadWrapper);
		
		OperationStatus status = null;
		// The status is matched case-insensitively, and any unrecognized value is treated as
		// FAILED.
		switch (payloadWrapper.getStatus().toUpperCase()) {
		case "SUCCEED":
			status = new OperationStatus(OperationStatusType.SUCCESS);
			break;
		case "GRACEFUL_TERMINATION":
			status = new OperationStatus(OperationStatusType.GRACEFUL_TERMINATION, new ConfigurationException(payloadWrapper.getMessage()));
			break;
		case "FAILED":
		default:
			status = new OperationStatus(OperationStatusType.FAILURE, new UnknownException(payloadWrapper.getMessage()));
		}
		horizontalResult.setStatus(status);
				
		String zippedLog = payloadWrapper.getLog();
		// The inherited log is replaced only when the payload actually carries one.
		if (zippedLog != null) {
			horizontalResult.setZippedDiscoveryLog(zippedLog);
		}
		
		return horizontalResult;
	}
	

	@Override
	protected Object clone() {
		return null;
	}
}
