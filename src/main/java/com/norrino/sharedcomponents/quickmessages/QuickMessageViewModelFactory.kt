/*
 * Builds the quick-message bottom-sheet view model, giving it the shared dispatcher, repository
 * and logger plus the saved-state handle from the base factory.
 */
package com.norrino.sharedcomponents.quickmessages

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
internal class QuickMessageViewModelFactory(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val templateRepository: QuickMessageTemplateRepositoryV2,
    private val quickMessageLogger: QuickMessageLogger
) : AbstractSavedStateViewModelFactory() {
    /**
     * Ignores key and modelClass, so every request returns this same view model type through an
     * unchecked cast.
     */
    public override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ) = QuickMessageBottomSheetDialogV2ViewModel(coroutineDispatcher, templateRepository, quickMessageLogger,handle) as T

}
