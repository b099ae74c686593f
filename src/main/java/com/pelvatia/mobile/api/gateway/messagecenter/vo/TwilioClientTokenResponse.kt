package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** A Twilio client token; callers read nothing of it yet. */
class TwilioClientTokenResponse
