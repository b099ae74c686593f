/*
 * Logs a caught error with Timber and, unlike contactExistsCatch, emits no fallback.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Unit>.contactPermissionCatch(e: Throwable) {
    Timber.e(e)
}
