/*
 * Gathers factory functions in one companion object, and each one builds a NavDirections by
 * passing its arguments unchanged to one GlobalNavDirections action. Every function only builds
 * the directions object and never navigates, so a caller must hand the result to a NavController
 * for anything to happen. Every parameter has a default, so callers can pass only the values they
 * need. Depending on the function, the defaults are false, zero, -1, an empty string or null. Each
 * function passes its arguments to the action in the same order as its own parameter list.
 */
package com.norrino.pros.home.recommendations.reviews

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
 * The private constructor means the class is never instantiated, so every entry point is called
 * through the companion as ProsNavDirections.toX().
 */
class ProsNavDirections private constructor() {
    companion object {

        @CheckResult
        fun toHomeScreen(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both nullable arguments default to null, so a call with no arguments sends two nulls to
         * actionToNote.
         */
        @CheckResult
        fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same two parameters as toLeadActivity, but forwards them to
         * actionToNoteFragment instead of actionToNote.
         */
        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int defaulting to 0 here, while toAcceptedLead, toLeadDetail, toLeadSr and
         * toJobDetails take Long IDs.
         */
        @CheckResult
        fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * With no arguments this sends srOid 0L, both flags false and a null acceptedInfo.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        @CheckResult
        fun toLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * Both flags default to false, so toLeadDecision(42) gives leadId 42 with neither flag
         * set. Nothing here stops a caller from passing true for both.
         */
        @CheckResult
        fun toLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings, not null, so a bare call still sends two
         * non-null Strings.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * toOpportunityLead takes the same nullable OpportunityDetailDto, but sends it to
         * actionToOpportunityLeadPending instead of actionToOpportunityLeadExpired.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun toSearch(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine parameters are forwarded in order. The three Strings default to "", and metadata
         * and spLead default to null. To set one later value alone, use a named argument. For
         * example, toMessageThread(conversationSid = "abc") leaves all four flags false and both
         * pushLink and populatedMessage empty.
         */
        @CheckResult
        fun toMessageThread(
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

        @CheckResult
        fun toReviewsTab(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review defaults to null and reviewId to "", so a bare call sends neither a Review object
         * nor a usable ID.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun toHeader(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun toLeadDetail(leadId: Long = 0): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * Unlike the other String parameters in this object, ssoCode is nullable and defaults to
         * null rather than "".
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The nullable array is passed as given, so a null or an empty array both reach the action
         * unchanged.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun toHomeTab(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun toSupport(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun toLoginResult(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        /**
         * email defaults to "", so omitting it still sends a non-null String.
         */
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun toLeadsTab(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        @CheckResult
        fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun toLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * toFilteredLeads passes a Boolean and a nullable LeadSearchContext in the same way, but
         * to actionToLeadsList.
         */
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both IDs default to -1, so toLeadSr() sends -1 and -1. toLeadDetail, by contrast,
         * defaults its Long leadId to 0.
         */
        @CheckResult
        fun toLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * All four arguments are forwarded in order. Both token Strings default to "", so an
         * omitted token arrives as an empty String, never null.
         */
        @CheckResult
        fun toPushLinkAuth(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * Each of the three Long IDs defaults to -1 and each of the four flags defaults to false.
         * For example, toJobDetails(leadId = 7, isChasePush = true) sends 7, -1, -1, false, true,
         * false, false.
         */
        @CheckResult
        fun toJobDetails(
            leadId: Long = -1,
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

        @CheckResult
        fun toWelcome(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Both arguments default to null, so each one that is omitted reaches
         * actionToLeadMessageDetail as null.
         */
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null, so a bare call sends false
         * and null to actionToLeadsList.
         */
        @CheckResult
        fun toFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
