/*
 * Declares two suspending Retrofit GET calls: one fetches the conversation for the given entity,
 * sp and user ids, and the other fetches a conversation token for a client id.
 */
package com.norrino.pros.messaging.v2.data.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ConversationsApi {

    /**
     * The Kotlin parameter consumerId is sent as the userId query parameter.
     */
    @GET("/resource/androidmessaging/conversation-handler/channel/v2/for-users")
    @Headers("Content-type: application/json")
    suspend fun getConversationForUsers(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spId") spId: String,
        @Query("userId") consumerId: String
    ): ConversationDto

    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    @Headers("Content-type: application/json")
    suspend fun getUserConversationToken(
        @Query("clientId") clientId: String,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): ConversationTokenDto
}
