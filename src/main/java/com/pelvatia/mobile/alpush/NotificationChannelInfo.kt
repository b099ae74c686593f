package com.pelvatia.mobile.alpush

/** The Android notification channel that push notifications are posted to. */
data class NotificationChannelInfo(
    val id: String,
    val name: String,
    val description: String
)
