/*
 * Wraps the global navigation actions of GlobalNavDirections in companion functions, each
 * returning the NavDirections for one action. Every function passes its parameters, in the same
 * order, straight to one GlobalNavDirections factory. It also gives each parameter a default so
 * callers name only what they need: null for objects, false for flags, an empty string for text,
 * and 0, 0L or -1L for ids. Nothing is stored and nothing navigates here. The caller must hand the
 * result to navigation, and @CheckResult makes lint warn when a result is discarded.
 */
package com.norrino.pros.payment.error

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

/**
 * Exposes the global navigation directions through a companion object.
 */
@Suppress("unused")
class NavDirectionsHolder private constructor() {

    /**
     * Holds every factory, so callers write NavDirectionsHolder.toX() without an instance; the
     * private constructor rules out creating one.
     */
    companion object {
        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so toLeadDetails() forwards two nulls; a positional call
         * must keep lead first and note second to match actionToNote.
         */
        @CheckResult
        fun toLeadDetails(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNote(
            lead,
            note,
        )

        /**
         * Has the same lead-then-note shape as toLeadDetails but calls a different action, so the
         * action called, not the parameter list, decides the destination.
         */
        @CheckResult
        fun toLeadNoteEditor(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(
            lead,
            note,
        )

        /**
         * Callers that omit the flag send false, so only a caller that passes true changes what
         * the destination receives.
         */
        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToNotificationSettings(
            isFromRecommendations,
        )

        /**
         * srOid is an Int defaulting to 0 here, while toAcceptedLead takes it as a Long; convert
         * deliberately when one id feeds both.
         */
        @CheckResult
        fun toOpportunityIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOppLead(
            data,
            fromHomePage,
            srOid,
        )

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The three trailing defaults let a caller pass only the id; for example,
         * toAcceptedLead(42L) forwards 42L, false, false, null. The two adjacent Booleans are
         * safer passed by name so they cannot be swapped.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo,
        )

        /**
         * category and potLeadId are both Int defaulting to 0, so a positional call can swap them
         * without a compile error, and 0 reaches the destination for any omitted value.
         */
        @CheckResult
        fun toPotentialLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(
            category,
            potLeadId,
        )

        /**
         * leadId is an Int here, unlike the Long lead ids elsewhere in this holder; autoAccept and
         * autoDecline are independent, and nothing here stops both being true.
         */
        @CheckResult
        fun toLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(
            leadId,
            autoAccept,
            autoDecline,
        )

        /**
         * An omitted title or message is forwarded as an empty string, never as null.
         */
        @CheckResult
        fun showMessageDialog(
            title: String = "",
            message: String = "",
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(
            title,
            message,
        )

        /**
         * Shares the nullable OpportunityDetailDto parameter with toOpportunityLead, but each
         * passes it to a different action.
         */
        @CheckResult
        fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityList(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Four Booleans and then three Strings are forwarded by position, so reordering the
         * parameters here or the arguments below still compiles but swaps values. Keep both lists
         * in step with GlobalNavDirections.actionToProMessageThreadContainer.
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
            spLead: SpLead? = null,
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

        /**
         * Forwards its single flag, false when omitted.
         */
        @CheckResult
        fun toRecommendedLeads(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review and reviewId are forwarded independently, so either can be set without the other;
         * an omitted reviewId arrives as an empty string.
         */
        @CheckResult
        fun toReviewDetails(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(
            review,
            reviewId,
            fromBottomNav,
        )

        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        /**
         * leadId defaults to 0L here but to -1L in toLeadAcceptance and toTemplateEntry, so an
         * omitted id reaches these destinations as different values.
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable String in this holder, so an omitted code arrives as null
         * rather than an empty string; parseSsoCode is passed separately and is not derived from
         * whether ssoCode is set.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(
            parseSsoCode,
            ssoCode,
            fromBottomNav,
        )

        /**
         * Takes an Array rather than a List and forwards null when omitted.
         */
        @CheckResult
        fun toContactInfoList(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun toLoginConfirmation(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        /**
         * An omitted email is forwarded as an empty string.
         */
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun toReviewResponse(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun toAccountSettings(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three objects default to null and keep the lead, activity, template order of
         * actionToEmailCompose.
         */
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(
            spLead,
            leadActivity,
            template,
        )

        @CheckResult
        fun toHelpCenter(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun toCalendar(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toSearch(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun toLeadFollowUp(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * Takes a Boolean then a nullable LeadSearchContext, the same shape as toFilteredLeads,
         * but calls a different action.
         */
        @CheckResult
        fun toLeadSearchResults(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(
            isSortIntent,
            leadSearchContext,
        )

        @CheckResult
        fun toOriginScreen(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids are Long defaulting to -1L and go by position as leadId then srOid, so swapping
         * them still compiles.
         */
        @CheckResult
        fun toLeadAcceptance(
            leadId: Long = -1L,
            srOid: Long = -1L,
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * The two Strings default to empty and the two Booleans to false, and each pair shares a
         * type, so a positional call can swap either pair without a compile error.
         */
        @CheckResult
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification,
        )

        /**
         * Three Long ids default to -1L and four flags to false, all forwarded by position; for
         * example, toTemplateEntry(5L) sends 5L, -1L, -1L, false, false, false, false.
         */
        @CheckResult
        fun toTemplateEntry(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToLeadDetails(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro,
        )

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Both objects default to null and are forwarded as lead then activity.
         */
        @CheckResult
        fun toLeadActivityFeed(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(
            spLead,
            message,
        )

        /**
         * clearFilter and leadSearchContext are forwarded independently, so a filter context can
         * be sent even when clearFilter is true.
         */
        @CheckResult
        fun toFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadsList(
            clearFilter,
            leadSearchContext,
        )
    }
}
