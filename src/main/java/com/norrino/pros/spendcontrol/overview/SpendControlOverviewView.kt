/*
 * Contract between the spend control presenter and its screen. The presenter pushes preformatted
 * text and counts, toggles the loading, content and pause or resume states, and hands retry and
 * cancel callbacks to the error dialogs.
 */
package com.norrino.pros.spendcontrol.overview

import androidx.annotation.StringRes

import com.norrino.pros.baseactivities.view.BottomNavView

interface SpendControlOverviewView : BottomNavView {

    fun setMonthData(
        from: String,
        leadCount: Long,
        leadCost: String,
        oppCount: Long,
        oppCost: String,
        totalCost: String,
    )

    /**
     * Counts and costs as for the month, plus two weights that size the pie chart slices.
     */
    fun setWeekData(
        from: String,
        leadCount: Long,
        leadCost: String,
        oppCount: Long,
        oppCost: String,
        totalCost: String,
        leadsWeight: Long,
        oppsWeight: Long,
    )

    fun showPauseButton(until: String)

    fun showResumeButton(scheduled: String)

    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showInitialLoading()

    fun showContent()

    fun informPaused(until: String)

    /**
     * The message is a string resource id, not text.
     */
    fun showPauseResumeError(
        @StringRes message: Int,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
    )

    fun showError(
        onRetry: () -> Unit,
        onCancel: () -> Unit,
    )

    fun callCustomerSupport()

    fun navigateToBillingStatement()
}
