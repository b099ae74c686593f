/*
 * Retrofit interface whose four suspend GET calls fetch eligibility, a conversation, inbox pros
 * and a conversation token from the conversation handler service. Every call sends entityId and
 * entityHash as query parameters, and a list argument is sent as the same query key repeated once
 * per element. The inbox call's path contains the segment that
 * ConversationHandlerRoundTripLoggingInterceptor looks for when it counts spIds.
 */
package com.obridex.androidmessaging.data.api

import com.obridex.androidmessaging.data.pros.model.ProsDto
import com.obridex.androidmessaging.model.ConversationToken
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceConversationDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Defines the apis used by this library to interact with the conversation handler APIs.
 *
 * DEPRECATED: This will be replaced with a much smaller interface without any Retrofit or OkHttp
 * dependencies in a future release.
 */
@Deprecated(message = "Api layer will be replaced with a simple (no Retrofit/OkHttp dependencies) interface in future releases")
interface ConversationHandlerApi {

    /**
     * consumerId fills the path segment, while ids go out under the query name spIds.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/conversation-handler/user/eligibility/{consumerId}")
    suspend fun getBatchEligibility(
        @Path("consumerId") consumerId: String,
        @Query("spIds") ids: List<String>,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): EligibilityMap

    /**
     * The consumer id is sent under the query name userId.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/androidmessaging/conversation-handler/channel/v2/for-users")
    suspend fun getConversationForUsers(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spId") spId: String,
        @Query("userId") consumerId: String
    ): WebserviceConversationDto

    @Headers("Content-type: application/json")
    @GET("/resource/conversation-handler/messaging/consumer/v1/inbox")
    suspend fun getPros(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spIds") spIds: List<String>
    ): ProsDto

    /**
     * Only this call takes a clientId, and its result is returned as a ConversationToken.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    suspend fun getUserConversationToken(
        @Query("clientId") clientId: String,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): ConversationToken

}
