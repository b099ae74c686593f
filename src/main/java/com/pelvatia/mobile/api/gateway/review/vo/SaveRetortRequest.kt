package com.pelvatia.mobile.api.gateway.review.vo

/** The service provider's answer to a review. */
data class SaveRetortRequest(val text: String)
