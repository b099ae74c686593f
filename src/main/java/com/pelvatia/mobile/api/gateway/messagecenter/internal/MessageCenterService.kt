/*
 * Retrofit declaration of the message center gateway's HTTP endpoints. Every call sends a
 * caller-supplied UUID in a request-id header. Most calls take an EndpointVersion that fills the
 * {version} path segment, but the thread and token calls are fixed to v1 in their paths. Results
 * come back as a retrofit2 Response, so the caller inspects HTTP error statuses instead of having
 * them thrown.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMediaResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetActivitiesInInteractionResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetInteractionsResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SendMessageResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.messagecenter.vo.TwilioClientTokenResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.UpdateMediaRequest
import com.pelvatia.mobile.api.gateway.vo.EntityType

import java.util.UUID

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting wildcard generics such as List<? extends ActivityType> on these
 * signatures, which Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface MessageCenterService {

    @GET("/gateway/message-center/v1/messages/thread")
    suspend fun getMessagesThread(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderId") spId: Long,
        @Query("userId") userId: Long
    ): Response<GetTwilioThreadResponse>

    /**
     * The serviceProviderId path segment is filled from spId, so spId 42 gives
     * .../serviceProviders/42.
     */
    @GET("/gateway/message-center/v1/messages/twilioToken/serviceProviders/{serviceProviderId}")
    suspend fun getTwilioClientToken(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") spId: Long
    ): Response<TwilioClientTokenResponse>

    /**
     * Each list element becomes its own repeated query parameter, as in
     * activityTypes=A&activityTypes=B, and an empty list adds no parameter at all.
     */
    @GET("/gateway/message-center/{version}/interactions")
    suspend fun getInteractions(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("activityTypes") activityTypes: List<ActivityType>,
        @Query("observerTypes") observerTypes: List<EntityType>,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int
    ): Response<GetInteractionsResponse>


    /**
     * Uses the same path as the GET above and is told apart only by method; the body goes through
     * the configured converter, and the Void response has no body.
     */
    @PUT("/gateway/message-center/{version}/interactions")
    suspend fun updateInteractionReadState(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body req: UpdateInteractionRequest
    ): Response<Void>

    @GET("/gateway/message-center/{version}/interactions/unread/count")
    suspend fun getUnreadInteractionCount(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("activityTypes") activityTypes: List<ActivityType>,
        @Query("observerTypes") observerTypes: List<EntityType>
    ): Response<GetUnreadInteractionCountResponse>

    @POST("/gateway/message-center/{version}/messages")
    suspend fun sendMessage(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body req: SendMessageRequest
    ): Response<SendMessageResponse>

    /**
     * The Boolean query value is sent as text, as in includeRequestorActivities=true, alongside
     * the same offset and limit paging as getInteractions.
     */
    @GET("/gateway/message-center/{version}/interactions/activities")
    suspend fun getActivitiesInInteraction(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("interactorType") interactorType: EntityType,
        @Query("interactorId") interactorId: Long,
        @Query("activityTypes") activityTypes: List<ActivityType>,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int,
        @Query("sortDirection") sortDirection: SortDirection,
        @Query("includeRequestorActivities") includeRequestorActivities: Boolean,
    ): Response<GetActivitiesInInteractionResponse>

    /**
     * This POST creates media and the PUT below updates it on the same path; both fill two path
     * segments, version and messageId.
     */
    @POST("/gateway/message-center/{version}/messages/{messageId}/media")
    suspend fun createMedia(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("messageId") messageId: Long,
        @Body req: CreateMediaRequest,
    ): Response<CreateMediaResponse>

    /**
     * Response<Void> means success is judged from the status code alone.
     */
    @PUT("/gateway/message-center/{version}/messages/{messageId}/media")
    suspend fun updateMedia(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("messageId") messageId: Long,
        @Body req: UpdateMediaRequest,
    ): Response<Void>
}
