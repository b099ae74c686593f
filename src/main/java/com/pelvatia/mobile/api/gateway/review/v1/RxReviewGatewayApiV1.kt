/*
 * Mirrors ReviewGatewayApiV1 for RxJava callers, with the same parameters, but each operation
 * returns a Single of the response type instead of an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.review.v1

import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.api.gateway.review.vo.v1.SendDraftReviewReminderResponse

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

interface RxReviewGatewayApiV1 {

  fun getRequestedReviewBySpId(serviceProviderId: Long,
                               limit: Int,
                               offset: Int,
                               statuses: List<String>,
                               requestedSince: ZonedDateTime? = null): Single<GetReviewRequestBySpidResponse>

  /**
   * Callers pass only the two IDs; neither a request ID nor a request body appears in this
   * signature.
   */
  fun sendDraftReviewReminder(serviceProviderId: Long, draftReviewId: Long): Single<SendDraftReviewReminderResponse>

}
