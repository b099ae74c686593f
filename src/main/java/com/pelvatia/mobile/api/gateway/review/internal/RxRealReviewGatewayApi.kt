/*
 * Builds its own RealReviewGatewayApi from the same base URL, interceptor, authenticator, Gson
 * builder and OkHttp builder, so it shares their headers and settings with no second setup. Each
 * method runs one suspend call inside apiResultToRxSingle or apiResultToRxCompletable, which turn
 * its ApiResult into the Rx type; the inner v1 class does the same for coroutineApi.v1. Arguments
 * pass through unchanged.
 */
package com.pelvatia.mobile.api.gateway.review.internal

import com.pelvatia.mobile.api.gateway.review.ReviewGatewayInterceptor
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.v1.RxReviewGatewayApiV1
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.SaveRetortRequest
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.ZonedDateTime

/** Rx facade over RealReviewGatewayApi: each call forwards its arguments and adapts the result. */
class RxRealReviewGatewayApi(
    gatewayBaseUrl: String,
    interceptor: ReviewGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxReviewGatewayApi {

    /**
     * The error handler is an object that overrides nothing, so only GatewayErrorHandler's default
     * members apply; callers of this facade cannot supply their own.
     */
    internal val coroutineApi = RealReviewGatewayApi(
        gatewayBaseUrl, interceptor, authenticator, gsonBuilder, clientBuilder, object : GatewayErrorHandler {}
    )

    /**
     * Created from the inner class, so its calls reach coroutineApi.v1 of this same instance.
     */
    override val v1: RxReviewGatewayApiV1 = ReviewGatewayApiV1()

    /**
     * Forwards offset and limit in the interface's order; the coroutine API sorts out the
     * service's limit-first order.
     */
    override fun getReviewsBySpid(spid: Long, offset: Int, limit: Int) =
        apiResultToRxSingle { coroutineApi.getReviewsBySpid(spid, offset, limit) }

    override fun getReviewsById(reviewsId: List<Long>) =
        apiResultToRxSingle { coroutineApi.getReviewsById(reviewsId) }

    /**
     * Completable because the retort call answers with no body.
     */
    override fun putRetortForReview(reviewId: Long, saveRetortRequest: SaveRetortRequest) =
        apiResultToRxCompletable { coroutineApi.putRetortForReview(reviewId, saveRetortRequest) }

    override fun getCategoriesByIds(categoryIds: List<Long>, taxonomy: String?) =
        apiResultToRxSingle { coroutineApi.getCategoriesByIds(categoryIds, taxonomy) }

    override fun requestByEmail(request: CreateEmailRequestReviewRequest) =
        apiResultToRxSingle { coroutineApi.requestByEmail(request) }

    /**
     * Declared inner so that its methods can use the outer instance's coroutineApi.
     */
    inner class ReviewGatewayApiV1 : RxReviewGatewayApiV1 {
        /**
         * statuses and a possibly null requestedSince pass through unchanged to the coroutine v1
         * call.
         */
        override fun getRequestedReviewBySpId(
            serviceProviderId: Long,
            limit: Int,
            offset: Int,
            statuses: List<String>,
            requestedSince: ZonedDateTime?
        ) = apiResultToRxSingle {
            coroutineApi.v1.getRequestedReviewBySpId(serviceProviderId, limit, offset, statuses, requestedSince)
        }

        /**
         * Answers a Single of the reminder response, whose draft review URL may be null.
         */
        override fun sendDraftReviewReminder(serviceProviderId: Long, draftReviewId: Long) =
            apiResultToRxSingle { coroutineApi.v1.sendDraftReviewReminder(serviceProviderId, draftReviewId) }
    }
}
