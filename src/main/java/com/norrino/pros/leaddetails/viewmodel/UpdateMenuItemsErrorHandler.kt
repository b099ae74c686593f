/*
 * Logs the failure cause through Timber and emits nothing to the collector.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Unit>.handleUpdateMenuItemsError(cause: Throwable) {
    Timber.e(cause)
}
