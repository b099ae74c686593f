/*
 * Declares the screen contract a presenter drives for editing billing details. Each field has a
 * call that fills its input and, for most fields, one that toggles its error. Further calls cover
 * the loading indicator, a retryable error dialog, the complete button and finishing with success.
 */
package com.norrino.pros.payment.businessinfo

import com.norrino.pros.mvp.MvpView

interface EditBillingInfoView : MvpView {
    fun showFirstname(firstName: String)
    fun setFirstNameErrorVisible(visible: Boolean)
    fun showLastName(lastName: String)
    fun setLastNameErrorVisible(visible: Boolean)
    fun showEmail(email: String)
    fun setEmailErrorVisible(visible: Boolean)
    fun showPhoneNumber(phoneNumber: String, cursor: Int?)
    /**
     * Unlike the other fields, the phone error takes a nullable Int rather than a visibility flag.
     */
    fun showPhoneNumberError(which: Int?)
    fun showBusinessName(businessName: String)
    fun setBusinessNameErrorVisible(visible: Boolean)
    fun showAddress1(address1: String)
    fun setAddress1ErrorVisible(visible: Boolean)
    fun showAddress2(address2: String)
    fun showCity(city: String)
    fun setCityErrorVisible(visible: Boolean)
    fun showState(state: String)
    fun setStateErrorVisible(visible: Boolean)
    fun showZip(zip: String)
    fun setZipErrorVisible(visible: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showError(title: String, message: String, onRetry: () -> Unit)
    fun setCompleteButtonEnabled(enabled: Boolean)
    fun finishOk()
}
