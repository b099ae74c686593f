/*
 * Builds the analytics event sent when a push notification is received or tapped, attaching user
 * and service provider properties plus fields taken from the notification. Three extension
 * properties map each notification type to its type label, member id and lead id, and each returns
 * null for types it does not cover. sendPushNotificationActivityEvent puts those values into one
 * event.
 */
package com.pelvatia.sp.owner

import com.pelvatia.mobile.alpush.ALPushNotification
import com.pelvatia.mobile.alpush.DealRedemption
import com.pelvatia.mobile.alpush.MessageCenterNewMessage
import com.pelvatia.mobile.alpush.NewReviews
import com.pelvatia.mobile.alpush.RequestAQuote
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

private const val EVENT_PUSH_NOTIFICATION_ACTIVITY = "Push Notification Activity"

private const val DESC_VALUE_RECEIVED = "Push Received"
private const val DESC_VALUE_TAPPED = "Push Tapped"

private const val PROP_NOTIFICATION_TYPE = "notificationType"
private const val PROP_MEMBER_ID = "memberId"
private const val PROP_LEAD_ID = "leadId"

// notificationType
private const val NOTIF_TYPE_VALUE_MESSAGE = "ExternalMessageCallback"
private const val NOTIF_TYPE_VALUE_REDEMPTION = "Redemption"
private const val NOTIF_TYPE_VALUE_RAQ = "RequestAQuote"
private const val NOTIF_TYPE_VALUE_NEW_REVIEWS = "NewReviewsSPRoundUp"

/**
 * Types outside these four give null, and that null is still passed to putValue below.
 */
internal val ALPushNotification.analyticsTypeValue: String?
    get() = when (this) {
        is MessageCenterNewMessage -> NOTIF_TYPE_VALUE_MESSAGE
        is DealRedemption -> NOTIF_TYPE_VALUE_REDEMPTION
        is RequestAQuote -> NOTIF_TYPE_VALUE_RAQ
        is NewReviews -> NOTIF_TYPE_VALUE_NEW_REVIEWS
        else -> null
    }

internal val ALPushNotification.memberId
    get() = when (this) {
        is MessageCenterNewMessage -> this.senderId
        else -> null
    }

/**
 * Inside each branch, this.leadId reads the class's own property, because in Kotlin a member wins
 * over an extension of the same name.
 */
internal val ALPushNotification.leadId
    get() = when (this) {
        is DealRedemption -> this.leadId
        is RequestAQuote -> this.leadId
        else -> null
    }

internal fun ALAnalytics.sendPushNotificationActivityEvent(
    state: AppState,
    notification: ALPushNotification,
    description: String
) {
    sendEvent {
        name { EVENT_PUSH_NOTIFICATION_ACTIVITY }

        properties {
            putUserAndSPIDProps(state)
            putValue("description", description)
            putValue(PROP_NOTIFICATION_TYPE, notification.analyticsTypeValue)
            // Member and lead ids are added only when present, so a NewReviews notification
            // carries neither.
            putValueIfNotNull(PROP_MEMBER_ID, notification.memberId)
            putValueIfNotNull(PROP_LEAD_ID, notification.leadId)
        }
    }
}
