/*
 * A CommandFailureException that keeps the status code support but reports PERMISSIONS, not
 * COMMAND_FAILURE. That lets handlers tell permission problems apart while still catching them as
 * command failures.
 */
package com.draritra.sw.exception;

public class PermissionsException extends CommandFailureException {

    public PermissionsException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public PermissionsException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(statusCode, errorCode, arguments);
    }

    public PermissionsException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.PERMISSIONS;
    }

    public PermissionsException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public PermissionsException(String msg) {
        super(msg);
    }
}
