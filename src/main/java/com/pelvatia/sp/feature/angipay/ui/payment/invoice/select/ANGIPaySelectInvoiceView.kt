/*
 * Shows the invoice selection screen and keeps it in step with the shared Redux store.
 * Construction inflates the layout, injects dependencies, wires toolbar, retry and list taps to
 * the event handler, and binds the list to the store. While attached, each distinct view model
 * derived from the app state is delivered on the main thread and rendered. Detaching unbinds the
 * list and drops the subscription.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAngiPaySelectInvoiceBinding
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.adapter.ANGIPaySelectInvoiceAdapter
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Select invoice top-level screen
 */
internal class ANGIPaySelectInvoiceView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    // Dependency injection
    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: ANGIPaySelectInvoiceViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val compSub = CompositeSubscription()
    /**
     * The lambdas read the lateinit eventHandler only when a row or button is tapped, which
     * happens after injection in init has run.
     */
    private val invoiceSelectAdapter: ANGIPaySelectInvoiceAdapter = ANGIPaySelectInvoiceAdapter(context, { eventHandler.onCreateInvoiceBtnTapped() }, { eventHandler.onInvoiceItemTapped(it) })
    /**
     * Inflating with this as parent places the layout directly inside this FrameLayout.
     */
    private val b: ScreenAngiPaySelectInvoiceBinding = ScreenAngiPaySelectInvoiceBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the lateinit fields; it must precede the listeners and the store binding below,
        // which use them.
        DaggerService.getAppComponent(context).inject(this)

        b.angiPaySelectInvoiceToolbarBackButton.setOnClickListener { eventHandler.onBackTapped() }
        b.networkErrorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.onErrorRetryButtonTapped() }

        b.angiPaySelectInvoiceContentRecyclerview.adapter = invoiceSelectAdapter
        b.angiPaySelectInvoiceContentRecyclerview.bind(ANGIPaySelectInvoiceScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new subscription is added on every attach and cleared on detach, so at most one is
        // live at a time.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread(::toViewModel))
                        .subscribe(
                                ::render,
                                ::onErrorLogAndRethrow
                        ))
    }

    override fun onDetachedFromWindow() {
        b.angiPaySelectInvoiceContentRecyclerview.unbind(ANGIPaySelectInvoiceScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Recipient comes from the apply-invoice confirm state, not the select state. Content shows
     * only when neither loading nor error; e.g. loading=false, error=true hides progress and
     * content and shows the error layout.
     */
    internal fun toViewModel(state: AppState): ANGIPaySelectInvoiceViewModel {
        val angiPayScreenState = state.angiPayScreenState
        val angiPaySelectInvoiceState = angiPayScreenState.angiPaySelectInvoiceState
        val isLoading = angiPaySelectInvoiceState.invoicesSelectLoading
        val error = angiPaySelectInvoiceState.invoicesSelectError
        val invoices = angiPaySelectInvoiceState.invoicesSelect
        val recipient = angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        return ANGIPaySelectInvoiceViewModel(
                isLoading.visibleIfTrue(),
                (!isLoading && !error).visibleIfTrue(),
                error.visibleIfTrue(),
                recipient,
                invoices)
    }

    fun render(model: ANGIPaySelectInvoiceViewModel) {
        b.progressBar.visibility = model.progressBarVisibility
        b.networkErrorLayout.root.visibility = model.errorVisibility
        b.angiPaySelectInvoiceContentRecyclerview.visibility = model.contentVisibility

        // Called on every render, even when only visibility changed.
        invoiceSelectAdapter.swapData(model.invoices, model.recipient)
    }

    /**
     * Logs, then rethrows: RuntimeException and Error pass through unchanged, any other throwable
     * is wrapped in a RuntimeException, so it never returns normally.
     */
    private fun onErrorLogAndRethrow(error: Throwable): Unit {
        CoreAppLog.e(error)
        when (error) {
            is RuntimeException -> throw error
            is Error -> throw error
            else -> throw RuntimeException(error)
        }
    }
}
