/*
 * Lists the lead message screen's navigation events: finish, or open the reply screen for a lead
 * and message.
 */
package com.norrino.pros.leaddetails.views.leadmessage

import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead

sealed class LeadMessageNavigation {
    data object Finish : LeadMessageNavigation()

    data class NavigateToReplayMessageScreen(
        val lead: SpLead,
        val replyToMessage: LeadActivity,
    ) : LeadMessageNavigation()
}
