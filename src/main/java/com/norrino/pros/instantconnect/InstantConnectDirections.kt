/*
 * Builds NavDirections for screens reached from the instant connect screen. Each method forwards
 * its parameters unchanged, in order, to one GlobalNavDirections action and keeps no state.
 * Nothing navigates until the caller passes the result to a NavController. Every parameter has a
 * default, so callers pass only what they need. Those defaults are empty strings, false, null, 0,
 * or -1L in openLeadSr and openChaseStatus, and they are forwarded as they are. Some entry points
 * share a target: openSettings and openNotifications both resolve to actionToSettings, and
 * openPipeline and openFilteredLeads both call actionToLeadsList.
 */
package com.norrino.pros.instantconnect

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

/**
 * Navigation directions from the instant connect screen; each one delegates to the global navigation actions.
 */
class InstantConnectDirections private constructor() {
    /**
     * The private constructor means this companion is the only way to use the class. Each member
     * just returns whatever its matching GlobalNavDirections action returns.
     */
    companion object {
        @CheckResult
        fun showDashboard(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Takes the same two nullable arguments as openLeadNote but goes to actionToNote rather
         * than actionToNoteFragment, so the two are not interchangeable.
         */
        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        @CheckResult
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * Forwards the flag to the notification settings action; it stays false unless the caller
         * sets it.
         */
        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here but a Long in openAcceptedLead and openLeadSr, so a value passed
         * between these calls needs converting.
         */
        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int =
            0): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.actionToSettings()

        /**
         * The four arguments go to the accept action positionally as srOid, outsideCoverageArea,
         * isFromPushNotification, acceptedInfo, so keep this order if the signature changes.
         */
        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadAccept(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )

        /**
         * category and potLeadId are both Int with default 0. Swapping them still compiles, so
         * named arguments are the safer way to call this.
         */
        @CheckResult
        fun openCategoryLeads(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline are passed through without any check, so any combination of
         * the two reaches the details destination.
         */
        @CheckResult
        fun openLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Both strings default to empty and go to the opportunity lead error action.
         */
        @CheckResult
        fun openMessage(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Sends the same DTO type as openOpportunityReview, but to the expired action instead of
         * the pending one.
         */
        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityReview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun openLeadsHelp(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine arguments are forwarded in declared order. The four Boolean flags sit side by side,
         * so named arguments keep them from being mixed up. The three strings default to empty,
         * and metadata and spLead default to null.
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
        ): NavDirections =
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

        @CheckResult
        fun openReviews(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * Goes to the add/edit review comment action with review null and reviewId empty unless
         * the caller supplies them.
         */
        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun openBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun openLead(leadId: Long = 0L): NavDirections =
            GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable String in this class; the other string parameters default
         * to an empty string instead.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The contact array may be null and is passed as is to the add-number action.
         */
        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        /**
         * Resolves to the global recommendations action.
         */
        @CheckResult
        fun openAccountSettings(): NavDirections = GlobalNavDirections.actionToRecommendations()
        /**
         * Resolves to the global custom date filter action.
         */
        @CheckResult
        fun openLeadsList(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun openHomeTab(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        @CheckResult
        fun openTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections =
            GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        /**
         * Calls the no-argument form of actionToLeadsList, while openFilteredLeads passes
         * clearFilter and a search context to the two-argument form.
         */
        @CheckResult
        fun openPipeline(): NavDirections = GlobalNavDirections.actionToLeadsList()

        @CheckResult
        fun openProfile(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun openLeadSummary(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        /**
         * Returns the same action as openSettings, so either call reaches the settings
         * destination.
         */
        @CheckResult
        fun openNotifications(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun openLeadQuote(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * Both arguments go to the filter-and-sort action; a null context is forwarded unchanged.
         */
        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? =
            null): NavDirections =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections =
            GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L instead of the 0 used by most other id parameters here.
         */
        @CheckResult
        fun openLeadSr(
            leadId: Long = -1L,
            srOid: Long = -1L
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * The four parameters match InstantConnectFragmentArgs field for field and in the same
         * order, so changing one side needs the same change on the other.
         */
        @CheckResult
        fun openInstantConnect(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToInstantConnect(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification
            )

        /**
         * Forwards three Long ids, each defaulting to -1L, and four flags, each defaulting to
         * false, to the lead details action in this exact order.
         */
        @CheckResult
        fun openChaseStatus(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections =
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
         * Resolves to the connected numbers navigation graph action.
         */
        @CheckResult
        fun openCalendar(): NavDirections =
            GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * The lead and the message activity may each be null and are forwarded unchanged.
         */
        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        @CheckResult
        fun openFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    }
}
