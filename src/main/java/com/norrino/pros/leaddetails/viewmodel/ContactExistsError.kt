/*
 * Logs the error, then emits false as the Boolean flow's fallback value.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<Boolean>.contactExistsError(e: Throwable) {
    Timber.e(e)
    emit(false)
}
