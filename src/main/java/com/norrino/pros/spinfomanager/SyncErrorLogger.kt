/*
 * Logs a Throwable through Timber at error level, marked as a failure of the periodic SP info
 * sync.
 */
package com.norrino.pros.spinfomanager

import timber.log.Timber

object SyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error during periodic SP info sync")
    }
}
