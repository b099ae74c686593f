/*
 * Collects the navigation directions for the lead-related screens in one place, so callers ask
 * this class for a destination instead of calling GlobalNavDirections directly. Each function
 * accepts arguments with defaults and passes them unchanged, in order, to one GlobalNavDirections
 * action factory, returning whatever that factory returns. No state is held and no call order is
 * required; each function can be called on its own. The destination a function reaches is fixed by
 * the action it calls, so when changing a route, check that call rather than the function's name.
 */
package com.norrino.pros.opportunityleads.redesign

import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO

/**
 * Directions for this screen; every action forwards to the matching global action.
 */
class RedesignNavigation private constructor() {
    /**
     * Functions live in the companion so they are called on the class itself, because the private
     * constructor prevents creating instances.
     */
    companion object {
        /**
         * Takes no arguments, so it always returns the same actionToNewMembershipTips directions.
         */
        fun openLeadsHome() = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Takes the same lead and note pair as openLeadActivityNote but returns actionToNote
         * instead of actionToNoteFragment; both values default to null.
         */
        fun openLeadDetails(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.actionToNote(lead, note)

        fun openLeadActivityNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * The flag defaults to false, so a bare call returns actionToNotificationSettings(false).
         */
        fun openRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here and defaults to 0, while openAcceptedLead takes a Long srOid, so
         * callers holding a Long must convert it first.
         */
        fun openSrIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        fun openDashboard() = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The four arguments go to actionToOpportunityLeadAccept by position, so their order here
         * must match that factory's parameter order.
         */
        fun openAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        fun openPotLeadCategory(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * The two Booleans are adjacent and have the same type, so swapping autoAccept and
         * autoDecline would compile and still be wrong.
         */
        fun openLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ) = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Any omitted title or message is passed on as an empty string rather than null.
         */
        fun showMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Takes the same nullable OpportunityDetailDto as openOpportunityLeadSummary, but this one
         * returns actionToOpportunityLeadExpired.
         */
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        fun openOpportunityLeadSummary(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        fun openOpportunityLeads() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Named arguments keep the four Booleans and three Strings matched to the right
         * parameters, which positional passing could silently swap.
         */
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
            isFromPipeline = isFromPipeline,
            isDeepLink = isDeepLink,
            isFromTemplateDialog = isFromTemplateDialog,
            isPushNotification = isPushNotification,
            conversationSid = conversationSid,
            pushLink = pushLink,
            populatedMessage = populatedMessage,
            metadata = metadata,
            spLead = spLead
        )

        fun openRecommendedLeads(fromRecommendations: Boolean = false) = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * reviewId defaults to an empty string while review defaults to null, so either value can
         * be left out.
         */
        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        fun openTopLevelScreen(showBackArrow: Boolean = false) = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        fun openLeadById(leadId: Long = 0L) = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is nullable and defaults to null, unlike the other String parameters in this
         * class, which default to empty strings.
         */
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array is forwarded as given, and a null default is passed on when no contact list is
         * supplied.
         */
        fun openContactInfo(contactInfos: Array<SpContactInfoDTO>? = null) = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        fun openLeadSearch() = GlobalNavDirections.actionToRecommendations()

        fun openAllLeads() = GlobalNavDirections.actionToCustomDateFilter()

        fun openLoginDetails(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.actionToResetPassword(loginDTO)

        fun openEmailVerification(email: String = "") = GlobalNavDirections.actionToDeleteAccount(email)

        fun openReviewDetails(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        fun openProfile() = GlobalNavDirections.actionToDeleteAccountSuccessful()

        fun openLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        fun openSubscription() = GlobalNavDirections.actionToReviewsList()

        fun openLeadInbox() = GlobalNavDirections.actionToSearchLeads()

        fun openLeadPreview(lead: SpLead? = null) = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        fun openCalendar() = GlobalNavDirections.actionToSettings()

        fun openLeadQuote(spLead: SpLead? = null) = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * Calling with no arguments returns actionToFilterAndSort(false, null).
         */
        fun openLeadSortFilter(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        fun openLeadOrigin(originValue: Int = 0) = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L, not the 0L used by openLeadById and openAcceptedLead, so an
         * omitted id reaches the destination as -1.
         */
        fun openLeadServiceRequest(leadId: Long = -1L, srOid: Long = -1L) = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        fun openCvrForm(isCvr: Boolean = false) = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        fun openAutomations(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids default to -1L and four flags default to false; named arguments keep the
         * seven values matched to the factory's parameters.
         */
        fun openLeadEntry(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) = GlobalNavDirections.actionToLeadDetails(
            leadId = leadId,
            templateId = templateId,
            entryPointId = entryPointId,
            isJobDetails = isJobDetails,
            isChasePush = isChasePush,
            isStatusChange = isStatusChange,
            changedPro = changedPro
        )

        fun openHelp() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * The message is a LeadActivity, the same type openLeadDetails accepts as its note.
         */
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null, and both are passed through
         * unchanged to actionToLeadsList.
         */
        fun openLeadFilterResults(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
