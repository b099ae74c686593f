package com.obridex.androidmessaging.v2.core.data.analytics

/**
 * Log messaging pageLoad event. Optionally logs additional messaging analytics.
 */
public class LoadTimeLogger(
    private val logger: PageLoadLogger,
    private val messagingAnalyticsLogger: MessagingAnalyticsLogger? = null,
) {
    private var hasBeenLogged: Boolean = false

    private val timer = Timer()

    /**
     * Records a page load with the elapsed time, only once until [reset] is called.
     */
    public fun logElapsedTime(params: Map<String, Any>? = null) {
        // The timer stops on every call, even after the page load has already been logged.
        val elapsedTime = timer.stop()
        if (!hasBeenLogged) {
            logger.logPageLoad(elapsedTime, params)
            hasBeenLogged = true
        }
    }

    /**
     * Posts a state event to the messaging analytics
     */
    public suspend fun postStatus(status: String, identity: String, additionalProperties: Map<String, String>? = null) {
        val properties = mutableMapOf<String, Any>(
            "status" to status,
            "timer" to timer.elapsedTime,
            "spId" to identity
        )
        // These are added after the defaults, so a matching key here replaces status, timer or
        // spId.
        additionalProperties?.let { properties.putAll(it) }

        // Nothing is posted when no analytics logger was given.
        messagingAnalyticsLogger?.logEvent("MESSAGING_STATE", properties)
    }

    /**
     * Pauses measuring the time
     */
    public fun recordPauseStart() {
        timer.pause()
    }

    /**
     * unpause measuring the time
     */
    public fun recordPauseStop() {
        timer.unpause()
    }

    /**
     * Starts measuring the time
     */
    public fun recordStartTime() {
        timer.start()
    }

    /**
     * Resets the timer and allows the page load to be logged again.
     */
    public fun reset() {
        // Clearing the flag lets the next logElapsedTime call log again.
        hasBeenLogged = false
        timer.reset()
    }

}
