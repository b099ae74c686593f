/*
 * Backs HaProMessage with a string map, trimming and parsing values on each read, with fixed
 * defaults for missing keys or unparsable numbers.
 */
package com.norrino.pros.notification.model

import com.norrino.pros.utilities.kotlinextensions.getWithDefault
import timber.log.Timber

class IntentHaProMessage(val messageExtras: Map<String, String>) : HaProMessage {
    override fun getStringExtra(key: String): String =
        messageExtras.getWithDefault<String, String>(key, "")

    override fun containsKey(key: String): Boolean =
        messageExtras.containsKey(key)

    override fun getIntExtra(key: String): Int {
        return try {
            // A missing key and a non-numeric value both end as -1; only the latter is logged.
            messageExtras.getWithDefault<String, String>(key, "-1").trim().toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            -1
        }
    }

    override fun getLongExtra(key: String): Long =
        runCatching {
            messageExtras.getOrElse(key) { "-1" }.trim().toLong()
        }.onFailure {
            Timber.e(it)
        }.getOrElse { -1 }

    override fun getBooleanExtra(key: String): Boolean =
        messageExtras.getWithDefault<String, String>(key, "false").trim().toBoolean()

    override fun getAnyExtra(key: String): Any? =
        messageExtras[key]?.trim()
}
