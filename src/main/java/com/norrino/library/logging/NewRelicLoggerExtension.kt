/*
 * Forwards events and page views to New Relic as custom events, with type "event" or "page view",
 * the event or page name as the name, and the parameter map as attributes. Timed-event starts are
 * ignored.
 */
package com.norrino.library.logging

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class NewRelicLoggerExtension : LoggerExtension {
    override fun event(event: String, parameters: Map<String, *>?) {
        Timber.d("New Relic Logger event $event with params: $parameters")
        NewRelic.recordCustomEvent(APP_EVENT, event, parameters)
    }

    override fun startTimedEvent(event: String) {
        // Does nothing.
    }

    override fun page(page: String, parameters: Map<String, *>?) {
        Timber.d("New Relic Logger page event $page with params: $parameters")
        NewRelic.recordCustomEvent(PAGE_VISIT, page, parameters)
    }

    companion object {
        const val APP_EVENT = "event"
        const val PAGE_VISIT = "page view"
    }
}
