/*
 * Turns file content into XML with a script looked up in the knowledge base by sysId, then hands
 * that XML to the inherited wildcard file-to-table parser. convertToXML removes line breaks and
 * flattens JSON input for the JSON strategy. It URL-fragment-escapes the text and exposes it,
 * together with a fixed name_server of "mid", as context attributes and script variables. It then
 * runs the script, renames numeric tags and trial-parses the result, wrapping it in a root element
 * if that parse fails. A null result at any step means parse returns no table.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.google.common.net.UrlEscapers;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.exception.GroovyPatternException;
import com.draritra.sw.kb.lang.parsing.DocumentAnchor;
import com.draritra.sw.kb.lang.parsing.TableMetadata;
import com.draritra.sw.kb.lang.parsing.WildCardFileToTableParsingStrategy;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.pd.dto.CustomParsingStrategyDTO;
import com.draritra.sw.util.CustomParsingUtil;

import org.json.JSONException;

/**
 * This class provides the Custom Parsing strategy file to table
 */
public class CustomParsingStrategy extends WildCardFileToTableParsingStrategy {
    private static DiscoLog log = DiscoLog.getLogger(CustomParsingStrategy.class);

    /**
     * Sys_id of the JSON parsing strategy.
     */
    public static final  String JSON_FILE = "512a3d5a9f3312003cb191aec32e708a";

    /**
     * This element wraps script output that the parent parser rejects on the trial parse.
     */
    private static final String ROOT = "root";

    /**
     * Sys_id of the custom parsing strategy.
     */
    private String sysId;


    /**
     * sysId must be set through setSysId before parse is called.
     */
    public CustomParsingStrategy() {
    }

    public CustomParsingStrategy(String sysId) {
        this.sysId = sysId;
    }

    @Override
    public TableMetadata parse( DocumentAnchor anchor, String fileContent, ExecutionContext ctx ) throws FileParsingException {
        try {
            // An empty result means the script failed, produced nothing, or the JSON flattening
            // was empty. In each case no table is built.
            String xml = convertToXML(ctx, anchor, fileContent, sysId);
            if(StringUtil.nil(xml)){
                return null;
            }
            // The XML is parsed a second time here, because convertToXML already parsed it once
            // only to validate it.
            TableMetadata table = super.parse(anchor, xml, ctx);
            return table;
        }catch (Exception e){
            // Every exception, including FileParsingException from the parent parser, is rewrapped
            // with PARSE_XML_FILE_FAILED.
            throw new FileParsingException(ExceptionCode.PARSE_XML_FILE_FAILED,"Problem with File Structure", e.getMessage());
        }
    }

    public String convertToXML(ExecutionContext ctx, DocumentAnchor anchor, String fileContent, String sysId) throws JSONException {
        CustomParsingStrategyDTO patternStrategyParser = ctx.getKnowledgeBase().findCustomParsingStrategy(sysId);
        String parsingScript = patternStrategyParser.getScript();
        // Line breaks are removed without a replacement, so "a\nb" becomes "ab".
        fileContent = fileContent.replaceAll("\\r\\n|\\r|\\n", "");
        //checking if json parsing

        if(sysId.equals(CustomParsingStrategy.JSON_FILE)){
            fileContent = CustomParsingUtil.iterateOnJSON(fileContent);
            if(StringUtil.nil(fileContent)){
                return null;
            }
        }
        // Guava's fragment escaper percent-encodes characters that are not allowed in a URL
        // fragment, for example a space becomes %20. The script therefore receives the escaped
        // text.
        String escapeHTML = UrlEscapers.urlFragmentEscaper().escape(fileContent);
        ctx.setAttribute("content", escapeHTML);
        ctx.setAttribute("name_server","mid");
        String script = "var " + "content"+ "= CTX.getAttribute(\"content\");" + "\n" +
                "var " + "name_server"+ "= CTX.getAttribute(\"name_server\");" + "\n" + parsingScript;
        // runScript returns null when the script raises GroovyPatternException.
        String result = runScript(ctx, script);

        if(StringUtil.nil(result)){
            return null;
        }

        // XML element names cannot start with a digit, so <12> becomes <Num_12> and </12> becomes
        // </Num_12>. Tags that carry attributes are left unchanged.
        result = result.replaceAll("<(\\d+)>","<Num_$1>");
        result = result.replaceAll("</(\\d+)>", "</Num_$1>");

        //checking XML structure validation using the super.parse (parent of this class)
        String xmlStructureResult = null;
        try {
            // The trial parse result is discarded. Only the FileParsingException path changes the
            // output, and the wrapped text is returned without being checked again.
            super.parse(anchor, result, ctx);
            xmlStructureResult = result;
        }catch (FileParsingException ex){
            log.error("parsing input has failure, trying to attempt with prefeix <Root>");
            xmlStructureResult = "<" + ROOT + ">" + result + "</" + ROOT + ">";
            return xmlStructureResult;
        } finally {
            // The finally block clears both attributes on success and also on the early return
            // from the catch.
            ctx.deleteAttribute("content");
            ctx.deleteAttribute("name_server");
        }
        return xmlStructureResult;

    }

    /**
     * A GroovyPatternException is logged at info level and turned into null, so the caller returns
     * no table instead of failing.
     */
    public String runScript(ExecutionContext ctx, String script) {
        String operationOutput;
        try {
            operationOutput = EvalClosure.executeJavascript(ctx, script);
        } catch (GroovyPatternException e) {
            log.info("Try to run Parsing strategy in the MID Side");
            return null;
        }
        return operationOutput;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    @Override
    protected TableMetadata getCorrespondingTable(TableMetadata rootTable, String xpathExpression) {
        // This is a depth-first search. It returns this table if its XPath matches, otherwise the
        // first matching descendant in child order, or null if none matches.
        if (matchPath( xpathExpression, rootTable.getCurrentXPath() ) ) {
            return rootTable;
        }
        else {
            for (TableMetadata child : rootTable.getChildren()) {
                TableMetadata table = getCorrespondingTable( child, xpathExpression );
                if (table != null) {
                    return table;
                }
            }
            return null;
        }
    }

}
