/*
 * Logs the error and emits a notes section with an empty list, so collectors still receive a
 * section.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<LeadDetailsAdapterItem.NotesSection>.notesSectionError(e: Throwable) {
    Timber.e(e)
    emit(LeadDetailsAdapterItem.NotesSection(emptyList()))
}
