/*
 * Offers a part of the review gateway through RxJava types: reads answer a Single, and the retort
 * put answers a Completable. RxRealReviewGatewayApi implements it over the coroutine API.
 */
package com.pelvatia.mobile.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.v1.RxReviewGatewayApiV1
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewResponse
import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.mobile.api.gateway.review.vo.ReviewsResponse
import com.pelvatia.mobile.api.gateway.review.vo.SaveRetortRequest
import io.reactivex.Completable
import io.reactivex.Single

/** RxJava counterpart of [ReviewGatewayApi] for the calls the Rx callers make. */
interface RxReviewGatewayApi {

    /**
     * Rx form of the v1 calls, reached as api.v1.
     */
    val v1: RxReviewGatewayApiV1

    fun getReviewsBySpid(spid: Long, offset: Int, limit: Int): Single<ReviewsResponse>

    fun getReviewsById(reviewsId: List<Long>): Single<ReviewsResponse>

    /**
     * Completable because the underlying call answers ApiResult<Void>, which has no value to emit.
     */
    fun putRetortForReview(reviewId: Long, saveRetortRequest: SaveRetortRequest): Completable

    fun getCategoriesByIds(categoryIds: List<Long>, taxonomy: String?): Single<GetCategoryResponse>

    fun requestByEmail(request: CreateEmailRequestReviewRequest): Single<CreateEmailRequestReviewResponse>
}
