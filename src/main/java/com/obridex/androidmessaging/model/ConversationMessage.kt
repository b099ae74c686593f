package com.obridex.androidmessaging.model

import android.net.Uri
import com.twilio.conversations.Attributes
import com.twilio.conversations.Media
import java.util.Date

/**
 * A message of a legacy (v1) conversation as the chat screen shows it: read from a Twilio Message
 * (toChatMessage), or written by the user, where [mediaUri] points at the picked image to send.
 */
data class ConversationMessage(
    val messageBody: String = "",
    val attributes: Attributes = Attributes.DEFAULT,
    val messageSender: String? = null,
    val messageRead: Boolean = false,
    val messageAddedDate: Date? = null,
    val messageSid: String? = null,
    val messageDeliveryStatus: String = "pending",
    val mediaUrl: Media? = null,
    val conversationName: String? = null,
) {
    var mediaUri: Uri? = null
}
