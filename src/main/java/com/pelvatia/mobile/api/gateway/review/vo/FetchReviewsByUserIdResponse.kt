/*
 * One page of a user's reviews, with a total count.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class FetchReviewsByUserIdResponse(val reviews: List<Review>, val total: Int)
