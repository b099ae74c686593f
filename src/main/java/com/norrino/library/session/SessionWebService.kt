/*
 * Retrofit endpoints for the session backend; each call returns an RxJava Single that sends its
 * request when subscribed.
 */
package com.norrino.library.session

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionWebService {

    @POST("/resource/session/v2/create")
    fun postSessionCreate(
        @Body createSessionRequest: CreateSessionRequest
    ): Single<SessionResponse>

    /**
     * Form-encoded, so Retrofit leaves any null field out of the request.
     */
    @FormUrlEncoded
    @POST("/resource/session/detail")
    fun postSessionDetail(
        @Field("sessionId") sessionId: String?,
        @Field("page") page: String?,
        @Field("linkId") linkId: String?
    ): Single<Any>

    /**
     * The session id fills the path segment, and the Boolean is sent as the request body.
     */
    @POST("/resource/session/{id}/writetodb")
    fun postForceSessionWriteToDb(
        @Path("id") sessionId: String?,
        @Body fakeBody: Boolean
    ): Single<Any>
}
