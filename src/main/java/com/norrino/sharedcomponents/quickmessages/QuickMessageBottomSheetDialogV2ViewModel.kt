/*
 * On creation the view model loads the saved template once and fills in the names. It emits the
 * result for the edit field and keeps a copy to detect edits. A submitted message that differs
 * from that copy goes back through the restorer and is saved as the new template. The filled
 * default template drives both the reset button and the reset text.
 */
package com.norrino.sharedcomponents.quickmessages

import android.text.Editable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the pro's quick-message template with the lead's names (from the sheet's arguments),
 * saves an edited message back as the template and reports the sheet's taps.
 */
class QuickMessageBottomSheetDialogV2ViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val templateRepository: QuickMessageTemplateRepositoryV2,
    private val quickMessageLogger: QuickMessageLogger,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument becomes "", which is then filled in like any other name.
     */
    private val placeholders = QuickMessagePlaceholdersV2(
        handle.get<String>(QuickMessageBottomSheetDialogV2.ARG_CONSUMER_NAME).orEmpty(),
        handle.get<String>(QuickMessageBottomSheetDialogV2.ARG_TASK_NAME).orEmpty(),
        handle.get<String>(QuickMessageBottomSheetDialogV2.ARG_COMPANY_NAME).orEmpty(),
    )
    /**
     * Filler and restorer share the same placeholders, so restoring a filled message gives back
     * the template's form.
     */
    private val filler = PlaceholderFiller(placeholders)
    private val restorer = PlaceholderRestorer(placeholders)

    /**
     * Replay 1 lets a collector that arrives later still get the latest text. The extra buffer
     * keeps emit from suspending.
     */
    private val shownText = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 1)
    private val typedText = MutableStateFlow("")
    /**
     * Null until init has loaded it.
     */
    private val filledTemplate = MutableStateFlow<String?>(null)
    /**
     * Null until the default's first value is filled. Readers go through filterNotNull, so they
     * wait rather than see null.
     */
    private val filledDefault = templateRepository.defaultMessageTemplate
        .map { filler.fillPlaceholders(it) }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The text to put in the edit field: the filled template, then the default on each reset. */
    val messageTextFlow: Flow<String> = shownText

    /** Whether the typed text differs from the filled default template. */
    val showResetTemplateButton: Flow<Boolean> =
        combine(filledDefault.filterNotNull(), typedText) { default, typed -> typed != default }

    /**
     * Stores the filled template before emitting it, so a submit compares against the text that
     * was shown.
     */
    init {
        quickMessageLogger.onQuickMessageViewed()
        viewModelScope.launch {
            val message = withContext(dispatcher) {
                filler.fillPlaceholders(templateRepository.messageTemplate.first())
            }
            filledTemplate.value = message
            shownText.emit(message)
        }
    }

    fun onTextChanged(text: Editable?) {
        typedText.value = text?.toString().orEmpty()
    }

    /**
     * Saves only an edited message. If the filled template is "Hi Ann" and "Hi Ann" is sent,
     * nothing is saved; "Hello Ann" is restored and saved. While the template is still loading
     * (null), any message counts as edited.
     */
    fun onSubmitClicked(message: String) {
        quickMessageLogger.onSendTapped()
        if (message != filledTemplate.value) {
            quickMessageLogger.onMessageEdited()
            viewModelScope.launch {
                templateRepository.saveMessageTemplate(restorer.restorePlaceholders(message))
            }
        }
    }

    fun onDiscardClicked() {
        quickMessageLogger.onNoThanksTapped()
    }

    fun onCancel() {
        quickMessageLogger.onNoThanksTapped()
    }

    /**
     * Suspends until the default has been filled, then shows it.
     */
    fun onResetClicked() {
        viewModelScope.launch {
            shownText.emit(filledDefault.filterNotNull().first())
        }
    }
}
