/*
 * Runtime-retained annotation for classes and functions, itself marked with ClassAnnotationMarker.
 */
package com.norrino.pros

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@ClassAnnotationMarker
annotation class TypeAndFunctionMarker
