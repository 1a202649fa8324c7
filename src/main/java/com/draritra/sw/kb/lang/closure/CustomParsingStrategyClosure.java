/*
 * Binds a CustomParsingStrategy to the generic file-parsing closure and keeps the strategy's sysId
 * in step with the closure's sysID.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.FileParsingException;

import java.util.List;
import java.util.Map;

/**
 * Implements the Custom Parsing Strategy operation.
 */
public class CustomParsingStrategyClosure extends FileParsingStrategyClosure {

    private String sysID;

    @Override
    public List<Map<String, Object>> function( ExecutionContext ctx ) throws FileParsingException {
        // Before each run a non-empty sysID is pushed into the strategy again, so the closure's
        // value takes precedence.
        if (StringUtil.notNil( sysID ) && fileToTableParsingStrategy != null) {
                ((CustomParsingStrategy) fileToTableParsingStrategy).setSysId( sysID );
            }
        return super.function(ctx);
    }

    public CustomParsingStrategyClosure(String rootPath, FileParsingFieldsClosure fields, String sysId) {
        super(new CustomParsingStrategy(sysId), fields, rootPath);
        sysID = sysId;
    }

    /**
     * The null arguments leave the strategy without a sysId and the closure without fields or a
     * root path.
     */
    public CustomParsingStrategyClosure() {
        this(null, null, null);
    }


    public String getSysID() {
        return sysID;
    }

    public void setSysID(String sysId) {
        // The strategy is updated immediately as well, even when the new value is null.
        sysID = sysId;
        ((CustomParsingStrategy) fileToTableParsingStrategy).setSysId( sysId );
    }

}
