/*
 * Builds the NavDirections objects that inbox screens hand to a NavController. Each method returns
 * the matching GlobalNavDirections action and passes its own parameters through positionally,
 * without reading or changing them. The private constructor and companion object mean callers use
 * the methods as InboxDirections.toX() and never create an instance. Every parameter has a
 * default, so a caller can leave out any argument, and the default then reaches the global action
 * as if it had been given.
 */
package com.norrino.pros.messaging.inbox.view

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

/** Navigation directions reachable from the inbox; each one forwards to the matching global action. */
class InboxDirections private constructor() {

    /**
     * All factories live here so they can be called without an instance. Each call builds a new
     * directions object and keeps no state between calls, so the order of calls does not matter.
     */
    companion object {
        @CheckResult
        fun toDefaultDestination(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * This method and toLeadNote take the same nullable lead and note pair but call different
         * global actions, actionToNote here and actionToNoteFragment there. Keep that in mind when
         * changing either one.
         */
        @CheckResult
        fun toLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        @CheckResult
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid here is an Int that defaults to 0, while toAcceptedLead uses a Long defaulting to
         * 0L and toLeadSr uses -1L. So the value passed when a caller omits the id depends on
         * which method is used.
         */
        @CheckResult
        fun toIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun toInboxHome(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The two Booleans outsideCoverageArea and isFromPushNotification sit next to each other
         * and are forwarded by position. Swapping them here or in the global action would still
         * compile.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult
        fun toPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline both default to false and are forwarded as given. Nothing
         * here stops both being true; for example, toLeadDecision(5, true, true) passes true and
         * true unchanged.
         */
        @CheckResult
        fun toLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Both strings default to empty rather than null, so an omitted title or message reaches
         * the action as an empty string.
         */
        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = "",
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Takes the same nullable OpportunityDetailDto type as toOpportunityLeadDetails but calls
         * actionToOpportunityLeadExpired. The two differ only in which global action they call.
         */
        @CheckResult
        fun toOpportunityLead(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLeadDetails(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        /**
         * Takes no arguments, so the directions carry none beyond any defaults the global action
         * defines.
         */
        @CheckResult
        fun toInboxMain(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Arguments are passed positionally, so this order must match the parameter order of
         * GlobalNavDirections.actionToProMessageThreadContainer. Four Booleans and three Strings sit side by side, so
         * swapping two of them would still compile but send each value to the wrong argument. When
         * the global action changes, compare this list against it one parameter at a time.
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
         * The single Boolean defaults to false and is passed through unchanged.
         */
        @CheckResult
        fun toRecommendationsList(
            fromRecommendations: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review is nullable while reviewId defaults to an empty string, so a call with neither
         * gives null and "" to the action.
         */
        @CheckResult
        fun toReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(
            showBackArrow: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun toLeadById(
            leadId: Long = 0L,
        ): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only String parameter here that defaults to null rather than an empty
         * string. An omitted code therefore arrives as null, not "".
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array is passed by reference as given; a null default means the action receives
         * null, not an empty array.
         */
        @CheckResult
        fun toContactInfo(
            contactInfos: Array<SpContactInfoDTO>? = null,
        ): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        /**
         * toSettings, toAccount and toMessages all return actionToSettings() with no arguments. A
         * change to that global action affects all three.
         */
        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun toAccount(): NavDirections = GlobalNavDirections.actionToSettings()

        /**
         * The nullable login object is forwarded as is, with null as the default.
         */
        @CheckResult
        fun toSpLogin(
            loginDTO: SpLoginDTO? = null,
        ): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun toEmail(
            email: String = "",
        ): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        /**
         * Forwards the nullable ReviewDetails directly; null is passed when the caller gives
         * nothing.
         */
        @CheckResult
        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null,
        ): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun toAutomations(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * Three nullable arguments of three different types are forwarded in order. Their types
         * differ, so a misordering here would not compile.
         */
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        /**
         * Takes no arguments and returns actionToReviewsList(); toHelp just below returns
         * actionToSearchLeads().
         */
        @CheckResult
        fun toLeadSearch(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun toHelp(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun toLead(
            lead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.actionToSettings()

        /**
         * The single lead argument defaults to null and reaches actionToCreditRequestNavGraph
         * unchanged.
         */
        @CheckResult
        fun toSpLead(
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * Shares the LeadSearchContext parameter with toLeadFilter. Here the Boolean is
         * isSortIntent, and the call goes to actionToFilterAndSort instead of actionToLeadsList.
         */
        @CheckResult
        fun toLeadSort(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        /**
         * originValue is an Int that defaults to 0, so 0 is what the action gets when the caller
         * leaves it out.
         */
        @CheckResult
        fun toOrigin(
            originValue: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both Long ids default to -1L, not 0L as in toAcceptedLead and toLeadById. For example,
         * toLeadSr(leadId = 7) passes 7 and -1.
         */
        @CheckResult
        fun toLeadSr(
            leadId: Long = -1L,
            srOid: Long = -1L,
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        /**
         * The single flag defaults to false and is forwarded to
         * actionToHomeRecommendationsReviewsBottomSheet.
         */
        @CheckResult
        fun toCvr(
            isCvr: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        /**
         * navigateToAutomationsTab defaults to false, so a call with no argument passes false to
         * actionToInboxFragmentContainer.
         */
        @CheckResult
        fun toAutomationsTab(
            navigateToAutomationsTab: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * Two Strings come first, then two Booleans, all forwarded by position. Swapping token and
         * pushLinkToken would compile and send each value to the other's argument.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Arguments are forwarded positionally: three Long ids followed by four Booleans. A
         * reorder here or in GlobalNavDirections.actionToLeadDetails would still type-check and silently
         * swap values. The ids default to -1L, not 0L, so a caller that leaves one out passes -1.
         */
        @CheckResult
        fun toLeadChange(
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
            changedPro
        )

        /**
         * Takes no arguments and forwards to actionToConnectedNumbersNavGraph().
         */
        @CheckResult
        fun toPricing(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Forwards a nullable lead and a nullable LeadActivity message in that order, both
         * defaulting to null.
         */
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null. Both go in order to
         * actionToLeadsList, the same context type toLeadSort passes to its own action.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
