/*
 * Declares the Retrofit endpoints for registering, unregistering and checking mobile
 * push-notification registration. Register and unregister each come in two forms on the same path:
 * a suspend function for coroutine callers and one that returns an RxJava Completable. Every
 * method sends r_version as a query parameter, which defaults to 2 unless the caller passes
 * another value.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.notification.model.MobileNotificationIsRegisteredDto
import com.norrino.pros.notification.model.MobileNotificationsDto
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * This retrofit interface defines the methods used to communicate with the "proandroid/contact-method/mobileNotifications" WebService APIs
 */

@Instrumented
interface NotificationService {
    /**
     * The return type is Unit, so no response body is decoded; a failed call surfaces as an
     * exception from the suspend call.
     */
    @POST("/resource/proandroid/contact-method/mobileNotifications/registerAll")
    suspend fun registerPushNotifications(@Body mobileNotificationsDto: MobileNotificationsDto, @Query("r_version") version: String = "2")

    /**
     * Suspends until the server replies, then decodes the body into
     * MobileNotificationIsRegisteredDto for the given device token and app id.
     */
    @GET("/resource/proandroid/contact-method/mobileNotifications/registrationStatus")
    suspend fun checkNotificationRegistrationStatus(
        @Query("deviceToken") deviceToken: String,
        @Query(
            "appId"
        ) appId: String,
        @Query("r_version") version: String = "2"
    ): MobileNotificationIsRegisteredDto

    @POST("/resource/proandroid/contact-method/mobileNotifications/registerAll")
    fun registerAllPushNotifications(@Body mobileNotificationsDto: MobileNotificationsDto, @Query("r_version") version: String = "2"): Completable

    @POST("/resource/proandroid/contact-method/mobileNotifications/unregisterAll")
    fun unregisterAllPushNotifications(@Body mobileNotificationsDto: MobileNotificationsDto, @Query("r_version") version: String = "2"): Completable

    @POST("/resource/proandroid/contact-method/mobileNotifications/unregisterAll")
    suspend fun unregisterPushNotifications(@Body mobileNotificationsDto: MobileNotificationsDto, @Query("r_version") version: String = "2")
}
