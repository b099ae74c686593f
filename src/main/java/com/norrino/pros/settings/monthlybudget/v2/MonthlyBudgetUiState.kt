/*
 * Turns MonthlyBudgetInfo into display-ready state for the monthly budget screen, with
 * whole-number max and left values and money strings that all go through one NumberFormat. The
 * secondary constructor computes every field in one pass and sets isLoading to false. The
 * discounted total comes from the companion's applyDiscount, which reads an optional percentage
 * from the billing statement. All details show only when the pro type is MONTHLY_BUDGET.
 */
package com.norrino.pros.settings.monthlybudget.v2

import androidx.annotation.StringRes
import com.norrino.pros.R
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementWrapper
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.utilities.di.ResourceProvider
import java.text.NumberFormat

/**
 * The defaults describe the loading placeholder. In the secondary constructor, progress is spent
 * over max, so 300 spent of 500 gives 0.6. A max of 0 yields NaN or infinity, because float
 * division does not throw.
 */
data class MonthlyBudgetUiState(
    val progress: Float = 0f,
    val max: Int = 0,
    val left: Int = 0,
    val statementRangeString: String = "",
    val budgetLeftString: String = "",
    val spentString: String = "",
    val totalString: String = "",
    val discountedString: String = "",
    val additionalChargeString: String = "",
    val isLoading: Boolean = true,
    val budgetEnabled: Boolean = false,
    @StringRes val error: Int? = null,
    val text: String = "",
    val showAllInfo: Boolean = true,
    val updateButtonEnabled: Boolean = false
) {

    /**
     * Builds a monthly budget UI state from the budget data.
     *
     * @param monthlyBudgetInfo Source budget data.
     * @param dollarFormatter Shared money formatter used for all displayed values.
     */
    constructor(
        monthlyBudgetInfo: MonthlyBudgetInfo,
        dollarFormatter: NumberFormat,
        billingStatementWrapper: BillingStatementWrapper?,
        resourceProvider: ResourceProvider,
        proType: ProTypeManager.ProType
    ) : this(
        progress = monthlyBudgetInfo.spentAmount.toFloat() /
                monthlyBudgetInfo.maxValue.toFloat(),
        max = monthlyBudgetInfo.maxValue.toInt(),
        left = monthlyBudgetInfo.leftValue.toInt(),
        statementRangeString = monthlyBudgetInfo.statementDateRange,
        budgetLeftString = resourceProvider.getFormattedString(
            R.string.monthly_budget_graph_left,
            dollarFormatter.format(
                if (monthlyBudgetInfo.leftValue > 0) {
                    // Only the "left" label is clamped at zero, so a leftValue of -20 shows zero
                    // while spentString still shows the overspend.
                    monthlyBudgetInfo.leftValue
                } else {
                    0
                }
            )
        ),
        spentString = dollarFormatter.format(
            monthlyBudgetInfo.spentAmount
        ),
        totalString = dollarFormatter.format(monthlyBudgetInfo.maxValue),
        discountedString = dollarFormatter.format(
            applyDiscount(
                monthlyBudgetInfo.maxValue, billingStatementWrapper
            )
        ),
        additionalChargeString = dollarFormatter.format(
            monthlyBudgetInfo.additionalCharge
        ),
        isLoading = false,
        showAllInfo = proType == ProTypeManager.ProType.MONTHLY_BUDGET
    )

    companion object {
        // Applies the package's subscription discount percentage, if there is one.
        private fun applyDiscount(
            total: Long,
            billingStatementWrapper: BillingStatementWrapper?
        ): Double {
            // If the wrapper, statement, package info or percentage is null, the total is returned
            // undiscounted.
            val discountPercentage =
                billingStatementWrapper?.billingStatement?.productPackageInfo?.subscriptionDiscountPercent
                    ?: return total.toDouble()

            // A total of 500 with a 10 percent discount gives 500 × 0.9 = 450.0.
            val discountedPrice = total.toDouble() * (1 - (discountPercentage.toDouble() / 100))

            return discountedPrice
        }
    }

}
