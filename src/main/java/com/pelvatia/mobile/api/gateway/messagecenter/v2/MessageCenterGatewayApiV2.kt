/*
 * Declares the v2 message center calls as suspend functions that return ApiResult. The parameters
 * match the v2 Retrofit endpoints, but these calls take read-only lists and no request id.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.v2

import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.messagecenter.vo.v2.ActivityStreamsV2
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.vo.EntityType

/** Version 2 endpoints of the message center gateway (versioned activity streams). */
interface MessageCenterGatewayApiV2 {
    /**
     * Pages interactions by offset and limit, filtered by activity type-and-version pairs and
     * observer types.
     */
    suspend fun getInteractions(
        activityTypesAndVersions: List<ActivityStreamsV2.ActivityTypeAndVersion>,
        observerTypes: List<EntityType>,
        offset: Long,
        limit: Int
    ): ApiResult<ActivityStreamsV2.GetInteractionsResponse>

    /**
     * Returns one interactor's activities in the order that sortDirection sets;
     * includeRequestorActivities is passed along unchanged.
     */
    suspend fun getActivitiesInInteraction(
        interactorType: EntityType,
        interactorId: Long,
        activityTypesAndVersions: List<ActivityStreamsV2.ActivityTypeAndVersion>,
        offset: Long,
        limit: Int,
        sortDirection: SortDirection,
        includeRequestorActivities: Boolean
    ): ApiResult<ActivityStreamsV2.GetActivitiesInInteractionResponse>
}
