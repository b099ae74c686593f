package com.pelvatia.mobile.api.gateway.review.v3

import com.pelvatia.mobile.api.gateway.review.vo.v3.ReviewV3
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The review gateway's v3 reads, without an endpoint version argument. */
interface ReviewGatewayApiV3 {

    suspend fun getReviewsById(reviewsId: List<Long>): ApiResult<ReviewV3.ReviewsResponse>

    suspend fun getReviewsByUserId(userId: Long, offset: Int, limit: Int, status: String?, spId: Long?): ApiResult<ReviewV3.ReviewsResponse>
}
