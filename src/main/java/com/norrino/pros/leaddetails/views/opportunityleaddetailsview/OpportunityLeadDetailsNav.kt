/*
 * Builds NavDirections for the destinations reachable from this screen by forwarding each
 * factory's arguments, in the same order, to one generated action in GlobalNavDirections. Nothing
 * navigates here: each factory only returns a directions object, which the caller must pass to a
 * NavController, and that is why every factory carries @CheckResult. The class keeps no state, so
 * the factories can be called in any order and repeatedly. The destination is set by the
 * GlobalNavDirections action that is called, not by the factory name, so check the called action
 * before reusing a factory.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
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
 * The private constructor stops instances from being made, so callers reach the factories only
 * through the companion, for example OpportunityLeadDetailsNav.toLeadsList().
 */
@Instrumented
class OpportunityLeadDetailsNav private constructor() {

    // Navigation actions of this screen; each one delegates to the matching global action
    @Instrumented
    companion object {

        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments are nullable and default to null, so toLeadNote() with no arguments
         * compiles; nothing here checks that a lead or note is present before building the
         * directions.
         */
        @CheckResult
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        /**
         * Takes the same (lead, note) pair as toLeadNote but calls a different action, so choose
         * between the two by the action each calls.
         */
        @CheckResult
        fun toLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int defaulting to 0 here, while toAcceptedLead and toLeadById take Long ids;
         * a caller holding a Long must convert it first, and values outside Int range cannot be
         * passed through.
         */
        @CheckResult
        fun toOpportunityRedesign(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * Every argument has a default, so named arguments let a caller set only what it needs:
         * toAcceptedLead(srOid = 42L, isFromPushNotification = true) forwards 42L, false, true,
         * null in that order.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        /**
         * Both parameters are Int defaulting to 0, so a positional call that swaps category and
         * potLeadId still compiles; named arguments avoid that.
         */
        @CheckResult
        fun toPotLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)


        /**
         * Both flags are forwarded as given, with no check between them, so any combination of
         * autoAccept and autoDecline reaches the destination.
         */
        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)


        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)


        /**
         * Takes the same nullable OpportunityDetailDto as toOpportunityInfo; the two differ only
         * in the action they call.
         */
        @CheckResult
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)


        @CheckResult
        fun toOpportunityInfo(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun toEmptyState(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()


        /**
         * Nine parameters: four booleans default to false, three strings to "", and metadata and
         * spLead to null, so named arguments keep positional mix-ups among same-typed values out.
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

        @CheckResult
        fun toRecommendedPros(
            fromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)


        /**
         * A default call sends a null review and an empty reviewId, so neither identifies a review
         * unless the caller sets one.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(
            showBackArrow: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        /**
         * The id defaults to 0L here, whereas toLeadAndSr and toJobLead default their ids to -1L,
         * so omitting the argument sends different values depending on the factory used.
         */
        @CheckResult
        fun toLeadById(
            leadId: Long = 0L
        ): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)


        /**
         * ssoCode is the only nullable string among these factories and defaults to null, while
         * the other string parameters default to "".
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun toContactInfo(
            contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun toLogin(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun toSpLogin(
            loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)


        /**
         * email defaults to "", so toEmailEntry() forwards an empty string rather than null.
         */
        @CheckResult
        fun toEmailEntry(
            email: String = ""
        ): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null
        ): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)


        @CheckResult
        fun toHomeFeed(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()


        /**
         * All three arguments are nullable with null defaults, so any subset of lead, activity and
         * template can be supplied.
         */
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.actionToReviewsList()


        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun toLead(
            lead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun toLeadDetail(
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun toOrigin(
            originValue: Int = 0
        ): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * A default call forwards (-1L, -1L), not the 0L that toLeadById uses when its id is
         * omitted.
         */
        @CheckResult
        fun toLeadAndSr(
            leadId: Long = -1L,
            srOid: Long = -1L
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun toCvr(
            isCvr: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun toAutomations(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings defaulting to "", so a positional call that
         * swaps them still compiles and sends them reversed.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids default to -1L and four booleans to false; toJobLead(leadId = 7L,
         * isChasePush = true) forwards 7L, -1L, -1L, false, true, false, false.
         */
        @CheckResult
        fun toJobLead(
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

        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Has the same (Boolean, LeadSearchContext?) shape as toLeadSearch, so a call written
         * against either factory compiles against the other but reaches a different action.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    }
}
