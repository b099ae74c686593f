/*
 * Shows the account sign-up form and keeps it in step with the registration part of the app store.
 * At construction, dependencies are injected, each input field is bound to the store, and the
 * policy links are wired to the event handler. While the view is attached, store emissions are
 * mapped to RegistrationState and drawn by render on the main thread, and taps on the sign-up
 * button and offers checkbox go to the event handler. Detaching clears the subscription, so
 * rendering only happens between attach and detach.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView


import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render as renderEditText
import com.pelvatia.mobile.core.ui.util.scrollToView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAccountSignUpV1Binding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.sp.ui.misc.configureAsStatePicker
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.util.setSpans

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class CreateAccountViewV1 @JvmOverloads constructor(context: Context, attr: AttributeSet?) : FrameLayout(context, attr),
    HandlesBack {

    val b: ScreenAccountSignUpV1Binding = ScreenAccountSignUpV1Binding.inflate(LayoutInflater.from(context), this)

    val compSub = CompositeSubscription()

    @Inject
    lateinit var eventHandler: CreateAccountEventHandlerV1
    @Inject
    lateinit var store: Store<AppState, Any>

    init {
        // Injection has to run first, because the listeners and bindings below read the lateinit
        // eventHandler and store, which would throw if they were still unset.
        DaggerService.getAppComponent(context).inject(this)

        b.accountSignUpToolbarBackButton.setOnClickListener { eventHandler.tappedBack() }

        // Each field is bound with the same CreateAccountScreenV1 and store pair that render later
        // passes for that field.
        b.accountSignupAddress.bind(CreateAccountScreenV1, store)
        b.accountSignupCity.bind(CreateAccountScreenV1, store)
        b.accountSignupState.bind(CreateAccountScreenV1, store)
        b.accountSignupZip.bind(CreateAccountScreenV1, store)
        b.accountSignupEmail.bind(CreateAccountScreenV1, store)
        b.accountSignupPassword.bind(CreateAccountScreenV1, store)

        // A tapped link is routed by comparing its URL with the two string resources. Any other
        // URL matches neither branch and is ignored.
        b.accountSignupPolicy.setSpans({ url ->
            when (url) {
                resources.getString(R.string.account_signup_service_provider_url) -> eventHandler.tappedShowServiceAgreement(url)
                resources.getString(R.string.account_signup_policy_url) -> eventHandler.tappedShowPrivacyPolicy(url)
            }
        }, R.color.links_blue)

        b.accountSignupState.configureAsStatePicker()
    }

    /**
     * Back is always reported as handled once it has been passed to the event handler.
     */
    override fun onBackPressed(): Boolean {
        eventHandler.tappedBack()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // distinctUntilChanged compares whole AppState values before the map, so render runs on
        // any change to the app state, not only on registration changes.
        compSub.add(
            store.state().observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().map {
                it.registrationState
            }.subscribe(::render, ::onErrorLogAndRethrow))

        // Listeners are set on each attach, and a new listener replaces the old one rather than
        // adding to it.
        b.accountSignUpButton.setOnClickListener {
            eventHandler.tappedSignUp()
            Keyboards.hideKeyboard(this)

            // The state is read right after tappedSignUp, so the scroll to the address field
            // depends on whatever state that call has already produced.
            if (store.currentState().registrationState.streetAddressInputV1.showValidationError) {
                b.accountSignupScrollview.scrollToView(b.accountSignupAddress)
            }
        }

        b.accountSignupContactPrefs.setOnCheckedChangeListener { _, isChecked ->
            eventHandler.tappedReceiveSpecialOffers(isChecked)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear leaves the CompositeSubscription usable, so a later attach can add a new
        // subscription to it.
        compSub.clear()
    }

    fun render(state: RegistrationState) {
        with(b) {
            accountSignupAddress.renderEditText(state.streetAddressInputV1, CreateAccountScreenV1, store)
            accountSignupCity.renderEditText(state.cityInputV1, CreateAccountScreenV1, store)
            accountSignupState.renderEditText(state.stateInputV1, CreateAccountScreenV1, store)
            accountSignupZip.renderEditText(state.accountZipCodeInputV1, CreateAccountScreenV1, store)
            accountSignupEmail.renderEditText(state.emailInputV1, CreateAccountScreenV1, store)
            accountSignupPassword.renderEditText(state.passwordInputV1, CreateAccountScreenV1, store)
            // The text is the resource text, a space, the business name and a period.
            accountSignupBusinessDesc.text =
                "${resources.getString(R.string.account_signup_business_desc)} ${state.businessNameInputV1.text}."
            accountSignupContactPrefs.isChecked = state.receiveSpecialOffers

            // "Sign In" link for the error message about email already existing
            if (state.emailInputV1.showValidationError && state.emailInputV1.errorMsgRes == R.string.account_signup_email_already_exists) {
                // The error text view sits either directly in the layout or one level deeper
                val errorLayout = accountSignupEmailLayout.getChildAt(1) as LinearLayout
                // Looks for the error text view either as the first child or one level deeper. If
                // neither holds a TextView, no link is applied.
                val errorTextView = when {
                    errorLayout.getChildAt(0) is TextView -> errorLayout.getChildAt(0) as? TextView
                    (errorLayout.getChildAt(0) as ViewGroup).getChildAt(0) is TextView ->
                        (errorLayout.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView
                    else -> null
                }
                // The span is placed on a copy of the layout's current error text.
                val errorSpannable = SpannableStringBuilder(b.accountSignupEmailLayout.error)

                val span = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        eventHandler.tappedSignIn()
                    }
                }

                val signInText = "Sign In"
                // The span offsets come from the resource string, so they line up only when the
                // shown error text equals that resource.
                val index = resources.getString(R.string.account_signup_email_already_exists).indexOf(signInText)

                errorSpannable.setSpan(span, index, index + signInText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (errorTextView is TextView) {
                    errorTextView.setLinkTextColor(resources.getColor(R.color.blue))
                    errorTextView.text = errorSpannable
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    errorTextView.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            progress.visibility = state.isLoading.visibleIfTrue()

            // The requirements hint shows while the password field has focus and no error. It
            // hides when focus is lost or when an error appears while the field is focused. The
            // visibility checks avoid setting a value the view already has.
            if (state.passwordInputV1.hasFocus && b.accountSignupPasswordReq.visibility != View.VISIBLE && !state.passwordInputV1.showValidationError) {
                b.accountSignupPasswordReq.visibility = View.VISIBLE
            } else if ((!state.passwordInputV1.hasFocus && b.accountSignupPasswordReq.visibility != View.GONE) || (state.passwordInputV1.hasFocus && state.passwordInputV1.showValidationError)) {
                b.accountSignupPasswordReq.visibility = View.GONE
            }
        }
    }

    /**
     * Errors from the state stream are logged and then rethrown, so they are not swallowed.
     * RuntimeException and Error are rethrown as they are, and any other Throwable is wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
