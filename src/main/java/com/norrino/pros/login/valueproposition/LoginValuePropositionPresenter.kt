/*
 * Drives a three-page login carousel: attaching a view hands it the pages and starts a repeating
 * timer that asks the view to advance, while page selections, pause/play toggles and the two
 * buttons send analytics events and pass navigation to the view. The timer is one disposable that
 * is replaced on every restart, so any page change resets the countdown and pausing stops it until
 * resume or play restarts it.
 */
package com.norrino.pros.login.valueproposition

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.signup.SignupCarouselScreenDisplayMetric
import com.norrino.pros.analytics.signup.SignupScreenActionMetric
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

interface LoginValuePropositionPresenter : MvpPresenter<LoginValuePropositionView> {
    fun onSignInClicked()
    fun onCreateAccountClicked()
    fun onPageSelected(position: Int)
    fun onPause()
    fun onResume()
    fun onPausePlayButtonClicked(isScrolling: Boolean)
    fun recordActionMetrics(action: AnalyticsUserAction, page: String)

    class Default constructor(
        schedulerProvider: SchedulerProvider,
        managerFactory: ManagerFactory) : BasePresenter<LoginValuePropositionView>(schedulerProvider), LoginValuePropositionPresenter {

        private val eventLogger = managerFactory.eventLogger

        private var intervalObserver: Disposable? = null
        private lateinit var pages: List<ValuePropositionPage>
        // Index of the page last reported by onPageSelected; pause/play reads it to tag its metric
        // with that page's label.
        private var positionInCarousel = 0
        // Set while the timer advances the carousel so automatic page changes are not logged as user selections
        private var isAutoScrolling = false
        companion object {
            /**
             * 5 seconds plus 400 ms gives 5400 ms between automatic advances.
             */
            val PAGE_INTERVAL_MILLISECONDS = TimeUnit.SECONDS.toMillis(5) + 400
        }

        override fun attachView(mvpView: LoginValuePropositionView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Login Tour")
            // pages is lateinit and assigned only here, so onPageSelected and
            // onPausePlayButtonClicked need attachView to have run first.
            pages = listOf(
                ValuePropositionPage.GetLeadsPage,
                ValuePropositionPage.GetOrganizedPage,
                ValuePropositionPage.GetReviewsPage)
            view?.setPages(pages)
            restartPagingInterval()
        }

        override fun onPause() {
            // Stops only the current timer; nothing advances again until onResume or a page
            // selection creates a new one.
            intervalObserver?.dispose()
        }

        override fun onResume() {
            restartPagingInterval()
        }

        override fun onPageSelected(position: Int) {
            positionInCarousel = position
            if (!isAutoScrolling) {
                eventLogger.event(pages[position].pageSelectedEvent)
                // Positions 0, 1 and 2 map one-to-one onto the three carousel screen locations, in
                // the order of pages.
                when (position) {
                    0 -> SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric(AnalyticsScreenLocation.SIGN_UP_CAROUSEL_SCREEN_ONE.description))
                    1 -> SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric(AnalyticsScreenLocation.SIGN_UP_CAROUSEL_SCREEN_TWO.description))
                    2 -> SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric(AnalyticsScreenLocation.SIGN_UP_CAROUSEL_SCREEN_THREE.description))
                }

            }
            // Restarting after every selection, manual or automatic, gives the new page a full
            // 5400 ms before the next advance.
            restartPagingInterval()
        }

        override fun onSignInClicked() {
            eventLogger.event("Login Tour: Log In Exposed")
            recordActionMetrics(AnalyticsUserAction.LOGIN_VALUE_PROP_SIGN_IN_BUTTON_CLICKED, "")
            view?.launchLoginActivity()
        }

        override fun onCreateAccountClicked() {
            eventLogger.event("Login Tour: SPA CTA Link Opened")
            recordActionMetrics(AnalyticsUserAction.LOGIN_VALUE_PROP_CREATE_ACCOUNT_BUTTON_CLICKED, "")
            view?.launchCreateAccountWebPage()
        }

        // false stops the timer and records a pause; true restarts it and records a play; the same
        // flag is passed to the view for the button.
        override fun onPausePlayButtonClicked(isScrolling: Boolean) {
            if(!isScrolling){
                onPause()
                recordActionMetrics(AnalyticsUserAction.LOGIN_VALUE_PROP_PAUSE_BUTTON_CLICKED, pages[positionInCarousel].pageSelectedEvent)
            } else {
                onResume()
                recordActionMetrics(AnalyticsUserAction.LOGIN_VALUE_PROP_PLAY_BUTTON_CLICKED, pages[positionInCarousel].pageSelectedEvent)
            }
            view?.showPausePlayButton(isScrolling)
        }

        override fun recordActionMetrics(action: AnalyticsUserAction, page: String) {
            SegmentAnalyticsLogger.instance?.log(SignupScreenActionMetric(action, page))
        }

        private fun restartPagingInterval() {
            // Disposing the previous timer first keeps at most one interval running, so repeated
            // restarts do not stack and speed up paging.
            intervalObserver?.dispose()

            // The first tick arrives one full period after subscribing, not immediately; ticks are
            // delivered on the UI scheduler so the view is called on that thread.
            val disposable = Observable.interval(PAGE_INTERVAL_MILLISECONDS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.computation())
                .subscribe {
                    isAutoScrolling = true
                    view?.autoScrollToNextPage()
                    isAutoScrolling = false
                }
            // Tracked in the base class's disposables as well as in intervalObserver, which is the
            // handle pause and restart dispose.
            disposables.add(disposable)
            intervalObserver = disposable
        }

    }
}
