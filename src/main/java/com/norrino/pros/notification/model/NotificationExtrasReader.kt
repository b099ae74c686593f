package com.norrino.pros.notification.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Reads typed values out of a notification's extras by key.
 */
@Instrumented
interface NotificationExtrasReader {
    fun getInt(key: String): Int

    fun getObject(key: String): Any?

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun getBoolean(key: String): Boolean

    /**
     * Lets callers choose between alternate spellings of a key, as the extension accessors do.
     */
    fun containsKey(key: String): Boolean
}
