/*
 * Wraps the reviews that a fetch by provider or by ids returns.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class ReviewsResponse(val reviews: List<Review>)
