/*
 * Contract for sending analytics calls, either prebuilt or described by a builder block.
 */
package com.pelvatia.mobile.core.analytics

interface ALAnalytics {

    fun send(analyticsCall: AnalyticsCall)

    fun sendEvent(eventBuilder: AnalyticsCall.Builder.() -> Unit)

    fun sendScreen(eventBuilder: AnalyticsCall.Builder.() -> Unit)

}
