/*
 * Declares the coroutine review gateway: each suspend call wraps its answer in an ApiResult, and
 * the v1 and v3 properties group the calls of those endpoint versions. The implementation maps
 * each call onto one ReviewService or ReviewServiceV3 endpoint, which adds the version and request
 * id.
 */
package com.pelvatia.mobile.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.v1.ReviewGatewayApiV1
import com.pelvatia.mobile.api.gateway.review.v3.ReviewGatewayApiV3
import com.pelvatia.mobile.api.gateway.review.vo.CreateAndSubmitDraftReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewResponse
import com.pelvatia.mobile.api.gateway.review.vo.CreateSMSRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.CreateSMSRequestReviewResponse
import com.pelvatia.mobile.api.gateway.review.vo.FetchReviewsByUserIdResponse
import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.mobile.api.gateway.review.vo.ReviewTemplate
import com.pelvatia.mobile.api.gateway.review.vo.ReviewsResponse
import com.pelvatia.mobile.api.gateway.review.vo.SaveRetortRequest
import com.pelvatia.mobile.api.gateway.review.vo.SubmitDraftReviewResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The review gateway, each call answering an [ApiResult]; RealReviewGatewayApi implements it. */
interface ReviewGatewayApi {

    /**
     * The v1 calls, reached as api.v1.
     */
    val v1: ReviewGatewayApiV1

    /**
     * The v3 reads, reached as api.v3; their answers are ReviewV3 lists with a total count.
     */
    val v3: ReviewGatewayApiV3

    /**
     * Arguments come as offset then limit here, but ReviewService.getReviewsBySpid takes limit
     * before offset.
     */
    suspend fun getReviewsBySpid(spid: Long, offset: Int, limit: Int): ApiResult<ReviewsResponse>

    suspend fun getReviewsById(reviewsId: List<Long>): ApiResult<ReviewsResponse>

    /**
     * ApiResult<Void> carries no body, so success or failure is all a caller learns.
     */
    suspend fun putRetortForReview(reviewId: Long, saveRetortRequest: SaveRetortRequest): ApiResult<Void>

    /**
     * status and spId may be null; Retrofit then leaves those query parameters out of the URL.
     */
    suspend fun getReviewsByUserId(userId: Long, offset: Int, limit: Int, status: String?, spId: Long?): ApiResult<FetchReviewsByUserIdResponse>

    suspend fun getReviewTemplateBySpId(spId: Long): ApiResult<ReviewTemplate>

    /**
     * A null taxonomy is left out of the query, so only categoryIds are sent.
     */
    suspend fun getCategoriesByIds(categoryIds: List<Long>, taxonomy: String?): ApiResult<GetCategoryResponse>

    suspend fun requestByEmail(request: CreateEmailRequestReviewRequest): ApiResult<CreateEmailRequestReviewResponse>

    suspend fun requestBySMS(request: CreateSMSRequestReviewRequest): ApiResult<CreateSMSRequestReviewResponse>

    suspend fun createAndSubmitDraftReview(request: CreateAndSubmitDraftReviewRequest): ApiResult<SubmitDraftReviewResponse>
}
