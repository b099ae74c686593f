/*
 * Declares the review gateway's Retrofit endpoints as suspend functions returning raw Responses.
 * Every path starts /gateway/review/api/ followed by the EndpointVersion, which Retrofit turns
 * into a path segment through its string conversion, and every call sends the given UUID in the
 * X-ANGI-RequestID header. A list query parameter repeats its key once per element, so reviewIds
 * [1, 2] becomes reviewIds=1&reviewIds=2, and a null query value is left out of the URL.
 */
package com.pelvatia.mobile.api.gateway.review.internal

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
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The review gateway's versioned endpoints; the version goes into the path. */
internal interface ReviewService {

    /**
     * Takes limit before offset; with a version whose string is v1, provider 42, limit 10 and
     * offset 0 the URL is /gateway/review/api/v1/serviceprovider/42/reviews?limit=10&offset=0.
     */
    @GET("/gateway/review/api/{version}/serviceprovider/{serviceProviderId}/reviews")
    suspend fun getReviewsBySpid(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ReviewsResponse>

    /**
     * An empty reviewIds list sends no reviewIds parameter at all.
     */
    @GET("/gateway/review/api/{version}/reviews")
    suspend fun getReviewsById(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("reviewIds") reviewIds: List<Long>
    ): Response<ReviewsResponse>

    /**
     * Sends the retort text of one review with PUT; the Void body means only the status counts.
     */
    @PUT("/gateway/review/api/{version}/reviews/{reviewId}/retort")
    suspend fun putRetortForReview(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("reviewId") reviewId: Long,
        @Body request: SaveRetortRequest
    ): Response<Void>

    /**
     * Takes offset before limit, unlike getReviewsBySpid; a null status or spId drops that
     * parameter.
     */
    @GET("/gateway/review/api/{version}/users/{userId}/reviews")
    suspend fun getReviewsByUserId(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("userId") userId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("spId") spId: Long?
    ): Response<FetchReviewsByUserIdResponse>

    /**
     * Fetches one provider's review request template, whose text may be null.
     */
    @GET("/gateway/review/api/{version}/serviceprovider/{serviceProviderId}/template")
    suspend fun getReviewTemplateBySpId(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<ReviewTemplate>

    /**
     * A null taxonomy leaves only the categoryIds parameters in the query.
     */
    @GET("/gateway/review/api/{version}/categories")
    suspend fun getCategoriesByIds(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("categoryIds") categoryIds: List<Long>,
        @Query("taxonomy") taxonomy: String?
    ): Response<GetCategoryResponse>

    /**
     * Creates an email review request; the answer holds the new draft review id.
     */
    @POST("/gateway/review/api/{version}/review-requests/email")
    suspend fun requestByEmail(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateEmailRequestReviewRequest
    ): Response<CreateEmailRequestReviewResponse>

    /**
     * Like requestByEmail but by phone number; the body also takes an optional showcase id.
     */
    @POST("/gateway/review/api/{version}/review-requests/sms")
    suspend fun requestBySMS(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateSMSRequestReviewRequest
    ): Response<CreateSMSRequestReviewResponse>

    /**
     * Creates a draft review and submits it in one call; the answer holds the new review id.
     */
    @POST("/gateway/review/api/{version}/draft-reviews")
    suspend fun createAndSubmitDraftReview(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateAndSubmitDraftReviewRequest
    ): Response<SubmitDraftReviewResponse>
}
