/*
 * Holds no state and only forwards navigation calls: each function in the companion object hands
 * its arguments to the same-named GlobalNavDirections function and returns whatever that call
 * returns. The defaults declared here fill in any argument a caller leaves out before it is
 * forwarded, so callers can name only the values they need. Functions that pass several values of
 * the same type by position rely on both parameter lists staying in the same order, while those
 * using named arguments do not.
 */
package com.norrino.pros.leaddetails.views.leadmessage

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
 * The private constructor blocks instances, so every route is reached through the companion
 * object, for example LeadMessageNavigator.toLeadList().
 */
class LeadMessageNavigator private constructor() {
  companion object {

    /**
     * There are two review routes: this one takes a ReviewDetails model, and the next takes a
     * Review entity, a reviewId string, or both.
     */
    fun toReviewDetails(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.toReviewDetails(reviewDetails)
    fun toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

    fun toLeadOrigin(originValue: Int = 0) = GlobalNavDirections.toLeadOrigin(originValue)
    fun toLeadList() = GlobalNavDirections.toLeadList()
    /**
     * leadId and srOid are both Long and are passed by position, so swapping them here or in
     * GlobalNavDirections would still compile but send the values to the wrong parameters.
     */
    fun toLeadSrDetail(leadId: Long = -1L, srOid: Long = -1L) = GlobalNavDirections.toLeadSrDetail(leadId, srOid)
    fun toNewLeadMessage() = GlobalNavDirections.toNewLeadMessage()
    fun toAutomations(navigateToAutomationsTab: Boolean = false) =
        GlobalNavDirections.toAutomations(navigateToAutomationsTab)
    /**
     * The three Long ids and the four Boolean flags are forwarded by position. Reordering either
     * list without the other would mix up same-typed values with no compile error, for example
     * isChasePush landing in isStatusChange.
     */
    fun toLeadJobStatus(
        leadId: Long = -1L,
        templateId: Long = -1L,
        entryPointId: Long = -1L,
        isJobDetails: Boolean = false,
        isChasePush: Boolean = false,
        isStatusChange: Boolean = false,
        changedPro: Boolean = false,
    ) =
        GlobalNavDirections.toLeadJobStatus(leadId,templateId,entryPointId,isJobDetails,isChasePush,isStatusChange,changedPro)
    fun toLeadSettings() = GlobalNavDirections.toLeadSettings()
    fun toLeadArchive() = GlobalNavDirections.toLeadArchive()
    fun toLeadQuote(spLead: SpLead? = null) = GlobalNavDirections.toLeadQuote(spLead = spLead)
    fun toRecommendations(isFromRecommendations : Boolean = false) = GlobalNavDirections.toRecommendations(isFromRecommendations)
    fun toRecommendedLeads(fromRecommendations: Boolean = false) =
        GlobalNavDirections.toRecommendedLeads(fromRecommendations)
    /**
     * Named arguments keep this mapping correct even if the parameter order in GlobalNavDirections
     * changes.
     */
    fun toAcceptedLead(
        srOid: Long = 0,
        outsideCoverageArea: Boolean = false,
        isFromPushNotification: Boolean = false,
        acceptedInfo: AcceptedOppLeadInfo? = null
    ) = GlobalNavDirections.toAcceptedLead(
        srOid = srOid,
        outsideCoverageArea = outsideCoverageArea,
        isFromPushNotification = isFromPushNotification,
        acceptedInfo = acceptedInfo
    )
    /**
     * leadId is an Int here, while toLeadDetail and toLeadJobStatus take a Long lead id, so a
     * caller holding a Long must convert it before calling this route.
     */
    fun toLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) =
        GlobalNavDirections.toLeadDecision(leadId, autoAccept, autoDecline)
    fun toLeadBackNavigation(showBackArrow: Boolean = false) =
        GlobalNavDirections.toLeadBackNavigation(showBackArrow)
    fun toLeadDetail(leadId: Long = 0) = GlobalNavDirections.toLeadDetail(leadId = leadId)
    fun toLeadsOverview() = GlobalNavDirections.toLeadsOverview()
    fun toAutoActionSettings() = GlobalNavDirections.toAutoActionSettings()
    fun toTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null) =
        GlobalNavDirections.toTemplateMessage(spLead,leadActivity, template)
    /**
     * srOid is an Int here, while toAcceptedLead and toLeadSrDetail take srOid as a Long.
     */
    fun toIntentLead(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.toIntentLead(data,fromHomePage,srOid)
    fun toLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.toLogin(loginDTO)
    fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
    fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.toPotLeadCategory(category = category, potLeadId = potLeadId)
    fun toLeadCalendar() = GlobalNavDirections.toLeadCalendar()
    fun toOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.toOpportunityPreview(opportunityLeadDTO)
    /**
     * The two String tokens and the two Boolean flags are each passed by position, so token and
     * pushLinkToken must keep the same order in both declarations.
     */
    fun toPushLinkLogin(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) = GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)
    fun toEmailCompose(email: String = "") = GlobalNavDirections.toEmailCompose(email = email)
    fun toLeadMessages() = GlobalNavDirections.toLeadMessages()
    fun toLeadProfile(lead: SpLead? = null) = GlobalNavDirections.toLeadProfile(lead = lead)
    fun toLeadHistory() = GlobalNavDirections.toLeadHistory()
    /**
     * title and message are both Strings passed by position, so their order must match the
     * target's.
     */
    fun toMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.toMessageDialog(title, message)
    fun toLeadInbox() = GlobalNavDirections.toLeadInbox()
    fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.toLeadNote(lead, note)
    /**
     * The contact list is passed as a nullable Array rather than a List and defaults to null.
     */
    fun toContactInfos(contactInfos: Array<SpContactInfoDTO>? = null) =
        GlobalNavDirections.toContactInfos(contactInfos)
    /**
     * The four Booleans and the three Strings (conversationSid, pushLink, populatedMessage) are
     * passed by position, so the same-typed parameters must stay in the same order in both
     * declarations.
     */
    fun toConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null) = GlobalNavDirections.toConversation(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
    fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null) =
        GlobalNavDirections.toLeadActivity(lead, note)
    fun toLeadMessageActivity(spLead: SpLead? = null, message: LeadActivity? = null) =
        GlobalNavDirections.toLeadMessageActivity(spLead, message)
    /**
     * The search filter and results routes both forward a nullable LeadSearchContext that defaults
     * to null, after a Boolean flag in first position.
     */
    fun toLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext:  LeadSearchContext? = null) = GlobalNavDirections.toLeadSearchFilter(clearFilter, leadSearchContext)
    fun toLeadSearchResults(isSortIntent: Boolean = false, leadSearchContext:  LeadSearchContext? = null) =
     GlobalNavDirections.toLeadSearchResults(isSortIntent, leadSearchContext)
    /**
     * ssoCode defaults to null, unlike the other String parameters in this object, which default
     * to an empty string.
     */
    fun toSsoLogin(  parseSsoCode: Boolean = false, ssoCode : String? = null, fromBottomNav : Boolean = false) =
        GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
    fun toCvrLeads(isCvr: Boolean = false) = GlobalNavDirections.toCvrLeads(isCvr)
  }
}
