/*
 * Screen contract for confirming a payment request, which its presenter drives through rendering,
 * button state and navigation. The request is shown in one of two forms, one with contact details
 * and an update flag and one with optional win-jobs info. Failures go through informError, which
 * hands the view a retry callback.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.mvp.MvpView

interface RequestPaymentConfirmView : MvpView {
    fun navigateToSms(phoneNumber: String, content: String)
    fun navigateToUpdateContactMethods(phones: Map<String, Boolean>, emails: Map<String, Boolean>)
    /**
     * smsUrl defaults to null, so callers that have no SMS link can leave it out.
     */
    fun navigateToCongrats(consumerName: String, hasPaymentMethods: Boolean,
        isWinJobs: Boolean, smsUrl: String? = null)

    /**
     * [winJobs] is optional and defaults to null
     * */
    fun showHaRequestInfo(
        consumerName: String,
        taskDescription: String,
        amount: String,
        note: String,
        reason: String,
        winJobs: RequestPaymentConfirmPresenter.WinJobsInfo? = null
    )
    /**
     * Phone number and email are nullable, and the view must handle either being absent; canUpdate
     * comes from the presenter.
     */
    fun showNonHaRequestInfo(
        consumerName: String,
        taskDescription: String,
        amount: String,
        note: String,
        phoneNumber: String?,
        email: String?,
        reason: String,
        canUpdate: Boolean
    )
    fun showCheckbox()
    fun setButtonEnabled(enabled: Boolean)
    fun showButtonLoading()
    fun hideButtonLoading()
    fun showInvalidPhoneDialog()
    /**
     * The view keeps onRetry and invokes it to repeat the failed operation.
     */
    fun informError(onRetry: () -> Unit)
}
