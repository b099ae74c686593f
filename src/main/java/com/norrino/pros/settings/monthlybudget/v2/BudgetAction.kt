/*
 * A closed set of three actions: two argument-less singletons and ShowToast carrying a Boolean, so
 * a when expression over BudgetAction can be exhaustive.
 */
package com.norrino.pros.settings.monthlybudget.v2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class BudgetAction {
    @Instrumented
    data object BillingV2 : BudgetAction()

    @Instrumented
    data object MakePhoneCall : BudgetAction()

    @Instrumented
    data class ShowToast(val updateResult: Boolean) : BudgetAction()
}
