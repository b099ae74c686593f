/*
 * Drives a two-step custom-message screen where the user edits a template and then previews it
 * before sharing. The view model loads the text, strips the fixed greeting header from it, and
 * lets the user edit it. It keeps the live text and mode in state flows and sends one-off UI
 * events through a shared flow. onViewCreated starts the load and reports shimmer visibility
 * around it. onPrimaryButtonClick moves from Editing to Previewing by snapshotting the text, and a
 * second click shares that snapshot. onBackPressed either cancels the screen or restores the
 * snapshot and returns to Editing. Subclasses supply only leadType, which selects the repository
 * query.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.sharedcomponents.R
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Suppress("WeakerAccess")
@SuppressLint("StaticFieldLeak")
abstract class WriteYourOwnViewModel(
    savedStateHandle: SavedStateHandle,
    private val automatedMessageLogger: AutomatedMessageLogger,
    private val styleUtil: PlaceholderHighlighter,
    private val automatedMessageRepo: AutomatedMessageRepository
) : ViewModel() {

    abstract val leadType: AutomatedMessageLeadType

    /**
     * Set once the first typing event is logged, so later keystrokes in the same view model
     * instance log nothing.
     */
    var hasLoggedTypingEvent = false

    val events: Flow<UiEvent> get() = _events
    /**
     * Holds whatever Editable reference setTemplateText last passed in, and reads go straight to
     * that reference.
     */
    private val _templateTextFlow: MutableStateFlow<Editable> = MutableStateFlow(SpannableStringBuilder(""))
    val templateText: Editable get() = _templateTextFlow.value
    /**
     * Appends the current text to the builder returned by applyStyle for the header, giving the
     * header plus the user's text for the preview.
     */
    val templateWithHeader: Editable get() = applyStyle(CUSTOM_MESSAGE_HEADER).append(_templateTextFlow.value)

    /**
     * Snapshot taken on entering preview; back navigation restores it and showPreviewText shares
     * it.
     */
    private var originalTemplateText: Editable = SpannableStringBuilder("")

    val uiState: Flow<UiState> get() = _uiState
    /**
     * This must stay declared after _templateTextFlow, because its initial Editing state reads
     * templateText during construction.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Editing(templateText))

    /**
     * This flow has no replay or buffer, so any event emitted while nothing collects is dropped.
     */
    private val _events: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    /**
     * An absent argument gives 0, which is then passed to the repository unchanged.
     */
    private val spId: Long = savedStateHandle[ARG_SP_ID] ?: 0
    private val message: String? = savedStateHandle[ARG_MESSAGE]

    fun logTemplateChooser(isTempletChooser: Boolean) {
        automatedMessageLogger.trackTemplateChooserClosed(isTempletChooser)
    }

    fun logTyping() {
        if (!hasLoggedTypingEvent) {
            automatedMessageLogger.trackTypesInMessageBox()
            hasLoggedTypingEvent = true
        }
    }

    /**
     * A non-null message argument wins even when it is empty, giving a single success with no
     * repository call.
     */
    fun loadTemplate(): Flow<Result<String>> {
        return message?.let { flowOf(Result.success(it)) }
            ?: automatedMessageRepo.getLeadMessageText(spId, leadType)
    }

    fun applyStyle(header: String): SpannableStringBuilder {
        return this.styleUtil.highlightPlaceholders(header)
    }

    /**
     * In Editing, back asks the UI to cancel. In Previewing, it discards nothing new and simply
     * reverts to the snapshot in Editing mode.
     */
    fun onBackPressed() {
        val currentState = _uiState.value
        if (currentState is UiState.Editing) {
            sendEvent(UiEvent.CancelClicked)
            automatedMessageLogger.trackCustomMessageCancelled()
        } else {
            _templateTextFlow.value = originalTemplateText
            _uiState.value = UiState.Editing(templateText)
            automatedMessageLogger.trackCustomMessageBack()
        }
    }

    fun setTemplateText(text: Editable) {
        _templateTextFlow.value = text
    }

    fun logScreenShown() {
        automatedMessageLogger.trackCustomMessageScreenShown()
    }

    fun onViewCreated() {
        automatedMessageLogger.onStarted()

        // The shimmer is shown before the first item, and onCompletion hides it when the flow ends
        // normally, fails or is cancelled.
        viewModelScope.launch {
            loadTemplate()
                .onEach { template ->
                    val text = template.getOrNull()
                    // A failed result (getOrNull gives null) and an empty string both lead to
                    // Empty.
                    if (!text.isNullOrEmpty()) {
                        // The header is removed only if it is an exact prefix, so "Hi
                        // {user_first_name},\n\nSee you" becomes "See you", while any other text
                        // passes through unchanged.
                        sendEvent(UiEvent.TemplateLoaded(
                            SpannableStringBuilder(
                                text.removePrefix(CUSTOM_MESSAGE_HEADER)
                            )
                        ))
                    } else {
                        sendEvent(UiEvent.Empty)
                    }
                }
                .onStart { _events.emit(UiEvent.ShimmerVisibility(true)) }
                .onCompletion { _events.emit(UiEvent.ShimmerVisibility(false)) }
                .launchIn(this)
        }
    }

    /**
     * The first click snapshots the text and shows the header plus the text in Previewing. The
     * next click logs a save, shares the snapshot and asks the UI to send.
     */
    fun onPrimaryButtonClick() {
        if (_uiState.value is UiState.Editing) {
            originalTemplateText = _templateTextFlow.value
            _uiState.value = UiState.Previewing(templateWithHeader)
            automatedMessageLogger.trackCustomMessagePreviewed()
        } else {
            automatedMessageLogger.trackCustomMessageSaved()
            showPreviewText()
            sendEvent(UiEvent.SendClicked)
        }
    }

    fun showPreviewText() {
        // String concatenation calls toString on the Editable, so the shared text loses its spans,
        // for example header + "See you" becomes "Hi {user_first_name},\n\nSee you".
        sendEvent(UiEvent.ShareText(CUSTOM_MESSAGE_HEADER + originalTemplateText))
    }

    /**
     * Emits in a new viewModelScope coroutine, so callers do not have to be suspend functions.
     */
    fun sendEvent(event: UiEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun logSaveTapped() {
        automatedMessageLogger.trackCustomMessageSaved()
    }

    fun logCustomizeTapped() {
        automatedMessageLogger.trackCustomizeTapped()
    }

    fun logPreviewTapped() {
        automatedMessageLogger.trackCustomMessagePreviewed()
    }

    fun logEditTapped() {
        automatedMessageLogger.trackChangeTemplateTapped()
    }

    companion object {
        const val ARG_SP_ID = "argSpId"
        const val ARG_MESSAGE = "argMessage"

        const val CUSTOM_MESSAGE_HEADER = "Hi {user_first_name},\n\n"
    }

    sealed class UiEvent {
        object SendClicked : UiEvent()

        object CancelClicked : UiEvent()

        class ShimmerVisibility(val showShimmer: Boolean) : UiEvent()

        object Empty : UiEvent()

        class TemplateLoaded(val text: Editable) : UiEvent()

        class ShareText(val text: String) : UiEvent()
    }

    /**
     * Bundles the string and drawable resources and the interaction flags the view applies for
     * each mode, so switching modes is a single state assignment.
     */
    sealed class UiState(
        @StringRes val headerText: Int,
        @StringRes val subtitleText: Int,
        @StringRes val negativeButtonText: Int,
        @StringRes val positiveButtonText: Int,
        val previewPrefixIsVisible: Boolean,
        val closeButtonIsVisible: Boolean,
        val messageCharacterCountIsInvisible: Boolean,
        @DrawableRes val templateTextBackground: Int,
        val templateText: Editable,
        val isFocusableInTouchMode: Boolean,
        val isLongClickable: Boolean
    ) {
        class Editing(templateText: Editable) : UiState(
            R.string.write_your_message,
            R.string.we_will_start_your_message_with,
            R.string.cancel,
            R.string.preview,
            previewPrefixIsVisible = true,
            closeButtonIsVisible = true,
            messageCharacterCountIsInvisible = false,
            templateTextBackground = R.drawable.automated_message_customize_bg_enabled,
            templateText,
            isFocusableInTouchMode = true,
            isLongClickable = true
        )

        /**
         * Turns off focus and long-click, which makes the preview read-only, and hides the
         * character count.
         */
        class Previewing(templateText: Editable) : UiState(
            R.string.preview_your_message,
            R.string.here_is_how_your_message_will_look,
            R.string.back,
            R.string.save,
            previewPrefixIsVisible = false,
            closeButtonIsVisible = false,
            messageCharacterCountIsInvisible = true,
            templateTextBackground = R.drawable.automated_message_customize_bg_disabled,
            templateText,
            isFocusableInTouchMode = false,
            isLongClickable = false
        )
    }
}
