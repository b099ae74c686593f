/*
 * Declares what an onboarding page can ask of its hosting container: moving between guide steps or
 * back to the tour, showing retry and date prompts, showing or hiding the loading spinner, passing
 * on button clicks, and finishing. Several calls return their outcome through the lambdas passed
 * in rather than through a return value.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import org.joda.time.LocalDate

interface OnboardingContainerCallbacks {
    fun goToStep(guideStep: OnboardingGuideStep?)
    fun goBackToTour()
    fun promptRetry(title: String, message: String, onRetry: () -> Unit, onCancel: () -> Unit)
    fun promptDate(latestAllowed: LocalDate, onSelected: (LocalDate) -> Unit)
    fun onAcceptTermsAndConditionsFailed()
    fun hideLoadingSpinner()
    fun onSecondaryButtonClicked()
    fun onPrimaryButtonClicked()
    fun callCustomerService()
    fun requestPushNotificationPermission(pushPermissionRequestCallbackObject: PushPermissionRequestCallbackObject)
    fun addPhoneNumber(contactInfo: ArrayList<SpContactInfoDTO>, handler: (ArrayList<SpContactInfoDTO>) -> Unit)
    fun finish()
    fun showLoadingSpinner()
}
