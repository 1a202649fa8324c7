/*
 * A SystemException with a private constructor, so only this class can create one.
 */
package com.draritra.sw.exception;

public class DefaultException extends SystemException {
    private static final long serialVersionUID = -3379996163384602535L;

    private DefaultException() {
    }
}
