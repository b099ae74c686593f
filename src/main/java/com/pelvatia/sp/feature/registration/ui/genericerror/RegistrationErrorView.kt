/*
 * Builds the registration error screen as a custom layout. It inflates its binding, gets its event
 * handler and store from the app's Dagger component, and passes taps on to that handler. The
 * description text gets a clickable span over the phone number. On attach, the action button
 * becomes either sign-out or back, depending on the registration state.
 */
package com.pelvatia.sp.feature.registration.ui.genericerror

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRegistrationErrorBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class RegistrationErrorView(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr) {

    @Inject
    lateinit var eventHandler: RegistrationErrorEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    val compSub = CompositeSubscription()

    private val binding: ScreenRegistrationErrorBinding

    init {
        binding = ScreenRegistrationErrorBinding.inflate(LayoutInflater.from(context), this)

        // Injection runs in init, so store is already set when onAttachedToWindow reads it.
        DaggerService.getAppComponent(context).inject(this)

        binding.screenRegistrationErrorToolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        // Handle the phone number callout
        val phoneSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                eventHandler.phoneNumberTapped(context)
            }
        }
        val description = SpannableString(context.getString(R.string.registration_error_description))
        // The description resource must contain this exact number, and the span covers its 14
        // characters, from start to start + 14.
        val start = description.indexOf("1-555-555-0100")
        description.removeSpan(description.getSpans(0, description.length, URLSpan::class.java))
        description.setSpan(phoneSpan, start, start + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.descriptionLabel.text = description
        // Without LinkMovementMethod, the ClickableSpan would not receive clicks.
        binding.descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The state is read once per attach and is not observed, so a later change to
        // showSignOutOnError only shows up after the view is attached again.
        val appState = store.currentState()
        if(appState.registrationState.showSignOutOnError) {
            // The toolbar header is visible only in the sign-out case.
            binding.screenRegistrationErrorToolbarHeader.visibility = View.VISIBLE
            binding.actionButton.text = context.getString(R.string.sign_out)
            binding.actionButton.setOnClickListener {
                eventHandler.signOutTapped()
            }
        }
        else {
            binding.screenRegistrationErrorToolbarHeader.visibility = View.GONE
            binding.actionButton.text = context.getString(R.string.back)
            binding.actionButton.setOnClickListener {
                eventHandler.backButtonTapped()
            }
        }
    }

}
