/*
 * Builds NavDirections values by forwarding each call's arguments to one GlobalNavDirections
 * factory method, unchanged and in declared order. The class holds no state and cannot be
 * instantiated. Callers use the companion functions directly and hand the result to a
 * NavController to perform the move. Every parameter has a default, so callers name only what they
 * need: nullable objects default to null, strings to empty, booleans to false, and numbers to 0 or
 * -1. No argument is checked here; whatever is passed reaches the destination as given.
 */
package com.norrino.pros.opportunityleads.lead_error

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

/** Navigation actions of the lead error screen; each one delegates to the global actions. */
class LeadErrorDirections private constructor() {
    /**
     * Companion members act as static factories, because the private constructor leaves no way to
     * create an instance.
     */
    companion object {
        /**
         * CheckResult flags calls whose returned NavDirections is dropped, since building the
         * directions alone navigates nowhere.
         */
        @CheckResult
        fun openDefaultScreen(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null and are forwarded in the same order, so the target
         * receives null for any the caller omits.
         */
        @CheckResult
        fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same two nullable arguments as openLeadActivity but routes to a different
         * global action, so the two calls are not interchangeable.
         */
        @CheckResult
        fun openLeadActivityDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * The flag defaults to false and is the single value forwarded.
         */
        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here with default 0, unlike the Long srOid of openAcceptedLead, so a
         * Long value must be converted before calling.
         */
        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections =
            GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        /**
         * Takes no arguments; the destination gets only what GlobalNavDirections itself supplies.
         */
        @CheckResult
        fun openLeadInbox(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * outsideCoverageArea and isFromPushNotification are both Boolean, so passing them
         * positionally in the wrong order compiles but swaps their meaning; named arguments avoid
         * this.
         */
        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * category and potLeadId are both Int defaulting to 0, so named arguments keep them from
         * trading places.
         */
        @CheckResult
        fun openLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * leadId defaults to 0 and both flags to false; each flag is forwarded as given,
         * independent of the other.
         */
        @CheckResult
        fun openLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message are forwarded in that order, and omitting either sends its empty
         * default.
         */
        @CheckResult
        fun showMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Accepts the same nullable OpportunityDetailDto as openOpportunityLead but targets a
         * different global action.
         */
        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        /**
         * The DTO is passed through unchanged, and null is both allowed and the default.
         */
        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun openLeadSearch(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * All nine arguments are forwarded positionally in this exact order: four Booleans, then
         * three Strings. Reordering on either side would swap values without a compile error. For
         * example, openConversation(conversationSid = "abc") sends "abc" as the fifth argument,
         * with empty strings for pushLink and populatedMessage and null for metadata and spLead.
         */
        @CheckResult
        fun openConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections =
            GlobalNavDirections.actionToProMessageThreadContainer(
                isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification,
                conversationSid, pushLink, populatedMessage, metadata, spLead
            )

        /**
         * fromRecommendations defaults to false and is the only value forwarded.
         */
        @CheckResult
        fun openRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review defaults to null and reviewId to empty; when both are given, both reach the
         * destination.
         */
        @CheckResult
        fun openReviewDetails(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun openProfileScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun openLeadById(leadId: Long = 0): NavDirections =
            GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable String parameter here, while parseSsoCode and fromBottomNav
         * both default to false.
         */
        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array defaults to null; an empty array is forwarded as given rather than turned into
         * null.
         */
        @CheckResult
        fun openContactList(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun openHelpScreen(): NavDirections =
            GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun openHome(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        /**
         * loginDTO defaults to null and is forwarded unchanged.
         */
        @CheckResult
        fun openSpLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun openReviewDetailsView(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun openLeadsList(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three arguments are nullable and default to null, and they are forwarded in the
         * order lead, activity, template.
         */
        @CheckResult
        fun openLeadTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun openJobsList(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun openLeadDetail(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun openLeadFilters(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * isSortIntent defaults to false and leadSearchContext to null; openLeadSearchResults
         * takes the same pair of types in the same positions.
         */
        @CheckResult
        fun openLeadSearchSort(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun openLeadOrigin(originValue: Int = 0): NavDirections =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1 rather than the 0 used by openLeadById, so a destination sees -1
         * when the caller gives none.
         */
        @CheckResult
        fun openLeadWithSr(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun openCvrScreen(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings defaulting to empty, so passing them by name
         * keeps them from trading places.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three ids default to -1 and the four flags to false. All seven are forwarded
         * positionally, so the order here must match the global action's.
         */
        @CheckResult
        fun openLeadStatusChange(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false, and a null context reaches the destination as null.
         */
        @CheckResult
        fun openLeadSearchResults(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
