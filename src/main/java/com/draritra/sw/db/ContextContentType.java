/*
 * Kinds of stored content; NOT_SUPPORTED marks anything else.
 */
package com.draritra.sw.db;

public enum ContextContentType {
	STRING, LIST, TABLE, NOT_SUPPORTED
}
