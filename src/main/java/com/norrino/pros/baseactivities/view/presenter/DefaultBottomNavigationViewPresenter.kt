/*
 * Forwards each of the old bottom bar's five tab taps to the matching navigate call on a nullable
 * bar view, with Account going to settings. It also holds a CompositeDisposable that is cleared
 * when the view is destroyed.
 */
package com.norrino.pros.baseactivities.view.presenter

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends each tab tap of the old bottom bar to the bar view's navigation, and drops the Rx work in
 * disposables when the view is destroyed.
 */
@Deprecated("Old bottom bar; newer screens use BaseBottomNavPresenter")
open class DefaultBottomNavigationViewPresenter @JvmOverloads constructor(
    private val bottomNavigationBarView: BottomNavigationBarView?,
    open val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
) : BottomNavigationViewPresenter {

    /**
     * Open to subclasses; clear() disposes what was added but keeps the container usable for later
     * additions.
     */
    val disposables = CompositeDisposable()

    override fun onViewCreated() = Unit

    override fun onViewPaused() = Unit

    override fun onViewDestroyed() {
        disposables.clear()
    }

    /**
     * With a null bar view, this and each of the other taps does nothing.
     */
    override fun onUserClickedLeads() {
        bottomNavigationBarView?.navigateToLeads()
    }

    override fun onUserClickedMessages() {
        bottomNavigationBarView?.navigateToMessages()
    }

    override fun onUserClickedOpp() {
        bottomNavigationBarView?.navigateToOppCenter()
    }

    override fun onUserClickedHome() {
        bottomNavigationBarView?.navigateToHome()
    }

    override fun onUserClickedAccount() {
        bottomNavigationBarView?.navigateToSettings()
    }
}
