/*
 * Passes every note section from the view model's noteSection flow for this lead data straight on
 * to this collector.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.NoteSection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<@JvmSuppressWildcards NoteSection?>.refreshNotesTransform(
    viewModel: LeadDetailsNewViewModel,
    data: LeadData
) {
    emitAll(viewModel.noteSection(data))
}
