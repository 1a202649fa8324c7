/*
 * Two static helpers re-indent JSON or XML text for display. Each returns its input unchanged when
 * it is null or when parsing fails, and logs the failure at debug level.
 */
package com.draritra.sw.kb;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.glide.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Indents operation results for display. Text that is not JSON or XML comes back unchanged.
 */
public class ResultPrettifier {

	/**
	 * Shared by all calls and configured once; a Jackson ObjectMapper can serve several threads
	 * after configuration.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

	public static String jsonToPrettyString(String json) {
		if (json == null) {
			return null;
		}
		try {
			// Parsing into a tree and writing it back re-indents the text: {"a":1} comes out as
			// {"a" : 1} spread over three lines.
			return MAPPER.writeValueAsString(MAPPER.readTree(json));
		} catch (Exception e) {
			Log.debug("Result is not JSON, left as is: " + e.getMessage());
			return json;
		}
	}

	public static String xmlToPrettyString(String xml) {
		// A cheap check before any transformer is built: text that does not start with < after
		// trimming comes back as it is, untrimmed.
		if (xml == null || !xml.trim().startsWith("<")) {
			return xml;
		}
		try {
			TransformerFactory factory = TransformerFactory.newInstance();
			// the result comes from the target host: no external DTDs or stylesheets are fetched
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
			// With no stylesheet given, this is an identity transform that re-serializes the
			// parsed input with the output properties set below.
			Transformer transformer = factory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The standard INDENT property does not fix a width; this processor-specific key asks
			// for two spaces per level.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter writer = new StringWriter();
			// Trimming matters because whitespace before an XML declaration would make the parse
			// fail.
			transformer.transform(new StreamSource(new StringReader(xml.trim())), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			Log.debug("Result is not XML, left as is: " + e.getMessage());
			return xml;
		}
	}
}
