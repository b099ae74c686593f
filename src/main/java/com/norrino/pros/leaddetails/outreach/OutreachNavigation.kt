/*
 * Wraps the app's global navigation actions in intent-named entry points for the outreach flow,
 * and holds no state of its own. Each function forwards its arguments unchanged and in the same
 * order to one GlobalNavDirections action and returns that result. Defaults on every parameter let
 * callers pass only the values relevant to them. The private constructor leaves the companion
 * functions as the only way in, so calls are independent and can happen in any order.
 */
package com.norrino.pros.leaddetails.outreach

import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO

/**
 * Navigation directions for this screen; every action delegates to [GlobalNavDirections].
 */
class OutreachNavigation private constructor() {

    /**
     * Every member here is a single-expression function, so each return type is inferred from the
     * GlobalNavDirections call it wraps; retargeting a function to another action may change its
     * return type for callers.
     */
    companion object {
        fun openDashboard() = GlobalNavDirections.actionToNewMembershipTips()

        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.actionToNote(lead, note)

        fun openLeadNoteDetail(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.actionToNoteFragment(lead, note)

        fun openLeadRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here, while the accepted-lead and lead-SR entry points take it as a
         * Long, so callers cannot pass the same variable to all three without converting.
         */
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        fun openInbox() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The four arguments are passed positionally; the two adjacent Booleans would silently
         * swap if the order here drifted from the action's parameter order.
         */
        fun openAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        fun openPotentialLead(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline are independent flags and both default to false; nothing here
         * stops a caller from setting both.
         */
        fun openLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        fun openMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        fun openSettings() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine arguments go through positionally: four Booleans, then three Strings, then the
         * metadata and lead. Because neighbours share types, a reordering on either side would
         * still compile while sending values to the wrong argument, so callers are best served by
         * named arguments.
         */
        fun openConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "",
            populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null) = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid,
            pushLink, populatedMessage, metadata, spLead
        )

        fun openRecommendationsTab(fromRecommendations: Boolean = false) = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        fun openReview(review: Review? = null, reviewId: String = "",fromBottomNav : Boolean = false) = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        fun openScreenWithBackArrow(showBackArrow: Boolean = false) = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        fun openLeadById(leadId: Long = 0L) = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is nullable and independent of parseSsoCode; nothing here ties the flag to the
         * presence of a code.
         */
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null,fromBottomNav : Boolean = false) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null) = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        /**
         * This, openLeadList and openMessages all return the same actionToSettings direction, so
         * the destination receives no argument telling the three entry points apart.
         */
        fun openProfile() = GlobalNavDirections.actionToSettings()

        fun openLeadList() = GlobalNavDirections.actionToSettings()

        fun openLoginInfo(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.actionToResetPassword(loginDTO)

        fun openEmail(email: String = "") = GlobalNavDirections.actionToDeleteAccount(email)

        fun openReviewDetails(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        fun openHelp() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        fun openTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null,template: CommTemplate?= null) = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        fun openCalendar() = GlobalNavDirections.actionToReviewsList()

        fun openNotifications() = GlobalNavDirections.actionToSearchLeads()

        fun openLead(lead: SpLead? = null) = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        fun openMessages() = GlobalNavDirections.actionToSettings()

        fun openLeadSummary(spLead: SpLead? = null) = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        fun openOrigin(originValue: Int = 0) = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L, unlike the 0L default used by openAcceptedLead and
         * openLeadById, so a caller that omits them produces a different value depending on which
         * entry point it picks.
         */
        fun openLeadSr(leadId: Long = -1L, srOid: Long = -1L) = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        fun openCvr(isCvr: Boolean = false) = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        fun openAutomations(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Two token Strings followed by two Booleans are forwarded positionally; a call such as
         * openPushToken(pushLinkToken = link) still sends the default for token as the first
         * argument.
         */
        fun openPushToken(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Seven arguments are forwarded positionally: three Long ids defaulting to -1L, then four
         * Booleans defaulting to false. A call such as openLeadChase(leadId = 42L, isChasePush =
         * true) produces actionToLeadDetails(42L, -1L, -1L, false, true, false, false).
         */
        fun openLeadChase(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro : Boolean = false) = GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        fun openSupport() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        fun openLeadActivityMessage(spLead: SpLead? = null, message: LeadActivity? = null) = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Uses the same LeadSearchContext type as openLeadSearch, but pairs it with clearFilter
         * instead of isSortIntent, and targets the leads list action.
         */
        fun openLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    }
}
