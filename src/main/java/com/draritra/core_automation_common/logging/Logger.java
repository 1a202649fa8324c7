/*
 * Passes each message, and any throwable, straight to the wrapped slf4j logger. The constructor is
 * package-private, so callers get instances from LoggerFactory.getLoggerForName.
 */
package com.draritra.core_automation_common.logging;

/**
 * A named logger of the automation commons; it hands on to slf4j.
 */
public class Logger {

    private final org.slf4j.Logger fLogger;

    Logger(org.slf4j.Logger logger) {
        fLogger = logger;
    }

    public void debug(String msg) {
        fLogger.debug(msg);
    }

    public void info(String msg) {
        fLogger.info(msg);
    }

    public void warn(String msg) {
        fLogger.warn(msg);
    }

    public void warn(String msg, Throwable t) {
        fLogger.warn(msg, t);
    }

    public void error(String msg) {
        fLogger.error(msg);
    }

    public void error(String msg, Throwable t) {
        fLogger.error(msg, t);
    }

    /**
     * The log methods take finished strings, so callers check this before building a costly debug
     * message.
     */
    public boolean isDebugEnabled() {
        return fLogger.isDebugEnabled();
    }
}
