/*
 * Declares the review gateway's v3 reads as Retrofit suspend calls with v3 fixed in the path, each
 * sending the given UUID as X-ANGI-RequestID and answering a ReviewV3.ReviewsResponse that has a
 * total count.
 */
package com.pelvatia.mobile.api.gateway.review.internal.v3

import com.pelvatia.mobile.api.gateway.review.vo.v3.ReviewV3
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The review gateway's v3 endpoints. */
interface ReviewServiceV3 {

    /**
     * An empty reviewIds list sends no reviewIds parameter.
     */
    @GET("/gateway/review/api/v3/reviews")
    suspend fun getReviewsById(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("reviewIds") reviewIds: List<Long>
    ): Response<ReviewV3.ReviewsResponse>

    /**
     * A null status or spId is left out of the query; offset comes before limit.
     */
    @GET("/gateway/review/api/v3/users/{userId}/reviews")
    suspend fun getReviewsByUserId(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("userId") userId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("spId") spId: Long?
    ): Response<ReviewV3.ReviewsResponse>
}
