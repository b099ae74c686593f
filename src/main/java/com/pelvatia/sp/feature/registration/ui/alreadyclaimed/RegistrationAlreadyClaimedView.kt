/*
 * Shows the selected business when registration finds it already claimed, with a tappable phone
 * number and two back buttons. Construction inflates the layout and injects dependencies. Each
 * attach builds the clickable description and subscribes to the store, rendering registration
 * state on the main thread. Detaching clears that subscription. All taps go to the event handler.
 */
package com.pelvatia.sp.feature.registration.ui.alreadyclaimed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRegistrationAlreadyclaimedBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class RegistrationAlreadyClaimedView
constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

  @Inject
  lateinit var analytics: ALAnalytics
  @Inject lateinit var store: Store<AppState, Any>
  @Inject lateinit var eventHandler: RegistrationAlreadyClaimedViewEventHandler

  val compSub: CompositeSubscription = CompositeSubscription()

  val b: ScreenRegistrationAlreadyclaimedBinding

  init {
    // Inflate views.
    val view = this
    val inflater = LayoutInflater.from(view.context)
    // Passing this view as the parent attaches the layout to it. Injection follows, so
    // eventHandler is set before any listener can fire.
    b = ScreenRegistrationAlreadyclaimedBinding.inflate(inflater, view)

    // Inject dependencies.
    DaggerService.getAppComponent(context).inject(view)

    // Set background.
    val backgroundColor = ContextCompat.getColor(context, R.color.white)
    setBackgroundColor(backgroundColor)

    b.backButton.setOnClickListener { eventHandler.backButtonTapped() }

    b.registerBusinessClaimedToolbarBackButton.setOnClickListener { eventHandler.backButtonTapped() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val clickableSpan =
      object : ClickableSpan() {
        override fun onClick(v: View) {
          eventHandler.disputePhoneNumberTapped(context)
        }
      }

    val descriptionHyperlink = context.getString(R.string.registration_alreadyclaimed_description) + " 1-555-010-0199."

    // Make the 14-character phone number before the trailing period clickable.
    val spannable =
      SpannableString(descriptionHyperlink)
        .apply {
          // The span ends at length - 1 so the trailing period stays unlinked. It starts 14
          // characters earlier, so if the appended suffix changes length these offsets must change
          // with it.
          setSpan(
            clickableSpan,
            descriptionHyperlink.length - 1 - 14,
            descriptionHyperlink.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }

    b.descriptionLabel.apply {
      text = spannable
      // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
      movementMethod = LinkMovementMethod.getInstance()
    }

    // distinctUntilChanged compares whole AppState values before the map. render can therefore run
    // again with an unchanged registrationState when other state changes.
    val subscription =
      store
        .state()
        .observeOn(AndroidSchedulers.mainThread())
        .distinctUntilChanged()
        .map { it.registrationState }
        .subscribe(this::render, this::onErrorLogAndRethrow)

    // A new subscription is made on every attach. clear in onDetachedFromWindow drops it but
    // leaves compSub usable for the next attach.
    compSub.add(subscription)
  }

  override fun onDetachedFromWindow() {
    compSub.clear()
    super.onDetachedFromWindow()
  }

  // With no selected business the fixed separators still show, so the region line becomes a lone
  // comma and spaces. The second address line is added after a newline only when it is non-empty.
  fun render(state: RegistrationState) {
    val business = state.selectedBusiness

    b.businessNameLabel.text = business?.name ?: ""
    b.addressLabel.text =
      (business?.addressFirstLine ?: "") +
        if (business?.addressSecondLine.isNullOrEmpty()) "" else "\n " + business?.addressSecondLine

    b.regionLabel.text =
      (business?.city ?: "") + ", " + (business?.region ?: "") + " " + (business?.postalCode ?: "")
  }

  // Errors are logged and then rethrown, so a failing state stream surfaces instead of silently
  // ending.
  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    when (e) {
      is RuntimeException -> throw e
      is Error -> throw e
      else -> throw RuntimeException(e)
    }
  }
}
