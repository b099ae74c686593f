/*
 * Immutable state of the message details screen: the messages, loading and error flags, send input
 * and button state, title, info icon, attachment preview and quick replies.
 */
package com.pelvatia.sp.ui.messagedetails

import android.net.Uri
import com.pelvatia.mobile.core.ui.edittext.EditTextState

/**
 * As a data class it compares by value and has copy, so a changed state can be built from the
 * previous one.
 */
data class MessageDetailsViewModel(
    val messages: List<MessageModel>,
    val progressVisibile: Boolean,
    val isError: Boolean,
    val sendMessageInput: EditTextState,
    val sendButtonEnabled: Boolean,
    val sendButtonVisibility: Int,
    val sendProgressVisibility: Int,
    val title: String,
    val memberPhoneVisible: Boolean,
    val infoIconVisible: Boolean,
    val attachmentPreviewVisibility: Int,
    val attachmentPreviewUri: Uri?,
    val quickRepliesVisibility: Int,
    val quickReplies: List<String>
)
