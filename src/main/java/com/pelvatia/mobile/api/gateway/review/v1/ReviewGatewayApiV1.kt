/*
 * Declares the coroutine review gateway operations; each returns its outcome wrapped in ApiResult
 * instead of a raw HTTP Response.
 */
package com.pelvatia.mobile.api.gateway.review.v1

import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

import org.threeten.bp.ZonedDateTime

interface ReviewGatewayApiV1 {

  /**
   * requestedSince is a ZonedDateTime here but a String in ReviewGatewayService, so an
   * implementation has to turn one into the other.
   */
  suspend fun getRequestedReviewBySpId(serviceProviderId: Long,
                                       limit: Int,
                                       offset: Int,
                                       statuses: List<String>,
                                       requestedSince: ZonedDateTime? = null): ApiResult<GetReviewRequestBySpidResponse>

  suspend fun sendDraftReviewReminder(serviceProviderId: Long, draftReviewId: Long): ApiResult<SendDraftReviewReminderResponse>

}
