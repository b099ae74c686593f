/*
 * Declares the two push-notification binding routes as Retrofit suspend calls. Each fills the
 * version into the path, sends a per-call UUID as the request id header and a JSON body, and
 * returns the bare Response, so the caller reads the status itself.
 */
package com.pelvatia.mobile.api.gateway.notification.internal

import com.pelvatia.mobile.api.gateway.notification.vo.CreatePushNotificationBindingRequest
import com.pelvatia.mobile.api.gateway.notification.vo.RemovePushNotificationBindingRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints of the notification gateway.
 */
internal interface NotificationService {

    /**
     * A non-2xx status comes back inside the Response rather than as an exception.
     */
    @POST("/gateway/notification/{version}/push_notification_bindings/create")
    suspend fun createBinding(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Body body: CreatePushNotificationBindingRequest
    ): Response<Unit>

    /**
     * Takes the same arguments as createBinding and calls the remove route.
     */
    @POST("/gateway/notification/{version}/push_notification_bindings/remove")
    suspend fun removeBinding(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Body body: RemovePushNotificationBindingRequest
    ): Response<Unit>
}
