/*
 * Wraps navigation actions from GlobalNavDirections in named factory functions. Each function
 * forwards its arguments positionally, in declared order, to one GlobalNavDirections factory.
 * Arguments the caller omits are filled with defaults: null for objects, false for flags, 0 or -1
 * for numbers and an empty string for text. Nothing is stored between calls, so they can be made
 * in any order.
 */
package com.norrino.pros.ratingprompt

import androidx.annotation.CheckResult

import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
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
 * The private constructor means no instance can be made, leaving the companion's functions as the
 * only entry points.
 */
@Instrumented
class RatingPromptDestinations private constructor() {
    /**
     * Companion members are called on the class name, as
     * RatingPromptDestinations.homeDestination(), with no object to create first.
     */
    companion object {
        @CheckResult fun homeDestination() = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so leadActivityDestination() yields actionToNote(null,
         * null), which the generated action must accept for this to compile.
         */
        @CheckResult fun leadActivityDestination(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) =
            GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same parameters as leadActivityDestination but builds them through
         * actionToNoteFragment instead of actionToNote.
         */
        @CheckResult fun leadNoteDestination(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) =
            GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * Without an argument, the flag passed to actionToNotificationSettings is false.
         */
        @CheckResult fun recommendationsDestination(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid here is an Int defaulting to 0, unlike the Long in acceptedLeadDestination;
         * intentDestination() passes (null, false, 0).
         */
        @CheckResult fun intentDestination(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ) =
            GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult fun emptyDestination() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * Arguments reach actionToOpportunityLeadAccept in exactly this order; the two Booleans
         * sit next to each other, so swapping them in either list would still compile and silently
         * exchange their meaning.
         */
        @CheckResult fun acceptedLeadDestination(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ) =
            GlobalNavDirections.actionToOpportunityLeadAccept(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo,
            )

        /**
         * potLeadDestination(potLeadId = 7) passes category 0 and potLeadId 7, because named
         * arguments leave the rest at their defaults.
         */
        @CheckResult fun potLeadDestination(category: Int = 0, potLeadId: Int = 0) =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        @CheckResult fun autoResponseDestination(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ) =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Empty strings, not null, are the defaults for title and message.
         */
        @CheckResult fun alertDestination(title: String = "", message: String = "") =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Takes the same nullable DTO type as opportunityLeadDestination but passes it to
         * actionToOpportunityLeadExpired.
         */
        @CheckResult fun opportunityDetailDestination(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ) =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult fun opportunityLeadDestination(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ) =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult fun supportDestination() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine positional arguments: four Booleans, then three Strings, then metadata and lead.
         * Because neighbouring parameters share types, the order here must match
         * actionToProMessageThreadContainer. For example, conversationDestination(isDeepLink =
         * true, conversationSid = s) yields (false, true, false, false, s, "", "", null, null).
         */
        @CheckResult fun conversationDestination(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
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
                spLead,
            )

        @CheckResult fun ratingDestination(fromRecommendations: Boolean = false) =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * A call with no arguments passes (null, "", false): the review object is null while its
         * id is an empty string.
         */
        @CheckResult fun reviewDestination(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ) =
            GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult fun backArrowDestination(showBackArrow: Boolean = false) =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult fun leadDestination(leadId: Long = 0L) =
            GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only String parameter in this class that is nullable and defaults to
         * null; every other String defaults to an empty string.
         */
        @CheckResult fun ssoDestination(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ) =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult fun contactDestination(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult fun settingsDestination() = GlobalNavDirections.actionToRecommendations()

        @CheckResult fun profileDestination() = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult fun loginDestination(loginDTO: SpLoginDTO? = null) =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult fun emailDestination(email: String = "") =
            GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult fun reviewDetailsDestination(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult fun inboxDestination() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three values default to null and go to actionToEmailCompose in the order lead,
         * activity, template.
         */
        @CheckResult fun templateDestination(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ) =
            GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult fun calendarDestination() = GlobalNavDirections.actionToReviewsList()

        @CheckResult fun notificationsDestination() = GlobalNavDirections.actionToSearchLeads()

        @CheckResult fun leadSummaryDestination(lead: SpLead? = null) =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult fun walletDestination() = GlobalNavDirections.actionToSettings()

        @CheckResult fun spLeadDestination(spLead: SpLead? = null) =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * Like filterDestination, this takes a Boolean then a LeadSearchContext, but it feeds
         * actionToFilterAndSort instead of actionToLeadsList.
         */
        @CheckResult fun searchDestination(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ) =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult fun originDestination(originValue: Int = 0) =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L rather than the 0 used elsewhere, so leadSrDestination() passes
         * (-1, -1).
         */
        @CheckResult fun leadSrDestination(leadId: Long = -1L, srOid: Long = -1L) =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult fun cvrDestination(isCvr: Boolean = false) =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult fun automationsDestination(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Two Strings then two Booleans go positionally to actionToInstantConnect;
         * pushDestination(appInterrupt = true) passes ("", "", true, false).
         */
        @CheckResult fun pushDestination(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ) =
            GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Seven positional arguments: three Longs defaulting to -1L, then four Booleans defaulting
         * to false. Because of these same-typed runs, reordering either list compiles but mixes up
         * ids or flags. templateChangeDestination(leadId = 42, isChasePush = true) passes (42, -1,
         * -1, false, true, false, false).
         */
        @CheckResult fun templateChangeDestination(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ) =
            GlobalNavDirections.actionToLeadDetails(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro,
            )

        @CheckResult fun helpDestination() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Lead and message both default to null and are forwarded in that order to
         * actionToLeadMessageDetail.
         */
        @CheckResult fun messageDestination(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ) =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * filterDestination() passes (false, null) to actionToLeadsList.
         */
        @CheckResult fun filterDestination(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ) =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
