/*
 * Logs an error from a Unit flow; nothing is emitted in its place.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<Unit>.contactPermissionGrantedError(e: Throwable) {
    Timber.e(e)
}
