/*
 * Groups field closures into a list-based closure. Running it calls each member's function in list
 * order and returns an empty string.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.Arrays;
import java.util.List;

public class FileParsingFieldsClosure extends ListBasedClosure<String, FileParsingFieldClosure> {

    private static final long serialVersionUID = 1L;

    public FileParsingFieldsClosure() {
        super("FILE_PARSING_FIELDS_CLOSURE");
    }

    public FileParsingFieldsClosure(List<FileParsingFieldClosure> fields) {
        this();
        setClosures(fields);
    }

    /**
     * The varargs form wraps the arguments with Arrays.asList, so the list is fixed-size and
     * backed by the given array.
     */
    public FileParsingFieldsClosure(FileParsingFieldClosure... field) {
        this(Arrays.asList(field));
    }

    @Override
    public String function(ExecutionContext ctx) {
        for (Closure<?> c : getClosures()) {
            c.function(ctx);
        }
        return "";
    }
}
