package com.obridex.androidmessaging.model

import android.net.Uri
import com.twilio.conversations.Attributes
import com.twilio.conversations.Media
import java.util.Date

/**
 * A message of a legacy (v1) conversation as the chat screen shows it: read from a Twilio Message
 * (toChatMessage), or written by the user, where [mediaUri] points at the picked image to send.
 * [sender] is the author's identity, or "entity" (the user), "otherUser" or "typing" once the view
 * model has sorted it; [status] is "pending", "sent", "not_sent" or "typing".
 */
data class ConversationMessage(
    var message: String = "",
    var sender: String? = null,
    var sid: String? = null,
    var status: String? = null,
    var timeStamp: Date = Date(),
    val media: Media? = null,
    val friendlyName: String? = null,
    val attributes: Attributes = Attributes.DEFAULT,
    var mediaUri: Uri? = null,
) {
    var firstMessageInDate: Boolean = false
    val isFirstMessageInDate: Boolean get() = firstMessageInDate

    /** The form toChatMessage builds a received message in. */
    constructor(
        messageBody: String,
        attributes: Attributes,
        messageSender: String?,
        messageRead: Boolean,
        messageAddedDate: Date,
        messageSid: String?,
        messageDeliveryStatus: String,
        mediaUrl: Media?,
        conversationName: String?,
    ) : this(messageBody, messageSender, messageSid, messageDeliveryStatus, messageAddedDate, mediaUrl, conversationName, attributes)

    @JvmName("updateTimeStamp")
    fun setTimeStamp(date: Date) {
        timeStamp = date
    }
}
