/*
 * Declares logging of a page load from elapsed time and optional params, null by default.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface PageLoadLogger {

    fun logPageLoad(
        elapsedTime: Long,
        params: Map<String, Any>? = null,
    )
}
