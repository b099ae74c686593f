/*
 * Commands the settings presenter sends to its screen: replace the list rows, switch between the
 * loading state and the list, show error, on-hold and log-out dialogs, and open each destination
 * screen.
 */
package com.norrino.pros.settings.mainpage

import androidx.annotation.StringRes
import com.norrino.pros.baseactivities.view.BottomNavView

interface SettingsView : BottomNavView {
    fun updateContent(updatedItems: List<SettingsRecyclerViewAdapter.SettingsItem>)
    fun setSettingsLoadingDialogVisible(visible: Boolean)
    fun showErrorDialog(@StringRes title: Int)
    fun showOnHoldDialog()
    /**
     * The view runs onCancel or onConfirm depending on the user's choice; the presenter decides
     * what logging out actually does.
     */
    fun confirmLogOut(onCancel: () -> Unit, onConfirm: () -> Unit)
    fun startCalendarActivity(isCalendarSyncAvailable: Boolean)
    fun startSyncedCalendarActivity()
    fun startLeadFlowManagementActivity()
    fun startLeadFlowManagementRefactoredActivity()
    fun startServicesOfferedActivity()
    fun startServiceLocationsActivity()
    fun startNotificationSettingsActivity()
    fun startAccountInfoActivity()
    /**
     * spId is passed through unchanged to the billing summary screen, and likewise to the about
     * screen below.
     */
    fun startBillingStatementActivity(spId: Long)
    fun startMonthlyBudget()
    fun startHelpActivity(goToHelpInterview: Boolean)
    fun startAboutThisAppActivity(spId: Long)
    fun startLogoutActivity()
    fun navigateToProfile()
    fun navigateToSpendControlActivityOverview()
    fun navigateToPaymentSettings()

}
