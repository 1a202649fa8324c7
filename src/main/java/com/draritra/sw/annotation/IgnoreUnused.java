package com.draritra.sw.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that looks unused but is accessed by name, so it should not be reported as unused.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IgnoreUnused {
	/**
	 * Optional free-text value. Because retention is SOURCE, the annotation is absent from
	 * compiled classes.
	 */
	String value() default "";
}
