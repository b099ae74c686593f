package com.pelvatia.sp.data.redux.unreadcount

/** Unread totals shown on the bottom bar, the performance tab and the delinquency screen. */
data class UnreadCountsState(
    val leadsUnreadCount: Long = 0,
    val reviewsUnreadCount: Long = 0,
    val messagesUnreadCount: Long = 0,
    val dealsUnreadCount: Long = 0,
    val quoteRequestsUnreadCount: Long = 0
)
