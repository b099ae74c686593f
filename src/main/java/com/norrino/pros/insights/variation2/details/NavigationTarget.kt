/*
 * Two stateless navigation destinations, so a when over them can be exhaustive.
 */
package com.norrino.pros.insights.variation2.details

sealed class NavigationTarget {
    data object NavigateToLeads : NavigationTarget()
    data object NavigateToPush : NavigationTarget()
}
