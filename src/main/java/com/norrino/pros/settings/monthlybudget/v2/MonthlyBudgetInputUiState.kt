/*
 * Holds the budget input's enabled flag, optional error message and typed text.
 */
package com.norrino.pros.settings.monthlybudget.v2

data class MonthlyBudgetInputUiState(
    val budgetEnabled: Boolean = false,
    val error: String? = null,
    val text: String
)
