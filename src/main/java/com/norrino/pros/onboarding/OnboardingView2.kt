/*
 * Declares the UI operations the onboarding screen must offer: showing guide steps, loading and
 * error states, date and contact confirmation, push permission requests, skipping and finishing.
 */
package com.norrino.pros.onboarding

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep

import org.joda.time.LocalDate

@Instrumented
interface OnboardingView2 {
    fun refreshUi()

    fun showGuideStep(guideStep: OnboardingGuideStep)

    fun finish()

    fun confirmContactInfo(
        contactInfo: ArrayList<SpContactInfoDTO>,
        handler: (contactInfo: ArrayList<SpContactInfoDTO>) -> Unit,
    )

    fun callProHelp()

    fun showDatePicker(
        latestAllowed: LocalDate,
        onSelected: (date: LocalDate) -> Unit,
    )

    fun showLoading()

    fun hideLoading()

    fun onBackPressed()

    /**
     * onRetry and onCancel let the caller decide what follows each choice in the error dialog.
     */
    fun showErrorDialog(
        title: String?,
        message: String,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
    )

    fun onSkipClicked()

    fun showPushPermissionRequest(pushPermissionRequestCallbackObject: ButtonFlowDialog?)

    fun dismissDialog()

    fun showError()
}
