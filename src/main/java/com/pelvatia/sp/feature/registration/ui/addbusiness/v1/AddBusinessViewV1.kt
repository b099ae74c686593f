/*
 * Connects a business sign-up form to the app's redux store: it renders the registration slice of
 * state into six inputs and a progress indicator, and sends taps to an injected event handler. The
 * init block injects dependencies, wires the click listeners, phone-number formatting and a
 * digits-only zip field, and binds each input to the store under AddBusinessScreenV1. While the
 * view is attached, a subscription feeds each new registration state into render. Detaching drops
 * that subscription.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v1

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenBusinessSignupV1Binding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.mobile.core.util.Keyboards
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class AddBusinessViewV1(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr), HandlesBack {

    // region Public Properties (1)

    val compSub = CompositeSubscription()

    // endregion Public Properties

    // region Public Methods (4)

    fun render(state: RegistrationState) {
        // Each input gets its own slice of registration state, using the same screen key and store
        // that bind uses in init.
        b.businessSignupFirstName.render(state.firstNameInputV1, AddBusinessScreenV1, store)
        b.businessSignupLastName.render(state.lastNameInputV1, AddBusinessScreenV1, store)
        b.businessSignupBusinessName.render(state.businessNameInputV1, AddBusinessScreenV1, store)
        b.businessSignupPhoneNumber.render(state.phoneNumberInputV1, AddBusinessScreenV1, store)
        b.businessSignupZip.render(state.businessZipCodeInputV1, AddBusinessScreenV1, store)
        b.businessSignupCategory.render(state.selectedCategoryInputV1, AddBusinessScreenV1, store)

        // The progress view is visible only while isLoading is true.
        b.progress.visibility = state.isLoading.visibleIfTrue()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // distinctUntilChanged runs before the map, so it compares whole AppState values. A change
        // anywhere in AppState re-renders this form, even if the registration slice is unchanged.
        // Errors reach onErrorLogAndRethrow, which always throws.
        compSub.add(store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { it.registrationState }
                .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onBackPressed(): Boolean {
        eventHandler.tappedBack()
        // Returning true consumes the back press, so the event handler alone decides what happens
        // next.
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear unsubscribes but leaves the composite usable, so a later onAttachedToWindow can
        // add a fresh subscription.
        compSub.clear()
    }

    // endregion Public Methods

    // region Injected Fields (2)

    @Inject lateinit var eventHandler: AddBusinessEventHandlerV1
    @Inject lateinit var store: Store<AppState, Any>

    // endregion Injected Fields

    // region Public Fields (1)

    val b: ScreenBusinessSignupV1Binding = ScreenBusinessSignupV1Binding.inflate(LayoutInflater.from(context), this)

    // endregion Public Fields

    // region Initializers (1)

    init {
        // This must run before the listeners and bind calls, because they read the lateinit store
        // and eventHandler.
        DaggerService.getAppComponent(context).inject(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        b.businessSignupToolbarBackButton.setOnClickListener { eventHandler.tappedBack() }
        b.businessSignUpButton.setOnClickListener {
            eventHandler.tappedSignUp()
            // The keyboard is hidden only after the sign-up tap has been handed to the event
            // handler.
            Keyboards.hideKeyboard(this)
        }
        b.businessSignupCategory.setOnClickListener { eventHandler.tappedSelectCategory() }
        setupPhonenumberLink()
        b.businessSignupPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        b.businessSignupFirstName.bind(AddBusinessScreenV1, store)
        b.businessSignupLastName.bind(AddBusinessScreenV1, store)
        b.businessSignupBusinessName.bind(AddBusinessScreenV1, store)
        b.businessSignupPhoneNumber.bind(AddBusinessScreenV1, store)
        b.businessSignupZip.bind(AddBusinessScreenV1, store)
        b.businessSignupCategory.bind(AddBusinessScreenV1, store)

        // With sign and decimal both false, the zip field accepts only the digits 0 to 9.
        b.businessSignupZip.keyListener = DigitsKeyListener.getInstance(false, false)
    }

    // endregion Initializers

    // region Private Methods (3)

    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // The replacement span reuses the URL span's exact range and flags, so the link covers the
        // same text.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens span.url with a generic view intent, letting the system choose the
                // handler.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)))
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // Removing the original URLSpan leaves the ClickableSpan as the only handler on that
        // range.
        strBuilder.removeSpan(span)
    }

    private fun setupPhonenumberLink() {
        val current = b.businessSignupPhoneNumberSupport.text
        val strBuilder = SpannableStringBuilder(current)
        // If the support text contains no URL spans, the loop does nothing and the text is set
        // back unchanged.
        val urls = strBuilder.getSpans(0, current.length, URLSpan::class.java)

        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }

        b.businessSignupPhoneNumberSupport.text = strBuilder
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpans.
        b.businessSignupPhoneNumberSupport.movementMethod = LinkMovementMethod.getInstance()
    }

    // Logs the error and rethrows it, wrapping checked throwables in a RuntimeException
    private fun onErrorLogAndRethrow(e: Throwable): Nothing {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }

    // endregion Private Methods
}
