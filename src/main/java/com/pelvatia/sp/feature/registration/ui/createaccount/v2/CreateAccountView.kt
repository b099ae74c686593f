/*
 * Drives the account sign-up screen: it shows the registration part of a Redux-style store and
 * sends user actions to an injected event handler. The constructor inflates the layout, injects
 * dependencies and wires the input fields and fixed text. Attaching to the window subscribes to
 * store state and sets the button and checkbox listeners. Detaching drops the subscription. Each
 * state the store emits reaches render, which updates the fields, the email "already exists" link,
 * the progress bar, the password checklist and the focus events. Back presses from the toolbar and
 * from the system both go to eventHandler.tappedBack.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2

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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.scrollToView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAccountSignUpBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.sp.ui.misc.configureAsStatePicker
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.util.setSpans
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Custom FrameLayout that is built from XML through the (Context, AttributeSet) constructor and
 * implements HandlesBack so back presses reach it. It has no state of its own beyond the binding
 * and the subscription holder; everything it displays comes from the store's registrationState.
 */
class CreateAccountView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr),
    HandlesBack {

    @Inject
    lateinit var eventHandler: CreateAccountEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Holds the store subscription made in onAttachedToWindow. On detach it is emptied with
     * clear() rather than unsubscribe(), because an unsubscribed CompositeSubscription would
     * cancel anything added later, and a re-attach adds a new subscription here.
     */
    val compSub = CompositeSubscription()
    /**
     * Holds a color resource id, not a resolved color value, and is passed as-is to setSpans for
     * the policy text.
     */
    private val linksBlue: Int
    /**
     * Created with this view as parent, so the layout's views sit directly under this FrameLayout;
     * every other method reaches its views through this binding.
     */
    val b: ScreenAccountSignUpBinding

    init {
        linksBlue = R.color.links_blue
        b = ScreenAccountSignUpBinding.inflate(LayoutInflater.from(context), this)

        // Injection has to come before the b.run block, because the bind calls below read store at
        // once and a lateinit property read before assignment throws.
        DaggerService
            .getAppComponent(context)
            .inject(this)

        b.run {
            accountSignUpToolbarBackButton.setOnClickListener {
                eventHandler.tappedBack()
            }

            // The six input fields are bound with the same CreateAccountScreen and store pair that
            // render later passes to each field's render call, so the two stay matched per field.
            accountSignupAddress.bind(
                CreateAccountScreen,
                store
            )
            accountSignupCity.bind(
                CreateAccountScreen,
                store
            )
            accountSignupState.bind(
                CreateAccountScreen,
                store
            )
            accountSignupZip.bind(CreateAccountScreen, store)
            accountSignupEmail.bind(CreateAccountScreen, store)
            accountSignupPassword.bind(CreateAccountScreen, store)

            // The title string resource is parsed as HTML in legacy mode, so markup tags inside
            // the resource show as styling rather than as literal text.
            accountSignupTitle.text = HtmlCompat.fromHtml(
                resources.getString(R.string.account_signup_account_complete),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // The callback gets the identifier of the tapped span. Only "terms-of-service" does
            // anything, and any other identifier is ignored.
            accountSignupPolicy.setSpans(
                { stringIdentifier ->
                    if (stringIdentifier == "terms-of-service") {
                        eventHandler.tappedShowServiceAgreement()
                    }
                },
                linksBlue,
                false
            )

            accountSignupState.configureAsStatePicker()
        }
    }

    /**
     * Always returns true after delegating, so every system back press is reported as handled
     * here, the same way the toolbar back button is.
     */
    override fun onBackPressed(): Boolean {
        eventHandler.tappedBack()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Values from the store are moved to the main thread before any view is touched.
        // distinctUntilChanged works on the whole AppState before the map, so a change elsewhere
        // in AppState still re-renders with an unchanged registrationState. Stream errors are
        // logged and rethrown, and the subscription is kept in compSub so it can be dropped on
        // detach.
        store
            .state()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map { sp -> sp.registrationState }
            .subscribe(
                { render(it) },
                { throwable -> onErrorLogAndRethrow(throwable) }
            ).also { compSub.add(it) }

        // Listeners are set again on each attach, and each setter replaces the earlier listener
        // rather than adding another.
        b.run {
            accountSignUpButton.setOnClickListener {
                eventHandler.tappedSignUp()
                Keyboards.hideKeyboard(this@CreateAccountView)
                // State is read synchronously after tappedSignUp returns, so it holds whatever
                // that call put into the store by then. Only the street address error triggers the
                // scroll; errors in other fields do not.
                val registrationState = store.currentState().registrationState

                // Bring the street address field back into view when it shows a validation error
                if (registrationState.streetAddressInput.showValidationError) {
                    accountSignupScrollview.scrollToView(
                        accountSignupAddress
                    )
                }
            }
            // Sends the new checked value to the handler. The same listener also fires when render
            // sets isChecked from state and the value differs from what the box showed.
            accountSignupContactPrefs.setOnCheckedChangeListener { _, isChecked ->
                eventHandler.tappedReceiveSpecialOffers(isChecked)
            }
            accountSignupOverPhone.setOnClickListener {
                // The handler gets the phone number as text read from string resources, not a
                // resource id.
                eventHandler.onContactPhoneTapped(resources.getString(R.string.angi_business_center_number))
            }
        }
    }

    /**
     * The subscription is cleared once the view leaves the window, so state changes stop reaching
     * render while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compSub.clear()
    }

    /**
     * Applied to each registrationState the subscription sees. It renders the input fields first,
     * then the special email error, the progress bar, the password checklist and the focus events,
     * in that order.
     */
    fun render(state: RegistrationState) {
        b.run {
            accountSignupAddress.render(
                state.streetAddressInput,
                CreateAccountScreen,
                store
            )
            accountSignupCity.render(
                state.cityInput,
                CreateAccountScreen,
                store
            )
            accountSignupState.render(
                state.stateInput,
                CreateAccountScreen,
                store
            )
            accountSignupZip.render(
                state.accountZipCodeInput,
                CreateAccountScreen,
                store
            )
            accountSignupEmail.render(state.emailInput, CreateAccountScreen, store)
            accountSignupPassword.render(
                state.passwordInput,
                CreateAccountScreen,
                store
            )

            // Keeps the checkbox matched to state. A CompoundButton calls its change listener only
            // when the value really changes.
            accountSignupContactPrefs.isChecked = state.receiveSpecialOffers

            // Runs only when the email error is visible and its message is the "already exists"
            // string. It reads the email layout's child at index 1 as a LinearLayout holding the
            // error views, then takes either its first child or that child's first child as the
            // TextView. If neither is a TextView, firstChild is null and no link is added.
            if (state.emailInput.showValidationError && state.emailInput.errorMsgRes == R.string.account_signup_email_already_exists) {
                val validationErrorLayout =
                    accountSignupEmailLayout.getChildAt(1) as LinearLayout

                val firstChild = if (validationErrorLayout.getChildAt(0) is TextView) {
                    validationErrorLayout.getChildAt(0) as TextView
                } else if ((validationErrorLayout.getChildAt(0) as ViewGroup).getChildAt(0) is TextView) {
                    ((validationErrorLayout.getChildAt(0) as ViewGroup).getChildAt(0)) as TextView
                } else null

                // Get current error text
                val errorText = SpannableStringBuilder(accountSignupEmailLayout.error)

                // Create clickable span for "Sign In"
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        eventHandler.tappedSignIn()
                    }
                }

                // Get "Sign In" text index in error message
                val start = resources.getString(R.string.account_signup_email_already_exists)
                    .indexOf("Sign In")

                // Set clickable span to existing error text in the proper location
                errorText.setSpan(clickableSpan, start, start + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The found TextView's text is replaced directly with the spanned copy.
                // LinkMovementMethod is what lets a ClickableSpan receive taps; without it,
                // tapping does nothing.
                firstChild?.let {
                    // Set link color to blue
                    it.setLinkTextColor(resources.getColor(R.color.blue))
                    // Set error with existing text + new span (at index of "Sign In" text)
                    it.text = errorText
                    // Set movement method so the link is clickable
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // The loading flag from state decides whether the progress indicator shows.
            progress.visibility = state.isLoading.visibleIfTrue()
            dynamicPasswordValidation(state)
            fireFieldFocusSegmentEvents(state)
        }
    }

    /**
     * Changes the checklist only while the password field has focus. When focus leaves, nothing is
     * reset, so the rows keep their last icons and colors. Each of the five requirement rows gets
     * its dynamic text, then a check icon with teal text when its state flag is true, or an error
     * icon with red text when it is false.
     */
    private fun dynamicPasswordValidation(state: RegistrationState) {
        if (state.passwordInput.hasFocus) {
            b.run {
                accountSignupReqOneLetter.text =
                    context.getString(R.string.account_signup_password_one_letter_dynamic)
                accountSignupReqOneNumber.text =
                    context.getString(R.string.account_signup_password_one_number_dynamic)
                accountSignupReqSpecialChar.text =
                    context.getString(R.string.account_signup_password_special_char_dynamic)
                accountSignupReqTenChar.text =
                    context.getString(R.string.account_signup_password_ten_char_min_dynamic)
                accountSignupReqNoTriple.text =
                    context.getString(R.string.account_signup_password_no_triple_repeated_chars_dynamic)

                // Letter requirement. The same check-or-error pattern repeats below for number,
                // special character, ten-character minimum and triple repeats, each using its own
                // state flag.
                if (state.passwordHasOneLetter) {
                    accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqOneLetter.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.angi_teal
                        )
                    )
                } else {
                    accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_error_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqOneLetter.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }

                if (state.passwordHasOneNumber) {
                    accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqOneNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.angi_teal
                        )
                    )
                } else {
                    accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_error_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqOneNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }

                if (state.passwordHasSpecialChar) {
                    accountSignupReqSpecialChar.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqSpecialChar.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.angi_teal
                        )
                    )
                } else {
                    accountSignupReqSpecialChar.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_error_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqSpecialChar.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }

                // Length requirement, taken from passwordTenCharMinimum as computed in state
                // rather than from the field's text here.
                if (state.passwordTenCharMinimum) {
                    accountSignupReqTenChar.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqTenChar.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.angi_teal
                        )
                    )
                } else {
                    accountSignupReqTenChar.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_error_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqTenChar.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }

                // Repeated-character requirement. Here a true flag means the password has no
                // triple run, so true shows the check icon.
                if (state.passwordDoesNotHaveTripleRepeatedChars) {
                    accountSignupReqNoTriple.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqNoTriple.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.angi_teal
                        )
                    )
                } else {
                    accountSignupReqNoTriple.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_error_16),
                        null,
                        null,
                        null
                    )
                    accountSignupReqNoTriple.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }

                // The password box looks valid only when all five flags are true. If even one is
                // false, the end icon and the box stroke switch to the error color lists. For
                // example, a password that meets everything except the special character stays
                // red.
                if (state.passwordHasOneNumber && state.passwordHasSpecialChar &&
                    state.passwordHasOneLetter && state.passwordTenCharMinimum &&
                    state.passwordDoesNotHaveTripleRepeatedChars
                ) {
                    accountSignupPasswordLayout.setEndIconTintList(
                        AppCompatResources.getColorStateList(
                            context,
                            R.color.grey
                        )
                    )

                    accountSignupPasswordLayout.setBoxStrokeColorStateList(
                        AppCompatResources.getColorStateList(
                            context,
                            R.color.dymanic_text_input_no_error
                        )
                    )
                } else {
                    accountSignupPasswordLayout.setEndIconTintList(
                        AppCompatResources.getColorStateList(
                            context,
                            R.color.red
                        )
                    )

                    accountSignupPasswordLayout.setBoxStrokeColorStateList(
                        AppCompatResources.getColorStateList(
                            context,
                            R.color.dymanic_text_input_error
                        )
                    )
                }
            }
        }
    }

    // Reports focus on the email or password field to the event handler
    private fun fireFieldFocusSegmentEvents(state: RegistrationState) {
        // Email focus wins when both flags are set. The event fires on every render while a field
        // has focus, not just when focus changes, so the handler may get the same string many
        // times.
        if (state.emailInput.hasFocus) {
            eventHandler.inputFieldHasFocus("sign up email field focus")
        } else if (state.passwordInput.hasFocus) {
            eventHandler.inputFieldHasFocus("sign up password field focus")
        }
    }

    /**
     * Returns Nothing, so every path throws. It logs first, then rethrows RuntimeException and
     * Error unchanged, and wraps any other Throwable, such as a checked exception, in a new
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(throwable: Throwable): Nothing {
        Timber.e(throwable, throwable.message)
        if (throwable is RuntimeException) {
            throw throwable
        }
        if (throwable is Error) {
            throw throwable
        }
        throw RuntimeException(throwable)
    }
}
