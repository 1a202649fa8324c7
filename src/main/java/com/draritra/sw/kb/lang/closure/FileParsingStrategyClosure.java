/*
 * Turns a file's content into rows of named values. It reads a table description and the file
 * content from context attributes and builds one query criterion per configured field. The parsing
 * strategy then loads the content under the root path into a temporary table, the table is queried
 * with the criteria, and the strategy is always asked to clean up. Missing inputs are logged and
 * yield null instead of an exception.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.kb.lang.parsing.FieldCriteria;
import com.draritra.sw.kb.lang.parsing.FileToTableParsingStrategy;
import com.draritra.sw.kb.lang.parsing.TableMetadata;
import com.draritra.sw.kb.lang.parsing.XPathDocumentAnchor;
import com.draritra.sw.log.DiscoLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

public class FileParsingStrategyClosure extends MatchUsingStrategyClosure<List<Map<String, Object>>> {

    private static final long serialVersionUID = 1L;

    private static DiscoLog log = DiscoLog.getLogger(FileParsingStrategyClosure.class);

    protected FileParsingFieldsClosure fields;
    //transient == I don't want this compiled by jaxb
    @XmlTransient
    protected FileToTableParsingStrategy fileToTableParsingStrategy;
    /**
     * Root path that is wrapped in an XPathDocumentAnchor when the content is parsed.
     */
    protected String rootPath;

    public FileParsingStrategyClosure(FileToTableParsingStrategy fileToTableParsingStrategy,
                                       FileParsingFieldsClosure fields,
                                       String rootPath) {
        this();
        this.fields = fields;
        this.fileToTableParsingStrategy = fileToTableParsingStrategy;
        this.rootPath = rootPath;
    }


    public FileParsingStrategyClosure() {
        super("FILE_PARSING");
    }

    @Override
    public List<Map<String, Object>> function(ExecutionContext ctx) throws FileParsingException {
        SimpleTableDescription tableToWorkOn = (SimpleTableDescription) ctx.getAttribute(getTableNameToWorkOn());
        String fileContentToWorkOn = (String) ctx.getAttribute(getVarNameToWorkOn());
        // The LinkedHashMap keeps criteria in field order; a repeated field name replaces the
        // earlier criterion but keeps its first position.
        Map<String, FieldCriteria> criteria = new LinkedHashMap<String, FieldCriteria>();
        // Each field gets a growing run of V's as its sequence tag: the first gets "V", the second
        // "VV", the third "VVV", so every field has a distinct tag.
        String seq = "V";
        for (FileParsingFieldClosure fieldClosure : fields.getClosures()) {
            FieldCriteria fieldCriteria = new FieldCriteria(fieldClosure.getExpression(), fieldClosure.getForEach(),
                    fieldClosure.getDelimiters(), fieldClosure.getPosition(), seq);
            criteria.put(fieldClosure.getFieldName(), fieldCriteria);
            seq += "V";
        }

        // The table description is only checked for presence here; both it and the content must
        // exist before parsing starts.
        if (tableToWorkOn != null && fileContentToWorkOn != null) {
            List<Map<String, Object>> result = null;
            TableMetadata rootTable = null;
            // cleanDatabase in the finally block runs on every exit from this try: a normal
            // return, the early null return or an exception. If parse never returned a table, it
            // receives null.
            try {
                //parse file into a db.
                rootTable = fileToTableParsingStrategy.parse(new XPathDocumentAnchor(rootPath), fileContentToWorkOn, ctx);
                if (rootTable == null) {
                    Log.debug("root table is null. Parsing failed");
                    return null;
                }
                //Query db.
                result = fileToTableParsingStrategy.query(ctx, criteria, rootTable);

            } catch (FileParsingException e) {
                throw e;
            } finally {
                //clean db.
                fileToTableParsingStrategy.cleanDatabase(rootTable);
            }

            return result;
        }

        // Both checks run independently, so when both inputs are missing two errors are logged
        // before null is returned.
        if (tableToWorkOn == null) {
            Log.error("tableToWorkOn is null. ctx.getAttribute(getTableNameToWorkOn()) failed...");
        }

        if (fileContentToWorkOn == null) {
            Log.error("file content is null. ctx.getAttribute(getVarNameToWorkOn()) failed...");
        }

        return null;
    }

    public FileParsingFieldsClosure getFields() {
        return fields;
    }

    public void setFields(FileParsingFieldsClosure fields) {
        this.fields = fields;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }
}
