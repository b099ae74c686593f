/*
 * Android view for choosing a lead: a toolbar, a swipe-to-refresh container and a RecyclerView fed
 * by LeadSelectionAdapter. Dependencies come from Dagger in init, and taps, cancel and refresh go
 * to LeadSelectionEventHandler. While the view is attached, it maps store state to
 * LeadSelectionViewModel and renders each distinct model on the main thread. Attaching opens the
 * state subscription, and detaching unbinds the list and clears the subscriptions.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenLeadSelectionBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class LeadSelectionView(context: Context, attr: AttributeSet? = null)
    : LinearLayout(context, attr) {

    /**
     * Holds the state subscription made in onAttachedToWindow; clear() on detach lets the view
     * attach again and subscribe anew.
     */
    val compSub = CompositeSubscription()
    val b: ScreenLeadSelectionBinding = ScreenLeadSelectionBinding.inflate(LayoutInflater.from(context), this)

    @Inject lateinit var alLocation: ALLocation
    @Inject lateinit var eventHandler: LeadSelectionEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    private val adapter: LeadSelectionAdapter

    init {
        // Must run first, because the adapter and listeners below read the injected lateinit
        // fields.
        DaggerService.getAppComponent(context).inject(this)

        orientation = VERTICAL

        adapter = LeadSelectionAdapter(context, { eventHandler.leadTapped(it) }, alLocation)

        b.leadList.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
        b.leadList.layoutManager = LinearLayoutManager(context)
        b.leadList.adapter = adapter

        b.toolbar.setTitle(R.string.ftux_deals_title)
        b.toolbar.inflateMenu(R.menu.cancel)

        b.toolbar.setOnMenuItemClickListener { _ ->
            eventHandler.cancelClicked()
            true
        }

        b.leadsRefresh.setOnRefreshListener {
            eventHandler.swipedToRefresh()
        }

        // Paired with unbind in onDetachedFromWindow, keyed by LeadSelectionScreen.
        b.leadList.bind(LeadSelectionScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { state: AppState -> state.toViewModel() })
                        .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // Unbinds before clearing subscriptions and before the superclass detach.
        b.leadList.unbind(LeadSelectionScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Adapter flags are set before swapData so the new list shows with the current error and
     * progress rows, and the saved list state is applied last.
     */
    fun render(model: LeadSelectionViewModel) {
        adapter.setShowError(model.showError)
        adapter.setShowProgress(model.showInlineLoading)
        adapter.swapData(model.leads)
        b.leadsRefresh.isRefreshing = model.showRefreshLoading
        b.leadsRefresh.visibility = model.listVisibility

        b.leadList.render(model.recyclerViewState, LeadSelectionScreen, store)
    }

    /**
     * Logs the error, then rethrows it: runtime exceptions and Errors unchanged, checked ones
     * wrapped in RuntimeException.
     */
    private fun onErrorLogAndRethrow(error: Throwable) {
        Timber.e(error, error.message)
        throw when (error) {
            is RuntimeException -> error
            is java.lang.Error -> error
            else -> RuntimeException(error)
        }
    }

}
