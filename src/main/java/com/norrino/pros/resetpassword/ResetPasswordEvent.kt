/*
 * Closed set of one-off events for the reset-password flow: placing a call, navigation, showing
 * and dismissing progress, error dialogs and opening terms; a when over it can be exhaustive
 * without an else branch.
 */
package com.norrino.pros.resetpassword

sealed class ResetPasswordEvent {
    data class StartCall(val numberToCall: String) : ResetPasswordEvent()
    /**
     * Payload-free cases are data objects, so they compare equal and print their own name.
     */
    data object NavigateToNewMemberTips : ResetPasswordEvent()
    data object ShowPasswordResetInProgress : ResetPasswordEvent()
    data object DismissPasswordResetProgress : ResetPasswordEvent()
    data object NavigateToLogin : ResetPasswordEvent()
    data class ShowResponseErrorDialog(val message: String) : ResetPasswordEvent()
    data object ShowWrongKindOfAccountErrorDialog : ResetPasswordEvent()
    data object ShowPasswordsMustMatchErrorDialog : ResetPasswordEvent()
    data object ShowTermsAndConditionsErrorDialog : ResetPasswordEvent()
    data class ShowTermsAndConditions(val url: String) : ResetPasswordEvent()
}
