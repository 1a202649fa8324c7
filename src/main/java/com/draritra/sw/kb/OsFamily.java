/*
 * String constants naming operating system families.
 */
package com.draritra.sw.kb;

public interface OsFamily {
	String WINDOWS = "WINDOWS";

	String UNIX = "UNIX";

	String ALL = "ALL";

	String UNKNOWN = "UNKNOWN";

	String PROPRIETARY = "PROPRIETARY";

}
