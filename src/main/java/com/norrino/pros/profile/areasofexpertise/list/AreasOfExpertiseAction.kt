/*
 * Closed set of one-shot actions the areas-of-expertise list can ask its host screen to perform.
 */
package com.norrino.pros.profile.areasofexpertise.list

import com.norrino.pros.profile.models.ProfileModel

sealed class AreasOfExpertiseAction {
    data object ShowError : AreasOfExpertiseAction()
    data class NavigateToEditAreaOfExpertise(
        val area: String,
        val allAreas: List<String>
    ) : AreasOfExpertiseAction()

    data class NavigateToAddAreaOfExpertise(
        val allAreas: List<String>
    ) : AreasOfExpertiseAction()

    /**
     * Hands the updated profile back to the caller, unlike Finish, which returns nothing.
     */
    data class FinishAndReturn(
        val profileModel: ProfileModel
    ) : AreasOfExpertiseAction()

    data object Finish : AreasOfExpertiseAction()
}
