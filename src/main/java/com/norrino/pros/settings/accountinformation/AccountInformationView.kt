/*
 * View contract the account information presenter drives: it shows the account details and shows
 * the spend target either as one total or as two separate amounts.
 */
package com.norrino.pros.settings.accountinformation

import com.norrino.pros.baseactivities.view.BottomNavView

interface AccountInformationView: BottomNavView {
    fun populateMainInfo(companyName: String,
                         ownerName: String,
                         entityId: String,
                         status: String,
                         email: String,
                         phone: String? )
    fun showSingleSpendTarget(show: Boolean)
    /**
     * The presenter uses the loading and error states only when it shows a single total.
     */
    fun loadingSingleSpendTarget()
    fun errorSingleSpendTarget()
    fun populateSingleSpendTarget(formattedSpendTarget: String)
    fun populateSeparateSpendTargets(formattedMarketMatchSpendTarget: String, formattedExactMatchSpendTarget: String)
}
