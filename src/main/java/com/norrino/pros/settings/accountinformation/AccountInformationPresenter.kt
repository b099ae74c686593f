/*
 * Presenter contract for the account information screen: bottom-nav presenter behaviour plus
 * spend-target retry, screen metrics and monthly-budget analytics callbacks that the view
 * triggers.
 */
package com.norrino.pros.settings.accountinformation

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface AccountInformationPresenter: BottomNavPresenter<AccountInformationView> {
    fun onRetryLoadSpendTargetClicked()
    fun recordScreenMetrics()
    fun hasFocusActionEvent()
    fun updateMonthlyBudgetActionEvent()
    fun minimumBudgetErrorActionEvent()
    fun maximumBudgetErrorActionEvent()

}
