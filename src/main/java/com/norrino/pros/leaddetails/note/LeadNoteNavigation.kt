/*
 * Builds NavDirections for destinations that can be opened from the lead-note screen. Each
 * function hands its arguments unchanged, in the same order, to one GlobalNavDirections factory
 * and returns the direction it gives back. No state is kept, and no instance can be created, so
 * every call goes through the class name. The destination reached is the one defined by the global
 * action that is called, whatever the function's own name suggests.
 */
package com.norrino.pros.leaddetails.note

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

// Directions reachable from the note screen; each one forwards to the matching global direction.
class LeadNoteNavigation private constructor() {
    /**
     * Because the constructor is private, the companion is the only way to reach these functions.
     */
    companion object {
        @CheckResult
        fun toLeadDetailsHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null and are passed through as they are, so toLeadNoteEditor()
         * builds the action with lead and note both null.
         */
        @CheckResult
        fun toLeadNoteEditor(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        @CheckResult
        fun toLeadNoteDetail(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int defaulting to 0 here, while toAcceptedLead takes a Long srOid, so
         * passing a value between the two needs an explicit conversion.
         */
        @CheckResult
        fun toIntentFlow(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun toNoteHistory(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * Arguments go through positionally; swapping the two adjacent Boolean flags would still
         * compile, so the order must stay aligned with actionToOpportunityLeadAccept.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult
        fun toLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        @CheckResult
        fun toLeadOffer(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * With the empty-string defaults, toMessageDialog() builds a direction whose title and
         * message are both empty.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLeadDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun toLeadsOverview(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * All nine values are forwarded positionally. Four Booleans sit side by side, and three
         * Strings follow them, so reordering any of them here or in the callee would still compile
         * but would hand, for example, pushLink over as conversationSid.
         */
        @CheckResult
        fun toMessageComposer(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections =
            GlobalNavDirections.actionToProMessageThreadContainer(
                isFromPipeline,
                isDeepLink,
                isFromTemplateDialog,
                isPushNotification,
                conversationSid,
                pushLink,
                populatedMessage,
                metadata,
                spLead,
            )

        @CheckResult
        fun toRecommendedPros(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review and reviewId are independent inputs, defaulting to null and an empty string, so a
         * call may set one, both or neither.
         */
        @CheckResult
        fun toReviewById(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun toLeadAction(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only String parameter in this class that defaults to null instead of an
         * empty string, so it can reach the action as null.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The same array object given by the caller is handed on, not a copy made here; it
         * defaults to null when no contact infos are supplied.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun toSettingsHome(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun toSpLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun toEmailLogin(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        @CheckResult
        fun toLeadCommTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun toLeadsHub(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun toLeadActivity(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toAutomationsPage(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun toLeadSchedule(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Elsewhere in this class, Long ids default to 0; here leadId and srOid default to -1, so
         * a call without arguments passes -1 for both.
         */
        @CheckResult
        fun toLeadStatus(
            leadId: Long = -1L,
            srOid: Long = -1L,
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun toCvrPage(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are adjacent Strings, and the two flags are adjacent Booleans,
         * so the positional call depends on matching order for each pair.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Seven arguments go through positionally. The three Long ids default to -1 and the four
         * flags to false, so toLeadStatusChange(leadId = 5) passes 5, -1, -1 and then four false
         * values.
         */
        @CheckResult
        fun toLeadStatusChange(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun toSupport(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Takes the same shape as toLeadSearch, a Boolean and then a nullable LeadSearchContext,
         * so a caller switching between the two keeps its arguments but reaches a different global
         * action.
         */
        @CheckResult
        fun toLeadSearchFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
