/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

/** The platform's constants interface; this library adds its own constants to it. */
public interface IConstants {
}
