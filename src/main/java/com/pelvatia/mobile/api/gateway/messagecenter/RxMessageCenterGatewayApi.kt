/*
 * Exposes the message center calls as RxJava values instead of suspend functions. Calls that
 * return data give a Single; calls that only change state, such as read state and media
 * validation, give a Completable.
 */
package com.pelvatia.mobile.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMedia
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMediaResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetActivitiesInInteractionResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetInteractionsResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SendMessageResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.vo.EntityType
import io.reactivex.Completable
import io.reactivex.Single

/** RxJava 2 variant of [MessageCenterGatewayApi], for the calls the app makes through Rx. */
interface RxMessageCenterGatewayApi {

    /**
     * Pages interactions by offset and limit, filtered to the given activity and observer types.
     */
    fun getInteractions(
        activityTypes: List<ActivityType>,
        observerTypes: List<EntityType>,
        offset: Long,
        limit: Int
    ): Single<GetInteractionsResponse>

    /**
     * Marks the observer's interactions of these activity types as read or unread.
     */
    fun updateInteractionReadState(observer: Observer, activityTypes: List<ActivityType>, read: Boolean): Completable

    /**
     * Sends text to one receiver, named by entity type and user id.
     */
    fun sendMessage(receiverEntityType: EntityType, receiverUserId: Long, text: String): Single<SendMessageResponse>

    /**
     * Pages one interaction's activities in the given sort direction; approvedAnderOnly is passed
     * through unchanged.
     */
    fun getActivitiesInInteraction(
        entityType: EntityType,
        interactorId: Long,
        activityTypes: List<ActivityType>,
        offset: Long,
        limit: Int,
        sort: SortDirection,
        approvedAnderOnly: Boolean
    ): Single<GetActivitiesInInteractionResponse>

    /**
     * Announces attachments for a message; the reply says where each attachment goes.
     */
    fun attachMedia(messageId: Long, media: List<CreateMedia>): Single<CreateMediaResponse>

    /**
     * Sets the validated flag on the listed media of a message.
     */
    fun updateMedia(messageId: Long, mediaIds: List<Long>, validated: Boolean): Completable
}
