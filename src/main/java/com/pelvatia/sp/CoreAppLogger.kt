/*
 * Each CoreAppLog error becomes one Timber.e call.
 */
package com.pelvatia.sp

import com.pelvatia.mobile.core.CoreAppLog
import timber.log.Timber

/** Sends the library's errors to Timber. */
class CoreAppLogger : CoreAppLog.Logger {

    override fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Timber takes the throwable before the message, the reverse of this method.
     */
    override fun e(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }
}
