/*
 * Sets out the contract that the business-info screen implements and that its presenter drives:
 * switching field groups, a date-picker callback, SSN masking, the Next toggle and navigation to
 * billing info. The loading, error and finishOk members are not called by
 * EnterBusinessInfoPresenter.Default.
 */
package com.norrino.pros.payment.businessinfo

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.manager.PaymentManager
import org.joda.time.LocalDate

interface EnterBusinessInfoView : MvpView {
    fun showSoleProprietorFields()
    fun showLlcCorporationFields()
    fun promptDate(latestAllowed: LocalDate, onSelected: (LocalDate) -> Unit)
    fun showDob(date: String)
    fun maskSsn()
    fun unmaskSsn()
    fun setNextButtonEnabled(enabled: Boolean)
    fun navigateToEditBillingInfo(
        paymentMethodParams: PaymentManager.PaymentMethodParams,
        businessInfo: PaymentManager.BusinessInfo
    )
    fun finishOk()
    fun showLoading()
    fun hideLoading()
    fun showError(onRetry: () -> Unit)
}
