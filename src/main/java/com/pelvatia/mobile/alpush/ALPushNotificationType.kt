package com.pelvatia.mobile.alpush

/**
 * The push notification types: [typeName] is the push's notType, [clazz] the class its payload
 * parses to, [notifGroupId] the group its notifications are bundled in.
 */
enum class ALPushNotificationType(
    val typeName: String,
    val clazz: Class<out ALPushNotification>?,
    val notifGroupId: String
) {
    MESSAGE_CENTER_NEW_MESSAGE("ExternalMessageCallback", MessageCenterNewMessage::class.java, "messages"),
    DEAL_REDEMPTION("Redemption", DealRedemption::class.java, "leads"),
    RAQ("RequestAQuote", RequestAQuote::class.java, "leads"),
    NEW_REVIEWS("NewReviewsSPRoundUp", NewReviews::class.java, "reviews")
}
