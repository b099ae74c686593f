/*
 * Shows the SMS enrollment form, wires its controls to an injected event handler and draws it from
 * the app store's state. While attached, the view subscribes to the store's state and turns each
 * state into an SmsEnrollmentViewModel with SmsEnrollmentViewEventHandler.getRenderModel. It then
 * passes that model to render, and detaching clears the subscription. Taps on the close and enable
 * buttons and on the policy text's links go to the handler. The phone number field is bound to the
 * store and redrawn from it.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSmsEnrollmentBinding
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import com.pelvatia.sp.util.setSpans
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SmsEnrollmentView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view as the object is built, before init runs, so the child
     * views exist when the listeners are set.
     */
    val b = ScreenSmsEnrollmentBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: SmsEnrollmentViewEventHandler

    /**
     * Holds the state subscription while the view is attached. It is cleared rather than
     * unsubscribed, so it can be reused if the view is attached again.
     */
    private val compSub = CompositeSubscription()

    init {
        // Must run first, because the lateinit store and eventHandler read just below would throw
        // if they were not yet set.
        DaggerService.getAppComponent(context).inject(this)
        b.smsMobileNumberEditText.bind(SmsEnrollmentScreen, store)
        b.smsEnrollmentDialogCloseBtn.setOnClickListener { eventHandler.onDismiss() }
        b.enableSmsBtn.setOnClickListener { eventHandler.onEnableSmsTapped() }

        // The callback gets the tapped link's URL and matches it against the two URL string
        // resources. Any other link is ignored.
        b.smsEnrollmentPolicyText.setSpans(
            { linkUrl ->
                when (linkUrl) {
                    resources.getString(R.string.service_provider_user_agreement_url)  -> eventHandler.onSpUserAgreementLinkTapped(linkUrl)
                    resources.getString(R.string.privacy_policy_url) -> eventHandler.onPrivacyPolicyTapped(linkUrl)
                    else -> Unit
                }
            },
            R.color.darkish_blue, false)

        b.smsMobileNumberEditText.addTextChangedListener(TenDigitPhoneNumberTextWatcher())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Keyboards.toggleKeyboardSoftInput(this, 32)
        // throttleLast emits only the latest state in each 50 ms window, so a burst of store
        // updates causes at most one render per window.
        compSub.add(store.state()
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .compose(mapDistinctToMainThread{ SmsEnrollmentViewEventHandler.getRenderModel(it) })
            .subscribe(::render, ::logAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // Clearing compSub afterwards stops renders into a view that is no longer attached.
        Keyboards.toggleKeyboardSoftInput(this)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Sets every field from the model on each call, so the screen reflects only the latest model.
     */
    fun render(model: SmsEnrollmentViewModel) {
        with(b) {
            progress.visibility = model.progressVisibility
            smsMobileNumberEditText.background = ContextCompat.getDrawable(context, model.smsInputBgResId)
            // Redrawn with the same screen and store the field was bound to in init.
            smsMobileNumberEditText.render(model.smsMobileNumberInput, SmsEnrollmentScreen, store)
            smsMobileNumberEditTextHeader.setTextColor(ContextCompat.getColor(context, model.smsInputTextColorResId))
            smsMobileNumberEditErrorText.visibility = model.errorVisibility
        }
    }

    /**
     * Logs the error and then rethrows it, so a failure in the state stream crashes rather than
     * being swallowed. RuntimeException and Error pass through as they are, and any other
     * throwable is wrapped in a RuntimeException.
     */
    private fun logAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        throw when(e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
