/*
 * Logs a caught error with Timber, then emits false as a fallback.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Boolean>.contactExistsCatch(e: Throwable) {
    Timber.e(e)
    emit(false)
}
