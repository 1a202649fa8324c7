/*
 * Turns INI text into an XML document rooted at <sections>, with one element per section and one
 * empty child element per key, each carrying a value attribute. The XML is then handed to the
 * inherited XML table parser. parse sets bringFullTableRowsOnly before converting, and reports any
 * failure as a FileParsingException with PARSE_INI_FILE_FAILED.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.kb.lang.parsing.DocumentAnchor;
import com.draritra.sw.kb.lang.parsing.TableMetadata;
import com.draritra.sw.kb.lang.parsing.XmlFileToTableParsingStrategy;
import com.draritra.sw.kb.pattern.PatternUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.ini4j.Config;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;

public class IniFileToTableParsingStrategy extends XmlFileToTableParsingStrategy 
{
	private static final long serialVersionUID = 1L;
	public static final String ROOT_ELEMENT = "/sections";
	
	/**
	 * The ini4j setting is global and is applied once, when the class loads, so every Ini that
	 * uses the global Config reads values without escape processing.
	 */
	static
	{
		//in order to avoid escaping characters
		Config.getGlobal().setEscape(false);
	}
	
	@Override
	public TableMetadata parse(DocumentAnchor anchor,String fileContent, ExecutionContext ctx) throws FileParsingException 
	{
		try
		{
			//filter out empty rows
			this.bringFullTableRowsOnly = true;
			String xml = convertToXML(fileContent);
			return super.parse(anchor,xml, ctx);
		}
		catch (Exception e)
		{
			throw new FileParsingException(ExceptionCode.PARSE_INI_FILE_FAILED,"Problem with File Structure" ,e.getMessage());		
		}
	}
	
	public static String convertToXML(String fileContent) 
	{
		Ini ini;
		try {
			ini = new Ini(new StringReader(fileContent));
		} catch (InvalidFileFormatException e) {
			throw new FileParsingException(ExceptionCode.PARSE_INI_FILE_FAILED, "Problem with File Structure" ,e.getMessage());		
		}
		catch (IOException e) {
			throw new FileParsingException(ExceptionCode.PARSE_INI_FILE_FAILED,"Problem with File Structure" ,e.getMessage());				}
		StringBuilder sb = new StringBuilder();
		Set<Map.Entry<String, Profile.Section>> entrySet = ini.entrySet();
		sb.append("<sections>");
		for (Map.Entry<String, Profile.Section> section : entrySet) 
		{
			Profile.Section s = section.getValue();
			// Each section name is used twice: passed through escapeXmlElementName for the tag,
			// and XML-escaped for the single-quoted value attribute. Because escapeXml also
			// escapes apostrophes and ampersands, a value like a&b becomes a&amp;b and cannot
			// break out of the quotes.
			sb.append("<").append(escapeXmlElementName(s.getName())).append(" value='").append(escape(s.getName())).append("'>");
			Set<Map.Entry<String, String>> elements = s.entrySet();
			for (Map.Entry<String, String> element : elements) 
			{
				sb.append("<").append(escapeXmlElementName(element.getKey())).append(" value='").append(escape(element.getValue())).append("'/>"); 
			}
			sb.append("</").append(escapeXmlElementName(s.getName())).append(">");
		}
		sb.append("</sections>");
		return sb.toString();
	}

	private static String escape(String value) 
	{
		return StringEscapeUtils.escapeXml(value);
	}
	
	private static String escapeXmlElementName(String name) 
	{
		// Puts a backslash before every slash, so a/b becomes a\/b. The replacement needs four
		// backslashes because both Java string literals and regex replacement strings treat a
		// backslash as an escape.
		String elementName = name.replaceAll("/", "\\\\/");
		
		//escape all pattern characters before saving
		elementName = PatternUtil.reversibleEscape(elementName, false);
		return elementName;
	}
}
