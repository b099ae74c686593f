/*
 * Two navigation events: the details for an srOid, or the leads tab.
 */
package com.norrino.pros.home.newopportunities

sealed class NewOpportunitiesNavigation {
    data class NavigateToOppLeadDetails(val srOid: Int) : NewOpportunitiesNavigation()
    data object NavigateToOppLeadsTab : NewOpportunitiesNavigation()
}
