/*
 * Navigation targets and a success toast as one closed set, so handlers can match every case.
 */
package com.norrino.pros.settings.team.manage

sealed class ManageTeamNavigation {
    data object NavigateToBack : ManageTeamNavigation()

    data object NavigateToAddTeamMember : ManageTeamNavigation()

    /**
     * Carries a ready-built route string rather than a member id.
     */
    data class NavigateToEditTeamMember(val route: String) : ManageTeamNavigation()

    data object NavigateToLearnMore : ManageTeamNavigation()

    data class ShowSuccessToast(val title: String) : ManageTeamNavigation()
}
