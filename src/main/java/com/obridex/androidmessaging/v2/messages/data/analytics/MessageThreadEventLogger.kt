/*
 * Declares a suspending analytics sink for message-thread events, extending the page-load logging
 * contract.
 */
package com.obridex.androidmessaging.v2.messages.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.PageLoadLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MessageThreadEventLogger : PageLoadLogger {
    suspend fun log(event: MessageThreadAnalyticsEvent)
}
