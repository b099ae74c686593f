package com.pelvatia.mobile.alpush

/**
 * A push notification's payload, by type (the payload JSON of the push parses to one of these).
 */
sealed class ALPushNotification

/** A member sent a message to a service provider. */
data class MessageCenterNewMessage(
    val senderId: Long,
    val receiverId: Long
) : ALPushNotification()

/** A member redeemed one of the service provider's deals. */
data class DealRedemption(
    val serviceProviderId: Long,
    val leadId: Long
) : ALPushNotification()

/** A member asked the service provider for a quote. */
data class RequestAQuote(
    val serviceProviderId: Long,
    val leadId: Long
) : ALPushNotification()

/** New reviews of the service provider. */
data class NewReviews(
    val serviceProviderId: Long
) : ALPushNotification()

/**
 * The type among [pushTypes] whose payload class this notification is.
 */
fun ALPushNotification.type(pushTypes: List<ALPushNotificationType>): ALPushNotificationType =
    pushTypes.first { it.clazz == this::class.java }
