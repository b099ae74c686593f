/*
 * Turns user actions on the reviews screen into actions dispatched to the shared Redux store. Most
 * handlers first log an analytics event built from the store's current state, then dispatch a
 * navigation or loading action from one of the injected action creators. Because the state is read
 * before dispatching, the event reflects the screen before the action runs. The upsell banner
 * handlers also change the passed view and shared preferences directly. The switch-business flow
 * depends on whether the optional framework was injected.
 */
package com.pelvatia.sp.ui.reviews

import android.content.SharedPreferences
import android.view.View
import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenActionCreator
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenActionCreator
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import javax.inject.Inject

/**
 * Held at application scope, so views are taken as method arguments and never kept in fields.
 */
@ApplicationScope
class ReviewsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val sharedPreferences: SharedPreferences,
    private val upsellProBannerActionCreator: UpsellProBannerActionCreator,
    private val screenActionCreator: ReviewsScreenActionCreator,
    private val openReviewRequestActionCreator: OpenReviewRequestActionCreator,
    private val unreadCountsActionCreator: UnreadCountsActionCreator,
    private val reviewDetailsScreenActionCreator: ReviewDetailsScreenActionCreator,
    private val raRSourceScreenActionCreator: RaRSourceScreenActionCreator,
    private val reviewsScreenActionCreator: ReviewsScreenActionCreator,
    private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator,
    private val analytics: ALAnalytics,
    private val unifiedConnectionFramework: UnifiedConnectionFramework?,
) {

    fun toolbarBackTapped() {
        val navigateUpAction = GoBack()
        store.dispatch(navigateUpAction)
    }

    fun rarButtonTapped() {
        ReviewsScreenAnalytics.rarTapped(analytics, store.currentState())
        // requestReviewClicked and a RaRCard tap dispatch the same action, each built from the
        // reviews-screen action.
        store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(reviewsScreenActionCreator.toReviewsScreen()))
    }

    fun viewOpenReviewRequestsTapped() {
        ReviewsScreenAnalytics.viewOpenReviewRequestsTapped(analytics, store.currentState())
        store.dispatch(openReviewRequestActionCreator.toOpenReviewRequestList())
    }

    /**
     * Only Review and RaRCard items are handled; any other item falls through with no analytics
     * and no dispatch.
     */
    fun listItemTapped(item: Any) {
        if (item is Review) {
            // The review's id both tags the analytics event and selects which details screen to
            // open.
            ReviewsScreenAnalytics.reviewTapped(analytics, store.currentState(), item.reviewId)
            store.dispatch(reviewDetailsScreenActionCreator.toReviewDetailsScreen(item.reviewId))
        } else if (item is RaRCard) {
            ReviewsScreenAnalytics.raRCardTapped(analytics, store.currentState())
            store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(reviewsScreenActionCreator.toReviewsScreen()))
        }
    }

    /**
     * The paging, retry and refresh handlers dispatch without logging analytics.
     */
    fun scrolledToEnd() {
        store.dispatch(screenActionCreator.loadNextReviews())
    }

    fun errorRetryButtonTapped() {
        store.dispatch(screenActionCreator.retryLoadReviews())
    }

    /**
     * Unread counts are requested first, then all reviews are reloaded; swipe-to-refresh does only
     * the second step.
     */
    fun selectedSpAccountChanged() {
        store.dispatch(unreadCountsActionCreator.loadUnreadCounts())
        store.dispatch(screenActionCreator.reloadAllReviews())
    }

    fun swipedToRefresh() {
        store.dispatch(screenActionCreator.reloadAllReviews())
    }

    fun requestReviewClicked() {
        ReviewsScreenAnalytics.requestReviewClicked(analytics, store.currentState())
        store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(reviewsScreenActionCreator.toReviewsScreen()))
    }

    fun openReviewRequestsClicked() {
        ReviewsScreenAnalytics.openReviewRequestsClicked(analytics, store.currentState())
        store.dispatch(openReviewRequestActionCreator.toOpenReviewRequestList())
    }

    fun onSwitchBusinessToastDismissTapped(view: View) {
        store.dispatch(switchBusinessesScreenActionCreator.dismissSwitchBusinessToast(view))
    }

    fun showSwitchBusinessToast(view: View) {
        // When the framework is present, it shows its own business selection and nothing is
        // dispatched to the store.
        if (unifiedConnectionFramework != null) {
            unifiedConnectionFramework.showBusinessSelection(view)
        } else {
            // Without the unified connection framework, fall back to the in-app switch business toast
            store.dispatch(switchBusinessesScreenActionCreator.showSwitchBusinessToast(view))
        }
    }

    fun onUpsellProBannerCloseBtnTapped(view: View) {
        // The banner is hidden at once. Then the fresh-launch flag is set to false with apply(),
        // which updates the in-memory preferences right away and writes to disk in the background.
        view.visibility = View.GONE

        sharedPreferences.edit()
            .putBoolean("v1showUpsellOnFreshLaunchKey", false)
            .apply()

        UpsellProBannerAnalytics.itemTapped(
            analytics = analytics,
            state = store.currentState(),
            "ads upgrade banner dismiss",
            "reviews",
        )
    }

    fun onUpsellProBannerLetsTalkBtnTapped(view: View) {
        // [dismissBannerAfter10Seconds] dismisses this [view] after 10s
        store.dispatch(upsellProBannerActionCreator.dismissBannerAfter10Seconds(view))

        // Unlike the close button, this leaves the view visible and writes no preference; only the
        // timed dismissal and this event happen.
        UpsellProBannerAnalytics.itemTapped(
            analytics = analytics,
            state = store.currentState(),
            "ads upgrade banner lets talk",
            "reviews",
        )
    }
}
