/*
 * Posts a prebuilt Android notification and reports its receipt to analytics. showNotification
 * reads optional string entries from extraTrackingData and builds five analytics entity objects
 * from them. It sends one PushNotificationReceive event carrying those entities, then posts the
 * notification through the system NotificationManager, and finally logs a plain named event.
 * cancelNotification removes a posted notification through the same manager. Both methods convert
 * the Long id with the same clampToInt call, so passing the same id to each targets the same
 * notification.
 */
package com.norrino.pros.notification.notificationmanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import com.norrino.pros.utilities.kotlinextensions.clampToInt
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.MarketingAttributes
import com.norrino.sharedcomponents.analytics.model.entities.PushNotificationAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.PushNotificationReceive

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationDisplay @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
) {
    fun showNotification(
        context: Context,
        notificationId: Long,
        notification: Notification,
        extraTrackingData: Map<String, String>
    ) {

        // Every key is optional, so an absent key yields null and is given a default below. The
        // template key is spelled "templateID", unlike the other lower-camel keys.
        val pushLink = extraTrackingData["pushLink"]
        val srId = extraTrackingData["srId"]
        val leadId = extraTrackingData["leadId"]
        val spId = extraTrackingData["spId"]
        val proType = extraTrackingData["proType"]
        val todoId = extraTrackingData["todoId"]
        val entityId = extraTrackingData["entityId"]
        val templateId = extraTrackingData["templateID"]
        val epId = extraTrackingData["epId"]
        val title = extraTrackingData["title"]
        val message = extraTrackingData["message"]


        // A missing or non-numeric srId becomes 0: "42" gives 42, while "abc" or null gives 0.
        val srAttributes = ServiceRequestAttributes(srId?.toIntOrNull() ?: 0)
        val leadAttrs = LeadAttributes(leadId.orEmpty())
        val spAttrs =
            ServiceProviderAttributes(leadsServiceProviderId = spId.orEmpty(), proType = proType.orEmpty())
        val marketingAttributes = MarketingAttributes(
            commTodoID = todoId.orEmpty(),
            entityID = entityId.orEmpty(),
            emailTemplateID = templateId,
            categorizationEntryPointID = epId
        )
        val pshRecieved = PushNotificationAttributes(
            title = title,
            messageBody = message,
            deepLinkUrl = pushLink.orEmpty()
        )

        analyticsInterface.trackSnowplowEvent(
            PushNotificationReceive(),
            listOf<SnowplowEntities>(
                pshRecieved,
                srAttributes,
                leadAttrs,
                marketingAttributes,
                spAttrs
            )
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId.clampToInt(), notification)
        // The event name is lowercased at runtime, so it is sent as "received push notification".
        analyticsInterface.trackEvent(eventName = "Received Push Notification".lowercase())
    }

    fun cancelNotification(context: Context, notificationId: Long) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId.clampToInt())
    }
}
