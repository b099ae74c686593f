/*
 * Declares the logging API. Each kind of event (plain, timed start, timed end and page view) has a
 * map overload and a vararg overload taking alternating keys and values. It also covers extension
 * registration, a one-time startup event and activity pause and resume hooks.
 */
package com.norrino.library.logging

import android.app.Activity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface EventLogger {
    fun addExtension(loggerExtension: LoggerExtension)
    fun endTimedEvent(eventName: String, vararg parameters: Any?)
    fun endTimedEvent(eventName: String, params: Map<String, *>)
    fun event(msg: String, params: Map<String, *>)
    fun event(msg: String, vararg parameters: Any?)
    fun logStartupTime(eventName: String, vararg parameters: Any?)
    fun onPageView(pageName: String, vararg parameters: Any?)
    fun onPageView(pageName: String, params: Map<String, *>)
    fun pauseActivity(activity: Activity)
    fun resumeActivity(activity: Activity)
    fun startTimedEvent(eventName: String, vararg parameters: Any?)
    fun startTimedEvent(eventName: String, params: Map<String, *>)
}
