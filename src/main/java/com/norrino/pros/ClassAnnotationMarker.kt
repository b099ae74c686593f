/*
 * Meta-annotation, kept at runtime, applicable only to annotation classes.
 */
package com.norrino.pros

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClassAnnotationMarker
