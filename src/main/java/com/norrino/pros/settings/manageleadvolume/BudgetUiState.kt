/*
 * Immutable budget display state; the defaults show the section loading, with no spend figures and
 * the budget entry visible.
 */
package com.norrino.pros.settings.manageleadvolume

data class BudgetUiState(
    val remainingBudget: String = "",
    val spendLeftInPeriod: Double = 0.0,
    val totalSpendTarget: Double = 0.0,
    val isOverBudget: Boolean = false,
    val isShowBudgetEntry: Boolean = true,
    val loadingState: LoadingState = LoadingState.LOADING,
    val statementRangeString: String = "",
)
