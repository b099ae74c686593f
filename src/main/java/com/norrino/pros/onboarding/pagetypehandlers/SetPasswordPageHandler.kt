/*
 * Drives the onboarding set-password page: bindStep binds the view, fills the labels, and keeps
 * the primary button enabled only while both password fields hold text and the terms box is
 * checked. A primary click checks that the two entries match. It then accepts the terms and sets
 * the password for the SpInfo entityId, in that order, on the io scheduler, with results handled
 * on the ui scheduler. Success refreshes the container, and failures show an error on the
 * container or on the confirm-password field. Only bindStep sets the binding, so every other
 * method here needs bindStep to have run first.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.core.text.HtmlCompat
import com.google.gson.GsonBuilder
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.OnboardingSetPasswordBinding
import com.norrino.pros.findaccount.data.ResetPasswordFailedResponse
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.disableView
import com.norrino.pros.utilities.kotlinextensions.enableView
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import ru.noties.markwon.Markwon
import java.util.Locale

class SetPasswordPageHandler(
    private val analyticsInterface: AnalyticsInterface,
    private val appPropertyManager: AppPropertyManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context
) : BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {

    /**
     * Reading this before bindStep throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingSetPasswordBinding

    override fun getLayoutId(): Int {
        return R.layout.view_onboarding_set_password
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        // Runs first so the base wires the primary button to the onPrimaryClick override below.
        super.bindStep(step, view)

        binding = OnboardingSetPasswordBinding.bind(view)

        // Locale.ROOT keeps the analytics key identical on every device locale; each analytics
        // call here rebuilds the same key.
        val analyticsScreenKey = "Onboarding Set Password".lowercase(Locale.ROOT)
        analyticsInterface.trackScreen(analyticsScreenKey)

        // The colour int is a format argument of the terms string, and the result is parsed as
        // legacy-mode HTML.
        val royalBlueHexColor = view.resources.getColor(R.color.royal_blue)
        binding.forceTermsAndConditionsTextView.text = HtmlCompat.fromHtml(
            view.resources.getString(
                R.string.reset_pw_tc_must_accept, royalBlueHexColor
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.userNameValueTextView.text = getSpInfoManager().requireSpInfo().emailAddress
        binding.onboardingEnterPasswordTextInputLayout.hint = step.textValues.password_hint
        binding.onboardingConfirmPasswordTextInputLayout.hint = step.textValues.confirm_password_hint

        setMarkdownText(binding.passwordInstructionsTextView, step.textValues.password_rules)

        binding.forceTermsAndConditionsTextView.setOnClickListener { openTermsAndConditions(view.context) }

        binding.onboardingEnterPasswordEditText.addAfterTextChangedListener { updateSubmitButton(view) }
        binding.onboardingConfirmPasswordEditText.addAfterTextChangedListener { updateSubmitButton(view) }
        binding.forceTermsAndConditionsCheckBox.setOnCheckedChangeListener { _, _  -> updateSubmitButton(view) }
        // Sets the initial button state, because the listeners above fire only on later edits or
        // checkbox changes.
        updateSubmitButton(view)
    }
    fun updateSubmitButton(view: View) {
        val submitButton = view.findViewById<Button>(R.id.onboardingPrimaryButton)

        val passwordText = binding.onboardingEnterPasswordEditText.text
        val confirmPasswordText = binding.onboardingConfirmPasswordEditText.text

        // Only emptiness is checked here; onPrimaryClick checks whether the two entries match.
        if (!passwordText.isNullOrEmpty()
            && !confirmPasswordText.isNullOrEmpty()
            && binding.forceTermsAndConditionsCheckBox.isChecked) {
            submitButton.enableView()
        }
        else {
            submitButton.disableView()
        }
    }

    fun getAnalyticsInterface(): AnalyticsInterface = analyticsInterface
    fun getAppPropertyManager() = appPropertyManager
    fun getDisposables() = disposables
    fun getSchedulerProvider() = schedulerProvider
    /**
     * Picks the message by error type. An HttpException below 500 uses the message Gson parses
     * from its error body. A GeneralSpSyncException uses the raw error body of an HttpException
     * cause, or an empty string for any other cause. Anything else keeps set_password_error. For
     * example, a 400 with a missing body or a null message keeps the default, because the !!
     * throws inside the try.
     */
    fun showPasswordError(throwable: Throwable, view: View) {
        val analyticsScreenKey = "Onboarding Set Password".lowercase(Locale.ROOT)
        analyticsInterface.trackEvent(analyticsScreenKey, AnalyticsUserAction.ONBOARDING_SET_PASSWORD_CREATE_NEW_PASSWORD_FAILURE.description)

        var errorMessage = getResourceProvider().getString(R.string.set_password_error)

        val dialogText = binding.onboardingConfirmPasswordTextInputLayout

        if (throwable is HttpException && throwable.code() < 500) {
            try {
                val gson = GsonBuilder().create()
                errorMessage = gson.fromJson(
                    throwable.response()?.errorBody()!!.string(),
                    ResetPasswordFailedResponse::class.java
                ).message!!
            } catch (e: Throwable) {
                // Unparseable error body: keep the default message.
            }
        }
        else if (throwable is SpInfoManager.GeneralSpSyncException) {
            val exception = throwable.cause

            errorMessage = (exception as? HttpException)?.response()?.errorBody()?.string() ?: ""
        }
        dialogText.error = errorMessage
    }
    fun onPasswordSetSuccess() {
        val analyticsScreenKey = "Onboarding Set Password".lowercase(Locale.ROOT)
        analyticsInterface.trackEvent(analyticsScreenKey, AnalyticsUserAction.ONBOARDING_SET_PASSWORD_CREATE_NEW_PASSWORD_SUCCESS.description)

        getContainerCallbacks().refreshUi()
    }

    fun openTermsAndConditions(context: Context) {
        val analyticsScreenKey = "Onboarding Set Password".lowercase(Locale.ROOT)
        analyticsInterface.trackAction(analyticsScreenKey, AnalyticsUserAction.ONBOARDING_SET_PASSWORD_TOC.description)

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.reset_pw_tc_uri)))
        context.startActivity(browserIntent)
    }

    /**
     * Replaces the base action without calling it, so the container refreshes only through
     * onPasswordSetSuccess.
     */
    override fun onPrimaryClick(view: View) {
        val spInfo = getSpInfoManager().requireSpInfo()

        // A mismatch sets the field error and returns before any loading state or network call.
        if (binding.onboardingEnterPasswordEditText.text.toString() != binding.onboardingConfirmPasswordEditText.text.toString()) {
            binding.onboardingConfirmPasswordTextInputLayout.error = view.context.getString(R.string.reset_pw_error_match)
            return
        }
        getContainerCallbacks().showLoading()
        val analyticsScreenKey = "Onboarding Set Password".lowercase(Locale.ROOT)
        analyticsInterface.trackAction(analyticsScreenKey, AnalyticsUserAction.ONBOARDING_SET_PASSWORD_CREATE_NEW_PASSWORD.description)

        // The chain goes into the shared disposables so their owner can cancel the requests.
        getDisposables().add(
            getSpInfoManager().acceptTermsAndConditions(spInfo.entityId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError {
                    getContainerCallbacks().showError()
                }
                .andThen(
                    Completable.defer {
                        getSpInfoManager().setPasswordAndLogIn(
                            binding.onboardingEnterPasswordEditText.text.toString(),
                            spInfo.entityId
                        )
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnComplete { onPasswordSetSuccess() }
                            .doOnError { showPasswordError(it, view) }
                    }
                )
                .doOnSubscribe {
                    getContainerCallbacks().showLoading()
                }
                .doFinally {
                    getContainerCallbacks().dismissDialog()
                }
                .onErrorComplete()
                .subscribe()
        )
    }
}
