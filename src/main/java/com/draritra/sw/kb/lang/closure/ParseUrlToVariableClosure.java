package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseUrlToVariableClosure extends Closure<OperationStatus>
{
	
	private static final long serialVersionUID = 1L;
	
	private static Pattern urlPattern;
	
	private String fromVariableName;
	private String toVariableName;
	
	private NotFoundClosure notFoundStrategy = new NopClosure();
	
	static
	{
		// Splitting a URL into its parts.
		// ^  Start of line
		// (\\w+):// Match a word (alphanumeric characters + underscores) caught in a capture group, followed by "://"
		// ([^:/?]+) What follows isn't a colon, a slash or a question mark, and can be 1 to many characters long. 
		// :? Optional colon
		// (\\d+)? Optional port of 1 or more digits
		// ([^?]+)? Optional path: characters that aren't a question mark
		// (.*) Zero or more characters follow as a new capture group.
		urlPattern =  Pattern.compile("^(\\w+):\\/\\/([^:/?]+):?(\\d+)?([^?]+)?(.*)");
	}
	
	public ParseUrlToVariableClosure()
	{
		super("PARSE_URL_TO_VARIABLE");
	}

	public ParseUrlToVariableClosure(String fromVariableName, String toVariableName, NotFoundClosure notFoundStrategy)
	{
		this();
		this.fromVariableName = fromVariableName;
		this.toVariableName = toVariableName;
		this.notFoundStrategy = notFoundStrategy;
	}
	
	@Override
	public OperationStatus function(ExecutionContext ctx)
	{
		
		Object valueToParseObj = ctx.getAttribute(fromVariableName);
		
		// A missing source value is handed to the not-found strategy and nothing is written to the
		// target.
		if (valueToParseObj == null) return notFoundStrategy.function(ctx);
		
		// URLs that do not match are skipped, so the list can be shorter than the input or empty
		// and the result is still SUCCESS.
		List<Map<String, Object>> target = new ArrayList<Map<String, Object>>();
		
		if (valueToParseObj instanceof List)
		{
			List<String> valueToParse = (List<String> )valueToParseObj;
			// Each element must be a non-null String, since it is trimmed before parsing.
			for (String url: valueToParse)
			{
				String trimmedUrl = url.trim();
				parseContent(trimmedUrl, target);
			}
		}
		else
		{
			// Any value that is not a List must be a String.
			String trimmedUrl = ((String )valueToParseObj).trim();
			parseContent(trimmedUrl, target);

		}

		ctx.setAttribute(toVariableName, (Serializable) target);
		return new OperationStatus(OperationStatusType.SUCCESS);

	}

	private void parseContent(String url, List<Map<String, Object>> target)  {
		String host = "";
		String protocol = "";
		// The "80" default stays for protocols other than http, https and ftp when the URL has no
		// port.
		String port = "80";
		String path = ""; // the section after host and port
		String query = "";
		String file = "";
		try
		{
			Matcher m = urlPattern.matcher(url);
			// The pattern is anchored with ^, so text after the path always ends up in group 5.
			if (!m.find()) return;
			if (m.groupCount() < 4) return;
			protocol = m.group(1);
			host = m.group(2);
			if (m.group(3) != null) port = m.group(3);
			else
			{
				if (protocol.toLowerCase().equals("http")) port = "80";
				else if (protocol.toLowerCase().equals("https")) port = "443";
				else if (protocol.toLowerCase().equals("ftp")) port = "21";
			}
			// Did we have a path?
			if (m.group(4) != null)
			{
				path = m.group(4);
				// file keeps the leading '?' of the query, while query loses it below.
				file = path;
			}
			if ((m.groupCount() == 5) && (m.group(5) != null))
			{
				query = m.group(5);
				file += query;
				// Query should start with a '?' but it may not on some bad urls if the path doesn't exist.
				// Thus a cleanup step is in order
				if (query.startsWith("?")) query = query.substring(1);
			}
		}
		catch (Exception e)
		{
			// Any exception drops only this URL, and no row is added for it.
			return;
		}
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("host", host);
		row.put("port", port);
		row.put("url", url);
		row.put("path", path);
		row.put("protocol", protocol);
		row.put("query", query);
		row.put("file", file);
		target.add(row);
	}

	public String getFromVariableName()
	{
		return fromVariableName;
	}

	public void setFromVariableName(String fromVariableName)
	{
		this.fromVariableName = fromVariableName;
	}

	public String getToVariableName()
	{
		return toVariableName;
	}

	public void setToVariableName(String toVariableName)
	{
		this.toVariableName = toVariableName;
	}

	public NotFoundClosure getNotFoundStrategy()
	{
		return notFoundStrategy;
	}

	public void setNotFoundStrategy(NotFoundClosure notFoundStrategy)
	{
		this.notFoundStrategy = notFoundStrategy;
	}
}
