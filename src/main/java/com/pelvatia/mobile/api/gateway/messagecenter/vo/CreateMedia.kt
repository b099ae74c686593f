package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** An attachment to announce for a message. */
data class CreateMedia(
    val mimeType: String,
    val name: String,
    val size: Long
)
