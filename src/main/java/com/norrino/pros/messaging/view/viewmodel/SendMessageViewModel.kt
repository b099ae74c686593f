/*
 * Keeps the text of a message being edited and derives a live character counter from it, leaving
 * sending and discarding to subclasses. The edited text lives in the SavedStateHandle under
 * EDITED_MESSAGE_KEY, so it survives process recreation. setEditedMessage writes that key and
 * messageFlow re-emits the value. The count flow and then the formatted counter flow are each
 * derived from the one before and held as StateFlows in viewModelScope.
 */
package com.norrino.pros.messaging.view.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

abstract class SendMessageViewModel(
    @StringRes
    val titleRes: Int,

    @StringRes
    val subtitleRes: Int,

    val savedStateHandle: SavedStateHandle,

    val resourceProvider: ResourceProvider,
) : ViewModel() {

    companion object {
        const val DEFAULT_MESSAGE_KEY = "default_message"
        const val EDITED_MESSAGE_KEY = "edited_message"
    }

    /**
     * Read once at construction, so later writes to this key do not reach it.
     */
    val defaultMessage: String? = savedStateHandle.get<String>(DEFAULT_MESSAGE_KEY)

    /**
     * Until setEditedMessage first stores a value, this emits defaultMessage.
     */
    val messageFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow(EDITED_MESSAGE_KEY, defaultMessage)
    /**
     * Null counts as 0, so "Hi!" gives 3. Collection of the upstream keeps going for 5 s after the
     * last subscriber leaves, so a brief gap such as rotation does not restart it.
     */
    val messageCharacterCountFlow =
        messageFlow.mapLatest { (it ?: "").length }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = (messageFlow.value ?: "").length
            )

    val messageCharacterCounterTextFlow =
        messageCharacterCountFlow.mapLatest {
            resourceProvider.getFormattedString(
                R.string.quick_message_character_count,
                it
            )
        }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = resourceProvider.getFormattedString(
                    R.string.quick_message_character_count,
                    messageCharacterCountFlow.value
                )
            )

    fun setEditedMessage(message: String?) {
        savedStateHandle[EDITED_MESSAGE_KEY] = message
    }

    abstract fun sendMessage()
    abstract fun discardMessage()
}
