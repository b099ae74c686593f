/*
 * Retrofit endpoints to read a pro's quick messages, create or update an intro message, and attach
 * a message to an opportunity lead. Each call runs when subscribed, and a Completable reports only
 * success or failure.
 */
package com.norrino.pros.opportunityleads.webservice

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QuickMessageWebService {
  /**
   * The returned list feeds QuickMessageListResponse, whose defaultIntroMessage picks the newest
   * intro message's text.
   */
  @GET("/resource/proandroid/quick-messaging/read-message/{spId}")
  fun getSpMessages(@Path("spId") spId: Long): Single<QuickMessageListResponse>

  @POST("/resource/proandroid/quick-messaging/update-message-of-type/{spId}")
  fun createOrUpdateSpIntroMessage(
    @Path("spId") spId: Long,
    @Body message: CreateUpdateQuickMessageBody
  ): Completable

  @POST("/resource/proandroid/opplead/message")
  fun associateMessageWithOppLead(@Body message: AssociateOppLeadMessageBody): Completable
}
