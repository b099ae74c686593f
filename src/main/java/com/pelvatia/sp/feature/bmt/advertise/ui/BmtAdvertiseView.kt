/*
 * Android screen view that shows a swipeable carousel of three advertise layouts and an interested
 * button, and renders a progress bar from the store. Dependencies are injected in init before any
 * listener can fire. Taps and page changes go to the event handler. On attach, the view restores
 * the saved tab from the store and subscribes to state changes. On detach, it drops that
 * subscription.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenBmtAdvertiseBinding
import com.pelvatia.sp.ui.misc.EndlessPagerAdapter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class BmtAdvertiseView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject
    lateinit var eventHandler: BmtAdvertiseViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * Inflating with this as parent attaches the layout directly to this FrameLayout.
     */
    private val binding = ScreenBmtAdvertiseBinding.inflate(LayoutInflater.from(context), this)
    private val toolbarBackBtn = binding.bmtAdvertiseToolbarBackButton
    private val progressBar = binding.progressBar
    private val bmtAdvertiseViewPager = binding.bmtAdvertiseViewPager
    private val viewPagerIndicator = binding.bmtAdvertiseViewPagerIndicator
    private val interestedButton = binding.bmtAdvertiseInterestedBtn

    /**
     * Built from the three tab layouts and the indicator count, which is also 3.
     */
    private val pagerAdapter = EndlessPagerAdapter(TAB_LAYOUTS.toIntArray(), PAGE_INDICATOR_COUNT)
    private val compSub = CompositeSubscription()

    init {
        // Must run before the listeners below, since they use the injected eventHandler.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackBtn.setOnClickListener {
            eventHandler.onToolbarBackTapped()
        }

        interestedButton.setOnClickListener {
            eventHandler.onInterestedBtnTapped()
        }

        bmtAdvertiseViewPager.adapter = pagerAdapter
        // Page selections reach the event handler through the listener given to the indicator.
        viewPagerIndicator.init(bmtAdvertiseViewPager, object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Not used
            }

            override fun onPageSelected(position: Int) {
                eventHandler.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Not used
            }
        }, PAGE_INDICATOR_COUNT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restores the tab index kept in the store, for example after the view is detached and
        // attached again.
        bmtAdvertiseViewPager.currentItem = store.currentState().bmtAdvertiseScreenState.tabIndex
        // Reports the starting page directly, so the handler learns it even when no swipe has
        // happened.
        eventHandler.onPageSelected(bmtAdvertiseViewPager.currentItem)

        // Logs the error, then rethrows it. RuntimeException and Error are thrown unchanged; any
        // other throwable is wrapped in a RuntimeException.
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            if (e is RuntimeException || e is Error) throw e else throw RuntimeException(e)
        }

        // Each AppState is mapped to a view model through mapDistinctToMainThread before it is
        // rendered.
        val viewFlow = store.state()
            .compose(mapDistinctToMainThread { appState: AppState -> appState.toViewModel() })
            .subscribe(
                { vm ->
                    render(vm)
                },
                {
                    onErrorLogAndRethrow(it)
                }
            )

        compSub.add(viewFlow)
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but keeps compSub usable, so a later attach can add a new
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    // State -> ViewModel
    private fun AppState.toViewModel() = BmtAdvertiseViewModel(
            progressBarVisibility = bmtAdvertiseScreenState.publishBmtEventLoading.visibleIfTrue()
    )

    // ViewModel -> View
    fun render(model: BmtAdvertiseViewModel) {
        // Only the progress bar depends on state, and it follows publishBmtEventLoading.
        progressBar.visibility = model.progressBarVisibility
    }

    companion object {
        /**
         * Matches the number of entries in TAB_LAYOUTS.
         */
        const val PAGE_INDICATOR_COUNT = 3
        val TAB_LAYOUTS: List<Int> = listOf(
            R.layout.tab_bmt_advertise_quotes,
            R.layout.tab_bmt_advertise_payments,
            R.layout.tab_bmt_advertise_quickbooks
        )
    }
}
