/*
 * A closed set of navigation requests; only editing or deleting a number carries data, a route
 * string.
 */
package com.norrino.pros.connectednumbers.list

sealed class NavigationEvent {
    data object NavigateToNotifications :NavigationEvent()
    data object NavigateToAddNumber: NavigationEvent()
   data class NavigateToEditDeleteNumber(val route: String):NavigationEvent()
    data object NavigateToBack:NavigationEvent()
}
