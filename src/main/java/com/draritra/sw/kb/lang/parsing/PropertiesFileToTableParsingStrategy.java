/*
 * Loads properties text, rebuilds the keys as a dotted-path XML tree and hands the pretty-printed
 * XML to the wildcard parser. Each dot-separated segment of a key becomes an element named
 * ELEMENT_PREFIX_<depth>_<segment>, with the raw segment in elementName. The last segment of a key
 * holds its value as text.
 */
package com.draritra.sw.kb.lang.parsing;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class PropertiesFileToTableParsingStrategy extends WildCardFileToTableParsingStrategy {

	private static final long serialVersionUID = 1L;

	@Override
	public TableMetadata parse(DocumentAnchor anchor, String fileContent, ExecutionContext threadLocalStore)
			throws FileParsingException {
		Properties sortedProps = new SortedProperties();
		try {
			// Any exception from loading, conversion or the wildcard parse is rethrown as
			// FileParsingException carrying only the original message.
			bringFullTableRowsOnly=true;
			sortedProps.load(new StringReader(fileContent));
			String xml = convertToXML(sortedProps);
			
			return super.parse(anchor, xml, threadLocalStore);
		} catch (Exception e) {
			throw new FileParsingException(ExceptionCode.PARSE_PROPERTIES_FILE_FAILED, "Problem with File Structure", e.getMessage());
		}
	}

	public static String convertToXML(Properties sortedProps) throws IOException {
		Element root = new Element("ELEMENT_PREFIX_0_root");
		Document doc = new Document(root);			
		// Keys are visited in the iteration order of the SortedProperties key set.
		Enumeration<?> propertyNames = Collections.enumeration(sortedProps.keySet());
		while (propertyNames.hasMoreElements()) {
			String propertyName =  (String) propertyNames.nextElement();
			String propertyValue = sortedProps.getProperty(propertyName);
			
			createXMLRepresentation(root, propertyName, propertyValue);
		}
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
		StringWriter output = new StringWriter();
		outputter.output(doc, output);
		return output.toString();
	}

	/**
	 * Walks or creates one element per dotted segment, reusing an existing child of the same name
	 * so keys with a shared prefix share branches. Example: db.conn.host=h and db.conn.port=1 give
	 * root > ELEMENT_PREFIX_1_db > ELEMENT_PREFIX_2_conn, with leaves ELEMENT_PREFIX_3_host
	 * holding h and ELEMENT_PREFIX_3_port holding 1. The depth number keeps equal segments at
	 * different depths apart.
	 */
	private static void createXMLRepresentation(Element root, String propertyName,
			String propertyValue) {
		String name = propertyName; 
		int split;
		Element current = root;
		Element test = null;
		int level=1;		
		while ((split= name.indexOf("."))!=-1){
			String subName = name.substring(0, split );
			name = name.substring(split+1);
			String eName = "ELEMENT_PREFIX_"+level+"_"+subName;
			if ((test = current.getChild(eName)) == null) {
				Element subElement = new Element(eName);
				Attribute attribute = new Attribute("elementName",subName);
				subElement.setAttribute(attribute);
				current.addContent(subElement);
				current = subElement;  
			}
			else{
				current = test;
			}
			level++;
		}
		// The leaf is always added as a new element, never merged with an existing one.
		Element last =new Element("ELEMENT_PREFIX_"+level+"_"+name); 
		last.setText(propertyValue);
		Attribute attribute = new Attribute("elementName",name);
		last.setAttribute(attribute);
		current.addContent(last);
		
	}

}
