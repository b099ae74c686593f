/*
 * Each factory function forwards its arguments, in the same order and unchanged, to a matching
 * GlobalNavDirections function and returns that function's result as is. Every parameter has a
 * default, so any destination can be reached with a bare call such as openDashboard(). The
 * functions keep no state, need no call order and do not depend on each other. Forwarding is
 * positional, so each wrapper's parameter order must stay aligned with its target's.
 */
package com.norrino.pros.profile.credentials.common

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
 * The private constructor blocks instances, so every entry is reached through the companion, as in
 * NavigationActions.openDashboard().
 */
class NavigationActions private constructor() {
    companion object {
        fun openDashboard() = GlobalNavDirections.navigateToDashboard()
        /**
         * A call with no arguments passes null for both lead and note.
         */
        fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.navigateToLeadActivity(lead , note)
        /**
         * Takes the same two nullable values as openLeadActivity and differs only in the
         * GlobalNavDirections function it calls.
         */
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.navigateToLeadNote(lead ,note)
        fun openRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.navigateToRecommendations(isFromRecommendations)
        /**
         * srOid is an Int here but a Long in openAcceptedLead and openLeadSr, so a caller holding
         * one type must convert it for the other entry points.
         */
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.navigateToIntent(data, fromHomePage, srOid)
        fun openLeadsHome() = GlobalNavDirections.navigateToLeadsHome()
        /**
         * A bare call passes srOid 0L, both Boolean flags false and a null acceptedInfo.
         */
        fun openAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.navigateToAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        fun openLeadCategory(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.navigateToLeadCategory(category, potLeadId)
        /**
         * autoAccept and autoDecline are both Boolean and passed by position, so swapping them in
         * either signature would still compile but exchange the two flags; both default to false.
         */
        fun openLeadDecision(leadId: Int = 0 , autoAccept: Boolean = false , autoDecline: Boolean = false) =
                GlobalNavDirections.navigateToLeadDecision(leadId , autoAccept, autoDecline)
        /**
         * An omitted title or message is sent as an empty string, never as null.
         */
        fun openMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.navigateToMessageDialog(title, message)
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
                GlobalNavDirections.navigateToOpportunityDetail(opportunityLeadDTO)
        /**
         * Takes the same parameter as openOpportunityDetail; only the target function differs.
         */
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) =
                GlobalNavDirections.navigateToOpportunityLead(opportunityLeadDTO)
        fun openReviews() = GlobalNavDirections.navigateToReviews()
        /**
         * With nine parameters, four Boolean and three String, named arguments keep calls
         * readable: openConversation(isDeepLink = true) sends that flag true, the other three
         * false, every string empty, and metadata and spLead null.
         */
        fun openConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false,
                             isPushNotification: Boolean = false, conversationSid: String = "",
                             pushLink: String = "", populatedMessage: String = "",
                             metadata: TextMessageMetadata? = null,
                             spLead: SpLead? = null) =
                GlobalNavDirections.navigateToConversation(isFromPipeline , isDeepLink , isFromTemplateDialog,
                        isPushNotification, conversationSid, pushLink, populatedMessage,
                        metadata, spLead)
        fun openReviewRequests(fromRecommendations: Boolean = false) =
                GlobalNavDirections.navigateToReviewRequests(fromRecommendations)
        /**
         * Both a Review object and a reviewId string are forwarded together; this wrapper does not
         * choose between them.
         */
        fun openReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) =
                GlobalNavDirections.navigateToReviewDetail(review, reviewId, fromBottomNav)
        fun openProfileScreen(showBackArrow: Boolean = false) = GlobalNavDirections.navigateToProfileScreen(showBackArrow)
        /**
         * Defaults leadId to 0L, while openLeadSr and openChase default their ids to -1L, so an
         * omitted id arrives with a value that depends on the wrapper used.
         */
        fun openLead(leadId: Long = 0L) = GlobalNavDirections.navigateToLeads(leadId)
        /**
         * ssoCode stays nullable with a null default, unlike the empty-string defaults used for
         * the other String parameters here.
         */
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false) =
                GlobalNavDirections.navigateToSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        /**
         * The array reference is forwarded as given, or null when omitted.
         */
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null) =
                GlobalNavDirections.navigateToContacts(contactInfos)
        fun openHelp() = GlobalNavDirections.navigateToHelp()
        fun openSignIn() = GlobalNavDirections.navigateToSignIn()
        fun openLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.navigateToLogin(loginDTO)
        fun openEmailVerification(email: String = "") = GlobalNavDirections.navigateToEmailVerificationScreen(email)
        /**
         * Distinct from openReviewDetail: this one takes a ReviewDetails model and calls a
         * different GlobalNavDirections function.
         */
        fun openReviewDetails(reviewDetails: ReviewDetails? = null) =
                GlobalNavDirections.navigateToReviewDetails(reviewDetails)
        fun openSearch() = GlobalNavDirections.navigateToSearch()
        fun openTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null,  template: CommTemplate? = null) =
                GlobalNavDirections.navigateToTemplate(spLead, leadActivity, template)
        fun openNotifications() = GlobalNavDirections.navigateToNotification()
        fun openAutomations() = GlobalNavDirections.navigateToAutomations()
        fun openLeadDetails(lead: SpLead? = null) = GlobalNavDirections.navigateToLeadDetails(lead)
        fun openProfile() = GlobalNavDirections.navigateToProfile()
        fun openLeadChat(spLead: SpLead? = null) = GlobalNavDirections.navigateToLeadChat(spLead)
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
                GlobalNavDirections.navigateToLeadSearch(isSortIntent, leadSearchContext)
        fun openOrigin(originValue: Int = 0) = GlobalNavDirections.navigateToOrigin(originValue)
        /**
         * A bare call openLeadSr() forwards leadId -1 and srOid -1.
         */
        fun openLeadSr(leadId: Long = -1L, srOid: Long = -1L) =
                GlobalNavDirections.navigateToLeadSr(leadId, srOid)
        fun openCvr(isCvr: Boolean = false) = GlobalNavDirections.navigateToCvr(isCvr)
        fun openAutomationsTab(navigateToAutomationsTab : Boolean = false) =
                GlobalNavDirections.navigateToAutomationsTab(navigateToAutomationsTab)
        /**
         * token and pushLinkToken are both Strings passed by position, so their order must match
         * the target's exactly.
         */
        fun openPushLink(token: String = "", pushLinkToken: String = "",
                         appInterrupt: Boolean = false, pushNotification: Boolean = false) =
                GlobalNavDirections.navigateToPushLink(token, pushLinkToken, appInterrupt, pushNotification)
        /**
         * Seven positional arguments: three Long ids defaulting to -1L and four flags defaulting
         * to false, so openChase(leadId = 7L) sends 7, -1, -1 and four false values.
         */
        fun openChase(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L,
                      isJobDetails: Boolean = false, isChasePush: Boolean = false,
        isStatusChange: Boolean = false, changedPro: Boolean = false) =  GlobalNavDirections
                .navigateToChase(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        fun openPipeline() = GlobalNavDirections.navigateToPipeline()
        fun openMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
                GlobalNavDirections.navigateToMessage(spLead, message)
        /**
         * Has the same parameter types as openLeadSearch, with clearFilter defaulting to false and
         * leadSearchContext to null, but calls a different destination.
         */
        fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
                GlobalNavDirections.navigateToFilteredLeads(clearFilter, leadSearchContext)
    }
}
