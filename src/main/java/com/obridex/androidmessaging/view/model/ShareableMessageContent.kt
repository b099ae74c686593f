package com.obridex.androidmessaging.view.model

import android.net.Uri

/**
 * Holds a single piece of message content in a shareable format.
 */
sealed class ShareableMessageContent {
  /**
   * The text content of the message.
   */
  data class Text(val text: String) : ShareableMessageContent()

  /**
   * The media content of the message along with wrapped data used for sharing any type of media.
   */
  data class Media(
    val media: com.twilio.conversations.Media?,
    val uri: Uri? = null,
    val filename: String,
  ) : ShareableMessageContent()
}
