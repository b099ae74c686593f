/*
 * Declares the screen actions the opportunity center presenter calls: showing lead lists and
 * header or empty-state text, opening the lead detail, same-day, instant-connect and
 * contact-confirmation screens, calling customer care, and showing overlays, coach marks and a
 * load-error dialog. It extends BottomNavView. The overlay and coach-mark methods receive
 * callbacks for the user's response.
 */
package com.norrino.pros.opportunitycenter

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.OppLeadLauncher

interface OppCenterView : BottomNavView {

    fun showData(opportunities: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean)

    fun notifyDataSetChanged()

    fun setHeaderText(text: String)

    fun setEmptyDetailText(htmlText: String)

    fun launchOpportunityLeadDetailsActivity(token: String?, oppLeadLauncher: OppLeadLauncher)

    fun launchSameDayServiceOpportunityActivity(token: String?)

    fun launchConfirmContactInfoActivity(shouldLaunchSummary: Boolean, contactInfos: List<SpContactInfoDTO>)

    fun launchInstantConnectActivity(token: String?)

    fun callCustomerCare()

    fun showLearnMoreOverlay(onViewOpportunitiesClicked: () -> Unit)

    fun showCoachMarks(onDismiss: () -> Unit)

    fun showLoadErrorDialog(opportunityLeads: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean)

}
