/*
 * Signals a CONFIGURATION failure and can carry the name of an executable involved. That name is
 * never set by a constructor, only by setExecutableName after creation.
 */
package com.draritra.sw.exception;

public class ConfigurationException extends CategorizedException {

    private static final long serialVersionUID = 5361227266351426564L;
    /**
     * Null until the setter is called.
     */
    private String executableName;

    public ConfigurationException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public ConfigurationException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.CONFIGURATION;
    }

    public ConfigurationException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public ConfigurationException(String msg) {
        super(msg);
    }

    public String getExecutableName() {
        return executableName;
    }

    public void setExecutableName(String executableName) {
        this.executableName = executableName;
    }
}
