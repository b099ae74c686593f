/*
 * Declares an empty final class with no fields or methods.
 */
package com.norrino.pros.utilities.kotlinextensions;

public final class KotlinExtensionsSecond {}
