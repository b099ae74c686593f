/*
 * Builds a Retrofit client for the review gateway and exposes its endpoints as suspend functions
 * that return ApiResult. Construction runs in a fixed order: the interceptor and optional
 * authenticator go onto the OkHttp builder, date and time adapters are registered on Gson, and
 * then Retrofit and the main ReviewService are created. The v3 and v1 inner objects are created
 * afterwards and build their own services from that same Retrofit instance, so they share its
 * client, interceptor and converters. Every call goes through safeApiCall and sends a fresh random
 * UUID, and only getReviewsBySpid reshapes a successful body.
 */
package com.pelvatia.mobile.api.gateway.review.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayInterceptor
import com.pelvatia.mobile.api.gateway.review.internal.v1.ReviewGatewayService
import com.pelvatia.mobile.api.gateway.review.internal.v3.ReviewServiceV3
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
import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderRequest
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderResponse
import com.pelvatia.mobile.api.gateway.review.vo.v3.ReviewV3
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.toOffsetISO
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementation of the connectivity to review gateway
 *
 * @param gatewayBaseUrl The base URL used for the gateway
 */
internal class RealReviewGatewayApi(
        gatewayBaseUrl: String,
        interceptor: ReviewGatewayInterceptor,
        authenticator: Authenticator?,
        gsonBuilder: GsonBuilder = GsonBuilder(),
        clientBuilder: OkHttpClient.Builder,
        private val gatewayErrorHandler: GatewayErrorHandler
) : ReviewGatewayApi {

    /**
     * getReviewsBySpid, getReviewsById, putRetortForReview and createAndSubmitDraftReview send
     * this version, so changing it affects all four. The other methods pass an explicit
     * EndpointVersion instead.
     */
    val ENDPOINT_VERSION = EndpointVersion.V1
    private val retrofit: Retrofit
    private val service: ReviewService

    /**
     * The caller's clientBuilder and gsonBuilder are modified in place, so the interceptor and
     * type adapters added here remain on those builders afterwards.
     */
    init {

        // Add interceptors
        clientBuilder.addInterceptor(interceptor)
        // When no authenticator is given, the builder gets no custom authenticator.
        authenticator?.let { clientBuilder.authenticator(it) }

        // Configure Gson
        configureGson(gsonBuilder)

        // Build intermediary objects
        val gson = gsonBuilder.create()
        // The client is built from clientBuilder at this point, so anything added to that builder
        // later does not reach this Retrofit instance.
        retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        service = retrofit.create(ReviewService::class.java)
    }

    // Created after retrofit is initialized, since both create their services from it
    override val v3: ReviewGatewayApiV3 = RealReviewGatewayApiV3()
    /**
     * Kotlin runs property initializers and init blocks in textual order. If these two properties
     * were moved above init, the inner classes would read retrofit before it is assigned.
     */
    override val v1 : ReviewGatewayApiV1 = RealReviewGatewayApiV1()

    /**
     * The service receives limit before offset, which is the reverse of this method's own
     * parameter order.
     */
    override suspend fun getReviewsBySpid(spid: Long, offset: Int, limit: Int): ApiResult<ReviewsResponse> {
        val response = safeApiCall {
            service.getReviewsBySpid(ENDPOINT_VERSION, UUID.randomUUID(), spid, limit, offset)
        }

        return when (response) {
            is ApiResult.Success -> {
                // Only a success is rewritten. Errors pass through as they are.
                response.copy(
                        response.body.copy(reviews = response.body!!.reviews.map {
                            // Each review's ratingMap is keyed by its rating type, lowercased with
                            // the device's default locale, so the keys can vary with that locale.
                            // associate keeps the last entry per key, so ratings of type "Quality"
                            // and "QUALITY" collapse to a single "quality" entry holding the later
                            // rating.
                            it.copy(ratingMap = it.ratings.associate { it.ratingType.ratingType.lowercase(java.util.Locale.getDefault()) to it })
                        })
                )
            }
            else -> response
        }


    }

    /**
     * Every id in the list is sent in one request, under ENDPOINT_VERSION.
     */
    override suspend fun getReviewsById(reviewsId: List<Long>): ApiResult<ReviewsResponse> =
            safeApiCall { service.getReviewsById(ENDPOINT_VERSION, UUID.randomUUID(), reviewsId) }

    override suspend fun putRetortForReview(reviewId: Long, saveRetortRequest: SaveRetortRequest): ApiResult<Void> =
            safeApiCall {service.putRetortForReview(ENDPOINT_VERSION, UUID.randomUUID(), reviewId, saveRetortRequest)}

    /**
     * This call always uses V2, regardless of ENDPOINT_VERSION. Offset is passed before limit
     * here, unlike in getReviewsBySpid, and null status or spId values are passed through as they
     * are.
     */
    override suspend fun getReviewsByUserId(userId: Long, offset: Int, limit: Int, status: String?, spId: Long?): ApiResult<FetchReviewsByUserIdResponse> =
            safeApiCall { service.getReviewsByUserId(EndpointVersion.V2,
                UUID.randomUUID(), userId, offset, limit, status, spId) }

    /**
     * The version is pinned to V1 here and does not follow ENDPOINT_VERSION.
     */
    override suspend fun getReviewTemplateBySpId(spId: Long): ApiResult<ReviewTemplate> =
            safeApiCall { service.getReviewTemplateBySpId(EndpointVersion.V1, UUID.randomUUID(), spId) }

    override suspend fun getCategoriesByIds(categoryIds: List<Long>, taxonomy: String?): ApiResult<GetCategoryResponse> =
            safeApiCall {
                // A null taxonomy is forwarded unchanged to the service.
                service.getCategoriesByIds(EndpointVersion.V1, UUID.randomUUID(), categoryIds, taxonomy)
            }

    override suspend fun requestByEmail(request: CreateEmailRequestReviewRequest): ApiResult<CreateEmailRequestReviewResponse> =
            safeApiCall {
                // The request object is forwarded as given, with the version pinned to V1.
                service.requestByEmail(EndpointVersion.V1, UUID.randomUUID(), request)
            }

    override suspend fun requestBySMS(request: CreateSMSRequestReviewRequest): ApiResult<CreateSMSRequestReviewResponse> =
            safeApiCall {
                // This works the same way as requestByEmail, but for the SMS request type.
                service.requestBySMS(EndpointVersion.V1, UUID.randomUUID(), request)
            }

    override suspend fun createAndSubmitDraftReview(request: CreateAndSubmitDraftReviewRequest): ApiResult<SubmitDraftReviewResponse> =
            safeApiCall {
                // This call uses ENDPOINT_VERSION, unlike requestByEmail and requestBySMS, which
                // pin V1.
                service.createAndSubmitDraftReview(ENDPOINT_VERSION, UUID.randomUUID(), request)
            }

    /**
     * This method is a wrapper around errorHandlingSafeApiCall using the gateway error handler,
     * which provides a convenient basis for returning gateway specific errors
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> =
            errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

    inner class RealReviewGatewayApiV3: ReviewGatewayApiV3 {

        // ReviewServiceV3 methods take no version argument; the UUID and query values are the only
        // inputs.
        internal val service = retrofit.create(ReviewServiceV3::class.java)

        // This calls the outer class's safeApiCall, so v3 errors are mapped by the same
        // gatewayErrorHandler.
        override suspend fun getReviewsById(reviewsId: List<Long>): ApiResult<ReviewV3.ReviewsResponse> = safeApiCall {
            service.getReviewsById(UUID.randomUUID(), reviewsId)
        }

        // Parameters are passed in the same order this method receives them: offset before limit,
        // then status and spId, which may be null.
        override suspend fun getReviewsByUserId(userId: Long, offset: Int, limit: Int, status: String?, spId: Long?): ApiResult<ReviewV3.ReviewsResponse> = safeApiCall {
            service.getReviewsByUserId(UUID.randomUUID(), userId, offset, limit, status, spId)
        }

    }

    inner class RealReviewGatewayApiV1: ReviewGatewayApiV1 {

        /**
         * ReviewGatewayService is created from the same Retrofit instance as ReviewService and
         * ReviewServiceV3.
         */
        internal val service = retrofit.create(ReviewGatewayService::class.java)

        override suspend fun getRequestedReviewBySpId(
                serviceProviderId: Long,
                limit: Int,
                offset: Int,
                statuses: List<String>,
                requestedSince: ZonedDateTime?): ApiResult<GetReviewRequestBySpidResponse> = safeApiCall {
            // When requestedSince is null, null is sent. Otherwise toOffsetISO formats the date
            // into a string for the request.
            service.getRequestedReviewBySpid(
                    UUID.randomUUID(),
                    serviceProviderId,
                    limit,
                    offset,
                    statuses,
                    requestedSince?.let { toOffsetISO(it) })
        }

        override suspend fun sendDraftReviewReminder(serviceProviderId: Long, draftReviewId: Long): ApiResult<SendDraftReviewReminderResponse> = safeApiCall {
            // SendDraftReviewReminderRequest takes draftReviewId first and serviceProviderId
            // second, the opposite of this method's parameter order.
            service.sendDraftReviewReminder(UUID.randomUUID(), SendDraftReviewReminderRequest(draftReviewId, serviceProviderId));
        }
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/review"

        private fun initRetrofit(
                baseUrl: String,
                gson: Gson,
                client: OkHttpClient
        ): Retrofit {
            // Retrofit tries converter factories in the order they are added, so the integer and
            // string converters get the first chance at each type. Gson, which accepts any type,
            // has to stay last.
            val builder = Retrofit.Builder()

            // Add converters
            builder.addConverterFactory(ToIntegerConverterFactory())
            builder.addConverterFactory(ToStringConverterFactory())
            // Registering the RxJava2 call adapter lets services declare Rx return types alongside
            // the suspend functions used here.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create(gson))

            // Retrofit's build rejects a base URL whose path does not end in "/" by throwing
            // IllegalArgumentException, so gatewayBaseUrl must meet that rule.
            return builder.client(client).baseUrl(baseUrl).build()
        }

        private fun configureGson(gsonBuilder: GsonBuilder) {
            // These adapters let Gson read and write the threeten ZonedDateTime, LocalDate and
            // LocalTime fields in request and response bodies. They must be registered before the
            // init block calls create.
            gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                    .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                    .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        }
    }

}
