package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The Twilio conversation of an SP and a member, and the token that opens it. */
data class GetTwilioThreadResponse(
    val clientToken: String?,
    val channelSid: String?
)
