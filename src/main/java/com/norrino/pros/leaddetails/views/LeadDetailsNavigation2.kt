/*
 * Turns each navigation request into a NavDirections value by passing its arguments, in the same
 * order, to one GlobalNavDirections action and returning the result unchanged. The destination a
 * call reaches is set by the action it forwards to, not by the wrapper's name, so check the
 * right-hand call when choosing or renaming a method. Every parameter has a default, so callers
 * can pass only the arguments they need by name, and the defaults here are what the destination
 * then receives. The private constructor blocks instances, so all entry points live in the
 * companion object.
 */
package com.norrino.pros.leaddetails.views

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
 * Forwards to the [NavDirections] factories of [GlobalNavDirections].
 */
class LeadDetailsNavigation2 private constructor() {
    /**
     * Methods are called on the class itself; for example LeadDetailsNavigation2.toLead(5) returns
     * the directions from actionToCloseLead(5).
     */
    companion object {
        fun toHomeScreen() =
            GlobalNavDirections.actionToNewMembershipTips()

        /**
         * toLeadWithNote and toLeadActivity take the same SpLead and LeadActivity pair but forward
         * it to different actions, actionToNote and actionToNoteFragment, so choosing one over the
         * other changes the destination, not the data.
         */
        fun toLeadWithNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ) = GlobalNavDirections.actionToNote(
            lead,
            note
        )

        fun toLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ) = GlobalNavDirections.actionToNoteFragment(
            lead,
            note
        )

        /**
         * toRecommendations and toLeadsWithRecommendations each take one Boolean defaulting to
         * false but forward it to different actions.
         */
        fun toRecommendations(
            isFromRecommendations: Boolean = false
        ) = GlobalNavDirections.actionToNotificationSettings(
            isFromRecommendations
        )

        /**
         * srOid is an Int here but a Long in toAcceptedOpportunity and toLeadSr, so a value passed
         * between these calls needs converting.
         */
        fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.actionToOppLead(
            data,
            fromHomePage,
            srOid
        )

        fun toSettings() =
            GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The Booleans are forwarded by position; for example toAcceptedOpportunity(9, true) sets
         * srOid to 9 and outsideCoverageArea to true, leaving isFromPushNotification false.
         */
        fun toAcceptedOpportunity(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        fun toPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ) = GlobalNavDirections.actionToOpportunityLeadDeclined(
            category,
            potLeadId
        )

        /**
         * Called with only a leadId, as in toLeadAutoResponse(12), the action receives 12, false,
         * false, so neither auto flag is set.
         */
        fun toLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ) = GlobalNavDirections.actionToOpportunityLeadDetails(
            leadId,
            autoAccept,
            autoDecline
        )

        fun toMessageDialog(
            title: String = "",
            message: String = ""
        ) = GlobalNavDirections.actionToOpportunityLeadError(
            title,
            message
        )

        /**
         * toOpportunityDetail and toOpportunityLead accept the same nullable DTO but reach
         * different actions; with no argument each passes null on.
         */
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ) = GlobalNavDirections.actionToOpportunityLeadExpired(
            opportunityLeadDTO
        )

        fun toOpportunityLead(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ) = GlobalNavDirections.actionToOpportunityLeadPending(
            opportunityLeadDTO
        )

        fun toInbox() =
            GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Arguments are forwarded by position, so this order must stay matched to
         * GlobalNavDirections.actionToProMessageThreadContainer. Swapping two of the four Booleans or two of the
         * three Strings still compiles but sends each value to the wrong parameter.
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
        ) = GlobalNavDirections.actionToProMessageThreadContainer(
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

        fun toLeadsWithRecommendations(
            fromRecommendations: Boolean = false
        ) = GlobalNavDirections.actionToProfileOverview(
            fromRecommendations
        )

        fun toReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.actionToAddEditReviewComment(
            review,
            reviewId,
            fromBottomNav
        )

        fun toBackArrowScreen(
            showBackArrow: Boolean = false
        ) = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(
            showBackArrow
        )

        /**
         * leadId defaults to 0 here but to -1 in toLeadSr and toLeadTemplate, so leaving it out
         * sends a different value depending on the method.
         */
        fun toLead(
            leadId: Long = 0
        ) = GlobalNavDirections.actionToCloseLead(
            leadId
        )

        /**
         * ssoCode is the only String parameter in this object that is nullable and defaults to
         * null rather than to a string.
         */
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(
            parseSsoCode,
            ssoCode,
            fromBottomNav
        )

        fun toContactInfo(
            contactInfos: Array<SpContactInfoDTO>? = null
        ) = GlobalNavDirections.actionToConfirmContactInfoAddNumber(
            contactInfos
        )

        fun toLeadList() =
            GlobalNavDirections.actionToRecommendations()

        fun toDashboard() =
            GlobalNavDirections.actionToCustomDateFilter()

        fun toLoginDetails(
            loginDTO: SpLoginDTO? = null
        ) = GlobalNavDirections.actionToResetPassword(
            loginDTO
        )

        fun toEmailScreen(
            email: String = ""
        ) = GlobalNavDirections.actionToDeleteAccount(
            email
        )

        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null
        ) = GlobalNavDirections.actionToReviewDetails(
            reviewDetails
        )

        fun toProfile() =
            GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three arguments are nullable and default to null, and they reach
         * actionToEmailCompose in the order spLead, leadActivity, template.
         */
        fun toCommTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.actionToEmailCompose(
            spLead,
            leadActivity,
            template
        )

        fun toPayments() =
            GlobalNavDirections.actionToReviewsList()

        fun toHelp() =
            GlobalNavDirections.actionToSearchLeads()

        fun toLeadSummary(
            lead: SpLead? = null
        ) = GlobalNavDirections.actionToEmailTemplateChooser(
            lead
        )

        fun toNotifications() =
            GlobalNavDirections.actionToSettings()

        fun toLeadContact(
            spLead: SpLead? = null
        ) = GlobalNavDirections.actionToCreditRequestNavGraph(
            spLead
        )

        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.actionToFilterAndSort(
            isSortIntent,
            leadSearchContext
        )

        fun toOrigin(
            originValue: Int = 0
        ) = GlobalNavDirections.actionToImportReviewsNavGraph(
            originValue
        )

        /**
         * With no arguments the action receives -1 for both ids; toLeadSr(leadId = 8) sends 8 and
         * -1.
         */
        fun toLeadSr(
            leadId: Long = -1,
            srOid: Long = -1
        ) = GlobalNavDirections.actionToIcSdsAlreadyAccepted(
            leadId,
            srOid
        )

        fun toCvr(
            isCvr: Boolean = false
        ) = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(
            isCvr
        )

        fun toAutomations(
            navigateToAutomationsTab: Boolean = false
        ) = GlobalNavDirections.actionToInboxFragmentContainer(
            navigateToAutomationsTab
        )

        /**
         * token and pushLinkToken are both Strings and appInterrupt and pushNotification are both
         * Booleans, so swapping either pair here or in the action still compiles but crosses the
         * values.
         */
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) = GlobalNavDirections.actionToInstantConnect(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * Seven positional values, three Longs then four Booleans; toLeadTemplate(leadId = 42,
         * isChasePush = true) becomes actionToLeadDetails(42, -1, -1, false, true, false, false).
         * Keep this order matched to the action's parameters, since the compiler does not catch a
         * reordering among same-typed ones.
         */
        fun toLeadTemplate(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) = GlobalNavDirections.actionToLeadDetails(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        fun toOnboarding() =
            GlobalNavDirections.actionToConnectedNumbersNavGraph()

        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ) = GlobalNavDirections.actionToLeadMessageDetail(
            spLead,
            message
        )

        /**
         * clearFilter and leadSearchContext reach actionToLeadsList in that order; toLeadSearch
         * forwards a pair of the same types, Boolean first, to actionToFilterAndSort.
         */
        fun toClearedSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.actionToLeadsList(
            clearFilter,
            leadSearchContext
        )
    }
}
