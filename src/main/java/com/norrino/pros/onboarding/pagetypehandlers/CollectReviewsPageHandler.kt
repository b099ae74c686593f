/*
 * Runs an onboarding page where the user asks a customer for a review by phone number, email
 * address, or both. bindStep fills the page's text from the guide step and wires the listeners.
 * Edits to either field re-run updateRequestButtonState, and the request button calls
 * requestReview. requestReview normalizes the input, posts it through reviewsManager on the io
 * scheduler, and handles the result on the ui scheduler. On success it can send an SMS through the
 * injected sendSms, sets requestHasBeenSent, enables the primary button and resets the form. Every
 * path ends in showAlert, which dismisses the container's dialog before showing its own.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.app.AlertDialog
import android.content.Context
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.ViewOnboardingCollectReviewsBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import io.reactivex.disposables.CompositeDisposable

import ru.noties.markwon.Markwon

@Instrumented
class CollectReviewsPageHandler(
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    val reviewsManager: ReviewsManager,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    private val analyticsInterface: AnalyticsInterface,
    private val sendSms: (String, String) -> Boolean
) : BasePageTypeHandler(
    containerCallbacks,
    markwon,
    spInfoManager,
    resourceProvider,
    context
) {
    /**
     * bindStep binds the inflated view with ViewOnboardingCollectReviewsBinding, so this layout
     * has to contain every view that binding uses.
     */
    override fun getLayoutId(): Int = R.layout.view_onboarding_collect_reviews

    /**
     * Holds the step most recently passed to bindStep.
     */
    private var step: OnboardingGuideStep? = null
    /**
     * Becomes true only in the success handler of requestReview. On a later bind, it keeps the
     * primary button from being disabled again.
     */
    private var requestHasBeenSent: Boolean = false
    /**
     * The screen view is tracked on every bind, before the base class binds the step.
     */
    override fun bindStep(step: OnboardingGuideStep, view: View) {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description)
        super.bindStep(step, view)
        this.step = step
        val binding: ViewOnboardingCollectReviewsBinding = ViewOnboardingCollectReviewsBinding.bind(view)
        binding.apply {
            setMarkdownText(collectOpenReviewsTitleTextView, step.textValues.title)
            setMarkdownText(collectOpenReviewsSubtitleTextView, step.textValues.text1)
            setMarkdownText(collectOpenReviewsFinalTextView, step.textValues.text2)
            setMarkdownText(onboardingReviewRequestButton, step.textValues.button_request_review)
            setMarkdownText(collectReviewsCustomerInfo, step.textValues.customer_information)
            collectReviewsCustomerEmail.hint = step.textValues.email_address
            collectReviewsCustomerPhone.hint = step.textValues.mobile_number
            // Both fields share one listener body, so after any edit the request button reflects
            // whether either field holds non-blank text.
            collectReviewsCustomerEmail.addAfterTextChangedListener {
                updateRequestButtonState(binding)
            }
            collectReviewsCustomerPhone.addAfterTextChangedListener {
                updateRequestButtonState(binding)
            }
            // The request button starts disabled, and the text listeners enable it once a field
            // has content.
            disableButton(binding.onboardingReviewRequestButton)
            // The field values are read when the button is tapped, not when the view is bound.
            binding.onboardingReviewRequestButton.setOnClickListener {
                requestReview(
                    binding.collectReviewsCustomerPhone.text.toString(),
                    binding.collectReviewsCustomerEmail.text.toString()
                    ,binding
                )
            }
            // Focus tracking fires only when a field gains focus, not when it loses it.
            collectReviewsCustomerPhone.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus){
                    analyticsInterface.trackUserAction(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                        AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_MOBILE_NUMBER_FOCUS.description)
                }
            }
            collectReviewsCustomerEmail.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus){
                    analyticsInterface.trackUserAction(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                        AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_EMAIL_ADDRESS_FOCUS.description)
                }
            }
            if (!requestHasBeenSent) {
                disableButton(binding.onboardingPrimaryButton)
            }
            setMarkdownText(onboardingSecondaryButton, step.textValues.button_skip)
        }
    }

    /**
     * The loading state is shown before the base class handles the click.
     */
    override fun onPrimaryClick(view: View) {
        containerCallbacks.showLoading()
        analyticsInterface.trackUserAction(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
            AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_IM_DONE.description)
        super.onPrimaryClick(view)
    }
    override fun onSecondaryClick(view: View) {
        containerCallbacks.showLoading()
        analyticsInterface.trackUserAction(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
            AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_SKIP_THIS_STEP.description)
        super.onSecondaryClick(view)
    }

    /**
     * The phone number is trimmed and stripped of parentheses, dashes, spaces and plus signs. For
     * example, " +1 (555) 123-4567 " becomes "15551234567". The email address is only trimmed.
     */
    fun requestReview(phone:String,email:String,binding: ViewOnboardingCollectReviewsBinding) {
        analyticsInterface.trackUserAction(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
            AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_REQUEST_REVIEW.description)
        containerCallbacks.showLoading()
        val strippedPhoneNumber = phone.trim()
            .replace("(","")
            .replace(")","")
            .replace("-", "")
            .replace(" ", "")
            .replace("+", "")
        val email = email.trim()
        // Both identifier slots of the request body take the entity id from the required sp info.
        // The phone and email fields may be empty strings when only one was entered.
        val body = spInfoManager.requireSpInfo().let {
            OpenReviewPostBody(
                it.entityId.toInt(),
                it.entityId.toInt(),
                null,
                strippedPhoneNumber,
                email,
                null
            )
        }
        // The subscription is added to the injected disposables, so whoever owns that container
        // can cancel a pending request.
        disposables.add(
            reviewsManager
                .requestOpenReview(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        response.smsContent?.let {
                            // The SMS is only sent when a phone number was entered
                            if(strippedPhoneNumber.isNotEmpty()) {
                                // sendSms receives the phone text as typed, not
                                // strippedPhoneNumber, plus the server's SMS content. Its Boolean
                                // result selects the success or failure event.
                                if (sendSms(phone, it)) {
                                    analyticsInterface.trackEvent(
                                        AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                                        AnalyticsUserAction.ONBOARDING_COLLECT_OPEN_REVIEWS_SMS_SENT.description
                                    )
                                }else{
                                    analyticsInterface.trackEvent(
                                        AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                                        AnalyticsUserAction.ONBOARDING_COLLECT_OPEN_REVIEWS_SMS_FAILED.description
                                    )
                                    showAlert("",resourceProvider.getString(R.string.no_text_app_error),binding)
                                }
                            }
                        }
                        // These steps run after any successful response, whether smsContent was
                        // null, the SMS was sent, or the SMS failed.
                        requestHasBeenSent = true
                        enableButton(binding.onboardingPrimaryButton)
                        // Clearing the fields also fires the text listeners, which disable the
                        // request button. The explicit disable below does the same thing directly.
                        binding.collectReviewsCustomerEmail.text!!.clear()
                        binding.collectReviewsCustomerEmail.clearFocus()
                        binding.collectReviewsCustomerPhone.text!!.clear()
                        binding.collectReviewsCustomerPhone.clearFocus()
                        disableButton(binding.onboardingReviewRequestButton)
                        disableButton(binding.onboardingSecondaryButton)
                        // A count of 1 selects the singular form of the plural resource.
                        showAlert(
                            "",
                            resourceProvider.getQuantityString(
                                R.plurals.review_request_comm_sent,
                                1
                            ),
                            binding
                        )
                    },
                    {
                        // On error, requestHasBeenSent stays false and the fields keep their text,
                        // so the user can try again.
                        showAlert(
                            "",
                            resourceProvider.getString(R.string.onboarding_request_review_error),
                            binding
                        )
                        containerCallbacks.dismissDialog()
                    }
                )
        )
    }

    /**
     * The dialog is built from the binding root's context. The container's dialog is dismissed
     * first, so the loading state shown earlier does not stay on screen behind this alert.
     */
    fun showAlert(title: String, message: String, view: ViewOnboardingCollectReviewsBinding) {
        AlertDialog.Builder(view.root.context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.run {
                containerCallbacks.dismissDialog()
                create().show()
            }
    }

    /**
     * The button is enabled if either field is non-blank. For example, email "  " and phone "" are
     * both blank, so the button is disabled.
     */
    fun updateRequestButtonState(binding: ViewOnboardingCollectReviewsBinding) {
        if (!binding.collectReviewsCustomerEmail.text.toString().isBlank() || !binding.collectReviewsCustomerPhone.text.toString().isBlank()) {
            enableButton(binding.onboardingReviewRequestButton)
            return
        }
        if(binding.collectReviewsCustomerEmail.text.toString().isBlank() && binding.collectReviewsCustomerPhone.text.toString().isBlank()){
            disableButton(binding.onboardingReviewRequestButton)
        }
    }
}
