package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** Where an attachment that was announced is to be uploaded to. */
data class PutMedia(
    val mediaId: Long,
    val putUrl: String
)
