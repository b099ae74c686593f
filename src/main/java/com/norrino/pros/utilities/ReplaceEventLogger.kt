/*
 * Wraps another EventLogger and forwards every call to it. Only event and page-view names are
 * rewritten first, through replace. Timed events, startup time, extensions and activity pause or
 * resume pass their names through unchanged.
 */
package com.norrino.pros.utilities

import android.app.Activity
import com.norrino.library.logging.EventLogger
import com.norrino.library.logging.LoggerExtension

/**
 * ReplaceEventLogger is an implementation of EventLogger that is a wrapper for another
 * "delegate" event logger. Before page views and events are passed on to the delegate, their
 * names are swapped entirely if listed in replaceEntirely, otherwise one "substring" is
 * swapped with another.
 */
open class ReplaceEventLogger(private val eventLogger: EventLogger,
                              private val origPage: String,
                              private val newPage: String,
                              private val replaceEntirely: Map<String, String> = emptyMap()
) : EventLogger{

    override fun addExtension(loggerExtension: LoggerExtension) {
        eventLogger.addExtension(loggerExtension)
    }

    /**
     * Timed-event names are never rewritten, so the start and end calls still match each other in
     * the delegate.
     */
    override fun endTimedEvent(eventName: String, params: Map<String, *>) {
        eventLogger.endTimedEvent(eventName, params)
    }

    override fun endTimedEvent(eventName: String, vararg parameters: Any?) {
        eventLogger.endTimedEvent(eventName, *parameters)
    }

    /**
     * Only the name is rewritten; the params map and varargs are forwarded as given.
     */
    override fun event(msg: String, params: Map<String, *>) {
        eventLogger.event(replace(msg), params)
    }

    override fun event(msg: String, vararg parameters: Any?) {
        eventLogger.event(replace(msg), *parameters)
    }

    override fun logStartupTime(eventName: String, vararg parameters: Any?) {
        eventLogger.logStartupTime(eventName, *parameters)
    }

    override fun onPageView(pageName: String, params: Map<String, *>) {
        eventLogger.onPageView(replace(pageName), params)
    }

    override fun onPageView(pageName: String, vararg parameters: Any?) {
        eventLogger.onPageView(replace(pageName), *parameters)
    }

    override fun pauseActivity(activity: Activity) {
        eventLogger.pauseActivity(activity)
    }

    override fun resumeActivity(activity: Activity) {
        eventLogger.resumeActivity(activity)
    }

    override fun startTimedEvent(eventName: String, params: Map<String, *>) {
        eventLogger.startTimedEvent(eventName, params)
    }

    override fun startTimedEvent(eventName: String, vararg parameters: Any?) {
        eventLogger.startTimedEvent(eventName, *parameters)
    }
    
    /**
     * An exact key in replaceEntirely wins and skips the substring swap. Otherwise every
     * case-sensitive occurrence of origPage is replaced. With origPage "Home" and newPage "Dash",
     * "Home Tap" becomes "Dash Tap", but a map entry "Home Tap" to "Start" yields "Start".
     */
    private fun replace(old: String) : String
    {
        return replaceEntirely.get(old) ?: old.replace(origPage, newPage)
    }
}
