/*
 * Declares the v2 message center Retrofit endpoints, with the version fixed in each path. Both
 * calls send a request id header and name activities as type-and-version pairs rather than bare
 * types. They return a raw Response, so the caller must check the status before reading the body.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal.v2

import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.messagecenter.vo.v2.ActivityStreamsV2
import com.pelvatia.mobile.api.gateway.vo.EntityType
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Retrofit endpoints of the message center gateway, version 2. */
interface MessageCenterServiceV2 {

    /**
     * Retrofit turns each list element into its own repeated query parameter of the same name,
     * using the element's string form.
     */
    @GET("/gateway/message-center/v2/interactions")
    suspend fun getInteractions(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("activityTypesAndVersions") activityTypesAndVersions: MutableList<ActivityStreamsV2.ActivityTypeAndVersion>,
        @Query("observerTypes") observerTypes: MutableList<EntityType>,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int
    ): Response<ActivityStreamsV2.GetInteractionsResponse>

    /**
     * Pages the activities with one interactor by offset and limit; sortDirection and
     * includeRequestorActivities go as query values.
     */
    @GET("/gateway/message-center/v2/interactions/activities")
    suspend fun getActivitiesInInteraction(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("interactorType") interactorType: EntityType,
        @Query("interactorId") interactorId: Long,
        @Query("activityTypesAndVersions") activityTypesAndVersions: MutableList<ActivityStreamsV2.ActivityTypeAndVersion>,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int,
        @Query("sortDirection") sortDirection: SortDirection,
        @Query("includeRequestorActivities") includeRequestorActivities: Boolean
    ): Response<ActivityStreamsV2.GetActivitiesInInteractionResponse>
}
