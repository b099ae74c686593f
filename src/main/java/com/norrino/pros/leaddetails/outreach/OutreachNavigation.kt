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
     * Members live on the companion and the constructor is private, so callers write
     * OutreachNavigation.openX() and never create an instance. Each return type is inferred from
     * GlobalNavDirections, so it follows any change there.
     */
    companion object {
        fun openDashboard() = GlobalNavDirections.openDashboard()

        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.openLeadNote(lead,note)

        fun openLeadNoteDetail(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.openLeadNoteDetail(lead,note)

        fun openLeadRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.openLeadRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here, but openAcceptedLead takes a Long, so a Long id must be narrowed
         * before this call.
         */
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.openIntent(data, fromHomePage,srOid)

        fun openInbox() = GlobalNavDirections.openInbox()

        fun openAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.openAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        fun openPotentialLead(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.openPotentialLead(category, potLeadId)

        /**
         * autoAccept and autoDecline are separate flags and both default to false. Nothing here
         * stops a caller from setting both.
         */
        fun openLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) = GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)

        fun openMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.openMessageDialog(title, message)

        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)

        fun openSettings() = GlobalNavDirections.openSettings()

        /**
         * Arguments are passed on by position. Several are Booleans or Strings of the same type,
         * so reordering either parameter list without the other would swap values with no compile
         * error.
         */
        fun openConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "",
            populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null) = GlobalNavDirections.openConversation(
            isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid,
            pushLink, populatedMessage, metadata, spLead
        )

        fun openRecommendationsTab(fromRecommendations: Boolean = false) = GlobalNavDirections.openRecommendationsTab(fromRecommendations)

        fun openReview(review: Review? = null, reviewId: String = "",fromBottomNav : Boolean = false) = GlobalNavDirections.openReview(review, reviewId,fromBottomNav)

        fun openScreenWithBackArrow(showBackArrow: Boolean = false) = GlobalNavDirections.openScreenWithBackArrow(showBackArrow)

        fun openLeadById(leadId: Long = 0L) = GlobalNavDirections.openLeadById(leadId)

        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null,fromBottomNav : Boolean = false) = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode,fromBottomNav)

        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null) = GlobalNavDirections.openContacts(contactInfos)

        fun openProfile() = GlobalNavDirections.openProfile()

        fun openLeadList() = GlobalNavDirections.openLeadList()

        fun openLoginInfo(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.openLoginInfo(loginDTO)

        fun openEmail(email: String = "") = GlobalNavDirections.openEmail(email)

        fun openReviewDetails(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.openReviewDetails(reviewDetails)

        fun openHelp() = GlobalNavDirections.openHelp()

        fun openTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null,template: CommTemplate?= null) = GlobalNavDirections.openTemplateMessage(spLead, leadActivity,template)

        fun openCalendar() = GlobalNavDirections.openCalendar()

        fun openNotifications() = GlobalNavDirections.openNotifications()

        fun openLead(lead: SpLead? = null) = GlobalNavDirections.openLead(lead)

        fun openMessages() = GlobalNavDirections.openMessages()

        fun openLeadSummary(spLead: SpLead? = null) = GlobalNavDirections.openLeadSummary(spLead)

        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)

        fun openOrigin(originValue: Int = 0) = GlobalNavDirections.openOrigin(originValue)

        /**
         * Both ids default to -1L, the same as in openLeadChase.
         */
        fun openLeadSr(leadId: Long = -1L, srOid: Long = -1L) = GlobalNavDirections.openLeadSr(leadId, srOid)

        fun openCvr(isCvr: Boolean = false) = GlobalNavDirections.openCvr(isCvr)

        fun openAutomations(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * The two token Strings and the two flags are passed by position. Swapping token and
         * pushLinkToken would still compile.
         */
        fun openPushToken(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) = GlobalNavDirections.openPushToken(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Omitted ids here are passed on as -1L, while openLeadById and openAcceptedLead pass 0L.
         * A caller switching between these must not assume one shared default. The three Longs and
         * four Booleans are passed by position, so their order must match
         * GlobalNavDirections.openLeadChase.
         */
        fun openLeadChase(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro : Boolean = false) = GlobalNavDirections.openLeadChase(leadId, templateId, entryPointId,  isJobDetails, isChasePush, isStatusChange, changedPro)

        fun openSupport() = GlobalNavDirections.openSupport()

        fun openLeadActivityMessage(spLead: SpLead? = null, message: LeadActivity? = null) = GlobalNavDirections.openLeadActivityMessage(spLead, message)

        fun openLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.openLeadSearchFilter(clearFilter, leadSearchContext)

    }
}
