/*
 * Close and notify tap events the view model emits to observers.
 */
package com.norrino.pros.subscriptionbudget

sealed class SubscriptionBudgetEvent {
    data object OnCloseTap : SubscriptionBudgetEvent()
    data object OnNotifyTap : SubscriptionBudgetEvent()
}
