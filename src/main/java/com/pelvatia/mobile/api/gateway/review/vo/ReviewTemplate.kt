package com.pelvatia.mobile.api.gateway.review.vo

/** The text a service provider sends with a review request. */
data class ReviewTemplate(val serviceProviderId: Long, val text: String?)
