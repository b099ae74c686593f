/*
 * Collects navigation targets for the request-review-summary area in one place. Each function
 * forwards its arguments to one GlobalNavDirections action, in the order they are declared, and
 * returns that action's result unchanged. No state is held and no call depends on another, so the
 * functions can be called in any order. Defaults declared here, such as false, 0, -1, an empty
 * string or null, are passed on as real argument values. The action each function calls decides
 * the destination, and it often differs from what the function's name suggests.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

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
 * The private constructor leaves the companion object as the only entry point, so callers write
 * RequestReviewSummaryDestinations.toX() and never create an instance.
 */
class RequestReviewSummaryDestinations private constructor() {

    companion object {
        /**
         * Takes no arguments; the destination is whatever actionToNewMembershipTips returns.
         */
        fun toMainScreen() = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so toLeadNote() forwards (null, null) to actionToNote.
         */
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ) =
            GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same parameter pair as toLeadNote but calls actionToNoteFragment, so the two
         * functions cannot replace each other.
         */
        fun toLeadActivityDetail(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        fun toRecommendations(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here, while toAcceptedLead takes it as a Long, so a caller holding a
         * Long id must convert it before calling this function.
         */
        fun toOpportunityIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) =
            GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        fun toLeadsList() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The call keeps the declared order: srOid, outsideCoverageArea, isFromPushNotification,
         * acceptedInfo. For example, toAcceptedLead(srOid = 42) forwards (42, false, false, null).
         */
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) =
            GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0) =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * Nothing here relates autoAccept to autoDecline; each flag is forwarded exactly as the
         * caller gives it.
         */
        fun toLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ) =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message both default to empty strings, and those values reach
         * actionToOpportunityLeadError.
         */
        fun toMessageDialog(title: String = "", message: String = "") =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        fun toSettings() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * The nine arguments are forwarded by position. Reordering the parameters without matching
         * the action's order would swap values among the four booleans or among the three strings.
         * For example, toConversation(conversationSid = "abc") forwards false, false, false,
         * false, "abc", "", "", null, null.
         */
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
        ) =
            GlobalNavDirections.actionToProMessageThreadContainer(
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

        fun toReviewPrompt(fromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * With defaults, review is null and reviewId is an empty string, so a caller should supply
         * at least one of them.
         */
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ) =
            GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        fun toBackArrowScreen(showBackArrow: Boolean = false) =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        fun toLeadSummary(leadId: Long = 0) = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is a nullable String that defaults to null. Most other string parameters in this
         * file are non-null and default to an empty string.
         */
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array is forwarded unchanged in position, and the default forwards null.
         */
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        fun toReviewSummary() = GlobalNavDirections.actionToRecommendations()

        fun toProfile() = GlobalNavDirections.actionToCustomDateFilter()

        fun toLogin(loginDTO: SpLoginDTO? = null) =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        fun toEmailVerification(email: String = "") =
            GlobalNavDirections.actionToDeleteAccount(email)

        fun toReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        fun toHelp() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) =
            GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        fun toNotifications() = GlobalNavDirections.actionToReviewsList()

        fun toCalendar() = GlobalNavDirections.actionToSearchLeads()

        fun toLead(lead: SpLead? = null) =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        fun toJobs() = GlobalNavDirections.actionToSettings()

        fun toLeadPayment(spLead: SpLead? = null) = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * The sort flag and the search context are forwarded in that order to
         * actionToFilterAndSort.
         */
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) =
            GlobalNavDirections.actionToFilterAndSort(
                isSortIntent,
                leadSearchContext
            )

        fun toOrigin(originValue: Int = 0) =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1 rather than 0, unlike srOid in toAcceptedLead, so
         * toLeadReviewRequest() forwards (-1, -1) to actionToIcSdsAlreadyAccepted.
         */
        fun toLeadReviewRequest(leadId: Long = -1, srOid: Long = -1) =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        fun toCvrScreen(isCvr: Boolean = false) =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        fun toAutomations(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Both token strings default to empty, and both flags default to false, so
         * toPushLinkLogin() forwards ("", "", false, false).
         */
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) =
            GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three Long ids default to -1 and the four flags default to false. For example,
         * toTemplateEntry(leadId = 7, isChasePush = true) forwards (7, -1, -1, false, true, false,
         * false) to actionToLeadDetails.
         */
        fun toTemplateEntry(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) =
            GlobalNavDirections.actionToLeadDetails(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )

        /**
         * Takes no arguments and returns the result of actionToConnectedNumbersNavGraph.
         */
        fun toHomeTab() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Takes a LeadSearchContext like toLeadSearch, but adds clearFilter and calls
         * actionToLeadsList. With defaults it forwards (false, null).
         */
        fun toClearedLeadSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
