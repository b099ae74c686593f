package com.norrino.pros.leaddetails

import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.sharedcomponents.PhoneCallLog
import timber.log.Timber

/**
 * Does nothing unless lead data is present, the check passes for this lead and the view is
 * attached.
 */
internal suspend fun showSendQuickMessageView(
    presenter: LeadDetailsPresenter2.Default,
    phoneCallLog: PhoneCallLog? = null
) {
    // leadData is lateinit; an uninitialized value counts as missing
    val leadData = try {
        presenter.leadData
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // A null lead data ends the flow with a warning before the check is evaluated.
    if (leadData == null) {
        Timber.w("Lead data not initialized, leaving automated message flow")
        return
    }

    val lead = leadData.lead
    if (presenter.shouldShowSendQuickMessageView
            .invoke(lead.leadId.toString(), phoneCallLog = phoneCallLog)
    ) {
        // Seller info is fetched only after the check passes, so it is not needed when no prompt
        // is due.
        val spInfo = presenter.spInfoManager.requireSpInfo()

        val view = presenter.view
        if (view != null) {
            view.showSendQuickMessageView(
                QuickMessagePlaceholders(
                    customerName = lead.consumerFirstName ?: "",
                    categoryName = lead.taskDescription ?: "",
                    myCompanyName = spInfo.companyName
                ), lead = lead
            )
        } else {
            // With no view attached the prompt is dropped, not queued.
            Timber.w("Lead details view not initialized, leaving automated message flow")
        }
    }

}
