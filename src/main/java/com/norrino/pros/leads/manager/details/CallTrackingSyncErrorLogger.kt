package com.norrino.pros.leads.manager.details

import timber.log.Timber

/** Handle when the periodic call tracking flag sync fails by logging the error. */
private object CallTrackingSyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only logs; a failed sync leaves the call tracking flag unchanged.
        Timber.e(error, "Error during periodic call tracking flag sync")
    }
}
