/*
 * Singleton message metadata that tags a sent message with the "out reach message" type label.
 */
package com.norrino.pros.messaging.v2.data.analytics

import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata

object OutreachMessageTextMessageType: TextMessageMetadata(
    items = mapOf(
        TEXT_MESSAGE_TYPE_KEY to "out reach message"
    )
)
