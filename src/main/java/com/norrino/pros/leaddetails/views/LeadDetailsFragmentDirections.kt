/*
 * Builds navigation directions as plain functions. The private constructor leaves only the
 * companion, and each result is meant to be handed to a NavController.
 */
package com.norrino.pros.leaddetails.views

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead

// Directions from the lead details screen; each delegates to the matching global action.
class LeadDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * A call without a lead id passes 0 to the close-lead action.
     */
    @CheckResult
    fun actionByLeadId(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

    @CheckResult
    fun actionWithLead(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(lead)

    /**
     * Editing and adding a note both go to actionToNote. This one also passes the existing note.
     */
    @CheckResult
    fun actionToEditNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToNote(lead, note)

    @CheckResult
    fun actionToLeadScreen(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToProMessageThreadContainer(spLead = lead)

    @CheckResult
    fun actionToMessage(lead: SpLead? = null, message: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToLeadMessageDetail(lead, message)

    @CheckResult
    fun actionToLeadsList(): NavDirections = GlobalNavDirections.actionToLeadsList()

    /**
     * Same destination as actionToEditNote, but with no note given.
     */
    @CheckResult
    fun actionToAddNote(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToNote(lead)

    @CheckResult
    fun actionWithLeadOptions(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)
  }
}
