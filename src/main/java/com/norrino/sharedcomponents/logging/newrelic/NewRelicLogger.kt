package com.norrino.sharedcomponents.logging.newrelic

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented class NewRelicLogger @Inject constructor() {

    /**
     * Wraps the text in LogToNewRelicFailed for timber.log.b.a.y; it never goes back through
     * NewRelic.
     */
    fun reportFailure(message: String) {
        timber.log.Timber.e(LogToNewRelicFailed(message))
    }

    fun recordEvent(event: String, parameters: Map<String, Any?>?) {
        // toMap() passes a fresh copy of the caller's map, and null stays null. A false result
        // takes the failure path.
        if (NewRelic.recordCustomEvent(EVENT, event, parameters?.toMap())) {
            timber.log.Timber.d("New Relic Logger event $event with params: $parameters")
        } else {
            reportFailure("New Relic Logger event failed: $event with params: $parameters")
        }
    }

    /**
     * attributes defaults to null, so callers may pass only the throwable.
     */
    fun recordException(throwable: Throwable, attributes: Map<String, Any?>? = null) {
        if (NewRelic.recordHandledException(throwable, attributes?.toMap())) {
            timber.log.Timber.d("Logged exception to New Relic: $throwable, $attributes")
        } else {
            reportFailure("NewRelic.recordHandledException failed: $throwable, $attributes")
        }
    }

    fun recordPageView(page: String, parameters: Map<String, Any?>?) {
        if (NewRelic.recordCustomEvent(PAGE_VIEW_EVENT, page, parameters?.toMap())) {
            timber.log.Timber.d("New Relic Logger page event $page with params: $parameters")
        } else {
            reportFailure("New Relic Logger page event failed: $page with params: $parameters")
        }
    }
    /**
     * Event type names passed as the first recordCustomEvent argument, which separate page views
     * from other events.
     */
    companion object {
        const val PAGE_VIEW_EVENT = "page view"
        const val EVENT = "event"
    }
}
