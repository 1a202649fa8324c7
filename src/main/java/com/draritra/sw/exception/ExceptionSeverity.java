package com.draritra.sw.exception;

/**
 * How serious a CategorizedException is; ERROR unless a subclass says otherwise.
 */
public enum ExceptionSeverity {
    ERROR,
    WARNING,
    INFO
}
