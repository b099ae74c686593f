/*
 * Declares the backend calls that record a session's page views and events, and builds them on a
 * Moshi-backed Retrofit instance. page sends its values as form fields, while event sends them as
 * query parameters alongside a request body object. Both return a Completable, which Retrofit's
 * RxJava adapter leaves idle until subscribed. Each call can carry a RequestType tag on the
 * request, defaulting to NONE.
 */
package com.norrino.pros.sessionlogger.webservice

import android.content.Context
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.pros.webservice.ProWebserviceFactory2
import com.norrino.sharedcomponents.RequestType
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

interface SessionLoggerWebservice {

    @FormUrlEncoded
    @POST("/resource/session/detail")
    fun page(
        @Tag requestType: RequestType = RequestType.NONE,
        @Field("sessionId") sessionId: String,
        @Field("page") page: String,
        @Field("linkId") linkId: String,
        @Field("entryPointId") entryPointId: String?
    ): Completable

    @POST("/resource/session/detail/event")
    fun event(
        @Tag requestType: RequestType = RequestType.NONE,
        @Query("sessionId") sessionId: String,
        @Query("eventTypeIdDescription") eventTypeIdDescription: String,
        @Query("eventValue") eventValue: String,
        @Query("entryPointId") entryPointId: String?,
        @Body fakeBody: EventBody
    ): Completable

    companion object Factory {
        fun create(
            context: Context,
            unifiedOkhttp3Framework: UnifiedOkhttp3Framework?
        ): SessionLoggerWebservice {
            val factory = ProWebserviceFactory2
            val retrofit = MoshiRetrofitFactory().create(
                context,
                1,
                null,
                false,
                unifiedOkhttp3Framework,
                false
            )

            // Retrofit builds a runtime proxy, so each interface call is turned into a request on
            // the client set up above.
            return retrofit.create(SessionLoggerWebservice::class.java)
        }
    }
}
