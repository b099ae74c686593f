/*
 * Declares the Retrofit suspend endpoints for a service provider's reviews: paged lists, stats,
 * summaries, photos, and reading, adding or editing the response comment on one review. Each call
 * passes a RequestType through @Tag, so OkHttp interceptors can read it from the request. Each
 * call also sends r_version, which defaults to "1". Calls that return a plain body throw
 * HttpException on a non-2xx status; the two write calls return Response, so callers check the
 * status themselves.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.v3.data.model.CommentRequestBody
import com.norrino.pros.ratingsandreviews.v3.data.model.CommentResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewPhotosResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewStatsResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummary
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewsResponse
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

@Instrumented
interface RatingsApi {
    /**
     * Query names differ from parameter names: urn is sent as serviceProvider, while page and
     * limit pass through unchanged.
     */
    @GET("/v2/reviews")
    suspend fun getReviews(
        @Query("serviceProvider") urn: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): ReviewsResponse

    @GET("/v1/stats")
    suspend fun getReviewsStats(
        @Query("serviceProvider") urn: String,
        @Query("status") status: Int = 2,
        @Query("leadReviewType") leadReviewType: Int = 1,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): ReviewStatsResponse

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root; serviceProviders is sent as one string value.
     */
    @GET("v2/stats/stats-by-service-provider")
    suspend fun getReviewsSummary(
        @Query("serviceProviders") serviceProviders: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): List<ReviewSummary>

    @GET("/v1/reviews/{reviewId}/retorts")
    suspend fun getReviewProResponse(
        @Path("reviewId") reviewId: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): ReviewResponse.Comment

    @GET("/v1/reviews/{reviewId}/photos")
    suspend fun getReviewPhotos(
        @Path("reviewId") reviewId: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): ReviewPhotosResponse

    /**
     * Adding and editing use the same retorts path as the GET above and differ only in verb, POST
     * versus PUT, both with a CommentRequestBody.
     */
    @POST("/v1/reviews/{reviewId}/retorts")
    suspend fun addRatingComment(
        @Path("reviewId") reviewId: String,
        @Body body: CommentRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): Response<CommentResponse>

    @PUT("/v1/reviews/{reviewId}/retorts")
    suspend fun editRatingComment(
        @Path("reviewId") reviewId: String,
        @Body body: CommentRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Query("r_version") version: String = "1"
    ): Response<CommentResponse>
}
