/*
 * Adapts the suspend-based RealMessageCenterGatewayApi to the Rx interface. The constructor builds
 * one coroutine client from the given base URL, interceptor, authenticator, Gson builder and
 * OkHttp builder. Each method forwards its arguments unchanged to that client inside
 * apiResultToRxSingle or apiResultToRxCompletable. The client is the only state this class keeps.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayInterceptor
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMedia
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/** Rx facade that delegates to [RealMessageCenterGatewayApi]. */
class RxRealMessageCenterGatewayApi(
    gatewayBaseUrl: String,
    interceptor: MessageCenterGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxMessageCenterGatewayApi {

    /**
     * Built once for each instance. The error handler overrides nothing, so the handler
     * interface's defaults apply. The property is public, so callers can also reach the suspend
     * API directly.
     */
    val coroutineApi: RealMessageCenterGatewayApi = RealMessageCenterGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * Each override forwards its arguments in the same order; the Rx return type is inferred from
     * the wrapper it uses.
     */
    override fun getInteractions(activityTypes: List<ActivityType>, observerTypes: List<EntityType>, offset: Long, limit: Int) =
        apiResultToRxSingle { coroutineApi.getInteractions(activityTypes, observerTypes, offset, limit) }

    /**
     * Uses the Completable wrapper because the interface declares no result value here.
     */
    override fun updateInteractionReadState(observer: Observer, activityTypes: List<ActivityType>, read: Boolean) =
        apiResultToRxCompletable { coroutineApi.updateInteractionReadState(observer, activityTypes, read) }

    override fun sendMessage(receiverEntityType: EntityType, receiverUserId: Long, text: String) =
        apiResultToRxSingle { coroutineApi.sendMessage(receiverEntityType, receiverUserId, text) }

    /**
     * The parameter list must stay in step with the interface, since the return type is inferred
     * rather than declared.
     */
    override fun getActivitiesInInteraction(
        entityType: EntityType,
        interactorId: Long,
        activityTypes: List<ActivityType>,
        offset: Long,
        limit: Int,
        sort: SortDirection,
        approvedAnderOnly: Boolean
    ) = apiResultToRxSingle {
        // The arguments go to RealMessageCenterGatewayApi by position, so its parameter order must
        // match this call, including approvedAnderOnly.
        coroutineApi.getActivitiesInInteraction(entityType, interactorId, activityTypes, offset, limit, sort, approvedAnderOnly)
    }

    /**
     * The attachment list is passed through unchanged.
     */
    override fun attachMedia(messageId: Long, media: List<CreateMedia>) =
        apiResultToRxSingle { coroutineApi.attachMedia(messageId, media) }

    /**
     * Like the read-state update, media validation is exposed as a Completable.
     */
    override fun updateMedia(messageId: Long, mediaIds: List<Long>, validated: Boolean) =
        apiResultToRxCompletable { coroutineApi.updateMedia(messageId, mediaIds, validated) }
}
