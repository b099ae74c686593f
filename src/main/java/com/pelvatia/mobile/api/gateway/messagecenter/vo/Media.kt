package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** A file attached to a message. */
data class Media(
    val url: String?,
    val filename: String?,
    val mimeType: String?
)
