/*
 * Turns an Oracle network-parameter file into XML and hands that XML to the wildcard parser.
 * OracleNLParamParser splits the text into entry strings, and each entry is rebuilt as nested
 * elements named ELEMENT_PREFIX_<level>_<key> under one root, each carrying its key in an
 * elementName attribute. parse pretty-prints the tree before delegating, while convertToXMLText
 * returns compact XML.
 */
package com.draritra.sw.kb.lang.parsing;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.log.DiscoLog;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class OracleFileToTableParsingStrategy extends WildCardFileToTableParsingStrategy {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Keys that keep their own name when they open an entry; any other opening key becomes
	 * ELEMENT_PREFIX_<level>_TOP with the real key in elementName.
	 */
	private static List<String> ORACLE_RESERVED_NAMES = Arrays.asList("DESCRIPTION", "ADDRESS_LIST", "ADDRESS", "PROTOCOL",
			"HOST", "PORT", "CONNECT_DATA", "SERVER", "SERVICE_NAME");
	private static DiscoLog logger = DiscoLog.getLogger(OracleFileToTableParsingStrategy.class);

	public TableMetadata parse(DocumentAnchor anchor, String fileContent, ExecutionContext threadLocalStore) throws FileParsingException {
		logger.info("About to start parsing of OracleFileToTableParsingStrategy");
		// Sets the inherited flag before delegating. Errors from OracleNLParamParser arrive as
		// ValidationException and pass through, because only the IOException from XML output is
		// wrapped here.
		bringFullTableRowsOnly=true;
		Document doc = convertToXML(fileContent);
		XMLOutputter outputer = new XMLOutputter(Format.getPrettyFormat());
		StringWriter writer = new StringWriter();
		try {
			outputer.output(doc, writer);
			String xml = writer.toString();
			return super.parse(anchor, xml, threadLocalStore);
		} catch (IOException e) {
			throw new FileParsingException(ExceptionCode.PARSE_ORACLE_FILE_FAILED, "Problem with File Structure",e.getMessage());
		}
	}
	
	public static String convertToXMLText(String fileContent)  {
		Document xmlDoc = convertToXML(fileContent);
		if (xmlDoc == null) return null;
		return new XMLOutputter().outputString(xmlDoc);
	}
	
	
	private static Document convertToXML(String fileContent) {
		 Stack<Element> xmlelements = new Stack<Element>();
		 OracleNLParamParser parser = new OracleNLParamParser(fileContent);
		 String[] strings  = parser.getNLPAllElements();
		 Element rootElement = new Element("ELEMENT_PREFIX_0_root");
		 Document doc = new Document(rootElement);
		 for (String string : strings) {
			 // The root is pushed again for each entry, so every new entry attaches under the root
			 // even if an earlier entry left elements on the stack.
			 xmlelements.push(rootElement);
			 // Pieces between ( marks: for A=(B=(C=x)) they are A=, B= and C=x)). A= opens
			 // ELEMENT_PREFIX_1_TOP, and B= nests ELEMENT_PREFIX_2_B under it. C=x)) nests
			 // ELEMENT_PREFIX_3_C with text x, then its two ) marks pop C and B, and level drops
			 // from 4 to 2.
			 String[] e = string.split("\\(");
			 int level=1;
			 boolean first=true;
			 for (String s : e){
				 if (! s.isEmpty()){
					 Element element;
					 String[] keyValue ;
					 String value="";
					 if (s.contains("=")) {
						 keyValue = s.split("=");
						 if (first) {
							 first =false;
							 if (! ORACLE_RESERVED_NAMES.contains(keyValue[0].toUpperCase())){
								 element = new  Element("ELEMENT_PREFIX_"+level+"_TOP");
								 element.setAttribute ("elementName",keyValue[0]);

							 }
							 else
							 {
								 element = new  Element("ELEMENT_PREFIX_"+level+"_"+keyValue[0]);
								 element.setAttribute ("elementName",keyValue[0]);
							 }
						 }
						 else
						 {
							 element = new  Element("ELEMENT_PREFIX_"+level+"_"+keyValue[0]);
							 element.setAttribute ("elementName",keyValue[0]);
						 }
							 
						 if (! xmlelements.isEmpty()) {
							 Element previous = xmlelements.peek();
							 previous.addContent(element);
						 }
						 xmlelements.push(element);
						 // Only the text between the first and second = is kept as the value.
						 if (keyValue.length > 1)
							 value = keyValue[1];
					 }
					 else {
						 // A piece without = is text for the element currently on top of the
						 // stack.
						 element = xmlelements.peek();
						 value = s;
					 }
					 
					 // Each ) closes one open element. Text is set only on a closing piece, with
					 // the ) marks removed.
					 int howMany = count(s, ')');
					 if (howMany>0) {
						 element.setText(value.replaceAll("\\)",""));
						 for (int i = 0; i < howMany; i++)
							 xmlelements.pop();
					 }
					 level++;
					 level-= howMany;
				 }
			 }
		 }
		return doc;
	}
	
	
	/**
	 * Counts occurrences, resuming one character after each match, so overlapping matches are
	 * counted too.
	 */
	private static  int count(final String string, final String substring) {
	    int count = 0;
	    int idx = 0;
	    while ((idx = string.indexOf(substring, idx)) != -1)
	    {
	        idx++;
	        count++;
	    }
	    return count;
	}
	
	private static  int count(final String string, final char c) {
		return count(string, String.valueOf(c));
	}
	
}
