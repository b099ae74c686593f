/*
 * The contract for onboarding: a flow of task cards, plus three event hooks that record progress
 * toward those tasks.
 */
package com.norrino.pros.home.onboard.tasks.manager

import com.norrino.pros.data.SpLead
import com.norrino.pros.home.onboard.tasks.data.OnBoardingTasksResponse
import kotlinx.coroutines.flow.Flow

interface OnBoardingCardManager {
    val onBoardingTasksResponse: Flow<OnBoardingTasksResponse>

    fun onLeadCalled(lead: SpLead)
    fun onLeadStatusChanged(lead: SpLead)
    fun onBusinessDescriptionUpdated()
}
