/*
 * Maps named navigation requests from the home area onto global navigation actions. Each companion
 * function takes optional arguments with defaults and forwards them by position to one
 * GlobalNavDirections factory, or for the opportunity-leads tab wraps a fixed action id in
 * ActionOnlyNavDirections. It returns NavDirections, which callers pass to a NavController. No
 * state is kept and calls need no order. The defaults here decide what a destination receives for
 * any argument the caller omits.
 */
package com.norrino.pros.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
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
 * The private constructor blocks instances, so every entry point is reached through the companion,
 * as in HomeNavigation.navigateToSearch().
 */
class HomeNavigation private constructor() {
    companion object {
        fun navigateToHomeDefault(): NavDirections =
            GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so calling this with no arguments passes a null lead and
         * a null note on to the destination.
         */
        fun navigateToLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNote(lead, note)

        fun navigateToLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        fun navigateToRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int defaulting to 0 here, while navigateToAcceptedLead and navigateToLeadSr
         * take a Long, so a caller holding a Long id must convert it before calling this one.
         */
        fun navigateToIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections =
            GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        fun navigateToRoot(): NavDirections =
            GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The only function here that bypasses GlobalNavDirections. It wraps a fixed action id, so
         * no arguments reach the destination. NavController resolves that id from whatever
         * destination is current when navigate is called.
         */
        fun actionToOppLeadsTab(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_opportunityCenterFragment)

        /**
         * An omitted srOid reaches the destination as 0L, unlike navigateToLeadSr, where omitted
         * ids become -1L. The two adjacent Booleans are forwarded by position, so pass them by
         * name.
         */
        fun navigateToAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        /**
         * Both Ints default to 0 and are forwarded by position, so swapping category and potLeadId
         * in either signature still compiles.
         */
        fun navigateToPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        fun navigateToLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Two Strings in a row: navigateToMessageDialog("Oops", "Try again") sets title to Oops
         * and message to Try again, and reversing them compiles without complaint.
         */
        fun navigateToMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        fun navigateToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        fun navigateToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        fun navigateToOpportunities(): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Four Booleans followed by three Strings are forwarded by position, so the same swap risk
         * as navigateToLeadStatus applies; call it with named arguments. For example,
         * navigateToConversation(conversationSid = "abc") sends every flag as false, pushLink and
         * populatedMessage as empty strings, and metadata and spLead as null.
         */
        fun navigateToConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline,
            isDeepLink,
            isFromTemplateDialog,
            isPushNotification,
            conversationSid,
            pushLink,
            populatedMessage,
            metadata,
            spLead
        )

        fun navigateToReviews(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * Both review and reviewId are forwarded, so the destination may receive an object, an id
         * string or both. The defaults send null and an empty string.
         */
        fun navigateToReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        fun navigateToHomeWithBackArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        fun navigateToLead(leadId: Long = 0L): NavDirections =
            GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is nullable with a null default, and parseSsoCode defaults to false. Both are
         * forwarded without being checked against each other.
         */
        fun navigateToSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        fun navigateToContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        fun navigateToSchedule(): NavDirections =
            GlobalNavDirections.actionToRecommendations()

        fun navigateToAccount(): NavDirections =
            GlobalNavDirections.actionToCustomDateFilter()

        fun navigateToLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        fun navigateToEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)

        fun navigateToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        fun navigateToLeadList(): NavDirections =
            GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * Any mix of the three nullable arguments is forwarded unchanged, including all three null
         * when the function is called with no arguments.
         */
        fun navigateToLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        fun navigateToInbox(): NavDirections =
            GlobalNavDirections.actionToReviewsList()

        fun navigateToSearch(): NavDirections =
            GlobalNavDirections.actionToSearchLeads()

        fun navigateToLeadDetail(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        fun navigateToProfileEdit(): NavDirections =
            GlobalNavDirections.actionToSettings()

        fun navigateToLeadSummary(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * With the defaults, the destination gets isSortIntent false and a null leadSearchContext.
         */
        fun navigateToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        fun navigateToOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Omitted ids are sent as -1L, so navigateToLeadSr(leadId = 42L) yields leadId 42 and
         * srOid -1. Both are positional Longs, so name them at the call site.
         */
        fun navigateToLeadSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        fun navigateToCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        fun navigateToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Two Strings followed by two Booleans are forwarded by position. With no arguments, both
         * tokens are empty strings and both flags are false.
         */
        fun navigateToPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Arguments are forwarded by position. Three Longs followed by four Booleans share types,
         * so reordering either signature still compiles and silently swaps values. Keep this order
         * matched to GlobalNavDirections.actionToLeadDetails. Omitted ids are sent as -1L.
         */
        fun navigateToLeadStatus(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToLeadDetails(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        fun navigateToMyJobs(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        fun navigateToLeadChat(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Has the same (Boolean, LeadSearchContext?) shape as navigateToLeadSearch but targets a
         * different factory, so the two cannot stand in for each other.
         */
        fun navigateToClearedSearch(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
