/*
 * Sends analytics calls to Adobe Analytics and to every registered LoggerExtension. The vararg
 * overloads turn alternating key/value arguments into maps and pass them to the map overloads.
 * Those let the subclass add standard parameters through addStandardConsumerEventParameters, then
 * send the same map to Adobe (only while adobeEnabled is true) and then to each extension in
 * registration order. Timed events reach extensions as plain events with a timedstart- or
 * timedend- prefix.
 */
package com.norrino.library.logging

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseEventLogger : EventLogger {
    /**
     * Cleared by the first logStartupTime call, so each instance logs startup at most once.
     */
    private var isFirstLaunch = true
    /**
     * Extensions are called in the order they were added, and one added twice gets each call
     * twice.
     */
    private val loggerExtensions: MutableList<LoggerExtension> = ArrayList()
    /**
     * Gates only the Adobe calls, and extensions keep receiving everything when this is false.
     */
    var adobeEnabled = true

    override fun addExtension(loggerExtension: LoggerExtension) {
        loggerExtensions.add(loggerExtension)
    }

    /**
     * Reads pairs from the end backward and drops null values, so with a repeated key the earliest
     * pair wins: ("k",1,"k",2) gives k=1. With an odd count the first element is left out:
     * ("a",1,"b") gives "1"="b".
     */
    private fun createObjectMapFromParameters(vararg parameters: Any?): Map<String, Any> {
        val eventParameters: MutableMap<String, Any> = HashMap()
        if (parameters.size % 2 != 0) {
            timber.log.Timber.d("uneven pairs in parameters arg")
        }
        var i = parameters.size - 1
        while (i > 0) {
            val key = parameters[i - 1]?.toString() ?: ""
            val value = parameters[i]
            if (value != null) {
                eventParameters[key] = value
            }
            i -= 2
        }
        return eventParameters
    }

    /**
     * Reads pairs forward into an insertion-ordered map, turning null keys and values into empty
     * strings. A trailing unpaired element is ignored, and a repeated key keeps its first position
     * but takes its last value.
     */
    @VisibleForTesting
    internal fun createMapFromParameters(vararg parameters: Any?): Map<String, String> {
        val eventParameters: MutableMap<String, String> = LinkedHashMap()
        if (parameters.size % 2 != 0) {
            timber.log.Timber.d("uneven pairs in parameters arg")
        }
        var i = 1
        while (i < parameters.size) {
            val key = parameters[i - 1]?.toString() ?: ""
            val value = parameters[i]?.toString() ?: ""
            eventParameters[key] = value
            i += 2
        }
        return eventParameters
    }

    override fun endTimedEvent(eventName: String, vararg parameters: Any?) {
        endTimedEvent(eventName, createMapFromParameters(*parameters))
    }

    override fun event(msg: String, vararg parameters: Any?) {
        event(msg, createMapFromParameters(*parameters))
    }

    override fun logStartupTime(eventName: String, vararg parameters: Any?) {
        // if we've already logged... just skip and bail
        if (!isFirstLaunch) {
            return
        }

        // log our event
        isFirstLaunch = false
        // Goes through the vararg event, so the parameters become a string map.
        event(eventName, *parameters)
    }

    override fun onPageView(pageName: String, params: Map<String, *>) {
        val eventParams = addStandardConsumerEventParameters(params)
        timber.log.Timber.d("RLog.onPageView: %s with parameters: %s", pageName, eventParams)
        if (adobeEnabled) {
            Analytics.trackState(pageName, eventParams)
        }
        for (logger in loggerExtensions) {
            logger.page(pageName, eventParams)
        }
    }

    /**
     * Unlike the other vararg overloads, this keeps values as their own objects and drops nulls.
     */
    override fun onPageView(pageName: String, vararg parameters: Any?) {
        onPageView(pageName, createObjectMapFromParameters(*parameters))
    }

    /**
     * The activity is used only by resumeActivity, and both hooks do nothing while adobeEnabled is
     * false.
     */
    override fun pauseActivity(activity: Activity) {
        if (adobeEnabled) {
            Config.pauseCollectingLifecycleData()
        }
    }

    override fun resumeActivity(activity: Activity) {
        if (adobeEnabled) {
            Config.collectLifecycleData(activity)
        }
    }

    override fun startTimedEvent(eventName: String, vararg parameters: Any?) {
        startTimedEvent(eventName, createMapFromParameters(*parameters))
    }

    /**
     * Subclasses return the map sent to Adobe and to every extension for each event, page view and
     * timed event.
     */
    abstract fun addStandardConsumerEventParameters(parameters: Map<String, *>): Map<String, Any>

    override fun endTimedEvent(eventName: String, params: Map<String, *>) {
        val eventParams = addStandardConsumerEventParameters(params)
        if (adobeEnabled) {
            // Adobe gets no context data when the event ends, and only extensions get the enriched
            // parameters.
            Analytics.trackTimedActionEnd(eventName, null)
        }
        for (logger in loggerExtensions) {
            logger.event("timedend-$eventName", eventParams)
        }
    }

    override fun event(msg: String, params: Map<String, *>) {
        val eventParams = addStandardConsumerEventParameters(params)
        timber.log.Timber.d("RLog.event: %s params: %s", msg, eventParams)
        if (adobeEnabled) {
            Analytics.trackAction(msg, eventParams)
        }
        for (logger in loggerExtensions) {
            logger.event(msg, eventParams)
        }
    }

    override fun startTimedEvent(eventName: String, params: Map<String, *>) {
        val eventParams = addStandardConsumerEventParameters(params)
        if (adobeEnabled) {
            Analytics.trackTimedActionStart(eventName, eventParams)
        }
        for (logger in loggerExtensions) {
            // Extensions' own startTimedEvent is not called here, so they get an ordinary event
            // with this prefix.
            logger.event("timedstart-$eventName", eventParams)
        }
    }
}
