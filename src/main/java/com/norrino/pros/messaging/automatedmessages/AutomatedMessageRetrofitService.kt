/*
 * Retrofit declarations of AutomatedMessageApi for the message-center endpoints, covering v1
 * message and opt-in settings calls and v2 message calls. Every call is suspend and sends an
 * r_version query value. GET calls return the parsed DTO, while POST calls only complete or throw.
 * Each URL is PATH plus an endpoint suffix.
 */
package com.norrino.pros.messaging.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageDto
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplates
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessagesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomatedMessageRetrofitService : AutomatedMessageApi {
    companion object {
        /**
         * Shared prefix for every endpoint. The leading slash makes Retrofit resolve it from the
         * base URL's host root rather than appending it to the base path.
         */
        private const val PATH = "/resource/proandroid/angie-consumer/messagecenter"
    }

    /**
     * Posts the request body as JSON. The provider id goes in the entityId query parameter here,
     * whereas the GET calls put it in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("${PATH}/v1/automated-message/messages")
    override suspend fun setAutomatedMessageV1(
        @Query("entityId") serviceProviderId: Long,
        @Body request: AutomatedMessageRequestDto,
        @Query("r_version") rVersion: String,
    )

    /**
     * When leadType or messageTypeId is null, Retrofit leaves that parameter out of the query
     * string.
     */
    @GET("${PATH}/v1/automated-message/settings/{spId}")
    override suspend fun getOptInStatusV1(
        @Path("spId") serviceProviderId: Long,
        @Query("entityId") entityId: Long,
        @Query("leadType") leadType: String?,
        @Query("messageTypeId") messageTypeId: Long?,
        @Query("r_version") rVersion: String,
    ): AutomatedMessageSettingsDto

    @GET("${PATH}/v1/automated-message/messages/{spId}")
    override suspend fun getAutomatedMessageV1(
        @Path("spId") serviceProviderId: Long,
        @Query("entityId") entityId: Long,
        @Query("leadType") leadType: String?,
        @Query("messageTypeId") messageTypeId: Long?,
        @Query("r_version") rVersion: String,
    ): AutomatedMessagesDto

    /**
     * The v2 lookup is keyed only by the provider id in the path and takes no entityId or
     * messageTypeId. isCustom is optional.
     */
    @GET("${PATH}/v2/automated-message/{spId}")
    override suspend fun getAutomatedMessage(
        @Path("spId") serviceProviderId: Long,
        @Query("leadType") leadType: String?,
        @Query("isCustom") isCustomMessage: Boolean?,
        @Query("r_version") rVersion: String,
    ): AutomatedMessageDto

    @POST("${PATH}/v1/automated-message/settings")
    override suspend fun optInV1(
        @Query("entityId") serviceProviderId: Long,
        @Body request: AutomatedMessageSettingRequestDto,
        @Query("r_version") rVersion: String,
    )

    /**
     * Here messageTypeId is required, unlike the settings and message lookups.
     */
    @GET("${PATH}/v1/automated-message/templates")
    override suspend fun getAutomatedMessageTemplates(
        @Query("leadType") leadType: String?,
        @Query("messageTypeId") messageTypeId: Long,
        @Query("r_version") rVersion: String,
    ): AutomatedMessageTemplates

    @Headers("Content-Type: application/json")
    @POST("${PATH}/v2/automated-message")
    override suspend fun setAutomatedMessage(
        @Body request: AutomatedMessageDto,
        @Query("r_version") rVersion: String,
    )
}
