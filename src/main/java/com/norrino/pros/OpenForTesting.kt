/*
 * Marks classes with a runtime-retained annotation that is itself annotated with OpenClass.
 */
package com.norrino.pros

@OpenClass
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
