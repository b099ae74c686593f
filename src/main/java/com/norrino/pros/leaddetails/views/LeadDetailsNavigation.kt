/*
 * Maps each place the lead-details screen can go to a NavDirections object built by one app-wide
 * GlobalNavDirections action. Each function takes arguments that all have defaults and passes
 * them, unchanged and in the same order, to that action. It returns the result without navigating.
 * The caller must hand the directions to a NavController for anything to happen. The class holds
 * no state and cannot be instantiated, so every call goes through its companion.
 */
package com.norrino.pros.leaddetails.views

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

// Directions from this screen; every action delegates to the global navigation actions.
class LeadDetailsNavigation private constructor() {
    /**
     * Callers reach these factories as LeadDetailsNavigation.toX() with no instance, because the
     * private constructor rules one out.
     */
    companion object {
        @CheckResult
        fun toLeadsOverview(): NavDirections = GlobalNavDirections.Companion.actionToNewMembershipTips()
        /**
         * Both arguments are nullable and default to null, so a call with no arguments passes
         * (null, null).
         */
        @CheckResult
        fun toLeadDetailsWithActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToNote(lead, note)
        @CheckResult
        fun toLeadNotes(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToNoteFragment(lead, note)
        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToNotificationSettings(isFromRecommendations)
        /**
         * srOid is an Int here but a Long in toAcceptedLead and toLeadAndRequest, so moving a
         * value between them needs an explicit conversion.
         */
        @CheckResult
        fun toIntentFlow(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.Companion.actionToOppLead(data, fromHomePage, srOid)
        @CheckResult
        fun toHomeScreen(): NavDirections = GlobalNavDirections.Companion.actionToOpportunityCenter()
        /**
         * All four arguments are passed by position, so this order must match the global action's
         * parameter order; the two adjacent Booleans share a type, and swapping them in either
         * signature would still compile but send outsideCoverageArea as isFromPushNotification.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )
        @CheckResult
        fun toPotentialLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadDeclined(category, potLeadId)
        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        /**
         * Both texts are non-null Strings that default to empty, so toMessageDialog() with no
         * arguments passes ("", "").
         */
        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadError(title, message)
        @CheckResult
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadExpired(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityLeadPreview(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadPending(opportunityLeadDTO)
        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.Companion.actionToOpportunityLeadTooSlow()
        /**
         * Nine arguments are passed in order: four Booleans, three Strings, the metadata and the
         * lead. Named arguments such as toConversation(conversationSid = sid, spLead = lead) are
         * the reliable form, because a positional call must give every earlier value in exact
         * order.
         */
        @CheckResult
        fun toConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToProMessageThreadContainer(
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
        @CheckResult
        fun toRecommendationsTab(
            fromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToProfileOverview(fromRecommendations)
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        @CheckResult
        fun toProfileScreen(
            showBackArrow: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToRatingsAndReviewsOpenReview(showBackArrow)
        /**
         * leadId defaults to 0L here, while toLeadAndRequest and toLeadStatusChange default their
         * ids to -1, so relying on the defaults sends a different id depending on which function
         * is called.
         */
        @CheckResult
        fun toLeadById(
            leadId: Long = 0L
        ): NavDirections = GlobalNavDirections.Companion.actionToCloseLead(leadId)
        /**
         * ssoCode is nullable and defaults to null, unlike the other String parameters in this
         * class, which default to "". parseSsoCode and ssoCode are passed on separately, with no
         * check here that they agree.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        @CheckResult
        fun toContactInfos(
            contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToConfirmContactInfoAddNumber(contactInfos)
        @CheckResult
        fun toTemplateList(): NavDirections = GlobalNavDirections.Companion.actionToRecommendations()
        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.Companion.actionToCustomDateFilter()
        @CheckResult
        fun toLogin(
            loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToResetPassword(loginDTO)
        @CheckResult
        fun toEmailVerification(
            email: String = ""
        ): NavDirections = GlobalNavDirections.Companion.actionToDeleteAccount(email)
        @CheckResult
        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToReviewDetails(reviewDetails)
        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.Companion.actionToDeleteAccountSuccessful()
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToEmailCompose(spLead, leadActivity, template)
        @CheckResult
        fun toAutomations(): NavDirections = GlobalNavDirections.Companion.actionToReviewsList()
        @CheckResult
        fun toHelpCenter(): NavDirections = GlobalNavDirections.Companion.actionToSearchLeads()
        @CheckResult
        fun toLeadSummary(
            lead: SpLead? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToEmailTemplateChooser(lead)
        @CheckResult
        fun toProfileEdit(): NavDirections = GlobalNavDirections.Companion.actionToSettings()
        @CheckResult
        fun toLeadSchedule(
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToCreditRequestNavGraph(spLead)
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToFilterAndSort(isSortIntent, leadSearchContext)
        @CheckResult
        fun toLeadOrigin(
            originValue: Int = 0
        ): NavDirections = GlobalNavDirections.Companion.actionToImportReviewsNavGraph(originValue)
        /**
         * Both ids are Long and default to -1, so toLeadAndRequest() passes (-1, -1); because they
         * share a type, a swapped pair at a call site compiles without error.
         */
        @CheckResult
        fun toLeadAndRequest(
            leadId: Long = -1,
            srOid: Long = -1
        ): NavDirections = GlobalNavDirections.Companion.actionToIcSdsAlreadyAccepted(leadId, srOid)
        @CheckResult
        fun toCvrPrompt(
            isCvr: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        @CheckResult
        fun toAutomationsTab(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToInboxFragmentContainer(navigateToAutomationsTab)
        /**
         * token and pushLinkToken are both Strings that default to "", passed in that order.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToInstantConnect(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification
        )
        /**
         * Three Long ids default to -1 and four Boolean flags default to false; for example,
         * toLeadStatusChange(leadId = 42, isStatusChange = true) passes (42, -1, -1, false, false,
         * true, false).
         */
        @CheckResult
        fun toLeadStatusChange(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.Companion.actionToLeadDetails(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )
        @CheckResult
        fun toWelcome(): NavDirections = GlobalNavDirections.Companion.actionToConnectedNumbersNavGraph()
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToLeadMessageDetail(spLead, message)
        /**
         * clearFilter and a nullable LeadSearchContext are passed on together without being
         * reconciled here, as toLeadSearch does with isSortIntent.
         */
        @CheckResult
        fun toFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.Companion.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
