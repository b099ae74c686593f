/*
 * Reacts to a bottom bar tab selection by dispatching three things in order: the navigation for
 * the chosen tab, a reload of the unread counts, and the user-agreement check. Each tab's
 * navigation comes from that screen's own action creator. An index outside 0..4 returns before
 * anything is dispatched.
 */
package com.pelvatia.sp.ui.bottomnavbar

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator
import javax.inject.Inject

/**
 * Opens the tab's screen, refreshes the unread counts the badges show, and checks that the user
 * agreement is signed.
 */
@ApplicationScope
class BottomNavBarViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val bottomNavBarActionCreator: BottomNavBarActionCreator,
    private val unreadCountsActionCreator: UnreadCountsActionCreator,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    private val reviewsScreenActionCreator: ReviewsScreenActionCreator,
    private val inboxScreenActionCreator: InboxScreenActionCreator,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val sessionActionCreator: SessionActionCreator
) {
    /** position is the tab's index in the bar: home, leads, reviews, inbox, my business. */
    fun onTabSelected(position: Int) {
        // For example, position 2 dispatches the reviews navigation, then the counts reload, then
        // the agreement check; position 5 or -1 dispatches nothing at all.
        when (position) {
            // The home tab passes loadToken = false to toHomeScreen.
            0 -> store.dispatch(homeScreenActionCreator.toHomeScreen(loadToken = false))
            1 -> store.dispatch(leadsScreenActionCreator.toLeadsScreen())
            2 -> store.dispatch(reviewsScreenActionCreator.toReviewsScreen())
            3 -> store.dispatch(inboxScreenActionCreator.toInboxScreen())
            4 -> store.dispatch(myBusinessScreenActionCreator.toMyBusinessScreen())
            else -> return
        }
        // Counts are reloaded on each valid selection, after the navigation action has been
        // dispatched.
        store.dispatch(unreadCountsActionCreator.loadUnreadCounts())
        // The agreement check is dispatched last, after the tab's screen has already been
        // requested.
        store.dispatch(bottomNavBarActionCreator.showUserAgreementIfNeeded())
    }
}
