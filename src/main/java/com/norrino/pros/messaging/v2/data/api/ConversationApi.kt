/*
 * Declares suspend Retrofit endpoints for creating, repairing and looking up conversations and for
 * fetching a platform token. Every call carries a RequestType tag, defaulting to
 * OIDC_NO_URL_REWRITE, which OkHttp interceptors can read from the request.
 */
package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

@Instrumented
interface ConversationApi {

    @POST("/conversation/api/v1/me/conversations")
    @Headers("Content-type: application/json")
    suspend fun createConversationForUsers(@Body participants: CreateConversationDto, @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE): ConversationsResponse

    /**
     * Sends no body. The conversation is identified only by the conversationUrn path segment,
     * which Retrofit URL-encodes.
     */
    @PATCH("/conversation/api/v1/me/conversations/{conversationUrn}/conversation-participants")
    @Headers("Content-type: application/json")
    suspend fun repairConversationForUsers(@Path("conversationUrn") conversationUrn: String, @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE): ConversationsResponse

    /**
     * Returns a Response wrapper, so a non-2xx status reaches the caller instead of throwing.
     * Retrofit repeats the participants query parameter once per list element.
     */
    @GET("/conversation/api/v1/me/conversations")
    @Headers("Content-type: application/json")
    suspend fun getConversationForUsers(
        @Query("participants") participants: List<String>,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE): Response<ConversationsResponse>

    @POST("/conversation/api/v1/me/platforms/{platform}/token")
    @Headers("Content-type: application/json")
    suspend fun getUserConversationToken(
        @Path("platform") platform: String = "TWILIO",
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): ConversationPlatformToken
}
