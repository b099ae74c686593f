/*
 * Supplies a list of interceptors of whatever type T names.
 */
package com.norrino.library.webservice.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface InterceptorConfiguration<T> {
    val requestInterceptors : List<T>
}
