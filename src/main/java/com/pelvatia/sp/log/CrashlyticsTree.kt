/*
 * Timber tree that sends every message to Crashlytics as a log line and records any attached
 * throwable as an exception. Priority and tag are ignored.
 */
package com.pelvatia.sp.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        if (t != null && shouldLogException(t)) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private fun shouldLogException(error: Throwable) = true
}
