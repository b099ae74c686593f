package com.pelvatia.sp.data.redux.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse

/** The provider's open review requests were asked for. */
object GetReviewRequestBySpidStart

/** The provider's open review requests arrived. */
data class GetReviewRequestsBySpidSuccess(val response: GetReviewRequestBySpidResponse)

/** The provider's open review requests could not be loaded. */
object GetReviewRequestsBySpidFailed
