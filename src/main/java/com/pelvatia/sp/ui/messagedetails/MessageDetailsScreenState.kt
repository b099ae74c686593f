/*
 * Immutable state of the message details screen. It holds the thread's messages, the loading and
 * sending flags, paging, the attachment, the member's details, the quick replies and the input
 * field's state. The defaults describe an empty thread that has not been loaded yet.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

data class MessageDetailsScreenState(
    val interactorId: Long = 0L,
    val messages: List<MessageModel> = emptyList(),
    val isLoading: Boolean = false,
    val loadingFailed: Boolean = false,
    val pagi: PaginationState = PaginationState(),
    val isSending: Boolean = false,
    val attachment: SPMedia? = null,
    val memberName: String = "",
    val memberId: Long = 0L,
    val memberPhoneNumber: String = "",
    val quickReplies: List<String> = emptyList(),
    val sendMessageInput: EditTextState = EditTextState(MessageDetailsScreen, R.id.send_message_inputs)
) {
    /**
     * Derived from attachment, so it always matches it, even after copy().
     */
    val hasAttachment: Boolean
        get() = attachment != null
}
