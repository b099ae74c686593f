/*
 * Declares the coroutine-facing client for the message center gateway. It covers message threads
 * and client tokens, paged interaction lists with their read state and unread counts, sending
 * messages, paged activities within one interaction, and attaching or updating message media. Each
 * call is a suspend function that returns an ApiResult typed by its response, so callers run it
 * from a coroutine and inspect the result. A further set of calls is grouped under v2 rather than
 * declared here.
 */
package com.pelvatia.mobile.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.internal.GetUnreadInteractionCountResponse
import com.pelvatia.mobile.api.gateway.messagecenter.v2.MessageCenterGatewayApiV2
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMedia
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMediaResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetActivitiesInInteractionResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetInteractionsResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SendMessageResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.messagecenter.vo.TwilioClientTokenResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.vo.EntityType

interface MessageCenterGatewayApi {
    /**
     * Entry point to the second set of calls; its members are declared in
     * MessageCenterGatewayApiV2.
     */
    val v2: MessageCenterGatewayApiV2

    suspend fun getMessagesThread(
        spId: Long,
        userId: Long
    ): ApiResult<GetTwilioThreadResponse>

    suspend fun getTwilioClientToken(spId: Long): ApiResult<TwilioClientTokenResponse>

    /**
     * offset is a Long while limit is an Int, which matches the paging parameters the service
     * declares for the same call.
     */
    suspend fun getInteractions(
        activityTypes: List<ActivityType>,
        observerTypes: List<EntityType>,
        offset: Long,
        limit: Int
    ):
            ApiResult<GetInteractionsResponse>

    /**
     * Sets one read flag for the observer across all listed activity types; success carries no
     * body, as the Void type shows.
     */
    suspend fun updateInteractionReadState(
        observer: Observer,
        activityTypes: List<ActivityType>,
        read: Boolean
    ):
            ApiResult<Void>

    suspend fun getUnreadInteractionCount(
        activityTypes: List<ActivityType>,
        observerTypes: List<EntityType>
    ):
            ApiResult<GetUnreadInteractionCountResponse>

    suspend fun sendMessage(receiverEntityType: EntityType, receiverUserId: Long, text: String): ApiResult<SendMessageResponse>

    suspend fun getActivitiesInInteraction(
        interactorType: EntityType,
        interactorId: Long,
        activityTypes: List<ActivityType>,
        offset: Long,
        limit: Int,
        sortDirection: SortDirection,
        includeRequestorActivities: Boolean
    ): ApiResult<GetActivitiesInInteractionResponse>

    suspend fun attachMedia(messageId: Long, media: List<CreateMedia>): ApiResult<CreateMediaResponse>

    /**
     * One validated flag applies to every id in mediaIds for the given message.
     */
    suspend fun updateMedia(
        messageId: Long,
        mediaIds: List<Long>,
        validated: Boolean
    ): ApiResult<Void>
}
