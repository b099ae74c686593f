/*
 * Builds the Jetpack Navigation NavDirections that the recommendations screen hands to a
 * NavController, with every function delegating to a GlobalNavDirections factory. Arguments pass
 * straight through by position in the order they are declared, and each function adds nothing but
 * defaults: null for objects, empty strings, false, and 0 or -1 for ids. Nothing is stored between
 * calls, so the functions can be called in any order, and the caller is responsible for actually
 * navigating with the result.
 */
package com.norrino.pros.recommendations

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

/** Directions reachable from the recommendations screen; each one forwards to the global navigation actions. */
class RecommendationsRoutes private constructor() {
    /**
     * With a private constructor, the companion is the only entry point, so callers write
     * RecommendationsRoutes.toX() and can never create an instance.
     */
    companion object {
        /**
         * CheckResult lets lint flag any call whose NavDirections is dropped, because building
         * directions has no effect until they are passed to navigate.
         */
        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both parameters are nullable with null defaults, so toLeadActivity() with no arguments
         * is valid and passes two nulls to actionToNote.
         */
        @CheckResult
        fun toLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNote(
            lead,
            note
        )

        /**
         * Takes the same parameter pair as toLeadActivity but targets actionToNoteFragment, so
         * choosing between the two decides the destination.
         */
        @CheckResult
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(
            lead,
            note
        )

        /**
         * With the default, the action receives false. Pass true explicitly to mark arrival from
         * recommendations.
         */
        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToNotificationSettings(
            isFromRecommendations
        )

        /**
         * srOid is an Int here, while toAcceptedLead takes a Long. A caller holding a Long must
         * call toInt(), which silently truncates values outside the Int range.
         */
        @CheckResult
        fun toIntentFlow(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOppLead(
            data,
            fromHomePage,
            srOid
        )

        /**
         * Has no parameters, so every call yields equal directions.
         */
        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * With all defaults the action receives srOid 0L, false, false and null. The two Booleans
         * are adjacent, so swapping them at a call site still compiles.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        /**
         * category and potLeadId are both Int and forwarded by position, so passing them in the
         * wrong order compiles and goes unnoticed. Named arguments avoid this.
         */
        @CheckResult
        fun toPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(
            category,
            potLeadId
        )

        /**
         * autoAccept and autoDecline are separate positional Booleans, so their order must match
         * GlobalNavDirections.actionToOpportunityLeadDetails.
         */
        @CheckResult
        fun toLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(
            leadId,
            autoAccept,
            autoDecline
        )

        /**
         * title comes before message, and both default to empty strings rather than null.
         */
        @CheckResult
        fun toAlert(
            title: String = "",
            message: String = ""
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(
            title,
            message
        )

        /**
         * Takes the same nullable OpportunityDetailDto as toOpportunityLead, so only the chosen
         * function decides between the expired and pending actions.
         */
        @CheckResult
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(
            opportunityLeadDTO
        )

        /**
         * A null DTO is accepted and forwarded unchanged.
         */
        @CheckResult
        fun toOpportunityLead(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(
            opportunityLeadDTO
        )

        /**
         * Takes no arguments and forwards to actionToOpportunityLeadTooSlow.
         */
        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * The nine arguments form a run of four Booleans followed by three Strings, so reordering
         * within either run compiles. Every parameter has a default, so call sites can name only
         * the ones they set.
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
         * The default false is forwarded when the caller passes nothing.
         */
        @CheckResult
        fun toReviewRequest(
            fromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToProfileOverview(
            fromRecommendations
        )

        /**
         * review may be null while reviewId stays an empty string, so both can be absent at once,
         * and nothing here requires either one.
         */
        @CheckResult
        fun toReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(
            review,
            reviewId,
            fromBottomNav
        )

        /**
         * showBackArrow defaults to false, so a back arrow is requested only when the caller
         * passes true.
         */
        @CheckResult
        fun toScreenWithBack(
            showBackArrow: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(
            showBackArrow
        )

        /**
         * The trailing commas are legal Kotlin. leadId defaults to 0L.
         */
        @CheckResult
        fun toLead(
            leadId: Long = 0L,
        ): NavDirections = GlobalNavDirections.actionToCloseLead(
            leadId,
        )

        /**
         * ssoCode is nullable and independent of parseSsoCode, so calling with parseSsoCode true
         * and no code is accepted here, because nothing links the two values.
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
         * A null default is distinct from an empty array, and whichever one is given is what the
         * action receives.
         */
        @CheckResult
        fun toContactInfo(
            contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(
            contactInfos
        )

        /**
         * Takes no arguments and forwards to actionToRecommendations.
         */
        @CheckResult
        fun toHelp(): NavDirections = GlobalNavDirections.actionToRecommendations()

        /**
         * Takes no arguments and forwards to actionToCustomDateFilter.
         */
        @CheckResult
        fun toStart(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        /**
         * loginDTO may be null and is forwarded as given.
         */
        @CheckResult
        fun toLogin(
            loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.actionToResetPassword(
            loginDTO
        )

        /**
         * email defaults to an empty string, never null.
         */
        @CheckResult
        fun toEmailVerify(
            email: String = ""
        ): NavDirections = GlobalNavDirections.actionToDeleteAccount(
            email
        )

        /**
         * reviewDetails defaults to null.
         */
        @CheckResult
        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null
        ): NavDirections = GlobalNavDirections.actionToReviewDetails(
            reviewDetails
        )

        /**
         * Takes no arguments and forwards to actionToDeleteAccountSuccessful.
         */
        @CheckResult
        fun toOverview(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * The three objects are forwarded in the order lead, activity, template, and any of them
         * may be null.
         */
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(
            spLead,
            leadActivity,
            template
        )

        /**
         * Takes no arguments and forwards to actionToReviewsList.
         */
        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.actionToReviewsList()

        /**
         * Takes no arguments and forwards to actionToSearchLeads.
         */
        @CheckResult
        fun toCalendar(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        /**
         * lead defaults to null.
         */
        @CheckResult
        fun toLeadSummary(
            lead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(
            lead
        )

        /**
         * Takes no arguments and forwards to actionToSettings.
         */
        @CheckResult
        fun toPayments(): NavDirections = GlobalNavDirections.actionToSettings()

        /**
         * spLead defaults to null.
         */
        @CheckResult
        fun toLeadProfile(
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(
            spLead
        )

        /**
         * The Boolean comes first and the nullable search context second, matching
         * actionToFilterAndSort.
         */
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(
            isSortIntent,
            leadSearchContext
        )

        /**
         * originValue defaults to 0.
         */
        @CheckResult
        fun toOrigin(
            originValue: Int = 0
        ): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(
            originValue
        )

        /**
         * Both ids default to -1L rather than 0, unlike toLead and toAcceptedLead. Both are Long
         * and forwarded by position.
         */
        @CheckResult
        fun toLeadSr(
            leadId: Long = -1L,
            srOid: Long = -1L
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(
            leadId,
            srOid
        )

        /**
         * isCvr defaults to false.
         */
        @CheckResult
        fun toCvr(
            isCvr: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(
            isCvr
        )

        /**
         * Defaults to false, so the automations tab is requested only when the caller passes true.
         */
        @CheckResult
        fun toAutomations(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(
            navigateToAutomationsTab
        )

        /**
         * token and pushLinkToken are both Strings passed by position, so their order must stay
         * matched with GlobalNavDirections.actionToInstantConnect.
         */
        @CheckResult
        fun toPushLink(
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
         * The seven arguments are three Long ids defaulting to -1L followed by four Booleans
         * defaulting to false. Each run is same-typed, so the order must match actionToLeadDetails
         * exactly.
         */
        @CheckResult
        fun toTemplateEntry(
            leadId: Long = -1L,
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

        /**
         * Takes no arguments and forwards to actionToConnectedNumbersNavGraph.
         */
        @CheckResult
        fun toSupport(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * The message parameter is a LeadActivity, not text, and it is forwarded after spLead.
         */
        @CheckResult
        fun toLeadChat(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(
            spLead,
            message
        )

        /**
         * clearFilter defaults to false, and the context may be null.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToLeadsList(
            clearFilter,
            leadSearchContext
        )
    }
}
