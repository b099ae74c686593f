/*
 * Declares the Retrofit endpoints of version one of the review gateway as suspending calls. Each
 * call returns the raw Response, so the caller sees the HTTP status and decides how to handle
 * errors. Every call sends a UUID in the X-ANGI-RequestID header.
 */
package com.pelvatia.mobile.api.gateway.review.internal.v1

import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderRequest
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderResponse

import java.util.UUID

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewGatewayService {

  /**
   * Retrofit repeats a List query parameter, so statuses of ["A","B"] becomes
   * statuses=A&statuses=B; a null requestedSince is left out of the URL.
   */
  @GET("/gateway/review/api/v1/serviceprovider/{serviceProviderId}/reviews/requested")
  suspend fun getRequestedReviewBySpid(
    @Header("X-ANGI-RequestID") requestId: UUID,
    @Path("serviceProviderId") serviceProviderId: Long,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int,
    @Query("statuses") statuses: List<String>,
    @Query("requestedSince") requestedSince: String? = null
  ): Response<GetReviewRequestBySpidResponse>

  @POST("/gateway/review/api/v1/draft-review-reminder")
  suspend fun sendDraftReviewReminder(
    @Header("X-ANGI-RequestID") requestId: UUID,
    @Body request: SendDraftReviewReminderRequest
  ): Response<SendDraftReviewReminderResponse>

}
