/*
 * Shows a full-screen contact overlay that follows the store's dialog slice while it is attached
 * to a window. On attach it subscribes to app state, maps it to the dialog slice on the main
 * thread, and calls render for each distinct value. It also routes the four buttons to the event
 * handler and logs a screen view. Detaching unsubscribes. Dependencies are injected in init, so
 * they are set before any attach.
 */
package com.pelvatia.sp.ui.dialog.csm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.CsmDialogBinding
import com.pelvatia.sp.util.formattedPhoneNumber
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class CSMDialogView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  @Inject lateinit var eventHandler: CSMDialogViewEventHandler
  @Inject lateinit var analytics: ALAnalytics
  @Inject lateinit var store: Store<AppState, Any>

  private val b: CsmDialogBinding = CsmDialogBinding.inflate(LayoutInflater.from(context), this)
  private var subs: CompositeSubscription? = null

  init {
    DaggerService.getAppComponent(context).inject(this)
    setBackgroundColor(Color.parseColor("#55000000"))
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // A new set is made on each attach because an RxJava CompositeSubscription cannot take new
    // subscriptions once it has been unsubscribed.
    subs = CompositeSubscription()
    subs!!.add(store.state()
      .compose(mapDistinctToMainThread { appState: AppState -> appState.csmDialogState })
      .subscribe({ render(it) }, ::onErrorLogAndRethrow))

    b.phone.setOnClickListener { eventHandler.onPhoneNumberClicked() }
    b.email.setOnClickListener { eventHandler.onEmailClicked() }
    b.positiveButton.setOnClickListener { eventHandler.onPositiveButtonClicked() }
    b.negativeButton.setOnClickListener { eventHandler.onNegativeButtonClicked() }

    CSMDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
  }

  override fun onDetachedFromWindow() {
    subs?.unsubscribe()
    subs = null
    super.onDetachedFromWindow()
  }

  fun render(state: CSMDialogState) {
    b.title.text = state.accountOwner?.name ?: ""
    // A missing owner or phone falls back to a fixed number, so the phone field always gets
    // formatted text.
    val phone = state.accountOwner?.phone ?: "15555550100"
    b.phone.text = phone.formattedPhoneNumber()
    b.email.text = state.accountOwner?.email ?: ""
  }

  /**
   * Logs the error, then rethrows unchecked errors as they are and wraps checked ones in
   * RuntimeException, so stream errors crash instead of being swallowed.
   */
  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)

    when (e) {
      is RuntimeException -> throw e
      is java.lang.Error -> throw e
      else -> throw RuntimeException(e)
    }
  }

  // Consumes all touches so they don't reach views behind the dialog.
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean = true
}
