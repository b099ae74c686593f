/*
 * Builds a Retrofit client for the message-center gateway and exposes each endpoint as a suspend
 * function that returns an ApiResult. Construction runs in a fixed order: init adds the
 * interceptor and optional authenticator to the OkHttp builder, registers Gson adapters, builds
 * Retrofit, and then creates the v1 service and the v2 inner object, which shares the same
 * Retrofit. Every request passes a freshly generated random UUID and goes through safeApiCall.
 * Most v1 calls also send ENDPOINT_VERSION, while the thread, token and v2 calls do not.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayInterceptor
import com.pelvatia.mobile.api.gateway.messagecenter.internal.v2.ActivityJsonDeserializerV2
import com.pelvatia.mobile.api.gateway.messagecenter.internal.v2.MessageCenterServiceV2
import com.pelvatia.mobile.api.gateway.messagecenter.v2.MessageCenterGatewayApiV2
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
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
import com.pelvatia.mobile.api.gateway.messagecenter.vo.UpdateMediaRequest
import com.pelvatia.mobile.api.gateway.messagecenter.vo.v2.ActivityStreamsV2
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RealMessageCenterGatewayApi
/**
 * The caller's clientBuilder is changed in place: the interceptor is added and the authenticator
 * may be set. A gsonBuilder passed in by the caller also gets the adapters from configureGson
 * registered on it.
 */
constructor(gatewayBaseUrl: String,
            interceptor: MessageCenterGatewayInterceptor,
            authenticator: Authenticator?,
            gsonBuilder: GsonBuilder = GsonBuilder(),
            clientBuilder: OkHttpClient.Builder,
            private val gatewayErrorHandler: GatewayErrorHandler) : MessageCenterGatewayApi {
    // Sent as the version argument by every v1 endpoint here except getMessagesThread and
    // getTwilioClientToken.
    val ENDPOINT_VERSION = EndpointVersion.V1

    // Assigned once in init; RealMessageCenterGatewayApiV2 reads it when constructed, so it must
    // be set before v2 is created.
    private val retrofit: Retrofit
    private val service: MessageCenterService
    override val v2: MessageCenterGatewayApiV2

    // Inner class so it can reach the outer retrofit; its service field is created as soon as an
    // instance is made, which is why init builds it last.
    inner class RealMessageCenterGatewayApiV2 : MessageCenterGatewayApiV2 {
        val service: MessageCenterServiceV2 = this@RealMessageCenterGatewayApi.retrofit.create (MessageCenterServiceV2::class.java)

        override suspend fun getInteractions(activityTypesAndVersions: List<ActivityStreamsV2.ActivityTypeAndVersion>,
                                             observerTypes: List<EntityType>,
                                             offset: Long,
                                             limit: Int): ApiResult<ActivityStreamsV2.GetInteractionsResponse> {
            // toMutableList always makes new lists, so the service call gets copies rather than
            // the caller's lists; unlike v1, no ENDPOINT_VERSION is passed.
            return safeApiCall { service.getInteractions(
                    UUID.randomUUID(),
                    activityTypesAndVersions.toMutableList(),
                    observerTypes.toMutableList(),
                    offset,
                    limit
            ) }
        }

        override suspend fun getActivitiesInInteraction(interactorType: EntityType,
                                                        interactorId: Long,
                                                        activityTypesAndVersions: List<ActivityStreamsV2.ActivityTypeAndVersion>,
                                                        offset: Long,
                                                        limit: Int,
                                                        sortDirection: SortDirection,
                                                        includeRequestorActivities: Boolean): ApiResult<ActivityStreamsV2.GetActivitiesInInteractionResponse> {
            // Same argument order as the v1 variant minus the version, with the activity types
            // copied into a new mutable list.
            return safeApiCall { service.getActivitiesInInteraction(
                    UUID.randomUUID(),
                    interactorType,
                    interactorId,
                    activityTypesAndVersions.toMutableList(),
                    offset,
                    limit,
                    sortDirection,
                    includeRequestorActivities
            ) }
        }
    }


    // Order matters: the interceptor and authenticator must be on the builder before build() at
    // the end, and the adapters must be registered before gsonBuilder.create(), because later
    // registrations would not reach the Gson already made.
    init {
        clientBuilder.addInterceptor(interceptor)
        // With a null authenticator the builder is left as it was, so OkHttp's default
        // authenticator stays in effect.
        authenticator?.let {
            clientBuilder.authenticator(it)
        }
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        service = retrofit.create(MessageCenterService::class.java)
        v2 = RealMessageCenterGatewayApiV2()
    }

    companion object {
        /**
         * Retrofit asks converter factories in the order they were added, so the Integer and
         * String factories get first chance at a type; Gson accepts any type and therefore has to
         * come after them.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
            return Retrofit.Builder().apply {
                addConverterFactory(ToIntegerConverterFactory())
                addConverterFactory(ToStringConverterFactory())
                // Lets the service interface also declare RxJava2 return types alongside the
                // suspend functions this class calls.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }.baseUrl(baseUrl).build()
        }

        /**
         * Registers the date and time converters and the custom Activity deserializers, for v1 and
         * v2, on the given builder; it returns nothing because it works only through side effects
         * on that builder.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                    .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                    .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
                    .registerTypeAdapter(Activity::class.java, ActivityJsonDeserializer())
                    .registerTypeAdapter(ActivityStreamsV2.Activity::class.java, ActivityJsonDeserializerV2())
        }

        const val GATEWAY_PATH = "/gateway/message-center"
    }

    // Every endpoint goes through this wrapper, so failures reach the caller as an ApiResult after
    // gatewayErrorHandler.handleGatewayError has seen them, not as thrown exceptions.
    private suspend fun <T : Any?> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return errorHandlingSafeApiCall(
                apiCall = apiCall,
                handleGatewayError = gatewayErrorHandler::handleGatewayError
        )
    }

    // Wraps the text and receiver into a SendMessageRequest body; receiverUserId is paired with
    // receiverEntityType to identify the receiver.
    override suspend fun sendMessage(receiverEntityType: EntityType,
                                     receiverUserId: Long,
                                     text: String): ApiResult<SendMessageResponse> {
        return safeApiCall {
            service.sendMessage(
                    ENDPOINT_VERSION,
                    UUID.randomUUID(),
                    SendMessageRequest(
                            text = text,
                            receiverEntityType = receiverEntityType,
                            receiverUserId = receiverUserId
                    )
            )
        }
    }

    // Sends the whole media list for one messageId in a single createMedia request wrapped in a
    // CreateMediaRequest.
    override suspend fun attachMedia(messageId: Long,
                                     media: List<CreateMedia>): ApiResult<CreateMediaResponse> {
        return safeApiCall {
            service.createMedia(
                    ENDPOINT_VERSION,
                    UUID.randomUUID(),
                    messageId,
                    CreateMediaRequest(
                            media
                    )
            )
        }
    }

    // The result type is Void, so a success carries no usable body, only the outcome.
    override suspend fun updateMedia(messageId: Long,
                               mediaIds: List<Long>,
                               validated: Boolean): ApiResult<Void> {
        return safeApiCall {
            service.updateMedia(
                    ENDPOINT_VERSION,
                    UUID.randomUUID(),
                    messageId,
                    UpdateMediaRequest(
                            mediaIds,
                            validated
                    )
            )
        }
    }

    // The lists are passed as given, without copying, unlike the v2 variant; offset and limit page
    // through the results.
    override suspend fun getInteractions(activityTypes: List<ActivityType>, observerTypes: List<EntityType>, offset: Long, limit: Int): ApiResult<GetInteractionsResponse> {
        return safeApiCall { service.getInteractions(ENDPOINT_VERSION,
                UUID.randomUUID(),
                activityTypes,
                observerTypes,
                offset,
                limit) }
    }

    // Takes the same filters as getInteractions but no paging, since only a count comes back.
    override suspend fun getUnreadInteractionCount(activityTypes: List<ActivityType>, observerTypes: List<EntityType>): ApiResult<GetUnreadInteractionCountResponse> {
        return safeApiCall {
            service.getUnreadInteractionCount(
                    ENDPOINT_VERSION,
                    UUID.randomUUID(),
                    activityTypes,
                    observerTypes
            )
        }
    }

    // sortDirection sets the order of the returned page, and includeRequestorActivities controls
    // whether the requestor's own activities are included.
    override suspend fun getActivitiesInInteraction(interactorType: EntityType,
                                                    interactorId: Long,
                                                    activityTypes: List<ActivityType>,
                                                    offset: Long,
                                                    limit: Int,
                                                    sortDirection: SortDirection,
                                                    includeRequestorActivities: Boolean): ApiResult<GetActivitiesInInteractionResponse> {
        return safeApiCall  {
            service.getActivitiesInInteraction(
                    ENDPOINT_VERSION,
                    UUID.randomUUID(),
                    interactorType,
                    interactorId,
                    activityTypes,
                    offset,
                    limit,
                    sortDirection,
                    includeRequestorActivities)
        }
    }

    // The observer is sent as the request's interactor field and read as isRead, so one call marks
    // the given activity types read or unread.
    override suspend fun updateInteractionReadState(observer: Observer,
                                                    activityTypes: List<ActivityType>,
                                                    read: Boolean): ApiResult<Void> {
        return safeApiCall { service.updateInteractionReadState(
                ENDPOINT_VERSION,
                UUID.randomUUID(),
                UpdateInteractionRequest(interactor = observer,
                        activityTypes = activityTypes,
                        isRead = read)
        ) }
    }

    // Sends only the UUID, spId and userId, with no endpoint version.
    override suspend fun getMessagesThread(spId: Long, userId: Long): ApiResult<GetTwilioThreadResponse> {
        return safeApiCall { service.getMessagesThread(UUID.randomUUID(), spId, userId) }
    }

    // Like getMessagesThread, this call is made without ENDPOINT_VERSION; it takes only the spId
    // beside the UUID.
    override suspend fun getTwilioClientToken(spId: Long): ApiResult<TwilioClientTokenResponse> {
        return safeApiCall { service.getTwilioClientToken(UUID.randomUUID(), spId) }
    }
}
