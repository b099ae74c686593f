/*
 * Builds the NavDirections objects that the help interview subscreen hands to a NavController to
 * move elsewhere in the app. The class cannot be instantiated, and every entry is a companion
 * function that returns directions without navigating. Each one carries @CheckResult, so lint
 * flags a call whose result is dropped. Two of them, billing summary and manage lead flow, wrap an
 * action ID defined for this subscreen in ActionOnlyNavDirections and carry no arguments. Every
 * other function forwards its parameters, in the same order, to the matching GlobalNavDirections
 * function and returns its result, so the defaults declared here are what reach the shared action
 * when a caller omits an argument.
 */
package com.norrino.pros.settings.help.subscreens

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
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
 * The private constructor leaves the companion object as the only way in; callers write
 * HelpInterviewSubScreenDirections.navigateToX() and never hold an instance.
 */
public class HelpInterviewSubScreenDirections private constructor() {
    public companion object {
        /**
         * Builds the directions locally rather than through GlobalNavDirections, using an action
         * ID that names this subfragment as its source, so navigate resolves it from this
         * destination's actions.
         */
        @CheckResult
        public fun navigateToBillingSummary(): NavDirections =
            ActionOnlyNavDirections(R.id.actionHelpInterviewSubFragmentToBillingSummaryV2)

        @CheckResult
        public fun navigateToDashboard(): NavDirections = GlobalNavDirections.navigateToDashboard()

        /**
         * Add and edit take the same optional lead and note and differ only in which global
         * function receives them; with no arguments both forward (null, null).
         */
        @CheckResult
        public fun navigateToAddNote(lead: SpLead? = null, note: LeadActivity? = null):
                NavDirections = GlobalNavDirections.navigateToAddNote(lead, note)

        @CheckResult
        public fun navigateToEditNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.navigateToEditNote(lead, note)

        @CheckResult
        public fun navigateToLeadSettings(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToLeadSettings(isFromRecommendations)

        /**
         * Called with no arguments it forwards (null, false, 0); srOid here is an Int, whereas
         * navigateToAcceptedOpportunityLead takes it as a Long.
         */
        @CheckResult
        public fun navigateToOpportunityLead(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.navigateToOpportunityLead(data, fromHomePage,
        srOid)

        @CheckResult
        public fun navigateToOpportunityLeads(): NavDirections = GlobalNavDirections.navigateToOpportunityLeads()

        /**
         * All four parameters are optional; navigateToAcceptedOpportunityLead() forwards (0L,
         * false, false, null) to the shared action.
         */
        @CheckResult
        public fun navigateToAcceptedOpportunityLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.navigateToAcceptedOpportunityLead(srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo)

        @CheckResult
        public fun navigateToPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.navigateToPotentialLead(category, potLeadId)

        @CheckResult
        public fun navigateToLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.navigateToLeadDecision(leadId, autoAccept,
                autoDecline)

        /**
         * title and message are non-null Strings, so a caller cannot pass null; an omitted one is
         * forwarded as an empty string.
         */
        @CheckResult
        public fun navigateToMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.navigateToMessageDialog(title, message)

        @CheckResult
        public fun navigateToOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.navigateToOpportunityDetails(opportunityLeadDTO)

        @CheckResult
        public fun navigateToOpportunityResponse(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.navigateToOpportunityResponse(opportunityLeadDTO)

        @CheckResult
        public fun navigateToMessages(): NavDirections = GlobalNavDirections.navigateToMessages()

        /**
         * Largest parameter list here: four Boolean flags, three Strings defaulting to empty, and
         * nullable metadata and lead, all forwarded positionally; name the arguments at call
         * sites, since swapping two same-typed Booleans would compile and pass the wrong flag.
         */
        @CheckResult
        public fun navigateToConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.navigateToConversation(isFromPipeline, isDeepLink,
            isFromTemplateDialog, isPushNotification, conversationSid, pushLink,
            populatedMessage, metadata, spLead)

        @CheckResult
        public fun navigateToRecommendations(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToRecommendations(fromRecommendations)

        /**
         * A Review object and a reviewId string can both be supplied; both are forwarded
         * untouched, and nothing here checks that at least one is set.
         */
        @CheckResult
        public fun navigateToReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.navigateToReview(review,
                reviewId, fromBottomNav)

        @CheckResult
        public fun navigateToAccountSettings(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToAccountSettings(showBackArrow)

        @CheckResult
        public fun navigateToLeadDetails(leadId: Long = 0L): NavDirections = GlobalNavDirections.navigateToLeadDetails(leadId)

        /**
         * ssoCode is the only String parameter in this class that is nullable with a null default,
         * so an omitted code reaches the shared action as null, not as empty text.
         */
        @CheckResult
        public fun navigateToSsoWebView(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.navigateToSsoWebView(parseSsoCode, ssoCode,
                fromBottomNav)

        /**
         * Takes an Array rather than a List, matching the parameter type of the global function it
         * calls; null is passed when no contacts are given.
         */
        @CheckResult
        public fun navigateToContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.navigateToContactInfo(contactInfos)

        @CheckResult
        public fun navigateToNotifications(): NavDirections = GlobalNavDirections.navigateToNotifications()

        @CheckResult
        public fun navigateToCalendar(): NavDirections = GlobalNavDirections.navigateToCalendar()

        @CheckResult
        public fun navigateToAccountSelection(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.navigateToAccountSelection(loginDTO)

        @CheckResult
        public fun navigateToEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.navigateToEmailVerification(email)

        @CheckResult
        public fun navigateToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.navigateToReviewDetails(reviewDetails)

        @CheckResult
        public fun navigateToHelp(): NavDirections = GlobalNavDirections.navigateToHelp()

        @CheckResult
        public fun navigateToTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.navigateToTemplateMessage(spLead, leadActivity,
                template)

        @CheckResult
        public fun navigateToProfile(): NavDirections = GlobalNavDirections.navigateToProfile()

        @CheckResult
        public fun navigateToPayments(): NavDirections = GlobalNavDirections.navigateToPayments()

        @CheckResult
        public fun navigateToLeadContact(lead: SpLead? = null): NavDirections = GlobalNavDirections.navigateToLeadContact(lead)

        @CheckResult
        public fun navigateToPipeline(): NavDirections = GlobalNavDirections.navigateToPipeline()

        @CheckResult
        public fun navigateToLeadStatus(spLead: SpLead? = null): NavDirections = GlobalNavDirections.navigateToLeadStatus(spLead)

        /**
         * isSortIntent and leadSearchContext pass through as given; navigateToLeadFilter below
         * takes the same LeadSearchContext type for its context.
         */
        @CheckResult
        public fun navigateToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.navigateToLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        public fun navigateToFeedback(originValue: Int = 0): NavDirections = GlobalNavDirections.navigateToFeedback(
                originValue)

        /**
         * Both IDs default to -1L rather than 0L, as do the three IDs of
         * navigateToTemplateSelection; with no arguments the call forwards (-1L, -1L).
         */
        @CheckResult
        public fun navigateToLeadActivity(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
            GlobalNavDirections.navigateToLeadActivity(leadId, srOid)

        @CheckResult
        public fun navigateToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToAutomations(navigateToAutomationsTab)

        /**
         * The second locally built direction: like navigateToBillingSummary, it wraps an action ID
         * owned by this subfragment, carries no arguments and does not go through
         * GlobalNavDirections.
         */
        @CheckResult
        public fun navigateToManageLeadFlowFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_helpInterviewSubFragment_to_manageLeadFlowFragment)

        @CheckResult
        public fun navigateToCvrSetup(isCvr: Boolean = false): NavDirections = GlobalNavDirections.navigateToCvrSetup(
                isCvr)

        /**
         * Three Long IDs default to -1L and four Boolean flags to false; the seven values reach
         * the global function in declaration order, so navigateToTemplateSelection(leadId = 5L)
         * forwards (5L, -1L, -1L, false, false, false, false).
         */
        @CheckResult
        public fun navigateToTemplateSelection(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.navigateToTemplateSelection(leadId, templateId,
                entryPointId, isJobDetails, isChasePush, isStatusChange,
                changedPro)

        /**
         * token and pushLinkToken are adjacent Strings in the forwarded call, so positional
         * callers must keep their order; both default to empty.
         */
        @CheckResult
        public fun navigateToPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.navigateToPushLink(token, pushLinkToken,
            appInterrupt, pushNotification)

        @CheckResult
        public fun navigateToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.navigateToLeadMessage(spLead, message)

        @CheckResult
        public fun navigateToHome(): NavDirections = GlobalNavDirections.navigateToHome()

        /**
         * Uses the same context parameter type as navigateToLeadSearch; with clearFilter left
         * false and no context, it forwards (false, null).
         */
        @CheckResult
        public fun navigateToLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.navigateToLeadFilter(clearFilter, leadSearchContext)
    }
}
