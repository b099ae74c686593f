/*
 * Wraps GlobalNavDirections actions in named functions. Each function passes its arguments
 * unchanged, in the same order, to exactly one GlobalNavDirections action and returns that result.
 * No function keeps state or checks its input, so nulls, zeros, empty strings and -1 values reach
 * the action exactly as given. Every parameter has a default, so callers can pass only the values
 * they need. Every function is marked so that lint flags a call whose result is dropped.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import androidx.annotation.CheckResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO

/**
 * The private constructor stops anyone from creating an instance, so callers reach every function
 * through the companion object.
 */
class LeadAcceptedDirections private constructor() {
    companion object {
        @CheckResult
        fun goToLeadsHome() = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Has the same parameter list as openLeadNote but calls actionToNote, not
         * actionToNoteFragment. Swapping one function for the other still compiles but reaches a
         * different action.
         */
        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ) = GlobalNavDirections.actionToNote(lead, note)

        @CheckResult
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ) = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here, while openAcceptedLead and openSrLead take a Long, so a caller
         * holding a Long must convert it explicitly. For example, openLeadIntent(data) forwards
         * (data, false, 0).
         */
        @CheckResult
        fun openLeadIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun goToInbox() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The two Booleans sit next to each other and are forwarded by position. Named arguments
         * at the call site stop outsideCoverageArea and isFromPushNotification from being swapped
         * without notice.
         */
        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0, outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid, outsideCoverageArea, isFromPushNotification,
            acceptedInfo
        )

        /**
         * Both parameters are Ints that default to 0 and are forwarded as (category, potLeadId),
         * so swapping them at a call site still compiles.
         */
        @CheckResult
        fun openLeadCategory(category: Int = 0, potLeadId: Int = 0) =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline are separate flags, and nothing here stops a caller from
         * setting both to true.
         */
        @CheckResult
        fun openLeadAutoResponse(
            leadId: Int = 0, autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ) =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * The title and message pass through unchanged. If either is left out, its empty-string
         * default is sent, never null.
         */
        @CheckResult
        fun showAlertDialog(title: String = "", message: String = "") =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Takes the same nullable OpportunityDetailDto as openOpportunityInfo but forwards it to
         * actionToOpportunityLeadExpired.
         */
        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityInfo(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun goToOpportunities() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * The nine arguments are forwarded by position: four Booleans, then three Strings, then
         * the metadata and the lead. Same-typed neighbours would still compile if reordered. For
         * example, openConversation(conversationSid = "x") forwards (false, false, false, false,
         * "x", "", "", null, null).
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
        ) = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline, isDeepLink, isFromTemplateDialog,
            isPushNotification, conversationSid, pushLink,
            populatedMessage, metadata, spLead
        )

        @CheckResult
        fun openRecommendationsTab(fromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review can be null while reviewId defaults to a non-null string. Both are passed on
         * together with no check that they agree.
         */
        @CheckResult
        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) =
            GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun openPageWithBackArrow(showBackArrow: Boolean = false) =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun openLeadById(leadId: Long = 0) = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable String among these functions and defaults to null.
         * parseSsoCode is forwarded next to it with no check that a code is present when the flag
         * is true.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array is forwarded as given, and null is the default when the caller supplies none.
         */
        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun goToMessages() = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun goToLeadsTab() = GlobalNavDirections.actionToCustomDateFilter()

        /**
         * loginDTO defaults to null and is passed straight to actionToResetPassword.
         */
        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun openEmailEntry(email: String = "") = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun goToReviews() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three arguments are nullable and default to null, so openLeadTemplate() forwards
         * (null, null, null).
         */
        @CheckResult
        fun openLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun goToProfile() = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun goToSchedule() = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun openLead(lead: SpLead? = null) = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun goToCalendar() = GlobalNavDirections.actionToSettings()

        /**
         * The lead is the only argument and is forwarded to actionToCreditRequestNavGraph.
         */
        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null) =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * isSortIntent and leadSearchContext are forwarded in that order, with null as the default
         * context.
         */
        @CheckResult
        fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun openLeadsFromOrigin(originValue: Int = 0) =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both IDs default to -1, unlike the 0 defaults used by openLeadById and openAcceptedLead,
         * so openSrLead() forwards (-1, -1).
         */
        @CheckResult
        fun openSrLead(leadId: Long = -1, srOid: Long = -1) =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun openCvrPage(isCvr: Boolean = false) =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Two Strings are followed by two Booleans, all forwarded by position. Swapping token and
         * pushLinkToken, or the two flags, would compile without error.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) =
            GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)


        /**
         * Seven positional arguments of only two types, Long and Boolean, so the order must match
         * GlobalNavDirections.actionToLeadDetails exactly.
         */
        @CheckResult
        fun openLeadTemplateEntry(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) =
            GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        /**
         * Takes no arguments and returns actionToConnectedNumbersNavGraph().
         */
        @CheckResult
        fun goToAccount() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Forwards (spLead, message) to actionToLeadMessageDetail, with both defaulting to null.
         */
        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter is forwarded before leadSearchContext. That order is the reverse of the
         * Boolean/context order's roles in openLeadSearch, even though the types line up the same
         * way.
         */
        @CheckResult
        fun openLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
