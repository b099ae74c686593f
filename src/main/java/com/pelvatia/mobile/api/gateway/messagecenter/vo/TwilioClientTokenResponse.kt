package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The token the messaging client signs in with. */
data class TwilioClientTokenResponse(val token: String)
