/*
 * View contract the credit request presenter drives: screen styling, lead info, the request
 * button, container setup, submit manager creation, cancellation and navigation back to leads.
 */
package com.norrino.pros.creditrequest

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.mvp.MvpView

interface CreditRequestMainView : MvpView {
    fun setActivityBackgroundColor(@ColorRes colorRes: Int)
    fun setLeadInfo(leadTaskName: String, leadCustomer: String, leadLocation: String)
    fun setCreditRequestButtonText(@StringRes stringRes: Int)
    fun setCreditRequestButtonVisibility(visibility: Int)
    fun setCreditRequestButtonPadding(paddingRes: Int)
    fun initContainer(serviceRequestId: Int, creditRequestProperties: CreditRequestProperty)
    /**
     * Builds a submit manager for the given lead and service request from the supplied context.
     */
    fun createCreditRequestSubmitManager(context: Context, leadId: Long, serviceRequestId: Int): CreditRequestSubmitManager
    fun cancelCreditRequest()

    /**
     * Used when the presenter has no positive lead id, while navigateToLeadDetails below is used
     * otherwise.
     */
    fun navigateToLeadPipeline()
    fun navigateToLeadDetails()
    fun handleBackPressed()
}
