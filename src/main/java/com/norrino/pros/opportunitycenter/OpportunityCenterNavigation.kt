/*
 * Builds NavDirections objects for screens reached from the opportunity center by forwarding each
 * call to GlobalNavDirections, which decides the destination and how arguments are stored. Each
 * factory is one expression on the companion object. It passes its parameters through in the same
 * order without checking or changing them. Kotlin defaults let callers leave out any argument.
 * Nothing is kept between calls, so the factories can be called in any order and any number of
 * times, and each result is only a description of a navigation action until a caller uses it.
 */
package com.norrino.pros.opportunitycenter

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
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

// Navigation directions for the opportunity center; every action delegates to the global directions.
class OpportunityCenterNavigation private constructor() {

    /**
     * The factories live in the companion and the constructor is private, so callers reach them as
     * OpportunityCenterNavigation.actionGlobalX() and no instance can be created from outside the
     * class.
     */
    companion object {

        @CheckResult
        fun actionGlobalHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both parameters default to null and are forwarded as given, so actionGlobalAddNote()
         * yields directions that carry a null lead and a null note.
         */
        @CheckResult
        fun actionGlobalAddNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same lead and note pair as actionGlobalAddNote but forwards it to a different
         * global action, so choosing between the two picks the target.
         */
        @CheckResult
        fun actionGlobalEditNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun actionGlobalOpportunityPreferences(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * A call with no arguments forwards (null, false, 0). srOid is an Int here but a Long in
         * actionGlobalAcceptedOpportunity, so a variable passed from one to the other needs
         * toLong().
         */
        @CheckResult
        fun actionGlobalOpportunityLead(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun actionGlobalDashboard(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        @CheckResult
        fun actionGlobalAcceptedOpportunity(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult
        fun actionGlobalPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        @CheckResult
        fun actionGlobalLeadResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings rather than null, so the target receives
         * non-null text even when the caller passes nothing.
         */
        @CheckResult
        fun actionGlobalMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        @CheckResult
        fun actionGlobalOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun actionGlobalOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun actionGlobalAccount(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * All nine parameters have defaults, so named arguments keep calls short. For example,
         * actionGlobalConversation(conversationSid = sid) forwards false for the four flags, ""
         * for pushLink and populatedMessage, and null for metadata and spLead. The call passes
         * arguments by position, so if GlobalNavDirections reorders its parameters, neighbours of
         * the same type, such as the Booleans or the Strings, could swap with no compile error.
         */
        @CheckResult
        fun actionGlobalConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        fun actionGlobalRecommendedOpportunities(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        @CheckResult
        fun actionGlobalReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun actionGlobalProfile(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun actionGlobalLeadDetails(leadId: Long = 0): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only String parameter in this class that is nullable with a null default;
         * every other String parameter defaults to "". A caller must therefore tell null apart
         * from empty here.
         */
        @CheckResult
        fun actionGlobalSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * contactInfos is a nullable Array that defaults to null and is handed over as the caller
         * supplied it.
         */
        @CheckResult
        fun actionGlobalContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun actionGlobalPipeline(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun actionGlobalCalendar(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun actionGlobalLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun actionGlobalEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun actionGlobalReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun actionGlobalNotifications(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        @CheckResult
        fun actionGlobalCommTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun actionGlobalHelp(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun actionGlobalMore(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun actionGlobalLead(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun actionGlobalSettings(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun actionGlobalSendMessage(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * The Boolean flag comes first and the nullable search context second, the same shape as
         * actionGlobalLeadFilter at the end of this class. Each forwards its pair unchanged to its
         * own global action.
         */
        @CheckResult
        fun actionGlobalLeadSort(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun actionGlobalLeadSource(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1, not the 0 used for srOid in the other factories. So
         * actionGlobalLeadOpportunity() forwards (-1, -1), and a caller that means 0 must pass it
         * explicitly.
         */
        @CheckResult
        fun actionGlobalLeadOpportunity(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun actionGlobalCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun actionGlobalAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are adjacent Strings forwarded by position, and both default to
         * "". Passing them by name avoids mixing them up at the call site.
         */
        @CheckResult
        fun actionGlobalPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three Long ids default to -1 and the four flags to false, so a call with only leadId
         * = 42 forwards (42, -1, -1, false, false, false, false).
         */
        @CheckResult
        fun actionGlobalTemplateMessage(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections =
            GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun actionGlobalMessages(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun actionGlobalLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null, and both go through in that
         * order.
         */
        @CheckResult
        fun actionGlobalLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    }
}
