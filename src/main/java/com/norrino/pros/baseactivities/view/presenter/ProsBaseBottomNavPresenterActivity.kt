/*
 * Base activity for bottom-nav screens. The shared layout, with its toolbar, container, snackbar
 * area and bar, becomes the content, and the screen's own layout is placed in its container. Tab
 * taps go through the presenter, which calls back one of the navigate methods here. Each navigate
 * method starts the target activity without finishing this one. Badge counts, the selected tab and
 * the toolbar elevation set by the presenter are passed on to the bar and the toolbar.
 */
package com.norrino.pros.baseactivities.view.presenter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar
import com.norrino.pros.databinding.ActivityBottomNavigationBarBinding
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.messaging.inbox.view.InboxActivity
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryActivity
import com.norrino.pros.settings.mainpage.SettingsActivity

/**
 * A presenter-driven screen inside the bottom navigation layout: the screen's own layout
 * (innerContentViewLayoutId) is inflated into R.id.container, the layout's toolbar is the action
 * bar, and tab taps go to the presenter.
 */
abstract class ProsBaseBottomNavPresenterActivity<V : BottomNavView, P : BottomNavPresenter<V>> :
    ProsBasePresenterActivity<V, P>(), BottomNavView, BottomNavigationToolbar.OnTabSelectionListener {

    /**
     * Set in setContentView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var bottomNavBinding: ActivityBottomNavigationBarBinding
        private set

    @get:LayoutRes
    abstract val innerContentViewLayoutId: Int

    /**
     * The bottom navigation bar, for screens that show or hide it.
     */
    val bottomBar: View
        get() = bottomNavBinding.bottomNavBar

    override fun getContentViewLayoutId(): Int = R.layout.activity_bottom_navigation_bar

    /**
     * Snackbars go into the shared layout's coordinator rather than into the inner layout.
     */
    override fun getSnackbarContainerView(): CoordinatorLayout? = bottomNavBinding.snackbarContainer

    /**
     * Runs inside onCreate, so the inner layout and the toolbar are in place before the presenter
     * is attached.
     */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        // The child at index 0 of android.R.id.content is the root that super just inflated, which
        // is the view the binding needs.
        bottomNavBinding = ActivityBottomNavigationBarBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        // With attachToRoot true the inner layout is added to the container directly, so the
        // returned view isn't needed.
        layoutInflater.inflate(innerContentViewLayoutId, bottomNavBinding.container, true)
        setSupportActionBar(bottomNavBinding.mainToolbar.root)
        // Tab taps come back to onTabSelected on this activity.
        bottomNavBinding.bottomNavBar.setOnTabSelectionListener(this)
    }

    override fun onResume() {
        super.onResume()
        bottomNavBinding.bottomNavBar.onResume()
    }

    override fun onTabSelected(tab: BottomNavState) {
        // The presenter ignores this screen's own tab and otherwise calls one of the navigate
        // methods below.
        presenter.onTabSelected(tab)
    }

    override fun navigateToHome() {
        startActivity(HomeActivity.createIntent(this))
    }

    override fun navigateToLeads(clearFilter: Boolean) {
        // The fixed true argument and clearFilter are passed straight to the pipeline intent.
        startActivity(PipelineActivity.createIntent(this, true, clearFilter))
    }

    override fun navigateToOppCenter() {
        startActivity(OpportunityCenterActivity.createIntent(this))
    }

    override fun navigateToMessages() {
        startActivity(InboxActivity.createIntent(this))
    }

    override fun navigateToReviews(fromBottomNav: Boolean) {
        startActivity(RatingsAndReviewsRequestReviewSummaryActivity.createIntent(this, fromBottomNav))
    }

    override fun navigateToSettings() {
        startActivity(SettingsActivity.createIntent(this))
    }

    override fun updateUnreadLeadCount(count: Int) {
        bottomNavBinding.bottomNavBar.updateUnreadLeadCount(count)
    }

    override fun updateOppCenterUnreadCount(count: Int) {
        bottomNavBinding.bottomNavBar.updateOppCenterUnreadCount(count)
    }

    override fun updateUnreadConversationsCount(count: Int) {
        bottomNavBinding.bottomNavBar.updateUnreadConversationsCount(count)
    }

    override fun updateUnfulfilledOnboardingCallouts(count: Int) {
        bottomNavBinding.bottomNavBar.updateUnfulfilledOnboardingCallouts(count)
    }

    override fun navigateToBack() {
        finish()
    }

    override fun setSelectedTab(tab: BottomNavState) {
        bottomNavBinding.bottomNavBar.setSelectedTab(tab)
    }

    override fun removeToolbarElevation() {
        // Zero elevation drops the toolbar's shadow.
        bottomNavBinding.mainToolbar.root.elevation = 0f
    }
}
