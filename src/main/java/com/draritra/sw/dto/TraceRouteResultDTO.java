/*
 * Carries a traceroute result: the operation status, the layer 3 path of IP addresses, the first
 * hop's MAC address, the host the command ran from and the target IP. It converts to and from a
 * small XML string. toXml writes one child element per field under a discoveryResult root, with
 * the data in a value attribute, and fromXml reads the same tag names back. The tag constants are
 * therefore the contract between the two methods.
 */
package com.draritra.sw.dto;

import com.glide.collections.StringList;
import com.glide.util.StringUtil;
import com.glide.util.XMLUtil;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.util.JSONUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DTO which holds Traceroute output
 */
public class TraceRouteResultDTO extends AbstractResultDTO{

	/**
	 * These tag names are used by both toXml and fromXml; renaming one changes the format that
	 * both write and read.
	 */
	private static final String RESULT_STATUS = "status";

	private static final String LAYER3_PATH = "layer3_path";

	private static final String FIRST_HOP_MAC = "first_hop_mac";

	private static final String HOST_ID = "host_id";

	private static final String TARGET_IP = "target_ip";

	private static final long serialVersionUID = 1L;

	/** List of layer 3 path IP addresses */
	private StringList fLayer3Path;

	/** MAC address of the first hop */
	private String fFirstHopMac;
	
	/** Host identifier which Traceroute command executed from */
	private String fHostId;
	
	/**
	 * The target ip to which the traceroute command is executed to
	 */
	private String fTargetIp;

	public String getHostId() {
		return fHostId;
	}

	public void setHostId(String hostId) {
		this.fHostId = hostId;
	}

	public String getTargetIp() {
		return fTargetIp;
	}

	public void setTargetIp(String targetIp) {
		this.fTargetIp = targetIp;
	}

	public StringList getLayer3Path() {
		return fLayer3Path;
	}

	public void setLayer3Path(StringList layer3Path) {
		this.fLayer3Path = layer3Path;
	}

	public String getFirstHopMac() {
		return fFirstHopMac;
	}

	public void setFirstHopMac(String firstHopMac) {
		this.fFirstHopMac = firstHopMac;
	}

	public String toXml() {
		// Status is always written. The path is written JSON-encoded, while the three plain
		// strings are written as-is and left out when StringUtil.notNil rejects them.
		Document xmlDoc = XMLUtil.newDocument("discoveryResult");
		Element status = xmlDoc.createElement(RESULT_STATUS);
		xmlDoc.getFirstChild().appendChild(status);
		// JSON object, string value
		status.setAttribute("value", JSONUtil.toJSON(fStatus));

		if (fLayer3Path != null) {
			Element layer3Path = xmlDoc.createElement(LAYER3_PATH);
			xmlDoc.getFirstChild().appendChild(layer3Path);
			// JSON object, string value
			layer3Path.setAttribute("value", JSONUtil.toJSON(fLayer3Path));
		}

		if (StringUtil.notNil(fFirstHopMac)) {
			Element firstHopMac = xmlDoc.createElement(FIRST_HOP_MAC);
			xmlDoc.getFirstChild().appendChild(firstHopMac);
			firstHopMac.setAttribute("value", fFirstHopMac);
		}

		if (StringUtil.notNil(fHostId)) {
			Element hostId = xmlDoc.createElement(HOST_ID);
			xmlDoc.getFirstChild().appendChild(hostId);
			hostId.setAttribute("value", fHostId);
		}

		if (StringUtil.notNil(fTargetIp)) {
			Element targetIp = xmlDoc.createElement(TARGET_IP);
			xmlDoc.getFirstChild().appendChild(targetIp);
			targetIp.setAttribute("value", fTargetIp);
		}

		return XMLUtil.toString(xmlDoc);

	}

	/**
	 * Elements are found by tag name anywhere in the document. The status element is expected to
	 * be present, while the others are optional, and a missing one leaves its field null.
	 */
	public static TraceRouteResultDTO fromXml(String xmlStr) {

		TraceRouteResultDTO result = new TraceRouteResultDTO();
		Document xmlDoc = XMLUtil.parse(xmlStr);
		Element status = XMLUtil.getElementByTagName(xmlDoc, RESULT_STATUS);
		// JSON object, string value
		result.setStatus(JSONUtil.fromJSON(status.getAttribute("value"),
				OperationStatus.class));

		Element layer3Path = XMLUtil.getElementByTagName(xmlDoc, LAYER3_PATH);
		if (layer3Path != null) {
			// JSON object, string value
			String layer3Json = layer3Path.getAttribute("value");
			result.setLayer3Path(JSONUtil.fromJSON(layer3Json, StringList.class
					));

		}

		Element firstHopMac = XMLUtil.getElementByTagName(xmlDoc, FIRST_HOP_MAC);
		if (firstHopMac != null) {
			result.setFirstHopMac(firstHopMac.getAttribute("value"));
		}

		Element hostId = XMLUtil.getElementByTagName(xmlDoc, HOST_ID);
		if (hostId != null) {
			result.setHostId(hostId.getAttribute("value"));
		}

		Element targetIp = XMLUtil.getElementByTagName(xmlDoc, TARGET_IP);
		if (targetIp != null) {
			result.setTargetIp(targetIp.getAttribute("value"));
		}

		return result;
	}

}
