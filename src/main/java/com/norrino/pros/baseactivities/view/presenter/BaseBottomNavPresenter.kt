/*
 * Base presenter for screens with the bottom navigation bar. When a view attaches, it marks the
 * tab that matches bottomNavItemId and can drop the toolbar shadow. A tap on a different tab
 * becomes the matching navigate call on the view. Managers come from the injected ManagerFactory.
 */
package com.norrino.pros.baseactivities.view.presenter

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DefaultCoroutineProvider

/**
 * Marks this screen's tab on attach and sends a tap on another tab to its screen.
 */
abstract class BaseBottomNavPresenter<V : BottomNavView>(
    val managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider = DefaultCoroutineProvider()
) : BasePresenter<V>(schedulerProvider, coroutineProvider), BottomNavPresenter<V> {

    override val removeToolbarElevation: Boolean = false

    /**
     * Read from managerFactory on every access rather than held here.
     */
    val spInfoManager: SpInfoManager
        get() = managerFactory.spInfoManager

    val reviewsManager: ReviewsManager
        get() = managerFactory.reviewsManager

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        // An id with no matching BottomNavState leaves no tab marked.
        BottomNavState.getStateById(bottomNavItemId)?.let { mvpView.setSelectedTab(it) }
        if (removeToolbarElevation) {
            mvpView.removeToolbarElevation()
        }
    }

    override fun onTabSelected(tab: BottomNavState) {
        // A tap on this screen's own tab stays here.
        if (tab.id == bottomNavItemId) return
        // view is null once detached, so a tap then goes nowhere; Leads and Reviews pass true to
        // their navigate calls.
        when (tab) {
            BottomNavState.HOME -> view?.navigateToHome()
            BottomNavState.LEADS -> view?.navigateToLeads(true)
            BottomNavState.OPPCENTER -> view?.navigateToOppCenter()
            BottomNavState.MESSAGES -> view?.navigateToMessages()
            BottomNavState.REVIEWS -> view?.navigateToReviews(true)
        }
    }
}
