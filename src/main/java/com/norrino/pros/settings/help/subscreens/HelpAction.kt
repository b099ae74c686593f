/*
 * Sealed set of actions that can be requested; only two cases carry data, and the rest are
 * singletons.
 */
package com.norrino.pros.settings.help.subscreens

sealed class HelpAction {
    /**
     * errorMessage defaults to null, so the action can be built without a message.
     */
    data class ShowErrorToast(val errorMessage: String? = null) : HelpAction()
    data object NavigateToBillingSummaryV2 : HelpAction()
    data object ShowAccountOnHoldDialog : HelpAction()
    data object StartManageLeadVolumeActivity : HelpAction()
    data class StartFeedbackEmailActivity(
        val recipients: List<String>,
        val subject: String,
        val extras: String
    ) : HelpAction()

    data object CallCustomerSupport : HelpAction()
    data object NavigateBack : HelpAction()
}
