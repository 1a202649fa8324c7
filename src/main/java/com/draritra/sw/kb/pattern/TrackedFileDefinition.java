/*
 * Describes a tracked file whose path is kept in two forms: a Closure evaluated against an
 * execution context, and its NDL text. Each getter builds its own form from the other through
 * NdlUtils the first time it is read while its own field is null. Subclasses supply how file names
 * are matched under a directory and how a file becomes a map of CI attributes.
 */
package com.draritra.sw.kb.pattern;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.ConstantClosure;
import com.draritra.sw.ndl.NdlUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class TrackedFileDefinition {

    /**
     * Evaluable form of the path; built from fFilePath on first read if only the text was set.
     */
    private Closure<String> fFilePathClosure;

    /**
     * NDL text form of the path; built from fFilePathClosure on first read if only the closure was
     * set.
     */
    private String fFilePath;

    private boolean fSaveContent;

    private String fTrackedFileCiType;

    public void setFilePathClosure(Closure<String> filePathClosure) {
        fFilePathClosure = filePathClosure;
    }

    /**
     * Setting one form does not clear the other, so once both are filled each getter returns its
     * field as stored without rebuilding.
     */
    public Closure<String> getFilePathClosure() {
        if(fFilePathClosure == null) {
            deserializeFilePath();
        }
        return fFilePathClosure;
    }

    public void setSaveContent(boolean saveContent) {
        fSaveContent = saveContent;
    }

    public boolean isSaveContent() {
        return fSaveContent;
    }

    public String getFilePath() {
        if(fFilePath == null) {
            serializeFilePath();
        }
        return fFilePath;
    }

    public void setFilePath(String filePath) {
        fFilePath = filePath;
    }

    private void deserializeFilePath() {
        setFilePathClosure(NdlUtils.convertParamValueToClosure(fFilePath));
    }

    /**
     * A constant closure's NDL is escaped and wrapped in double quotes, giving a quoted literal;
     * other closures keep the NDL text as NdlUtils returns it.
     */
    private void serializeFilePath() {
        String filePath = NdlUtils.getClosureNdl(fFilePathClosure);

        if (fFilePathClosure instanceof ConstantClosure) {
            filePath = "\"" + NdlUtils.escapeValue(filePath) + "\"";
        }

        setFilePath(filePath);
    }

    /**
     * Goes through getFilePathClosure, so a definition given only the NDL text is converted to a
     * closure before it is evaluated with ctx.
     */
    public String getFilePathExpression(ExecutionContext ctx) {
        return getFilePathClosure().function(ctx);
    }

    public String getTrackedFileCiType() {
        return fTrackedFileCiType;
    }

    public void setTrackedFileCiType(String trackedFileCiType) {
        this.fTrackedFileCiType = trackedFileCiType;
    }

    @Override
    public String toString() {
        // Reads the field directly rather than getFilePath, so a definition built only from a
        // closure prints a null path.
        return String.format("[ File Path =%s | isSaveContent=%s ]",
                fFilePath, fSaveContent);
    }

    public abstract List<String> getFilesNamesByExpression(String dirPath, ExecutionContext ctx);

    public abstract Map<String, Serializable> convertToCi(String filePath, ExecutionContext ctx);

}
