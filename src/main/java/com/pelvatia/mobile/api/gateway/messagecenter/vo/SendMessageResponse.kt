package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The message that was sent. */
data class SendMessageResponse(
    val messageId: Long
)
