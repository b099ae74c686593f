/*
 * Shows the list of unpaid requests. After Dagger injection in init, it wires the RecyclerView,
 * adapter, back button and retry to the event handler and binds the list to the store under
 * AngiPayUnpaidRequestsScreen. While the view is attached, each state from the store is mapped to
 * a view model and rendered on the main thread. Detaching unbinds the list and clears the
 * subscriptions.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayUnpaidRequestsBinding
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.adapter.UnpaidRequestAdapter

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class AngiPayUnpaidRequestsView constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: AngiPayUnpaidRequestsViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    private val b = ScreenAngiPayUnpaidRequestsBinding.inflate(LayoutInflater.from(context), this, true)

    private val unpaidRequestsRv = b.angiPayUnpaidRequestsRv

    val compSub = CompositeSubscription()

    /**
     * The tap lambda reads eventHandler only when a row is tapped, which is after init has
     * injected it, even though this property is built before init runs.
     */
    private val unpaidRequestsAdapter = UnpaidRequestAdapter(context, resources) {
        eventHandler.onUnpaidRequestTapped(it)
    }

    init {
        // Fills the lateinit fields; the bind call below reads store, so injection has to come
        // first.
        DaggerService.getAppComponent(context).inject(this)

        b.angiPayUnpaidRequestsToolbarBack.setOnClickListener { eventHandler.onBackTapped() }

        val layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayout.VERTICAL)

        unpaidRequestsRv.layoutManager = layoutManager
        unpaidRequestsRv.adapter = unpaidRequestsAdapter
        unpaidRequestsRv.addItemDecoration(dividerItemDecoration)
        unpaidRequestsRv.bind(AngiPayUnpaidRequestsScreen, store)

        // Tell the handler once the list has been scrolled to its last item
        unpaidRequestsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 5 children shown from position 14, 14 + 5 = 19 meets 20 items
                // minus 1, so the handler fires when the second-to-last item is in view. It fires
                // again on each later scroll while the list stays there.
                if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >=
                    layoutManager.itemCount - 1
                ) {
                    eventHandler.onScrolledToBottom()
                }
            }
        })

        unpaidRequestsAdapter.setOnRetryClickedListener {
            eventHandler.onRetry()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The subscription lives only while the view is attached, and onErrorLogAndRethrow
        // receives any stream error.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toAngiPayUnpaidRequestsViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        unpaidRequestsRv.unbind(AngiPayUnpaidRequestsScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private fun toAngiPayUnpaidRequestsViewModel(state: AppState): AngiPayUnpaidRequestsViewModel {
        // Copies the screen state's fields in order, so isError becomes showError and isLoading
        // becomes showInlineLoading.
        return state.angiPayScreenState.angiPayUnpaidRequestsScreenState.run {
            AngiPayUnpaidRequestsViewModel(
                this.unpaidRequests,
                this.unpaidRequestsRecyclerViewState,
                this.isError,
                this.isLoading
            )
        }
    }

    fun render(model: AngiPayUnpaidRequestsViewModel) {
        // The adapter flags and data are set first, then the list's RecyclerViewState is applied
        // under the same screen key used in bind.
        unpaidRequestsAdapter.setShowError(model.showError)
        unpaidRequestsAdapter.setShowProgress(model.showInlineLoading)
        unpaidRequestsAdapter.swapData(model.unpaidRequests)

        unpaidRequestsRv.render(model.unpaidRequestsRecyclerViewState, AngiPayUnpaidRequestsScreen, store)
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // Unchecked exceptions and Errors are rethrown as they are. A checked one, such as an
        // IOException, is wrapped in a RuntimeException so it can be thrown from here.
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
