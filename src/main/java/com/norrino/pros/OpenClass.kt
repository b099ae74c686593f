package com.norrino.pros

/**
 * Custom Annotation for Open a Class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OpenClass
