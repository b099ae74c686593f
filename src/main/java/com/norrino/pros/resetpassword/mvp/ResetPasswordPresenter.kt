/*
 * Defines the events the reset-password presenter must handle from its view, plus two possible
 * launch payloads grouped under IntentData.
 */
package com.norrino.pros.resetpassword.mvp

import com.norrino.pros.findaccount.data.FindAccountDetails
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.spinfomanager.model.SpLoginDTO

interface ResetPasswordPresenter : MvpPresenter<ResetPasswordView> {

    fun checkUpdateButtonEnabled()

    fun validateAndSubmit()

    fun onTermsAndConditionsLinkClicked()

    fun onTermsAndConditionsCheckChanged(isChecked: Boolean)

    fun onHomeButtonClicked()
    /**
     * Marker with no members; it only lets the two data classes below share one type.
     */
    interface IntentData
    data class LoginIntentData(val loginData: SpLoginDTO) : IntentData
    data class PasswordIntentData(val findAccountDetails: FindAccountDetails, val passwordToken: String ) : IntentData

}
