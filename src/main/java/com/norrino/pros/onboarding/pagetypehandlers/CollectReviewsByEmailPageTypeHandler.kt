/*
 * Runs one onboarding page where the user asks a customer for a review by email, by phone or both.
 * bindView logs the page view, fills in the texts and wires the listeners. The request button is
 * enabled whenever either field has text. A tap posts the request through reviewsManager: the work
 * runs on the io scheduler and the result is handled on the ui scheduler. On success the handler
 * may open an SMS app with server-supplied text, resets the form, enables the primary button and
 * disables skip. requestHasBeenSent is the only state that outlives a bind, and later binds read
 * it to decide the primary button's state.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.databinding.ViewOnboardingCollectReviewsBinding
import com.norrino.pros.onboarding.OnboardingContainerCallbacks
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import io.reactivex.disposables.CompositeDisposable
import ru.noties.markwon.Markwon

/**
 * Analytics, reviews, scheduler and disposable dependencies are kept as properties, while the
 * first four go to the base class.
 */
class CollectReviewsByEmailPageTypeHandler(
    containerCallbacks: OnboardingContainerCallbacks,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    val reviewsManager: ReviewsManager,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    val eventLogger: EventLogger,
    val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : OnboardingPageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider) {

    override fun getLayoutId(): Int = R.layout.view_onboarding_collect_reviews

    private var step: OnboardingGuideStep? = null
    /**
     * Becomes true only after a successful request, and stays true for the life of this handler.
     * It stops later bindView calls from disabling the primary button again.
     */
    private var requestHasBeenSent = false

    override fun bindView(step: OnboardingGuideStep, view: View) {
        eventLogger.onPageView("Onboarding Collect Open Reviews")
        segmentAnalyticsLogger.log(
            Screen(
                screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS
            ).getScreenMetric(
                spInfoManager.requireSpInfo().entityId
            )
        )

        super.bindView(step, view)
        this.step = step

        val binding = ViewOnboardingCollectReviewsBinding.bind(view)

        bindTextView(binding.collectOpenReviewsTitleTextView, step.textValues.title)
        bindTextView(binding.collectOpenReviewsSubtitleTextView, step.textValues.text1)
        bindTextView(binding.collectOpenReviewsFinalTextView, step.textValues.text2)
        bindTextView(binding.onboardingReviewRequestButton, step.textValues.button_request_review)

        bindTextView(binding.collectReviewsCustomerInfo, step.textValues.customer_information)

        binding.collectReviewsCustomerEmail.hint = step.textValues.email_address
        binding.collectReviewsCustomerPhone.hint = step.textValues.mobile_number

        // Both fields share one rule, so a change in either one re-evaluates the request button
        // against both fields.
        binding.collectReviewsCustomerEmail.afterTextChanged { updateRequestButton(binding) }
        binding.collectReviewsCustomerPhone.afterTextChanged { updateRequestButton(binding) }
        // Starts disabled because the watchers only fire on a change, not for the initial empty
        // state.
        disableButton(binding.onboardingReviewRequestButton)

        // Field text is read at click time, so the request carries whatever is typed when the
        // button is tapped.
        binding.onboardingReviewRequestButton.setOnClickListener { sendReviewRequest(
            phone = binding.collectReviewsCustomerPhone.text.toString(),
            email = binding.collectReviewsCustomerEmail.text.toString(),
            view = binding
        ) }

        // Logs only when a field gains focus. Losing focus is ignored, so each entry into the
        // field counts once.
        binding.collectReviewsCustomerPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                segmentAnalyticsLogger.log(
                    Action(
                        screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS,
                        action = AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_MOBILE_NUMBER_FOCUS
                    ).getActionMetric(
                        spInfoManager.requireSpInfo().entityId
                    )
                )
            }
        }

        binding.collectReviewsCustomerEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                segmentAnalyticsLogger.log(
                    Action(
                        screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS,
                        action = AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_EMAIL_ADDRESS_FOCUS
                    ).getActionMetric(
                        spInfoManager.requireSpInfo().entityId
                    )
                )
            }
        }

        // Does not explicitly enable the button when a request was already sent. That button was
        // enabled by the success handler.
        if (!requestHasBeenSent) disableButton(binding.onboardingPrimaryButton)
        bindTextView(binding.onboardingSecondaryButton, step.textValues.button_skip)
    }

    /**
     * The button is enabled when at least one field has non-blank text. For example, email " "
     * with phone "" leaves it disabled, while phone "5" enables it.
     */
    private fun updateRequestButton(view: ViewOnboardingCollectReviewsBinding) {
        if (view.collectReviewsCustomerEmail.text.toString().isBlank() &&
            view.collectReviewsCustomerPhone.text.toString().isBlank()) {
            if (view.collectReviewsCustomerEmail.text.toString().isBlank() &&
                view.collectReviewsCustomerPhone.text.toString().isBlank()) {
                disableButton(view.onboardingReviewRequestButton)
            }
        } else {
            enableButton(view.onboardingReviewRequestButton)
        }
    }

    private fun sendReviewRequest(
        phone: String,
        email: String,
        view: ViewOnboardingCollectReviewsBinding
    ) {
        // Logging happens before any validation or network work, so every tap is recorded even if
        // the request later fails.
        eventLogger.event("Onboarding Collect Open Reviews: Request Review")

        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS,
                action = AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_CUSTOMER_REQUEST_REVIEW
            ).getActionMetric(
                spInfoManager.requireSpInfo().entityId
            )
        )

        // The spinner is hidden in showMessage, which both the success and failure paths call.
        containerCallbacks.showLoadingSpinner()
        // Only outer whitespace is trimmed, then parentheses, hyphens, spaces and plus signs are
        // removed. For example, "+1 (555) 123-4567" becomes "15551234567". Dots and other
        // characters are kept.
        val trimmedPhone = phone.trim().replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("+", "")
        val trimmedEmail = email.trim()
        val spInfo = spInfoManager.requireSpInfo()

        // spId and entityId both come from the same entity id converted to Int.
        val postBody = OpenReviewPostBody(
            spId = spInfo.entityId.toInt(),
            entityId = spInfo.entityId.toInt(),
            entityHash = spInfo.entityHash,
            phone = trimmedPhone,
            toAddress = trimmedEmail
        )
        // The subscription goes into the shared CompositeDisposable so its owner can dispose of
        // it. Callbacks run on the ui scheduler because they change views and show dialogs.
        disposables.add(
            reviewsManager.requestOpenReview(postBody)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response.smsContent?.let { smsContent ->
                        if (trimmedPhone.isNotEmpty()) {
                            val textSent = sendText(trimmedPhone, smsContent, view)
                            // A failed SMS launch shows an error dialog, but the request still
                            // counts as sent below.
                            if (!textSent) {
                                eventLogger.event("Onboarding Collect Open Reviews: SMS Failed")
                                showMessage(
                                    "",
                                    resourceProvider.getString(R.string.no_text_app_error),
                                    view
                                )
                            }
                        }
                    }
                    // Runs whether or not an SMS was opened, so the server-side request alone
                    // marks the step done.
                    requestHasBeenSent = true
                    enableButton(view.onboardingPrimaryButton)


                    // Clearing the fields also fires their afterTextChanged watchers, which re-run
                    // updateRequestButton.
                    view.collectReviewsCustomerEmail.text!!.clear()
                    view.collectReviewsCustomerEmail.clearFocus()
                    view.collectReviewsCustomerPhone.text!!.clear()
                    view.collectReviewsCustomerPhone.clearFocus()
                    disableButton(view.onboardingReviewRequestButton)

                    // Disabling skip after a successful request leaves the primary button as the
                    // way forward.
                    disableButton(view.onboardingSecondaryButton)
                    // A quantity of 1 selects the singular plural form. This dialog also hides the
                    // loading spinner.
                    showMessage(
                        "", resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1), view
                    )
                }, {
                    // On failure the fields and requestHasBeenSent are left unchanged, so the user
                    // can edit and tap request again.
                    showMessage(
                        "", resourceProvider.getString(R.string.onboarding_request_review_error), view
                    )
                    containerCallbacks.hideLoadingSpinner()
                })
        )
    }

    /**
     * Returns false only when no activity can handle the intent. The "SMS Sent" event is logged
     * before the launch is attempted, so it fires in both cases.
     */
    private fun sendText(phone: String, smsContent: String, view: ViewOnboardingCollectReviewsBinding): Boolean {
        eventLogger.event("Onboarding Collect Open Reviews: SMS Sent")
        // The sms: URI carries the number and the sms_body extra pre-fills the message, which the
        // user still sends from the SMS app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phone"))
        intent.putExtra("sms_body", smsContent)
        // No app able to handle the SMS intent
        try {
            ContextCompat.startActivity(view.root.context, intent, null)
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    /**
     * The dialog's OK button just dismisses it. Hiding the spinner here is what closes the spinner
     * shown by sendReviewRequest.
     */
    private fun showMessage(title: String, message: String, view: ViewOnboardingCollectReviewsBinding) {
        val dialog = AlertDialog.Builder(view.root.context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }

        containerCallbacks.hideLoadingSpinner()
        dialog.create().show()
    }

    /**
     * Shows the spinner and logs before delegating, so the base handling runs with the spinner
     * already visible.
     */
    override fun onPrimaryButtonClicked(view: View) {
        containerCallbacks.showLoadingSpinner()
        eventLogger.event("Onboarding Collect Open Reviews: I'm Done")

        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS,
                action = AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_IM_DONE
            ).getActionMetric(
                spInfoManager.requireSpInfo().entityId
            )
        )

        super.onPrimaryButtonClicked(view)
    }

    /**
     * Mirrors the primary handler with the skip event, and is only reachable while the skip button
     * is enabled.
     */
    override fun onSecondaryButtonClicked(view: View) {
        containerCallbacks.showLoadingSpinner()
        eventLogger.event("Onboarding Collect Open Reviews: Skip This Step")

        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS,
                action = AnalyticsUserAction.PRODUCT_TOUR_COLLECT_REVIEWS_SKIP_THIS_STEP
            ).getActionMetric(
                spInfoManager.requireSpInfo().entityId
            )
        )

        super.onSecondaryButtonClicked(view)
    }
}
