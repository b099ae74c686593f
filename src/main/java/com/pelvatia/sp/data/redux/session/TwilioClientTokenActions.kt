package com.pelvatia.sp.data.redux.session

/** The provider's messaging client token is being loaded. */
object GetSPTwilioClientToken

/** The messaging client token arrived; the session keeps it. */
data class GetSPTwilioClientTokenSuccess(val token: String)

/** The messaging client token could not be loaded. */
object GetSPTwilioClientTokenFailed
