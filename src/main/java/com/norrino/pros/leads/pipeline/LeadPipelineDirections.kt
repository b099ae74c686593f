/*
 * Builds navigation direction objects for screens reached from the lead pipeline by forwarding to
 * actions declared on GlobalNavDirections. The class has a private constructor and no members of
 * its own, so every use goes through the companion functions. Those functions hold no state and
 * can be called in any order. Each function's target screen is set entirely by the global action
 * it calls, not by its own name. Nothing navigates until a caller uses the returned value, and
 * @CheckResult lets lint flag a call whose result is dropped.
 */
package com.norrino.pros.leads.pipeline

import androidx.annotation.CheckResult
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
 * Navigation actions available from the lead pipeline; each one delegates to the
 * matching global action.
 */
class LeadPipelineDirections private constructor() {
    /**
     * Every function here forwards its arguments by name, unchanged, to the matching
     * GlobalNavDirections action. The defaults declared here are the ones a caller gets when it
     * leaves an argument out.
     */
    companion object {

        /**
         * Goes to actionToProMessageThreadContainer with all nine values. For example,
         * toConversation(isFromPipeline = true, spLead = lead) sends isFromPipeline true and that
         * lead, leaves the other three flags false and metadata null, and uses the declared
         * defaults for the three strings.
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
        ) = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline = isFromPipeline,
            isDeepLink = isDeepLink,
            isFromTemplateDialog = isFromTemplateDialog,
            isPushNotification = isPushNotification,
            conversationSid = conversationSid,
            pushLink = pushLink,
            populatedMessage = populatedMessage,
            metadata = metadata,
            spLead = spLead,
        )

        /**
         * Takes no arguments, so the result depends only on actionToNewMembershipTips.
         */
        @CheckResult
        fun toHomeDestination() = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Takes the same lead and note pair as toLeadNoteEdit but calls actionToNote, so changing
         * one of the two functions does not affect the other.
         */
        @CheckResult
        fun toLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) = GlobalNavDirections.actionToNote(
            lead = lead,
            note = note,
        )

        /**
         * Calls actionToNoteFragment. This and toLeadActivity differ only in which action they
         * call.
         */
        @CheckResult
        fun toLeadNoteEdit(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) = GlobalNavDirections.actionToNoteFragment(
            lead = lead,
            note = note,
        )

        /**
         * When called with no argument, actionToNotificationSettings receives
         * isFromRecommendations = false.
         */
        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false,
        ) = GlobalNavDirections.actionToNotificationSettings(
            isFromRecommendations = isFromRecommendations,
        )

        /**
         * srOid is an Int here but a Long in toAcceptedLead and toLeadOpportunity. A caller
         * holding a Long id must narrow it first, and any value above 2147483647 will not fit.
         */
        @CheckResult
        fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ) = GlobalNavDirections.actionToOppLead(
            data = data,
            fromHomePage = fromHomePage,
            srOid = srOid,
        )

        /**
         * Returns actionToOpportunityCenter, whatever the function name suggests.
         */
        @CheckResult
        fun toSettings() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The Long srOid defaults to 0, and the Boolean flags default to false unless given.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ) = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid = srOid,
            outsideCoverageArea = outsideCoverageArea,
            isFromPushNotification = isFromPushNotification,
            acceptedInfo = acceptedInfo,
        )

        /**
         * Both Ints default to 0 and go to actionToOpportunityLeadDeclined without any range
         * check.
         */
        @CheckResult
        fun toPotLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0,
        ) = GlobalNavDirections.actionToOpportunityLeadDeclined(
            category = category,
            potLeadId = potLeadId,
        )

        /**
         * autoAccept and autoDecline are independent. Passing both as true reaches
         * actionToOpportunityLeadDetails as is, because no check here rules out that pair.
         */
        @CheckResult
        fun toAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ) = GlobalNavDirections.actionToOpportunityLeadDetails(
            leadId = leadId,
            autoAccept = autoAccept,
            autoDecline = autoDecline,
        )

        /**
         * title and message go to actionToOpportunityLeadError in the same order they are
         * declared.
         */
        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = "",
        ) = GlobalNavDirections.actionToOpportunityLeadError(
            title = title,
            message = message,
        )

        /**
         * Takes the same OpportunityDetailDto parameter as toOpportunityLead but calls
         * actionToOpportunityLeadExpired. Which of the two functions a caller picks decides the
         * destination.
         */
        @CheckResult
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ) = GlobalNavDirections.actionToOpportunityLeadExpired(
            opportunityLeadDTO = opportunityLeadDTO,
        )

        /**
         * Calls actionToOpportunityLeadPending with the DTO. A null DTO, which is the default, is
         * passed along as null.
         */
        @CheckResult
        fun toOpportunityLead(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ) = GlobalNavDirections.actionToOpportunityLeadPending(
            opportunityLeadDTO = opportunityLeadDTO,
        )

        /**
         * Takes no arguments and returns actionToOpportunityLeadTooSlow.
         */
        @CheckResult
        fun toInbox() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * The flag here is called fromRecommendations, while toRecommendations uses
         * isFromRecommendations. Each name matches its own global action, actionToProfileOverview
         * in this case.
         */
        @CheckResult
        fun toRecommendationsFlow(
            fromRecommendations: Boolean = false,
        ) = GlobalNavDirections.actionToProfileOverview(
            fromRecommendations = fromRecommendations,
        )

        /**
         * review and reviewId are both optional, and nothing here requires either one. A call with
         * no arguments gives actionToAddEditReviewComment a null review and the default reviewId.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ) = GlobalNavDirections.actionToAddEditReviewComment(
            review = review,
            reviewId = reviewId,
            fromBottomNav = fromBottomNav,
        )

        /**
         * showBackArrow defaults to false and goes to actionToRatingsAndReviewsOpenReview.
         */
        @CheckResult
        fun toBackArrowScreen(
            showBackArrow: Boolean = false,
        ) = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(
            showBackArrow = showBackArrow,
        )

        /**
         * leadId defaults to 0. toLeadOpportunity and toLeadTemplateAction default their Long ids
         * to -1, so 0 and -1 mean different things to different callers.
         */
        @CheckResult
        fun toLeadById(
            leadId: Long = 0,
        ) = GlobalNavDirections.actionToCloseLead(
            leadId = leadId,
        )

        /**
         * ssoCode is the only nullable String in this object and defaults to null. parseSsoCode is
         * passed separately, so the flag can be true while the code is null.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(
            parseSsoCode = parseSsoCode,
            ssoCode = ssoCode,
            fromBottomNav = fromBottomNav,
        )

        /**
         * The default is null, which is not the same as an empty array. Either one reaches
         * actionToConfirmContactInfoAddNumber as given.
         */
        @CheckResult
        fun toContactInfo(
            contactInfos: Array<SpContactInfoDTO>? = null,
        ) = GlobalNavDirections.actionToConfirmContactInfoAddNumber(
            contactInfos = contactInfos,
        )

        /**
         * Takes no arguments and returns actionToRecommendations.
         */
        @CheckResult
        fun toLeadsHome() = GlobalNavDirections.actionToRecommendations()

        /**
         * Takes no arguments and returns actionToCustomDateFilter.
         */
        @CheckResult
        fun toLeadsList() = GlobalNavDirections.actionToCustomDateFilter()

        /**
         * loginDTO, null by default, goes to actionToResetPassword.
         */
        @CheckResult
        fun toLoginWithDto(
            loginDTO: SpLoginDTO? = null,
        ) = GlobalNavDirections.actionToResetPassword(
            loginDTO = loginDTO,
        )

        /**
         * email goes to actionToDeleteAccount with no format check here.
         */
        @CheckResult
        fun toEmailVerification(
            email: String = "",
        ) = GlobalNavDirections.actionToDeleteAccount(
            email = email,
        )

        /**
         * Takes a ReviewDetails object, whereas toReviewDetail takes a Review plus an id and calls
         * a different action.
         */
        @CheckResult
        fun toReviewDetails(
            reviewDetails: ReviewDetails? = null,
        ) = GlobalNavDirections.actionToReviewDetails(
            reviewDetails = reviewDetails,
        )

        /**
         * Takes no arguments and returns actionToDeleteAccountSuccessful.
         */
        @CheckResult
        fun toEmptyState() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three values are nullable and passed to actionToEmailCompose independently. A
         * template can be sent without a lead, or the other way round.
         */
        @CheckResult
        fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ) = GlobalNavDirections.actionToEmailCompose(
            spLead = spLead,
            leadActivity = leadActivity,
            template = template,
        )

        /**
         * Takes no arguments and returns actionToReviewsList.
         */
        @CheckResult
        fun toProfileEdit() = GlobalNavDirections.actionToReviewsList()

        /**
         * Takes no arguments and returns actionToSearchLeads.
         */
        @CheckResult
        fun toCalendar() = GlobalNavDirections.actionToSearchLeads()

        /**
         * The single lead, null by default, goes to actionToEmailTemplateChooser.
         */
        @CheckResult
        fun toLeadSummary(
            lead: SpLead? = null,
        ) = GlobalNavDirections.actionToEmailTemplateChooser(
            lead = lead,
        )

        /**
         * Takes no arguments and returns actionToSettings.
         */
        @CheckResult
        fun toSearch() = GlobalNavDirections.actionToSettings()

        /**
         * spLead goes to actionToCreditRequestNavGraph, so the destination is a graph action
         * rather than a single screen action.
         */
        @CheckResult
        fun toLeadContact(
            spLead: SpLead? = null,
        ) = GlobalNavDirections.actionToCreditRequestNavGraph(
            spLead = spLead,
        )

        /**
         * Takes the same LeadSearchContext type as toFilteredLeads but calls
         * actionToFilterAndSort. isSortIntent defaults to false.
         */
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ) = GlobalNavDirections.actionToFilterAndSort(
            isSortIntent = isSortIntent,
            leadSearchContext = leadSearchContext,
        )

        /**
         * originValue is an Int, defaulting to 0, sent to actionToImportReviewsNavGraph without
         * any range check.
         */
        @CheckResult
        fun toLeadOrigin(
            originValue: Int = 0,
        ) = GlobalNavDirections.actionToImportReviewsNavGraph(
            originValue = originValue,
        )

        /**
         * Both ids default to -1. For example, toLeadOpportunity(leadId = 42) gives
         * actionToIcSdsAlreadyAccepted leadId 42 and srOid -1.
         */
        @CheckResult
        fun toLeadOpportunity(
            leadId: Long = -1,
            srOid: Long = -1,
        ) = GlobalNavDirections.actionToIcSdsAlreadyAccepted(
            leadId = leadId,
            srOid = srOid,
        )

        /**
         * isCvr defaults to false and is the only value passed to
         * actionToHomeRecommendationsReviewsBottomSheet.
         */
        @CheckResult
        fun toCvrFlow(
            isCvr: Boolean = false,
        ) = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(
            isCvr = isCvr,
        )

        /**
         * Leaving the argument out sends navigateToAutomationsTab = false to
         * actionToInboxFragmentContainer.
         */
        @CheckResult
        fun toAutomations(
            navigateToAutomationsTab: Boolean = false,
        ) = GlobalNavDirections.actionToInboxFragmentContainer(
            navigateToAutomationsTab = navigateToAutomationsTab,
        )

        /**
         * token and pushLinkToken are separate strings, and appInterrupt and pushNotification are
         * separate flags. All four go to actionToInstantConnect in order.
         */
        @CheckResult
        fun toPushLinkAuth(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ) = GlobalNavDirections.actionToInstantConnect(
            token = token,
            pushLinkToken = pushLinkToken,
            appInterrupt = appInterrupt,
            pushNotification = pushNotification,
        )

        /**
         * The three Long ids default to -1 and the four flags default to false. For example,
         * toLeadTemplateAction(leadId = 7, isChasePush = true) sends templateId and entryPointId
         * as -1 and only isChasePush as true.
         */
        @CheckResult
        fun toLeadTemplateAction(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ) = GlobalNavDirections.actionToLeadDetails(
            leadId = leadId,
            templateId = templateId,
            entryPointId = entryPointId,
            isJobDetails = isJobDetails,
            isChasePush = isChasePush,
            isStatusChange = isStatusChange,
            changedPro = changedPro,
        )

        /**
         * Takes no arguments and returns actionToConnectedNumbersNavGraph.
         */
        @CheckResult
        fun toNotifications() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Takes a lead and a LeadActivity, as toLeadActivity does, but the activity parameter here
         * is named message to match actionToLeadMessageDetail.
         */
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ) = GlobalNavDirections.actionToLeadMessageDetail(
            spLead = spLead,
            message = message,
        )

        /**
         * clearFilter and leadSearchContext are independent, so clearFilter = true is passed to
         * actionToLeadsList even when a context is given.
         */
        @CheckResult
        fun toFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ) = GlobalNavDirections.actionToLeadsList(
            clearFilter = clearFilter,
            leadSearchContext = leadSearchContext,
        )
    }
}
