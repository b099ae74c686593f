/*
 * Lists what the presenter can ask of the reset-password screen: set text and button state, show
 * an error dialog for each failed check, show or dismiss progress, and navigate to one of three
 * destinations.
 */
package com.norrino.pros.resetpassword.mvp

import com.norrino.pros.mvp.MvpView

interface ResetPasswordView : MvpView {

    fun setUpText(maxPasswordLength: Int, username: String, explicitTermsAndConditions: Boolean)

    fun setUpdatePasswordButtonEnabled(enabled: Boolean)

    fun showMustEnterPasswordsErrorDialog()

    fun showPasswordsMustMatchErrorDialog()

    fun showWrongKindOfAccountErrorDialog()

    fun showTermsAndConditionsErrorDialog()

    fun showResponseErrorDialog(responseMessage: String)

    fun showTermsAndConditions()

    fun navigateToNewMemberTips()

    fun navigateToPipeline()

    fun navigateToLogIn()

    fun showPasswordResetInProgress()

    fun dismissPasswordResetProgress()

    fun setTermsChecked(checked: Boolean)

    /**
     * The presenter's event methods take no field values, so the entered input is read back
     * through these getters.
     */
    fun getPasswordText(): String

    fun getConfirmPasswordText(): String

    fun isTermsChecked(): Boolean
}
