/*
 * Retrofit declarations for the two session detail endpoints, each returning a Completable that
 * completes on success. postPage sends form-encoded fields, while postEvent sends query parameters
 * together with an EventBody body. Both add r_version=1 and carry a RequestType tag that defaults
 * to NONE.
 */
package com.norrino.pros.sessionlogger.webservice

import com.norrino.sharedcomponents.RequestType
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

interface SessionDetailApi {

    @FormUrlEncoded
    @POST("/resource/session/detail")
    fun postPage(
        @Tag requestType: RequestType = RequestType.NONE,
        @Field("sessionId") sessionId: String,
        @Field("page") page: String,
        @Field("linkId") linkId: String?,
        @Field("entryPointId") entryPointId: String?,
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * Retrofit omits a null eventValue or entryPointId from the URL.
     */
    @POST("/resource/session/detail/event")
    fun postEvent(
        @Tag requestType: RequestType = RequestType.NONE,
        @Query("sessionId") sessionId: String,
        @Query("eventTypeIdDescription") eventTypeIdDescription: String,
        @Query("eventValue") eventValue: String?,
        @Query("entryPointId") entryPointId: String?,
        @Body fakeBody: EventBody,
        @Query("r_version") version: String = "1"
    ): Completable
}
