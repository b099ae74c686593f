/*
 * Models each row of a message thread screen as one closed set of states. Text and Media rows
 * carry their own ids, index, direction, send status and date-grouping flag. System rows (the
 * typing indicator and the canned replies list) inherit shared default metadata, so consumers can
 * switch exhaustively over every row kind.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.ui.Avatar
import java.util.Date

sealed interface MessageItemUiState {
    val sid: String
    val uuid: String
    val index: Long
    val direction: MessageDirection
    val timestamp: Long
    val sendStatus: MessageSendStatus
    val avatar: Avatar?

    val isFirstMessageInDate: Boolean

    data class Text(
        val bodyText: String = "",
        override val sid: String,
        override val uuid: String,
        override val index: Long,
        override val direction: MessageDirection,
        override val timestamp: Long,
        override val sendStatus: MessageSendStatus,
        override val isFirstMessageInDate: Boolean,
        override val avatar: Avatar? = null
    ) : MessageItemUiState

    data class Media(
        val filename: String?,
        val mimetype: String,
        val uploadUri: Uri? = null,
        override val sid: String,
        override val uuid: String,
        override val index: Long,
        override val direction: MessageDirection,
        override val timestamp: Long,
        override val sendStatus: MessageSendStatus,
        override val isFirstMessageInDate: Boolean,
        override val avatar: Avatar? = null
    ) : MessageItemUiState

    // System messages carry fixed placeholder metadata; the timestamp is taken once at creation.
    sealed class SystemMessageItemUiState : MessageItemUiState {
        /**
         * The private setter is never called here, so system rows always report false and never
         * start a date group.
         */
        final override var isFirstMessageInDate: Boolean = false
            private set

        override val sid: String = ""

        override val uuid: String = ""

        override val index: Long = -1L

        override val direction: MessageDirection = MessageDirection.Incoming

        /**
         * Each system row instance evaluates this once, when it is constructed.
         */
        override val timestamp: Long = Date().time

        override val sendStatus: MessageSendStatus = MessageSendStatus.Sending

        override val avatar: Avatar? = Avatar.ImageIcon.Angi
    }

    /**
     * Equality compares only the avatar, because body properties such as timestamp are not
     * constructor parameters.
     */
    data class TypingIndicator(override val avatar: Avatar) : SystemMessageItemUiState()

    data class CannedMessagesList(
        val headerText: String,
        val cannedMessages: List<CannedMessage>
    ) : SystemMessageItemUiState() {
        /**
         * onClick takes part in equality, and lambdas compare by reference, so equal texts with
         * different lambdas are unequal.
         */
        data class CannedMessage(val icon: Int?, val message: String, val onClick: () -> Unit)
    }
}
