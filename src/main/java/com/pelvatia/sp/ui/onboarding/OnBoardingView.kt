/*
 * A full-screen onboarding view that shows a swipeable set of tabs with a close button. At
 * construction it injects its dependencies, chooses the tab list by whether the session's sp is an
 * advertiser, and wires the pager, tab strip and close button to the event handler. While attached
 * to a window it subscribes to store state, turns each distinct state into a view model on the
 * main thread, and renders the active tab and close-button visibility. Detaching drops that
 * subscription.
 */
package com.pelvatia.sp.ui.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.ui.viewpager.reduxAttached
import com.pelvatia.mobile.core.ui.viewpager.reduxBind
import com.pelvatia.mobile.core.ui.viewpager.reduxDetached
import com.pelvatia.mobile.core.ui.viewpager.reduxRender
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenOnBoardingBinding
import com.pelvatia.sp.ui.misc.PagerAdapter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class OnBoardingView(
   context: Context,
   attr: AttributeSet?
) : FrameLayout(context, attr) {
   @Inject
   lateinit var store: Store<AppState, Any>

   @Inject
   lateinit var eventHandler: OnBoardingViewEventHandler

   @Inject
   lateinit var analytics: ALAnalytics

   val b = ScreenOnBoardingBinding.inflate(LayoutInflater.from(context), this)
   val compSub = CompositeSubscription()
   private var pagerAdapter: PagerAdapter

   init {
      // Injection must come first: the lateinit store and eventHandler are read in the next lines
      // and would throw if not yet set.
      DaggerService.getAppComponent(context).inject(this)
      // A missing sp counts as a non-advertiser.
      val isAdvertiser = store.currentState().session.sp?.isAdvertiser ?: false

      val tabs = if (isAdvertiser) advertiserTabs else nonAdvertiserTabs
      pagerAdapter = PagerAdapter(*tabs.toIntArray())
      b.onBoardingViewPager.adapter = pagerAdapter
      // isAdvertiser is fixed when the view is built, so later session changes don't switch the
      // tab set or analytics labels.
      b.onBoardingViewPager.reduxBind(OnBoardingScreen) { eventHandler.onTabSelected(it, isAdvertiser) }

      b.onBoardingTabLayout.setupWithViewPager(b.onBoardingViewPager)
      b.onBoardingClose.setOnClickListener { eventHandler.onCloseTapped() }
      eventHandler.onScreenShown()
   }

   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // Restores the pager to the tab held in the store when the view is attached again.
      b.onBoardingViewPager.reduxAttached(OnBoardingScreen, store.currentState().onBoardingScreenState.activeTab)
      compSub.add(
         store.state()
            .compose(mapDistinctToMainThread(::toOnBoardingViewModel))
            .subscribe({ render(it) }, ::onErrorLogAndRethrow)
      )
   }

   override fun onDetachedFromWindow() {
      // clear() rather than unsubscribe() keeps compSub usable, so a later re-attach can add a
      // fresh subscription.
      compSub.clear()
      b.onBoardingViewPager.reduxDetached(OnBoardingScreen)
      super.onDetachedFromWindow()
   }

   fun render(model: OnBoardingViewModel) {
      b.onBoardingViewPager.reduxRender(OnBoardingScreen, model.activeTab)
      b.onBoardingClose.visibility = model.closeVisibility
   }

   internal fun toOnBoardingViewModel(state: AppState) =
      with(state.onBoardingScreenState) {
         // The close button shows only on the last page; for example, with 4 pages it is visible
         // only when activeTab is 3.
         OnBoardingViewModel(activeTab, visibleIfTrue(activeTab == pagerAdapter.count - 1))
      }

   /**
    * Logs the error, then rethrows it: RuntimeException and Error unchanged, anything else wrapped
    * in a RuntimeException.
    */
   private fun onErrorLogAndRethrow(e: Throwable) {
      Timber.e(e, e.message)
      when (e) {
         is RuntimeException -> throw e
         is Error -> throw e
         else -> throw RuntimeException(e)
      }
   }
}
