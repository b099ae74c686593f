/*
 * Presenter for the contact-us help screen. On attach it logs a page view and pushes device,
 * carrier, account and version details to the view. Each of its two actions logs an event before
 * handing the call or the feedback email to the view.
 */
package com.norrino.pros.settings.help

import android.os.Build
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.R
import com.norrino.pros.utilities.DefaultCoroutineProvider

class DefaultHelpPresenter(managerFactory: ManagerFactory, schedulerProvider: SchedulerProvider) : BaseBottomNavPresenter<HelpView>(managerFactory, schedulerProvider, DefaultCoroutineProvider()), HelpPresenter {
    override val bottomNavItemId: Int
        get() = R.id.action_place_holder

    override fun attachView(mvpView: HelpView) {
        super.attachView(mvpView)
        managerFactory.eventLogger.onPageView("Contact Us")
        // Copying view into a local lets the null check smart-cast it; when no view is attached,
        // nothing is bound.
        val view = view
        if (view != null) {
            // The account number is the entity id only when logged in, so requireSpInfo is not
            // reached for a logged-out user, who sees "[Unknown]".
            view.bindData(
                    Build.MANUFACTURER,
                    Build.MODEL,
                    EnvUtils.getCarrier(managerFactory.app),
                    if (spInfoManager.isLoggedIn()) spInfoManager.requireSpInfo().entityId.toString() else "[Unknown]",
                    Build.VERSION.RELEASE,
                    EnvUtils.getVersionName(managerFactory.app))
        }
    }

    override fun callCustomerSupport() {
        managerFactory.eventLogger.event("Contact Us: Call Customer Support")
        val view = view
        if (view != null) {
            view.callCustomerSupport()
        }
    }

    override fun startFeedbackEmailActivity() {
        managerFactory.eventLogger.event("Contact Us: Feedback & Bug Reports")
        val view = view
        if (view != null) {
            view.startFeedbackEmailActivity()
        }
    }
}
