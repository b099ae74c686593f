package com.pelvatia.mobile.api.gateway.messagecenter.vo

/**
 * Request for updating media in the Message Center.
 */
data class UpdateMediaRequest(
    val mediaIds: List<Long>,
    val validated: Boolean
)
