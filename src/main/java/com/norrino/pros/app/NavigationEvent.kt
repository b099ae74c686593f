/*
 * A closed set of one-off events, so a when over them can be exhaustive. Objects carry no data,
 * while the data classes carry the values the receiver needs.
 */
package com.norrino.pros.app

/**
 * One-off requests from ProAppViewModel that ProAppActivity carries out (navigation, prompts,
 * connectivity bar).
 */
sealed interface NavigationEvent {
    data object NavigateToLeads : NavigationEvent
    data object NavigateToMessages : NavigationEvent
    data object NavigateToOpportunityCenter : NavigationEvent
    data object NavigateToReviews : NavigationEvent
    data object NavigateToHome : NavigationEvent
    /**
     * Equal name and city-state values make equal events, as with any data class.
     */
    data class ShowBusinessSelectorSnackBar(val businessName: String, val businessCityState: String) : NavigationEvent
    data object NavigateToBusinessList : NavigationEvent
    data object NavigateToBusinessListNoAccess : NavigationEvent
    /**
     * Both flags default to false, so two NavigateToLogout() values with no flags set compare
     * equal.
     */
    data class NavigateToLogout(val unauthorized: Boolean = false, val invalidSp: Boolean = false) : NavigationEvent
    data object CheckTnCAndMigration : NavigationEvent
    data object NavigateToSetPasswordPromptForced : NavigationEvent
    data class NavigateToSetPasswordPromptOptional(val date: String) : NavigationEvent
    data object NavigateToSignOutPrompt : NavigationEvent
    data object ShowConnectivity : NavigationEvent
    data object HideConnectivity : NavigationEvent
}
