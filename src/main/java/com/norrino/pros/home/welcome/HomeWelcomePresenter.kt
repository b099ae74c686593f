/*
 * Logs an analytics event for each welcome card button, then forwards the click to the attached
 * view, adding the stored entity id for email.
 */
package com.norrino.pros.home.welcome

import com.norrino.library.logging.EventLogger
import com.norrino.pros.spinfomanager.SpInfoManager

class HomeWelcomePresenter(
    private val eventLogger: EventLogger,
    private val spInfoManager: SpInfoManager
) : HomeWelcomeContract.Presenter {

    /**
     * attachView must run before either click handler, or reading this lateinit field throws.
     */
    private lateinit var view: HomeWelcomeContract.View

    override fun emailButtonClicked() {
        eventLogger.event("Home: Onboarding Rep Card Email CTA")
        view.emailButtonClicked(spInfoManager.requireSpInfo().entityId)
    }

    override fun callButtonClicked() {
        eventLogger.event("Home: Onboarding Rep Card Call CTA")
        view.callButtonClicked()
    }

    override fun attachView(view: HomeWelcomeContract.View) {
        this.view = view
    }
}
