/*
 * Business sign-up form screen: dependency injection supplies an event handler and the app Store,
 * and taps go to that handler. Each input field is bound to the Store under AddBusinessScreen.
 * While the view is attached to a window, it follows Store state, takes the registration slice and
 * re-renders the fields, the progress indicator and the focus events. Detaching drops that
 * subscription. Injection must happen first in init, because the bindings read the lateinit store
 * straight away.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v2

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenBusinessSignupBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.mobile.core.util.Keyboards

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class AddBusinessView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr), HandlesBack {

    /**
     * Set by the inject call in init; reading either field before it runs throws.
     */
    @Inject lateinit var eventHandler: AddBusinessEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * Holds the state subscription made on attach; clear on detach empties it but leaves it
     * usable, so a later re-attach can add a fresh subscription.
     */
    val compSub = CompositeSubscription()
    /**
     * Inflating with this view as parent puts the layout's children directly inside this
     * RelativeLayout.
     */
    val b = ScreenBusinessSignupBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Must run before the bind calls below, which pass the injected store.
        DaggerService.getAppComponent(context).inject(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        with(b) {
            businessSignupToolbarBackButton.setOnClickListener { eventHandler.tappedBack() }

            businessSignupTitle.text = HtmlCompat.fromHtml(
                resources.getString(R.string.register_your_free_business), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            businessSignUpSaveButton.setOnClickListener {
                eventHandler.tappedSignUp()
                Keyboards.hideKeyboard(this@AddBusinessView)
            }

            businessSignupCategory.setOnClickListener { eventHandler.tappedSelectCategory() }

            businessSignupPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

            businessSignupFirstName.bind(AddBusinessScreen, store)
            businessSignupLastName.bind(AddBusinessScreen, store)
            businessSignupBusinessName.bind(AddBusinessScreen, store)
            businessSignupPhoneNumber.bind(AddBusinessScreen, store)
            businessSignupZip.bind(AddBusinessScreen, store)
            businessSignupCategory.bind(AddBusinessScreen, store)

            // Zip accepts digits only: no sign and no decimal point.
            businessSignupZip.keyListener = DigitsKeyListener.getInstance(false, false)
            businessSignupOverPhone.setOnClickListener { resources.getString(R.string.angi_business_center_number).let { number -> eventHandler.onContactPhoneTapped(number) } }
        }
    }

    override fun onBackPressed(): Boolean {
        eventHandler.tappedBack()
        // Returning true marks the back press as handled after the handler is told.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Hops to the main thread before render touches views. distinctUntilChanged compares whole
        // AppState values, so a change elsewhere in AppState still re-renders even when
        // registrationState is the same.
        compSub.add(
            store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map(AppState::registrationState)
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compSub.clear()
    }

    fun render(state: RegistrationState) {
        b.apply {
            businessSignupFirstName.render(state.firstNameInput, AddBusinessScreen, store)
            businessSignupLastName.render(state.lastNameInput, AddBusinessScreen, store)
            businessSignupBusinessName.render(state.businessNameInput, AddBusinessScreen, store)
            businessSignupPhoneNumber.render(state.phoneNumberInput, AddBusinessScreen, store)
            businessSignupZip.render(state.businessZipCodeInput, AddBusinessScreen, store)
            businessSignupCategory.render(state.selectedCategoryInput, AddBusinessScreen, store)

            progress.visibility = visibleIfTrue(state.isLoading)

            // Runs on every emission, so a field that keeps focus fires its event again each time
            // the state changes.
            fireFieldFocusSegmentEvents(state)
        }
    }

    private fun fireFieldFocusSegmentEvents(state: RegistrationState) {
        // Only the first focused field in this order reports; the category field is never checked.
        when {
            state.firstNameInput.hasFocus -> eventHandler.inputFieldHasFocus("sign up legal first name field focus")
            state.lastNameInput.hasFocus -> eventHandler.inputFieldHasFocus("sign up legal last name field focus")
            state.phoneNumberInput.hasFocus -> eventHandler.inputFieldHasFocus("sign up mobile number field focus")
            state.businessNameInput.hasFocus -> eventHandler.inputFieldHasFocus("sign up business name field focus")
            state.businessZipCodeInput.hasFocus -> eventHandler.inputFieldHasFocus("sign up zip code field focus")
        }
    }

    /**
     * Logs, then rethrows into the Rx error path: a RuntimeException or Error is thrown unchanged,
     * and anything else, such as an IOException, is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) = Timber.e(e, e.message).also { throw if (e is RuntimeException || e is Error) e else RuntimeException(e) }
}
