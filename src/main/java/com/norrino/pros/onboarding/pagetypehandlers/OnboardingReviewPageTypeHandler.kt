/*
 * Runs the onboarding page where a pro collects reviews, either by sending requests by email or
 * SMS or by importing Google reviews. bindStep binds the layout, sets up the first email and phone
 * rows and the Google card, then collects the view model's viewState and forwards any Google
 * redirect intent to the view model. The view model's states drive the UI: loading, dialogs, the
 * card's look and new input rows. Each successful send, or a finished Google import, goes through
 * markRequestSent, which turns on the primary button that stays disabled until then.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.google.android.material.textfield.TextInputLayout
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.OnboardingReviewsBinding
import com.norrino.pros.databinding.ViewEditFieldWithButtonBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.importreview.ImportReviewResumable
import com.norrino.pros.onboarding.importreview.ImportReviewState
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.layoutInflater
import com.norrino.pros.utilities.kotlinextensions.setFormattedText
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import ru.noties.markwon.Markwon

/**
 * Page-level loading and dialogs are handed to containerCallbacks. sendSms is injected, takes the
 * typed number and reports back with isSuccess and isPhoneNumber; addMoreTextRequestInput uses
 * these flags to decide whether to do anything and which container grows.
 */
internal class OnboardingReviewPageTypeHandler(
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    val reviewsManager: ReviewsManager,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    val analyticsInterface: AnalyticsInterface,
    private val googleRedirectIntent: Intent?,
    val viewModel: OnBoardingReviewViewModel,
    private val sendSms: (phoneNumber: String, callback: (isSuccess: Boolean, isPhoneNumber: Boolean) -> Unit) -> Unit
) : BasePageTypeHandler(
    containerCallbacks = containerCallbacks,
    markwon = markwon,
    spInfoManager = spInfoManager,
    resourceProvider = resourceProvider,
    context = context
), ImportReviewResumable {

    /**
     * Set only by markRequestSent and never cleared here, so a later bindStep leaves the primary
     * button enabled once a request has gone out.
     */
    private var requestHasBeenSent: Boolean = false
    private var step: OnboardingGuideStep? = null
    /**
     * Assigned in bindStep. markRequestSent, addMoreTextRequestInput, updateGoogleReviewCard and
     * subscribeToObservables all read it, so none of them may run before bindStep.
     */
    private lateinit var binding: OnboardingReviewsBinding
    private var isGoogleReviewsActivityStarted = false

    override fun getLayoutId(): Int = R.layout.view_onboarding_reviews

    /**
     * The order matters: binding must be set before the row setup calls. Subscribing and handling
     * the redirect come last because both read binding and can lead to states that change views.
     */
    override fun bindStep(step: OnboardingGuideStep, view: View) {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PRODUCT_TOUR_COLLECT_REVIEWS.description)
        super.bindStep(step, view)
        this.step = step
        binding = OnboardingReviewsBinding.bind(view)
        binding.let {
            it.onboardingReviewsTitleTextView.setMarkdownText(view.context.getString(R.string.ratings_and_reviews_customers_past))
            it.onboardingReviewsSubtitleTextView.setFormattedText(view.context.getString(R.string.ratings_and_reviews_request_subtitle))
            setupEmailInput(it.viewOnboardingReviewsEmailRequestInputsContainer)
            setupTextRequestInput(it.viewOnboardingReviewsTextRequestInputsContainer)
            it.onboardingGoogleReviewCardView.setOnClickListener {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.ONBOARDING.description,
                    AnalyticsUserAction.IMPORT_GOOGLE_REVIEWS.description
                )
                viewModel.importGoogleReviewsClicked()
            }
            // Because of the guard, rebinding after a send does not turn the primary button off
            // again.
            if (!requestHasBeenSent) {
                disableButton(it.onboardingPrimaryButton)
            }
            it.onboardingSecondaryButton.setMarkdownText(step.textValues.button_skip)
        }
        subscribeToObservables()
        handleGoogleRedirect(googleRedirectIntent)
    }

    /**
     * A phone row gets a numeric keyboard and a send button that starts disabled. The raw text is
     * passed to sendSms without checks here, and the callback's two flags go straight to
     * addMoreTextRequestInput.
     */
    private fun setupTextRequestInput(input: ViewEditFieldWithButtonBinding) {
        input.viewEditFieldEditText.background.setTint(input.root.context.getColor(R.color.white))
        input.viewEditFieldEditText.inputType = InputType.TYPE_CLASS_NUMBER
        input.viewEditFieldEditText.setHint(input.root.context.getString(R.string.phone_number))

        input.viewEditFieldSendButton.isEnabled = false
        input.viewEditFieldEditText.addAfterTextChangedListener {
            updateSendButtonState(input)
        }
        input.viewEditFieldSendButton.setOnClickListener {
            sendSms(input.viewEditFieldEditText.text.toString()) { isSuccess, isPhoneNumber ->
                addMoreTextRequestInput(isSuccess, isPhoneNumber)
            }
        }
    }

    /**
     * Also clears any error on the layout, so the invalid-email message goes away on the next
     * edit. Text such as "   " still leaves the button disabled because it is blank.
     */
    private fun updateSendButtonState(
        input: ViewEditFieldWithButtonBinding
    ) {
        input.viewEditFieldSendButton.isEnabled = !input.viewEditFieldEditText.text.isNullOrBlank()
        input.editTextLayout.error = null
    }

    /**
     * Unlike a phone row, tapping send only validates and asks the view model. The follow-up row
     * is added later, when RequestOpenReviewByEmailSuccess arrives in subscribeToObservables.
     */
    private fun setupEmailInput(input: ViewEditFieldWithButtonBinding) {
        input.viewEditFieldEditText.background.setTint(input.root.context.getColor(R.color.white))
        input.viewEditFieldEditText.inputType = InputType.TYPE_CLASS_TEXT
        input.viewEditFieldEditText.setHint(input.root.context.getString(R.string.find_account_email_address))
        input.viewEditFieldSendButton.isEnabled = false
        input.viewEditFieldEditText.addAfterTextChangedListener {
            updateSendButtonState(input)
        }
        input.viewEditFieldSendButton.setOnClickListener {
            validateAndSendEmail(input.editTextLayout)
        }
    }

    /**
     * Shows loading and records the continue action before the base class handles the click.
     */
    override fun onPrimaryClick(view: View) {
        containerCallbacks.showLoading()
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ONBOARDING.description,
            AnalyticsUserAction.CONTINUE_BUTTON.description
        )
        super.onPrimaryClick(view)
    }

    /**
     * Same as onPrimaryClick, but records the skip action instead.
     */
    override fun onSecondaryClick(view: View) {
        containerCallbacks.showLoading()
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ONBOARDING.description,
            AnalyticsUserAction.SKIP_BUTTON.description
        )
        super.onSecondaryClick(view)
    }

    /**
     * Rechecks the Google import status only when isGoogleReviewsActivityStarted is set, then
     * clears the flag so later resumes don't check again.
     */
    override fun onResume() {
        if (isGoogleReviewsActivityStarted) {
            viewModel.checkGoogleReviewStatus()
            isGoogleReviewsActivityStarted = false
        }
    }

    /**
     * If the intent carries PARSE_SSO_CODE=true, its data string goes to parseAuthCode, or an
     * empty string when the data is null. Otherwise, including when there is no intent at all,
     * only the current status is queried. Either way the outcome arrives through viewState.
     */
    private fun handleGoogleRedirect(intent: Intent?) {
        if (intent?.getBooleanExtra("PARSE_SSO_CODE", false) == true) {
            val url = intent.dataString ?: ""
            viewModel.parseAuthCode(url)
        } else {
            viewModel.checkGoogleReviewStatus()
        }
    }

    /**
     * Shared by the SMS, email and Google paths, so any one of them is enough to unlock the
     * primary button.
     */
    private fun markRequestSent() {
        requestHasBeenSent = true
        binding.let {
            enableButton(it.onboardingPrimaryButton)
        }
    }

    /**
     * Adds an input to allow the spinfo to send a review request via phone or email. This
     * input should have a button associated to it to send the request. Likewise, the
     * previous input, if it is the same type, should have it's button removed.
     *
     * @param isPhoneNumber if true will add a phone input, false will add an email input
     * @param isSuccess if true, sending request has been successful, else nothing is added
     */
    private fun addMoreTextRequestInput(isSuccess: Boolean, isPhoneNumber: Boolean) {
        // On failure nothing changes: no new row is added and the button state stays as it was.
        if (!isSuccess) {
            return
        }
        markRequestSent()
        val context = binding.root.context
        // Inflated without attaching, so it can be added explicitly after the previous row has
        // been frozen.
        val input = ViewEditFieldWithButtonBinding.inflate(context.layoutInflater, binding.textRequestContainer, false)
        // Replace Button with Icon for previous item
        if (isPhoneNumber) {
            val textParentLayout = binding.textRequestContainer
            // The last child is frozen only when the container holds more than one child. For
            // example, with two children the one at index 1 is disabled and the new row becomes
            // index 2. With a single child, nothing is frozen before the append.
            if (textParentLayout.childCount > 1) {
                val previousInputBinding = ViewEditFieldWithButtonBinding.bind(textParentLayout.getChildAt(textParentLayout.childCount - 1))
                disableTextInput(previousInputBinding)
            }
            binding.textRequestContainer.addView(input.root)
            setupTextRequestInput(input)
        } else {
            val emailParentLayout = binding.emailRequestContainer
            if (emailParentLayout.childCount > 1) {
                val previousInputBinding = ViewEditFieldWithButtonBinding.bind(emailParentLayout.getChildAt(emailParentLayout.childCount - 1))
                disableEmailInput(previousInputBinding)
            }
            binding.emailRequestContainer.addView(input.root)
            setupEmailInput(input)
        }
    }

    /**
     * Freezes a phone row that has been sent. Editing is disabled, the send button is swapped for
     * the icon, both backgrounds turn grey, and the text is rewritten in display format through
     * PhoneNumberUtility.
     */
    private fun disableTextInput(inputBinding: ViewEditFieldWithButtonBinding) {
        inputBinding.viewEditFieldEditText.isEnabled = false
        inputBinding.viewEditFieldSendButton.visibility = View.GONE
        inputBinding.viewEditFieldIcon.visibility = View.VISIBLE
        inputBinding.viewEditFieldEditText.background.setTint(inputBinding.root.context.getColor(com.belnomex.ui.R.color.gray_100))
        inputBinding.viewEditFieldContainer.background.setTint(inputBinding.root.context.getColor(com.belnomex.ui.R.color.gray_100))
        inputBinding.viewEditFieldEditText.setOnClickListener {}
        inputBinding.viewEditFieldEditText.setText(PhoneNumberUtility.formatForDisplay(inputBinding.viewEditFieldEditText.text.toString()))
    }

    private fun disableEmailInput(inputBinding: ViewEditFieldWithButtonBinding) {
        inputBinding.viewEditFieldEditText.isEnabled = false
        inputBinding.viewEditFieldSendButton.visibility = View.GONE
        inputBinding.viewEditFieldIcon.visibility = View.VISIBLE
        inputBinding.viewEditFieldEditText.background.setTint(inputBinding.root.context.getColor(com.belnomex.ui.R.color.gray_100))
        inputBinding.viewEditFieldContainer.background.setTint(inputBinding.root.context.getColor(com.belnomex.ui.R.color.gray_100))
        inputBinding.viewEditFieldEditText.setOnClickListener {}
        // Puts back the same text. This is the only difference from disableTextInput, which
        // reformats the number.
        inputBinding.viewEditFieldEditText.setText(inputBinding.viewEditFieldEditText.text.toString())
    }

    /**
     * If editText is null, the safe call makes toString() return the literal "null", which fails
     * the email pattern and shows the error. Valid addresses go to the view model, and the result
     * comes back as a state.
     */
    private fun validateAndSendEmail(textInput: TextInputLayout) {
        val value = textInput.editText?.text.toString()
        if (value.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            textInput.error = resourceProvider.getString(R.string.invalid_email_error_message)
        } else {
            viewModel.requestOpenReviewByEmail(value)
        }
    }

    // Google Reviews
    private fun updateGoogleReviewCard(enabledFlag: Boolean) {
        // true means the import is still available, so the card stays tappable with grey-500 text.
        // false means the reviews have been imported: the request is marked as sent, the card is
        // disabled, and the completed texts and icon are shown.
        if (enabledFlag) {
            binding.onboardingGoogleReviewCardView.isEnabled = true
            binding.onboardingGoogleReviewTitle.text = resourceProvider.getText(R.string.ratings_and_reviews_customers_past)
            binding.onboardingGoogleReviewSubtitle.text =
                resourceProvider.getString(R.string.connect_your_google_business_profile_to_import_up_to_5_reviews)
            binding.onboardingGoogleReviewTitle.setTextColor(resourceProvider.getColor(com.belnomex.ui.R.color.gray_500))
            binding.onboardingGoogleReviewSubtitle.setTextColor(resourceProvider.getColor(com.belnomex.ui.R.color.gray_500))
            binding.googleReviewCompletedIcon.visibility = View.GONE
        } else {
            markRequestSent()
            binding.onboardingGoogleReviewCardView.isEnabled = false
            binding.onboardingGoogleReviewTitle.text = resourceProvider.getText(R.string.google_reviews_imported)
            binding.onboardingGoogleReviewSubtitle.text = resourceProvider.getText(R.string.google_reviews_imported_subtitle)
            binding.onboardingGoogleReviewTitle.setTextColor(resourceProvider.getColor(com.belnomex.ui.R.color.gray_400))
            binding.onboardingGoogleReviewSubtitle.setTextColor(resourceProvider.getColor(com.belnomex.ui.R.color.gray_400))
            binding.googleReviewCompletedIcon.visibility = View.VISIBLE
        }
    }

    private fun trackEmailSuccess() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ONBOARDING.description,
            AnalyticsUserAction.EMAIL_SUCCESS.description
        )
    }

    private fun trackEmailFailure() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ONBOARDING.description,
            AnalyticsUserAction.EMAIL_FAIL.description
        )
    }

    private fun showDialog(
        title: String,
        message: String,
        context: Context
    ) {
        // Calls the same containerCallbacks.dismissDialog that StopLoading uses before showing
        // this alert, and the OK button only dismisses it.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        containerCallbacks.dismissDialog()
        builder.create().show()
    }

    private fun trackGoogleReviewFailure() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ONBOARDING.description,
            AnalyticsUserAction.IMPORT_GOOGLE_REVIEW_FAIL.description
        )
    }

    /**
     * Try again restarts the import through importGoogleReviewsClicked, while cancel does nothing
     * beyond closing.
     */
    private fun buildGoogleReviewsErrorDialog(context: Context) {
        AlertModalBuilder(context)
            .setTitle(context.getString(R.string.import_google_reviews_generic_error_title))
            .setBody(context.getString(R.string.import_google_reviews_generic_body))
            .setPositiveButton(context.getString(R.string.try_again)) {
                viewModel.importGoogleReviewsClicked()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { }
            .show()
    }

    private fun subscribeToObservables() {
        // Both lookups go through the view tree's lifecycle owner. If the root has none yet, the
        // chain yields null and no state is ever collected. repeatOnLifecycle stops collecting
        // below STARTED and starts again when the view returns, so states are handled only while
        // it is visible.
        binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            binding.root.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    when (it) {
                        is ImportReviewState.ShowImportGoogleReviews -> updateGoogleReviewCard(it.enabled)
                        is ImportReviewState.RequestOpenReviewByEmailError -> {
                            trackEmailFailure()
                            showDialog(
                                it.title ?: "",
                                it.errorMessage ?: resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
                                binding.root.context
                            )
                        }
                        ImportReviewState.RequestOpenReviewByEmailSuccess -> {
                            trackEmailSuccess()
                            // Follows the same path as a successful SMS, with isPhoneNumber false,
                            // so the email container gets the new row.
                            addMoreTextRequestInput(true, false)
                        }

                        is ImportReviewState.ShowExternalBrowser -> {
                            // Opens the URL with a plain ACTION_VIEW intent from the view's
                            // context.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                            binding.root.context.startActivity(intent)
                        }

                        // Loading is shown and hidden through the container, so this page keeps no
                        // loading view of its own.
                        ImportReviewState.StopLoading -> containerCallbacks.dismissDialog()
                        ImportReviewState.Loading -> containerCallbacks.showLoading()
                        ImportReviewState.ShowSsoGenericError -> {
                            trackGoogleReviewFailure()
                            buildGoogleReviewsErrorDialog(binding.root.context)
                        }

                        is ImportReviewState.NavigateToImportGoogleReviewsScreen -> { // no-op in onboarding
                        }
                    }
                }
            }
        }
    }
}
