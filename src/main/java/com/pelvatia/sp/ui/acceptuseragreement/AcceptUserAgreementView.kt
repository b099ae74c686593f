/*
 * Builds the terms-acceptance screen and connects it to the store. Dependency injection runs first
 * in init, so the store and event handler exist before anything uses them. The accept and decline
 * buttons pass taps to the event handler. The description text gets two clickable spans, one for
 * the user agreement and one for the privacy policy. The progress indicator follows the store
 * through toAcceptUserAgreementViewProps and appears only while the screen's loadingState is
 * loading.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAcceptUserAgreementBinding
import javax.inject.Inject

class AcceptUserAgreementView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: AcceptUserAgreementViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding: ScreenAcceptUserAgreementBinding =
        ScreenAcceptUserAgreementBinding.inflate(LayoutInflater.from(context), this)

    private val acceptButton = binding.acceptButton
    private val declineButton = binding.declineButton
    private val description = binding.description
    internal val progressView = binding.progress

    init {
        // This must come before reduxBindToState, which reads store right away; reading a lateinit
        // field before it is set throws.
        DaggerService.getAppComponent(context).inject(this)
        acceptButton.setOnClickListener { eventHandler.onAcceptPressed() }
        declineButton.setOnClickListener { eventHandler.onDeclinePressed() }

        val str = "By tapping 'Accept', you agree to the Service Provider's User Agreement and Privacy Policy."
        val spannableString = SpannableString(str)

        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                eventHandler.onUserAgreementPressed()
            }
        }
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                eventHandler.onPrivacyPolicyPressed()
            }
        }
        val crossRef = "Service Provider's User Agreement"
        // crossRef must appear word for word in str, because the span covers its first occurrence;
        // otherwise indexOf returns -1 and the span bounds become invalid.
        spannableString.setSpan(
            userAgreement,
            str.indexOf(crossRef),
            str.indexOf(crossRef) + crossRef.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span is measured back from the end of str, so it covers the trailing "Privacy
        // Policy." including the period; str must end with exactly that text.
        spannableString.setSpan(
            privacyPolicy,
            str.length - "Privacy Policy.".length,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        description.text = spannableString
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        description.movementMethod = LinkMovementMethod.getInstance()

        reduxBindToState(store, ::toAcceptUserAgreementViewProps) { props ->
            progressView.visibility = props.progressVisibility
        }
    }
}

/**
 * Maps app state to view props; visibleIfTrue turns the screen's isLoading flag into a visibility
 * value for the progress view.
 */
fun toAcceptUserAgreementViewProps(state: AppState): AcceptUserAgreementViewProps {
    return AcceptUserAgreementViewProps(
        progressVisibility = visibleIfTrue(state.acceptUserAgreementScreenState.loadingState.isLoading)
    )
}
