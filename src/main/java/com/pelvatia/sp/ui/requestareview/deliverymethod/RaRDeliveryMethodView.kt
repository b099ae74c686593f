/*
 * Hosts the request-a-review delivery-method screen: a toolbar and a two-page pager of email and
 * text tabs, wired to the redux store. Page swipes go to the event handler, which dispatches state
 * changes. While the view is attached, it subscribes to the store's view model and pushes the
 * active tab back into the pager. The selected tab's text is bold and the others are regular, kept
 * in step by a tab-selection listener.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.viewpager.reduxAttached
import com.pelvatia.mobile.core.ui.viewpager.reduxBind
import com.pelvatia.mobile.core.ui.viewpager.reduxDetached
import com.pelvatia.mobile.core.ui.viewpager.reduxRender
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRarDeliveryMethodBinding
import com.pelvatia.sp.ui.misc.PagerAdapter
import com.google.android.material.tabs.TabLayout
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class RaRDeliveryMethodView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var eventHandler: RaRDeliveryMethodViewEventHandler

    private val binding = ScreenRarDeliveryMethodBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Page order fixes the tab indices: position 0 is the email layout and 1 is the text layout,
     * matching the titles below and the event handler's position checks.
     */
    val pagerAdapter = PagerAdapter(*listOf(R.layout.screen_rar_email_tab, R.layout.screen_rar_text_tab).toIntArray())
    val compSub = CompositeSubscription()

    init {
        orientation = LinearLayout.VERTICAL

        // Must run before any use of eventHandler or store, which are lateinit and throw until
        // injected.
        DaggerService.getAppComponent(context).inject(this)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }
        binding.toolbar.setTitle(R.string.rar)
        binding.toolbar.setTitleTextAppearance(context, R.style.NationalRegular)

        // Casts the toolbar's second child to TextView to resize the title, so a toolbar with a
        // different child order throws ClassCastException here.
        val toolbarTitle = binding.toolbar.getChildAt(1) as TextView
        toolbarTitle.textSize = 20f

        pagerAdapter.pageTitles =
                arrayListOf(
                        resources.getString(R.string.rar_delivery_method_email),
                        resources.getString(R.string.rar_delivery_method_text)
                )
        binding.viewPager.setAdapter(pagerAdapter)
        // Each selected page index is passed to eventHandler.onPageSelected.
        binding.viewPager.reduxBind(RaRDeliveryMethodScreen, { eventHandler.onPageSelected(it) })

        // Report the initially active tab to analytics
        eventHandler.initialAnalytics()

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Bold the currently-selected tab's text and un-bold the other tabs
        (0 until binding.tabLayout.tabCount).forEach {
            // Runs once up front because the listener added below reacts only to later selection
            // changes, not to the tab already selected.
            if (it == binding.tabLayout.selectedTabPosition) boldTab(it) else unBoldTab(it)
        }

        binding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        boldTab(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        unBoldTab(tab.position)
                    }

                    // Reselecting a tab leaves its bold style in place, so there is nothing to do.
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Puts the pager on the store's active tab before the view-model subscription starts.
        binding.viewPager.reduxAttached(RaRDeliveryMethodScreen, store.currentState().raRDeliveryMethodScreenState.activeTab)
        // The subscription is added to compSub so that detaching can cancel it, and its errors go
        // to onErrorLogAndRethrow.
        compSub.add(store
                .state()
                .compose(mapDistinctToMainThread { it.raRDeliveryMethodViewModel })
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves compSub reusable for the next attach, whereas
        // unsubscribe() would cancel any later addition at once.
        compSub.clear()
        binding.viewPager.reduxDetached(RaRDeliveryMethodScreen)
        super.onDetachedFromWindow()
    }

    fun render(model: RaRDeliveryMethodViewModel) {
        binding.viewPager.reduxRender(RaRDeliveryMethodScreen, model.activeTab)
    }

    private fun boldTab(tabPosition: Int) {
        // Child 0 of the TabLayout is the tab strip, and each tab is a LinearLayout whose child 1
        // is the label; a position outside the strip makes getChildAt return null and the cast
        // fail.
        val tabLayoutChild = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabLayoutChild.getChildAt(tabPosition) as LinearLayout
        val tabTextView = tab.getChildAt(1) as TextView
        tabTextView.setTextAppearance(R.style.NationalBold)
    }

    private fun unBoldTab(tabPosition: Int) {
        // Follows the same child path as boldTab but restores the regular style.
        val tabLayoutChild = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabLayoutChild.getChildAt(tabPosition) as LinearLayout
        val tabTextView = tab.getChildAt(1) as TextView
        tabTextView.setTextAppearance(R.style.NationalRegular)
    }

    /**
     * Logs errors from the state subscription and rethrows them, wrapping checked
     * exceptions in a [RuntimeException].
     */
    private fun onErrorLogAndRethrow(e: Throwable): Unit = when (e) {
        is RuntimeException, is Error -> {
            Timber.e(e, e.message)
            throw e
        }
        else -> {
            Timber.e(e, e.message)
            throw RuntimeException(e)
        }
    }
}
