package com.norrino.pros.spendcontrol.spendingalertoverlay

import com.norrino.pros.mvp.MvpView

/**
 * The contract the presenter drives: it receives ready-made strings, asks for a retry prompt,
 * opens the report screen, or closes.
 */
interface SpendingAlertOverlayView : MvpView {
    fun displayData(numLeads: String, costLeads: String,
                    numOpportunities: String, costOpportunities: String,
                    costTotal: String)

    fun showRetryDialog()

    fun launchActivityReportActivity()

    fun finish()
}
