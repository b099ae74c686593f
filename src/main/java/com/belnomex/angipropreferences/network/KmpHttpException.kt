/*
 * Error holding an HTTP status code and description; its message joins them, e.g. "404 Not Found".
 */
package com.belnomex.angipropreferences.network

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class KmpHttpException(val statusCode: Int, val statusDescription: String) : Throwable("$statusCode $statusDescription")
