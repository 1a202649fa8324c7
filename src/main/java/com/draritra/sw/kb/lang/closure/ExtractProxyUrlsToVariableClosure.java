/*
 * Finds the DLL files under one or more directories and stores the proxy URLs the command manager
 * extracts from them in a context variable. binDirs is resolved to a directory list: a
 * ConstantClosure result is treated as one string, other results are used as a List or wrapped as
 * a single string. Files are gathered with the pattern dir + "\\*.dll" into a set, so a file name
 * reported twice is passed on once. The result is stored under the name produced by
 * toVariableName, and SUCCESS is returned whenever no exception is thrown.
 */
package com.draritra.sw.kb.lang.closure;

import com.google.common.collect.Lists;
import com.draritra.sw.context.ExecutionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extracts proxy urls from the .dll files in binDirs through the command manager and writes them to toVariableName
 */
public class ExtractProxyUrlsToVariableClosure extends Closure<OperationStatus> {

    private static final long serialVersionUID = 1L;
    private static final String CLOSURE_NAME = "EXTRACT_PROXY_URLS";
    protected Closure<?> binDirs;
    protected Closure<String> toVariableName;

    public ExtractProxyUrlsToVariableClosure() {
        super(CLOSURE_NAME);
    }

    public ExtractProxyUrlsToVariableClosure(Closure<?> binDirs, Closure<String> toVariableName) {
        this();
        this.binDirs = binDirs;
        this.toVariableName = toVariableName;
    }

    @Override
    public OperationStatus function(ExecutionContext ctx) {

        // Get the .dll names from binDirs
        Set<String> dllNames = new HashSet<>();
        List<?> dirs;

        if(binDirs instanceof ConstantClosure) {
            dirs = Arrays.asList(new String[]{(String) binDirs.function(ctx)});
        } else {
            Object o = binDirs.function(ctx);
            if(o instanceof List) {
                // A List result is used as given. Each element is joined into the file pattern
                // through its string form, so non-string elements also work.
                dirs = (List)o;
            } else {
                dirs = Lists.newArrayList(new String[]{(String) o});
            }
        }

        for(Object dir : dirs) {
            dllNames.addAll(ctx.getCommandManager().getFilesNamesByExpression(dir + "\\*.dll", ctx));
        }

        // Extraction is skipped when no DLLs were found, but the variable is still set to an empty
        // list, so later steps always find a list.
        if(!dllNames.isEmpty()) {
            Set<String> urls = ctx.getCommandManager().extractProxyUrls(dllNames, ctx);
            ctx.setAttribute(toVariableName.function(ctx), new ArrayList<>(urls));
        } else {
            ctx.setAttribute(toVariableName.function(ctx), new ArrayList<>());
        }

        return new OperationStatus(OperationStatusType.SUCCESS);
    }

    public Closure<?> getBinDirs() {
        return binDirs;
    }

    public void setBinDirs(Closure<?> binDirs) {
        this.binDirs = binDirs;
    }

    public Closure<String> getToVariableName() {
        return toVariableName;
    }

    public void setToVariableName(Closure<String> toVariableName) {
        this.toVariableName = toVariableName;
    }

}
