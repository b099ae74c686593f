package com.pelvatia.sp.ui.bottomnavbar

/**
 * currentItemPosition is -1 when the current screen isn't a tab.
 */
data class BottomNavBarViewModel(
    val visibility: Int,
    val currentItemPosition: Int,
    val leadsUnreadTotal: Int,
    val reviewsUnreadTotal: Int,
    val messagesUnreadTotal: Int,
    val isMessagesVisible: Boolean
)
