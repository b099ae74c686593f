/*
 * Shows the recent payments list as a view driven by the app store. Construction inflates the
 * layout and builds the adapter, which sends row taps to the event handler. It then injects
 * dependencies, wires the back button, divider, scroll listener and retry callback, and binds the
 * RecyclerView to the store. While the view is attached, each store state is mapped to an
 * AngiPayPaymentsViewModel through mapDistinctToMainThread and passed to render. Detaching unbinds
 * the list and clears the subscriptions.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.recyclerview.render as renderRecyclerView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayPaymentsBinding
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.adapter.PaymentsAdapter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Recent payments screen.
 */
class AngiPayPaymentsView(
  context: Context,
  attr: AttributeSet? = null
) : LinearLayout(context, attr) {

  @Inject
  lateinit var analytics: ALAnalytics

  @Inject
  lateinit var eventHandler: AngiPayPaymentsViewEventHandler

  @Inject
  lateinit var store: Store<AppState, Any>

  val compSub = CompositeSubscription()
  private val paymentsAdapter: PaymentsAdapter
  private val binding: ScreenAngiPayPaymentsBinding

  init {
    binding = ScreenAngiPayPaymentsBinding.inflate(LayoutInflater.from(context), this, true)
    // The lambda reads eventHandler only when a row is tapped, which is after injection below;
    // reading it during construction would fail on the uninitialized lateinit.
    paymentsAdapter = PaymentsAdapter(context) { paymentDetails ->
      eventHandler.onPaymentTapped(paymentDetails)
    }

    // Must run before anything below reads store or eventHandler, such as the bind call.
    DaggerService.getAppComponent(context).inject(this)

    binding.angiPayPaymentsToolbarBack.setOnClickListener {
      eventHandler.onBackTapped()
    }

    val layoutManager = LinearLayoutManager(context)
    binding.angiPayPaymentsRv.apply {
      this.layoutManager = layoutManager
      adapter = paymentsAdapter
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    binding.angiPayPaymentsRv.bind(AngiPayPaymentsScreen, store)

    binding.angiPayPaymentsRv.addOnScrollListener(AngiPayPaymentsScrollListener(layoutManager, this))
    paymentsAdapter.setOnRetryClickedListener { eventHandler.onRetry() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Added on each attach and cleared on detach, so reattaching does not stack a second
    // subscription.
    compSub.add(
      store.state()
        .compose(mapDistinctToMainThread(::toAngiPayPaymentsViewModel))
        .subscribe({ model -> render(model) }, { it.onErrorLogAndRethrow() })
    )
  }

  override fun onDetachedFromWindow() {
    binding.angiPayPaymentsRv.unbind(AngiPayPaymentsScreen, store)
    compSub.clear()
    super.onDetachedFromWindow()
  }

  internal fun toAngiPayPaymentsViewModel(state: AppState) = AngiPayPaymentsViewModel(
    payments = state.angiPayScreenState.angiPayPaymentsScreenState.payments,
    paymentsRecyclerViewState = state.angiPayScreenState.angiPayPaymentsScreenState.paymentsRecyclerViewState,
    showError = state.angiPayScreenState.angiPayPaymentsScreenState.isError,
    showInlineLoading = state.angiPayScreenState.angiPayPaymentsScreenState.isLoading
  )

  /**
   * Error and progress flags reach the adapter before the new list, and the saved list state is
   * applied after the data.
   */
  fun render(model: AngiPayPaymentsViewModel) {
    paymentsAdapter.apply {
      setShowError(model.showError)
      setShowProgress(model.showInlineLoading)
      swapData(model.payments)
    }
    binding.angiPayPaymentsRv.renderRecyclerView(model.paymentsRecyclerViewState, AngiPayPaymentsScreen, store)
  }

  /**
   * Logs the throwable, then rethrows it: RuntimeException and Error as they are, and any other
   * throwable wrapped in a RuntimeException, so a failing state stream is not silently dropped.
   */
  private fun Throwable.onErrorLogAndRethrow() {
    Timber.e(this, message)

    when (this) {
      is RuntimeException -> throw this
      is Error -> throw this
      else -> {
        throw RuntimeException(this)
      }
    }
  }
}
