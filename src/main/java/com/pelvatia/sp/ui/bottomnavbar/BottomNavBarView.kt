package com.pelvatia.sp.ui.bottomnavbar

import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.inbox.InboxScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import com.pelvatia.sp.util.toBottomNavBarState
import com.pelvatia.sp.util.toMessagesNavBarState

/**
 * Order must match the bar's item order, since a screen's index here is the selected position,
 * e.g. LeadsScreen is 1.
 */
private val TAB_ORDER = listOf<Screen>(HomeScreen, LeadsScreen, ReviewsScreen, InboxScreen, MyBusinessScreen)
private val TAB_INDEX_MAP = TAB_ORDER.withIndex().associate { (i, screen) -> screen to i }

fun toViewModel(state: AppState): BottomNavBarViewModel {
    val navKey = state.rootNavigation.top.key
    // If the top screen isn't a tab, currentItemPosition is -1 and no tab is selected.
    return BottomNavBarViewModel(
        visibility = visibleIfTrue(state.toBottomNavBarState()),
        currentItemPosition = TAB_INDEX_MAP[navKey] ?: -1,
        leadsUnreadTotal = state.unreadCounts.leadsUnreadCount.toInt(),
        reviewsUnreadTotal = state.unreadCounts.reviewsUnreadCount.toInt(),
        messagesUnreadTotal = state.unreadCounts.messagesUnreadCount.toInt(),
        isMessagesVisible = state.toMessagesNavBarState()
    )
}
