/*
 * Collects factory functions that each build a NavDirections by calling one GlobalNavDirections
 * action with the function's own parameters, passed in the same order. The private constructor
 * leaves only the companion object, so callers use the functions statically and never create an
 * instance. Every parameter has a default of null, false, zero, -1 or an empty string, and that
 * default goes straight into the action when a caller omits it. Building directions does not
 * navigate, so each function carries @CheckResult, and a discarded result is flagged.
 */
package com.norrino.pros.leaddetails.views.emailcompose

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

class EmailComposeNavigation private constructor() {
    companion object {
        /**
         * Takes no arguments, so the directions carry nothing beyond the new-membership-tips
         * action itself.
         */
        @CheckResult
        fun openLeadDetails(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both lead and note default to null, so a caller may pass either, both or neither; they
         * go through as the first and second action arguments.
         */
        @CheckResult
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNote(lead, note)

        /**
         * Same argument shape as openLeadNote but goes through actionToNoteFragment, so the two
         * are not interchangeable even with identical inputs.
         */
        @CheckResult
        fun openLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * The flag defaults to false, so a bare call passes false into the notification-settings
         * action.
         */
        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here with default 0, unlike the Long srOid of openAcceptedLead, so a
         * Long value must be converted before it can be passed.
         */
        @CheckResult
        fun openFromIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * srOid is a Long, and the two Booleans sit between it and acceptedInfo, so swapping those
         * Booleans in a positional call still compiles.
         */
        @CheckResult
        fun openAcceptedLead(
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

        /**
         * category and potLeadId are both Int and default to 0, so a positional call can swap them
         * without a compile error; naming the arguments avoids that.
         */
        @CheckResult
        fun openPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline both default to false and are forwarded as given, with no
         * check between them.
         */
        @CheckResult
        fun openLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * title and message are both Strings defaulting to empty, so a call with neither passes
         * two empty strings into the error action.
         */
        @CheckResult
        fun openMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * openOpportunityDetail and openOpportunityLead take the same nullable DTO but target the
         * expired and pending actions respectively.
         */
        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun openDefault(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine arguments go through by position: four Booleans, then three Strings defaulting to
         * empty, then nullable metadata and lead; named arguments keep, for example,
         * conversationSid and pushLink from being mixed up, which the compiler would accept.
         */
        @CheckResult
        fun openMessageComposer(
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
        fun openRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review defaults to null and reviewId to an empty string; each is forwarded unchanged, so
         * a caller may supply either or both.
         */
        @CheckResult
        fun openReviewReply(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun openWithBackArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        /**
         * leadId is a Long defaulting to 0, which the close-lead action receives when the argument
         * is omitted.
         */
        @CheckResult
        fun openLead(leadId: Long = 0): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable parameter and defaults to null, while parseSsoCode defaults
         * to false; the two are forwarded independently with no check between them.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * contactInfos is a nullable array forwarded as is; an omitted argument passes null, not
         * an empty array.
         */
        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun openPipeline(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun openWelcome(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun openLoginResult(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        /**
         * email defaults to an empty string rather than null, so the delete-account action always
         * receives a String.
         */
        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun openProfile(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        @CheckResult
        fun openLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun openCalendar(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun openMessages(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun openLeadContact(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun openSettingsHub(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        @CheckResult
        fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun openLeadOrigin(originValue: Int = 0): NavDirections =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1 rather than the 0 used by openLead and openAcceptedLead, and both
         * are Long, so a positional swap of leadId and srOid compiles.
         */
        @CheckResult
        fun openLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun openAutomations(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings, and appInterrupt and pushNotification both
         * Booleans, so each pair must stay in this order to match actionToInstantConnect.
         */
        @CheckResult
        fun openPushLink(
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
         * Three Longs and four Booleans go through by position, so the order here has to match
         * GlobalNavDirections.actionToLeadDetails exactly. The compiler cannot catch a swap among
         * same-typed arguments.
         */
        @CheckResult
        fun openJobChase(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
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
        fun openJobs(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun openLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null; same shape as
         * openLeadSearch but a different action, so the two are not interchangeable.
         */
        @CheckResult
        fun openFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
