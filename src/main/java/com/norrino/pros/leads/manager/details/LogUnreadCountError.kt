/*
 * Error callback that logs a failed unread count fetch through Timber.
 */
package com.norrino.pros.leads.manager.details

import timber.log.Timber

internal object LogUnreadCountError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Failed to retrieve New SR Count!")
    }
}
