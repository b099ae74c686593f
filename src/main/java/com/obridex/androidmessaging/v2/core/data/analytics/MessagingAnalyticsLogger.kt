package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Instrumented
interface MessagingAnalyticsLogger {

    /**
     * Async and timed logging run in this scope, so cancelling it drops pending events.
     */
    val scope: CoroutineScope

    suspend fun logEvent(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
    )

    /**
     * Log event information in a non-blocking manner. It still spins off a coroutine in
     * this [CoroutineScope].
     */
    fun logEventAsync(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
    ) {
        // Returns at once; any failure in logEvent surfaces through the scope, never to the
        // caller.
        scope.launch {
            logEvent(
                eventName = eventName,
                eventProperties = eventProperties,
            )
        }
    }

    /**
     * Log a block that will be timed and the duration collected to [logEvent].
     */
    suspend fun <T> logTimedEvent(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
        action: suspend () -> T,
    ): T {
        // The caller suspends until both the action and logEvent finish, in scope's context.
        return withContext(scope.coroutineContext) {
            val startTimeInMillis = System.currentTimeMillis()
            // If the action throws, nothing is logged and the exception propagates.
            val results: T = action.invoke()
            val endTimeInMillis = System.currentTimeMillis()
            val duration = endTimeInMillis - startTimeInMillis
            messagingLog.d("SDK init time = $duration")
            val properties = buildMap<String, Any> {
                eventProperties?.let {
                    putAll(it)
                }
                // Put after the caller's properties, so it overwrites any "duration" key they
                // passed.
                put("duration", duration)
            }
            logEvent(
                eventName = eventName,
                eventProperties = properties,
            )
            results
        }
    }

    /**
     * Log a block that will be timed and the duration collected to [logEvent].
     */
    suspend fun <T> logTimedEvent(
        event: MessagingMetricEvent,
        action: suspend () -> T,
    ): T {
        return withContext(scope.coroutineContext) {
            val startTimeInMillis = System.currentTimeMillis()
            val results: T = action.invoke()
            val endTimeInMillis = System.currentTimeMillis()
            val eventName = event.eventName
            val properties = buildMap<String, Any> {
                event.eventProperties?.let {
                    putAll(it)
                }
                // Same overwrite rule: the measured time replaces any caller "duration" entry.
                put("duration", endTimeInMillis - startTimeInMillis)
            }
            logEvent(
                eventName = eventName,
                eventProperties = properties,
            )
            results
        }
    }

    /**
     * Log event information in a non-blocking manner. It still spins off a coroutine in
     * this [CoroutineScope].
     */
    fun logEventAsync(
        event: MessagingMetricEvent,
    ) {
        scope.launch {
            logEvent(event.eventName, eventProperties = event.eventProperties)
        }
    }
}
