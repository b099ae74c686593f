/*
 * Retrofit interface for registering and unregistering a device for mobile push notifications, and
 * for asking whether it is registered. The two POST calls return RxJava Completables, while the
 * status check is a suspend call. Util builds the client through ProWebserviceFactory2, so it uses
 * the UnifiedOkhttp3Framework passed in rather than the one held by ManagerFactory.
 */
package com.norrino.pros.webservice

import android.content.Context
import com.norrino.pros.notification.model.MobileNotificationIsRegisteredDto
import com.norrino.pros.notification.model.MobileNotificationsDto
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContactMethodWebservice {
    @POST("/resource/proandroid/contact-method/mobileNotifications/registerAll")
    fun registerAllPushNotifications(
        @Body mobileNotificationsDto: MobileNotificationsDto
    ): Completable

    @POST("/resource/proandroid/contact-method/mobileNotifications/unregisterAll")
    fun unregisterAllPushNotifications(
        @Body mobileNotificationsDto: MobileNotificationsDto
    ): Completable

    @GET("/resource/proandroid/contact-method/mobileNotifications/registrationStatus")
    suspend fun checkNotificationRegistrationStatus(
        @Query("deviceToken") deviceToken: String,
        @Query("appId") appId: String
    ): MobileNotificationIsRegisteredDto

    class Util {
        fun createContactMethodWebservice(context: Context, apiVersion: Int, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): ContactMethodWebservice {
            return ProWebserviceFactory2.create(context, apiVersion = apiVersion, unifiedOkhttp3Framework = unifiedOkhttp3Framework)
        }
    }
}
