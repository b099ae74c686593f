/*
 * Hosts the service area management screen: a toolbar with close and save actions above tabs and a
 * view pager. Toolbar taps pass the pager's current page index to the injected event handler, and
 * page changes hide the keyboard before reporting the new page. The pager's tabbed state is read
 * from the store's service area state. The pager follows the view's window attach and detach, and
 * subscriptions are cleared on detach.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenServiceAreaMgmtBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ServiceAreaMgmtView(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: ServiceAreaMgmtViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    private val compSub = CompositeSubscription()
    private val binding = ScreenServiceAreaMgmtBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Injection has to run first, because the toolbar listeners and finishedInflate below use
        // the lateinit fields, and finishedInflate reads store at once.
        DaggerService.getAppComponent(context).inject(this)
        binding.toolbar.apply {
            setTitle(R.string.title_service_area_mgmt)
            setNavigationIcon(R.drawable.ic_close_black_24dp)
            setNavigationOnClickListener { eventHandler.toolbarBackTapped(binding.viewPager.currentItem) }
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener {
                eventHandler.saveTapped(binding.viewPager.currentItem)
                // Returning true marks the save click as handled.
                true
            }
        }

        binding.viewPager.apply {
            onPageSelected = { page, _ ->
                Keyboards.hideKeyboard(this@ServiceAreaMgmtView)
                eventHandler.pageSelected(page)
            }
            swipeEnabled = false
            finishedInflate(
                scope = ServiceAreaMgmtScreen,
                tabLayout = binding.tabLayout,
                toTabbedPagesState = { it.serviceAreaMgmtState.tabbedPagesState },
                store = store
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.viewPager.attachedToWindow()
    }

    override fun onDetachedFromWindow() {
        binding.viewPager.detachedFromWindow()
        compSub.clear()
        super.onDetachedFromWindow()
    }
}
