/*
 * Runs an onboarding page where the user picks a password, agrees to the terms and conditions, and
 * is then logged in. When the page is bound, an app property read at construction decides whether
 * the terms need an explicit checkbox or only a text notice. Listeners on both password fields and
 * the checkbox re-check whether the primary button is enabled. On the primary button, a match
 * check runs first, then a chain that accepts the terms, sets the password and logs in. Success is
 * handed to the container and failures appear as an error on the confirm field. `binding` is set
 * in `bindView`, so that must run before any other method here.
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
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.databinding.ViewOnboardingSetPasswordBinding
import com.norrino.pros.findaccount.data.ResetPasswordFailedResponse
import com.norrino.pros.onboarding.OnboardingContainerCallbacks
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.disable
import com.norrino.pros.utilities.kotlinextensions.enable
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import ru.noties.markwon.Markwon

/**
 * Subscriptions started on the primary button are added to the `disposables` passed in, so whoever
 * owns that container decides when they are cancelled.
 */
class SetPasswordPageTypeHandler constructor(
    val eventLogger: EventLogger,
    val appPropertyManager: AppPropertyManager,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    containerCallbacks: OnboardingContainerCallbacks,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider
) : OnboardingPageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider) {

    /**
     * Read by the click, failure and button-check paths, so using any of them before `bindView`
     * throws for an uninitialized lateinit property.
     */
    lateinit var binding: ViewOnboardingSetPasswordBinding

    // Parses the first value of the app property according to the type of its default value,
    // falling back to the default when it is missing or not a Boolean.
    private val isForceExplicitTermsAndConditionsAction: Boolean = run {
        // Evaluated once when the handler is constructed, so the page keeps using this value even
        // if the property changes while the handler lives.
        val prop: AppPropInterface<Boolean> = AppProp.ForceExplicitTermsAction
        val defaultValue: Any = prop.defaultValue
        val firstValue = appPropertyManager.getAppProperty(prop.component, prop.propName).firstValue
        // Only the Boolean branch can apply here. `parseBoolean` gives true only for a
        // case-insensitive "true", so a present value such as "yes" becomes false rather than the
        // default. A null first value yields null, which falls back to `prop.defaultValue`.
        val value: Any? = when (defaultValue) {
            is Boolean -> firstValue?.let { java.lang.Boolean.parseBoolean(it) }
            is Double -> firstValue?.toDouble()
            is Long -> firstValue?.toLong()
            is Int -> firstValue?.toInt()
            is AppProp.DaysOfWeek -> firstValue?.let { v ->
                AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == v } ?: v
            }
            else -> firstValue
        }
        (value as? Boolean) ?: prop.defaultValue
    }

    override fun getLayoutId(): Int {
        return R.layout.view_onboarding_set_password
    }

    override fun bindView(step: OnboardingGuideStep, view: View) {
        super.bindView(step, view)

        binding = ViewOnboardingSetPasswordBinding.bind(view)

        eventLogger.onPageView("Onboarding Set Password")

        // The colour int is passed as a format argument into the terms string resources, which are
        // then parsed as HTML.
        val linkColor = view.resources.getColor(R.color.royal_blue)

        // In forced mode the checkbox and its text are shown and the plain notice is hidden.
        // Otherwise it is the reverse, so exactly one terms text is visible.
        if (isForceExplicitTermsAndConditionsAction) {
            binding.forceTermsAndConditionsTextView.text = HtmlCompat.fromHtml(
                view.resources.getString(
                    R.string.reset_pw_tc_must_accept,
                    linkColor
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.forceTermsAndConditionsCheckBox.visible()
            binding.forceTermsAndConditionsTextView.visible()
            binding.dontForceTermsAndConditionsTextView.gone()
        } else {
            binding.dontForceTermsAndConditionsTextView.text = HtmlCompat.fromHtml(
                view.resources.getString(
                    R.string.reset_pw_tc,
                    linkColor
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.forceTermsAndConditionsCheckBox.gone()
            binding.forceTermsAndConditionsTextView.gone()
            binding.dontForceTermsAndConditionsTextView.visible()
        }

        binding.userNameValueTextView.setText(SpInfoManager.getInstance().requireSpInfo().emailAddress)

        binding.onboardingEnterPasswordTextInputLayout.hint = step.textValues.password_hint
        binding.onboardingConfirmPasswordTextInputLayout.hint =
            step.textValues.confirm_password_hint
        bindTextView(binding.passwordInstructionsTextView, step.textValues.password_rules)

        // Both terms texts open the same link, whichever one is visible.
        binding.forceTermsAndConditionsTextView.setOnClickListener {
            onTermsAndConditionsLinkClicked(
                view.context
            )
        }
        binding.dontForceTermsAndConditionsTextView.setOnClickListener {
            onTermsAndConditionsLinkClicked(
                view.context
            )
        }

        // Every edit to either password field re-evaluates the primary button, keeping it in step
        // with the inputs.
        binding.onboardingEnterPasswordEditText.afterTextChanged {
            checkNextButtonEnabled(
                view
            )
        }
        binding.onboardingConfirmPasswordEditText.afterTextChanged {
            checkNextButtonEnabled(
                view
            )
        }
        // The checkbox affects the button only in forced mode, but it is re-checked on every
        // toggle regardless.
        binding.forceTermsAndConditionsCheckBox.setOnCheckedChangeListener { _, _ ->
            checkNextButtonEnabled(
                view
            )
        }

        // Initial check.
        checkNextButtonEnabled(view)
    }

    /**
     * A mismatch sets an error on the confirm field and returns before any spinner, logging or
     * network call.
     */
    override fun onPrimaryButtonClicked(view: View) {
        val spInfo = spInfoManager.requireSpInfo()

        val newPassword = binding.onboardingEnterPasswordEditText.text.toString()
        val confirmedPassword = binding.onboardingConfirmPasswordEditText.text.toString()
        if (newPassword != confirmedPassword) {
            binding.onboardingConfirmPasswordTextInputLayout.error =
                view.context.getString(R.string.reset_pw_error_match)
            return
        }

        containerCallbacks.showLoadingSpinner()
        eventLogger.event("Onboarding Set Password: Create New Password")

        // Terms acceptance runs on the io scheduler first. If it fails, the container is told and
        // `andThen` never starts the password step. `onErrorComplete` swallows every error,
        // because `subscribe()` below has no error handler and both failure paths have already
        // been reported.
        spInfoManager
            .acceptTermsAndConditions(spInfo.entityId, spInfo.entityHash)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnError { containerCallbacks.onAcceptTermsAndConditionsFailed() }
            .andThen(Completable.defer {
                // Deferred so the password call is created only after terms acceptance completes.
                // It reads the field's text at that moment instead of the `newPassword` captured
                // above.
                spInfoManager
                    .setPasswordAndLogIn(
                        binding.onboardingEnterPasswordEditText.text.toString(),
                        spInfo.entityId,
                        spInfo.entityHash
                    )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnComplete {
                        // This is the only path that advances the container.
                        onPasswordSuccess()
                    }
                    .doOnError { throwable ->
                        onPasswordFailed(throwable, view)
                    }
            })
            .doOnSubscribe { containerCallbacks.showLoadingSpinner() }
            .doOnTerminate { containerCallbacks.hideLoadingSpinner() }
            .onErrorComplete()
            .let { disposables.add(it.subscribe()) }
    }

    private fun onPasswordSuccess() {
        eventLogger.event("Onboarding Set Password: Create New Password Success")
        containerCallbacks.onPrimaryButtonClicked()
    }

    internal fun onPasswordFailed(
        throwable: Throwable,
        view: View
    ) {
        eventLogger.event("Onboarding Set Password: Create New Password Failure")
        val defaultMessage = resourceProvider.getString(R.string.set_password_error)
        // An HTTP error below 500 has its body parsed as `ResetPasswordFailedResponse` and its
        // message shown. A missing response, a missing body or a failed parse all fall back to the
        // default through `runCatching`. For example, a 400 whose JSON has no message shows the
        // default, and so does any 503.
        val message = when {
            throwable is HttpException && throwable.code() < 500 -> runCatching {
                val responseJson = throwable.response()!!.errorBody()!!.string()
                val error =
                    GsonBuilder().create()
                        .fromJson(
                            responseJson,
                            ResetPasswordFailedResponse::class.java
                        )
                error.message ?: defaultMessage
            }.getOrElse {
                defaultMessage
            }
            // A sync exception shows its cause's raw error body as-is. If the cause is not an
            // `HttpException` or has no body, the message is an empty string.
            throwable is SpInfoManager.GeneralSpSyncException -> {
                val error = throwable.cause as? HttpException
                error?.response()?.errorBody()?.string() ?: ""
            }
            else -> defaultMessage
        }
        binding.onboardingConfirmPasswordTextInputLayout.error = message
    }

    private fun checkNextButtonEnabled(
        view: View
    ) {
        // The button is looked up by id in the page view, not through `binding`.
        val nextButton = view.findViewById<Button>(R.id.onboardingPrimaryButton)
        val isPasswordsFilled =
            !binding.onboardingEnterPasswordEditText.text.isNullOrEmpty()
                    &&
                    !binding.onboardingConfirmPasswordEditText.text.isNullOrEmpty()
        // The button is enabled when both fields are non-empty and either the terms are not forced
        // or the checkbox is checked. For example, in forced mode with both fields filled but the
        // box unchecked, it stays disabled.
        val isFilled =
            isPasswordsFilled
                    && (
                    (
                            !isForceExplicitTermsAndConditionsAction
                                    )
                            || (
                            isForceExplicitTermsAndConditionsAction
                                    && binding.forceTermsAndConditionsCheckBox.isChecked
                            ))

        if (isFilled) {
            nextButton.enable()
        } else {
            nextButton.disable()
        }
    }

    /**
     * Fires a generic view intent on the terms URI from resources, so whichever app handles that
     * URI opens it.
     */
    private fun onTermsAndConditionsLinkClicked(context: Context) {
        eventLogger.event("Onboarding Set Password: Terms & Conditions")
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    context.getString(R.string.reset_pw_tc_uri)
                )
            )
        )
    }
}
