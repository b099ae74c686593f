/*
 * Logs the error and emits a history section with an empty list, so collectors still receive a
 * section rather than the exception.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<LeadDetailsAdapterItem.HistorySection>.historySectionError(e: Throwable) {
    Timber.e(e)
    emit(LeadDetailsAdapterItem.HistorySection(emptyList()))
}
