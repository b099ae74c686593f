/*
 * Logs a Throwable through Timber at error level with a fixed message about loading SP info from
 * the database.
 */
package com.norrino.pros.spinfomanager

import timber.log.Timber

object LoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error loading SP info from DB")
    }
}
