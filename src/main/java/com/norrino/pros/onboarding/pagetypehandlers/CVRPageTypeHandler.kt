/*
 * Runs the onboarding step that lists the CVR rows and lets the pro request a review from each
 * one. bindStep binds the texts, sets the button state and, on the first bind or when the view has
 * no rows, calls loadCvrs. loadCvrs fetches the rows off the main thread and hands them to
 * populateCvrLines, which inflates one line item per row. Each row's button calls
 * sendReviewRequest, which posts the request, may send an SMS, marks that row as sent and enables
 * the primary button. firstLoad, requestSent and step carry state across rebinds, and every
 * subscription goes into the shared disposables.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.ViewOnboardingCvrsBinding
import com.norrino.pros.databinding.ViewOnboardingReviewLineItemBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.reviews.model.CVRDTO
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import io.reactivex.disposables.CompositeDisposable

import ru.noties.markwon.Markwon

/**
 * sendSms receives the phone as the row supplied it plus the message text, and returns true when
 * the SMS was handed off.
 */
@Instrumented
class CVRPageTypeHandler(
        containerCallbacks: OnboardingView2,
        markwon: Markwon,
        spInfoManager: SpInfoManager,
        resourceProvider: ResourceProvider,
        context: Context,
        val reviewsManager: ReviewsManager,
        val schedulerProvider: SchedulerProvider,
        val disposables: CompositeDisposable,
        val analyticsInterface: AnalyticsInterface,
        private val sendSms: (String, String) -> Boolean

    ): BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {
        /**
         * Cleared by the first bindStep; after that, rows are reloaded only when the bound
         * container has no children.
         */
        private var firstLoad = true
        /** Set once a review request succeeds; a fresh view then keeps "I'm done" enabled. */
        private var requestSent = false
        /**
         * Assigned in bindStep before loadCvrs runs, because populateCvrLines reads the request
         * button text from it. Reading it before any bindStep throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var step: OnboardingGuideStep

        /**
         * The entity id is narrowed to Int. A failed load is only logged and leaves the container
         * empty, so the next bindStep takes the reload branch again.
         */
        private fun loadCvrs(binding: ViewOnboardingCvrsBinding) {
            disposables.add(
                reviewsManager.getCVRInfo(
                    spInfoManager.requireSpInfo().entityId.toInt(),
                    null,
                    null
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        // The loading dialog opens when the subscription starts.
                        containerCallbacks.showLoading()
                    }
                    .doFinally{
                        // Runs after success, error or disposal, so the loading dialog never
                        // outlives the request.
                        containerCallbacks.dismissDialog()
                    }
                    .subscribe(
                        { cvrList ->
                            populateCvrLines(cvrList, binding)
                        },
                        { t ->
                            timber.log.Timber.e(t, "CVR data load failed!")

                        }
                    )
            )
        }


    // <------------------------------------------  View Binding  -------------------------------------------------->

        private fun populateCvrLines(cvrList: List<CVRDTO>, binding: ViewOnboardingCvrsBinding) {
            val inflater = LayoutInflater.from(binding.root.context)
            // Rows are appended in list order. Each view is inflated with attachToRoot false so it
            // gets the container's layout params, and addView attaches it at the end. An empty
            // list adds nothing.
            cvrList.forEachIndexed { index, cvrLine ->
                val itemBinding = ViewOnboardingReviewLineItemBinding.bind(
                    inflater.inflate(
                        R.layout.view_onboarding_review_line_item,
                        binding.reviewContainer,
                        false
                    )
                )
                itemBinding.fullNameTv.text =
                    resourceProvider.getFormattedString(
                        R.string.onboarding_name_format,
                        cvrLine.firstName,
                        cvrLine.lastName
                    )
                itemBinding.taskDescriptionTv.text = cvrLine.taskDescription
                itemBinding.reviewRequestButton.text = step.textValues.button_request_review
                // The listener captures this row's data and item binding, so a success updates
                // only the row that was tapped.
                itemBinding.reviewRequestButton.setOnClickListener {
                    sendReviewRequest(
                        cvrLine.phone,
                        cvrLine.email,
                        binding,
                        itemBinding,
                        cvrLine.customerReferenceId
                    )
                }

                // Only the final row loses its divider. With three rows, index 2 hides it and rows
                // 0 and 1 keep theirs.
                if (index == cvrList.lastIndex)
                    itemBinding.lineItemDivider.hide()


                binding.reviewContainer.addView(itemBinding.root)

            }

        }



        private fun sendReviewRequest(
                phone: String,
                email: String,
                binding: ViewOnboardingCvrsBinding,
                listItemBinding: ViewOnboardingReviewLineItemBinding,
                customerReferenceId: Int
        ) {
            // The tap is tracked before any network work, so it is counted even if the request
            // fails.
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                AnalyticsUserAction.ONBOARDING_COLLECT_CVR_REVIEWS_REQUEST_REVIEW.description)

            // Dismissed inside showAlert, which both the success and error paths reach.
            containerCallbacks.showLoading()

            // Strips brackets, dashes, spaces and plus signs: " +1 (555) 123-4567 " becomes
            // "15551234567". The stripped form goes into the body and the emptiness check, but
            // sendSms gets the original phone.
            val formattedPhone = phone.trim()
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
                .replace("+", "")
            val trimmedEmail = email.trim()
            val spInfo = spInfoManager.requireSpInfo()
            // The entity id as Int fills both leading positional arguments.
            val body = OpenReviewPostBody(
                spInfo.entityId.toInt(),
                spInfo.entityId.toInt(),
                phone = formattedPhone,
                toAddress = trimmedEmail,
                customerReferenceId = customerReferenceId
            )
            disposables.add(
                reviewsManager.requestOpenReview(body)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { value ->
                            requestSent = true
                            // An SMS is attempted only when the response carries smsContent and
                            // the stripped phone is non-empty. If sendSms returns false, the
                            // no-text-app alert opens and the success alert below still follows.
                            value.smsContent?.let { smsContent ->
                                if (formattedPhone.isNotEmpty()) {
                                    // We have a phone number, let's send the SMS
                                    if (sendSms(phone, smsContent)){
                                        analyticsInterface.trackEvent(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                                            AnalyticsUserAction.ONBOARDING_COLLECT_CVR_REVIEWS_SMS_SENT.description)
                                    } else {
                                        analyticsInterface.trackEvent(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                                            AnalyticsUserAction.ONBOARDING_COLLECT_CVR_REVIEWS_SMS_FAILED.description)
                                        showAlert(
                                            "",
                                            resourceProvider.getString(R.string.no_text_app_error),
                                            binding.root
                                        )
                                    }
                                }
                            }
                            // Only the first success swaps the buttons. Later successes find the
                            // primary already enabled and skip this.
                            if (!binding.onboardingPrimaryButton.isEnabled) {
                                binding.onboardingPrimaryButton.enableButton()
                                binding.onboardingSecondaryButton.disableButton()
                            }
                            // Show something to the user, confirmation that the action was successful
                            listItemBinding.reviewRequestButton.hide()
                            listItemBinding.requestSentLayout.show()
                            // A quantity of 1 selects the singular form of the sent message.
                            showAlert(
                                "",
                                resourceProvider.getQuantityString(
                                    R.plurals.review_request_comm_sent,
                                    1
                                ),
                                binding.root
                            )
                        },
                        { t ->
                            showAlert(
                                "",
                                resourceProvider.getString(R.string.onboarding_request_review_error),
                                binding.root
                            )
                        }
                    )
            )
        }

        /**
         * Every alert on this page goes through here, and it closes the container's loading dialog
         * before showing, which ends the loading state that sendReviewRequest started.
         */
        private fun showAlert(title: String, message: String, view: View) {
            val builder = AlertDialog.Builder(view.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }

            containerCallbacks.dismissDialog()

            val alertDialog = builder.create()
            alertDialog.show()
        }

        /**
         * Two cases. On the first bind, or when the container is empty, the handler disables one
         * button (the secondary if a request was already sent, else the primary) and loads the
         * rows. Otherwise the rows are already shown, and the secondary is disabled only when the
         * primary is enabled.
         */
        override fun bindStep(step: OnboardingGuideStep, view: View) {
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description)
            super.bindStep(step, view)
            // Must precede loadCvrs, whose row population reads step.
            this.step = step
            val binding = ViewOnboardingCvrsBinding.bind(view)
            binding.titleTextView.setMarkdownText(step.textValues.title)
            binding.reviewSubtitleTextView.setMarkdownText(step.textValues.text1)
            binding.finalTextView.setMarkdownText(step.textValues.text2)
            binding.onboardingSecondaryButton.setMarkdownText(step.textValues.button_skip)
            // On first load, or when a fresh view has no rows yet, the primary button stays
            // disabled until a review request succeeds.
            if (firstLoad || binding.reviewContainer.childCount == 0) {
                if (requestSent) binding.onboardingSecondaryButton.disableButton()
                else binding.onboardingPrimaryButton.disableButton()
                // Runs before firstLoad is cleared. The load is asynchronous, so the flag is false
                // by the time the rows arrive.
                loadCvrs(binding)
                firstLoad = false
            } else if (binding.onboardingPrimaryButton.isEnabled) {
                binding.onboardingSecondaryButton.disableButton()
            }
        }




        // <------------------------------------------------  Control State  --------------------------------------------------->


    override fun getLayoutId(): Int {
        // Must match the layout that ViewOnboardingCvrsBinding.bind expects in bindStep.
        return R.layout.view_onboarding_cvrs
    }



// <------------------------------------------------  Events  -------------------------------------------------->

    override fun onPrimaryClick(view: View) {
        // The event is tracked and loading is shown before the base handler runs.
        analyticsInterface.trackEvent(
                AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                AnalyticsUserAction.ONBOARDING_COLLECT_CVR_REVIEWS_IM_DONE.description)
        containerCallbacks.showLoading()
        super.onPrimaryClick(view)
    }

    override fun onSecondaryClick(view: View) {
        // Skipping is tracked before the base handler runs.
        analyticsInterface.trackEvent(
                AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description,
                AnalyticsUserAction.ONBOARDING_COLLECT_CVR_REVIEWS_SKIP_THIS_STEP.description)
        super.onSecondaryClick(view)
    }


    }
