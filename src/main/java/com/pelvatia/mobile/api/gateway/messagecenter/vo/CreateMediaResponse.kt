package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** Where each announced attachment is to be uploaded. */
data class CreateMediaResponse(
    val media: List<PutMedia>
)
