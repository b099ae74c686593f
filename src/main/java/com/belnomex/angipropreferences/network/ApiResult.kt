/*
 * Carries one call's decoded value, thrown error and HTTP status.
 */
package com.belnomex.angipropreferences.network

import com.newrelic.agent.android.instrumentation.Instrumented
import io.ktor.http.HttpStatusCode

@Instrumented
class ApiResult<T>(
    val value: T? = null,
    val throwable: Throwable? = null,
    val statusCode: HttpStatusCode? = null,
) {
    /**
     * A null status counts as failure; 399 succeeds and 400 fails.
     */
    val success = statusCode != null && statusCode.value < 400
    val failure = !success
}
