/*
 * Implements NotificationExtrasReader over a string map of message extras. Values are parsed on
 * each call, and a missing or unparseable value is replaced by -1, an empty string or false.
 */
package com.norrino.pros.notification.model

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.kotlinextensions.getOrDefaultValue
import timber.log.Timber

@Instrumented
class MessageExtrasNotificationData(val messageExtras: Map<String, String>) : NotificationExtrasReader {

    /**
     * A missing key becomes "-1". Text that is not an integer, such as "12a", is logged and also
     * returns -1, so a real -1 looks the same as a failure.
     */
    override fun getInt(key: String): Int {
        return try {
            messageExtras.getOrDefaultValue(key, "-1").trim().toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            -1
        }
    }

    override fun getObject(key: String): Any? {
        return messageExtras[key]?.trim()
    }

    /**
     * Same defaults as getInt, but catches any Throwable rather than only NumberFormatException.
     */
    override fun getLong(key: String): Long {
        return try {
            (messageExtras[key] ?: "-1").trim().toLong()
        } catch (t: Throwable) {
            Timber.e(t)
            -1
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    override fun getString(key: String): String {
        return messageExtras.getOrDefaultValue(key, "")
    }

    /**
     * Only "true", in any letter case and after trimming, gives true; "1" or "yes" give false.
     */
    override fun getBoolean(key: String): Boolean = messageExtras.getOrDefaultValue(key, "false").trim().toBoolean()

    override fun containsKey(key: String): Boolean {
        return messageExtras.containsKey(key)
    }
}
