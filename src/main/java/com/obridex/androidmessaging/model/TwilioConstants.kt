/*
 * Keeps shared string keys and message states such as sent, not sent and pending as compile-time
 * constants.
 */
package com.obridex.androidmessaging.model

object TwilioConstants {
    const val OTHER_USER = "otherUser"
    const val ENTITY = "entity"
    const val TYPING = "typing"
    const val SENT = "sent"
    const val NOT_SENT = "not_sent"
    const val PENDING = "pending"
}
