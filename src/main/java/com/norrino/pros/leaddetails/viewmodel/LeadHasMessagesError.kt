/*
 * Logs the failure with a descriptive message, then falls back to emitting false.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<Boolean>.leadHasMessagesError(e: Throwable) {
    Timber.e(e, "Error checking if lead has messages")
    emit(false)
}
