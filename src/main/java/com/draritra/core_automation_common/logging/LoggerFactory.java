package com.draritra.core_automation_common.logging;

/**
 * Hands out the automation commons' loggers by name.
 */
public class LoggerFactory {

    public static Logger getLoggerForName(String name) {
        return new Logger(org.slf4j.LoggerFactory.getLogger(name));
    }
}
