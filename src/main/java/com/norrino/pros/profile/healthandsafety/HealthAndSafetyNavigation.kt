/*
 * Builds navigation directions for many screens but never navigates by itself. Each function in
 * the companion object passes its arguments, in the same order, to one function on
 * GlobalNavDirections and returns that result unchanged. No state is kept between calls. Every
 * parameter has a default, so callers pass only what they need. The caller must hand the returned
 * value on for navigation to happen, which is why each function carries @CheckResult.
 */
package com.norrino.pros.profile.healthandsafety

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
 * The private constructor means no instance can be made, so all use goes through the companion
 * object, as in HealthAndSafetyNavigation.openHome().
 */
class HealthAndSafetyNavigation private constructor() {
    /**
     * Each function here is a one-line delegation. Adding a destination means adding the
     * GlobalNavDirections function first, then a wrapper here whose parameter order matches it.
     */
    companion object {
        @CheckResult
        fun openDefault() = GlobalNavDirections.openDefault()

        /**
         * openLeadActivity and openLeadNote take the same two nullable arguments but reach
         * different GlobalNavDirections functions, so swapping one call for the other still
         * compiles while changing the target.
         */
        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) = GlobalNavDirections.openLeadActivity(lead, note)

        @CheckResult
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) = GlobalNavDirections.openLeadNote(lead, note)

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.openRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here, while openAcceptedOpportunity takes a Long srOid, so a value held
         * as Long must be converted before it is passed to this one.
         */
        @CheckResult
        fun openIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.openIntentData(
            data,
            fromHomePage,
            srOid
        )

        @CheckResult
        fun openHome() = GlobalNavDirections.openHome()

        @CheckResult
        fun openAcceptedOpportunity(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.openAcceptedOpportunity(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        @CheckResult
        fun openPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ) = GlobalNavDirections.openPotentialLead(
            category,
            potLeadId
        )

        /**
         * autoAccept and autoDecline are both Booleans forwarded by position, so their order must
         * match GlobalNavDirections.openLeadDecision exactly; both default to false.
         */
        @CheckResult
        fun openLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ) = GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)

        @CheckResult
        fun openMessageDialog(
            title: String = "",
            message: String = ""
        ) = GlobalNavDirections.openMessageDialog(title, message)

        @CheckResult
        fun openOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ) = GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityOffer(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.openOpportunityOffer(opportunityLeadDTO)

        /**
         * Forwards to globalOpenWelcome rather than to a function named openWelcome.
         */
        @CheckResult
        fun openWelcome() = GlobalNavDirections.globalOpenWelcome()

        /**
         * Four Booleans and then three Strings are forwarded by position. If the target reordered
         * parameters of the same type, this would still compile but send each flag or string to
         * the wrong parameter. Named arguments at call sites protect only the caller's side of
         * this wrapper.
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
        ) = GlobalNavDirections.openConversation(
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
         * Forwards to goToProfessionalListFragment, passing fromRecommendations through unchanged.
         */
        @CheckResult
        fun openRecommendedPros(fromRecommendations: Boolean = false) =
            GlobalNavDirections.goToProfessionalListFragment(fromRecommendations)

        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        /**
         * The name describes the argument, not the target: this forwards showBackArrow to
         * GlobalNavDirections.openMessageList.
         */
        @CheckResult
        fun openWithBackArrow(showBackArrow: Boolean = false) =
            GlobalNavDirections.openMessageList(showBackArrow)

        @CheckResult
        fun openLead(leadId: Long = 0L) = GlobalNavDirections.globalOpenLead(leadId)

        /**
         * ssoCode defaults to null, and that null is passed through as is beside parseSsoCode and
         * fromBottomNav, which both default to false.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.globalOpenContacts(contactInfos)

        @CheckResult
        fun openProfile() = GlobalNavDirections.goToProfile()

        @CheckResult
        fun openInbox() = GlobalNavDirections.globalOpenInbox()

        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.openLogin(loginDTO)

        @CheckResult
        fun openEmailVerification(email: String = "") =
            GlobalNavDirections.globalOpenEmailVerification(email)

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.openReviewDetails(reviewDetails)

        /**
         * Forwards to home_nav_to_calendar, so a search for a calendar function in
         * GlobalNavDirections must use that name.
         */
        @CheckResult
        fun openCalendar() = GlobalNavDirections.home_nav_to_calendar()

        @CheckResult
        fun openTemplatedMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.globalOpenTemplatedMessage(spLead, leadActivity, template)

        @CheckResult
        fun openReviews() = GlobalNavDirections.openReviews()

        /**
         * openQuotes reaches goToProposalsFragment, not a function named after quotes.
         */
        @CheckResult
        fun openQuotes() = GlobalNavDirections.goToProposalsFragment()

        @CheckResult
        fun openLeadDetail(lead: SpLead? = null) = GlobalNavDirections.globalOpenLeadDetail(lead)

        @CheckResult
        fun openJobs() = GlobalNavDirections.openJobs()

        @CheckResult
        fun openLeadProposal(spLead: SpLead? = null) =
            GlobalNavDirections.globalOpenLeadProposal(spLead)

        @CheckResult
        fun openSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.openSearch(isSortIntent, leadSearchContext)

        /**
         * This builds the result of goToProfessionalInboxDetailPhoneCallFragment, handing
         * originValue through with a default of 0.
         */
        @CheckResult
        fun openOrigin(originValue: Int = 0) = GlobalNavDirections.goToProfessionalInboxDetailPhoneCallFragment(originValue)

        /**
         * Both ids default to -1L, unlike openLead, whose leadId defaults to 0L, so an omitted id
         * here reaches GlobalNavDirections as -1.
         */
        @CheckResult
        fun openLeadSr(leadId: Long = -1L, srOid: Long = -1L) =
            GlobalNavDirections.globalOpenLeadSr(leadId, srOid)

        @CheckResult
        fun openCvr(isCvr: Boolean = false) =
            GlobalNavDirections.goToProfileOptionsCvrFragmentDestination(isCvr)

        @CheckResult
        fun openAutomations(
            navigateToAutomationsTab: Boolean = false
        ) = GlobalNavDirections.view_automations(navigateToAutomationsTab)

        /**
         * Forwards to handleWebBrowserAction. token and pushLinkToken are both Strings that
         * default to empty, so their order must match the target's, or the two would swap without
         * any compile error.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) = GlobalNavDirections.handleWebBrowserAction(
            token, pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * Three Long ids default to -1L and four Booleans default to false. For example,
         * openLeadTemplate(leadId = 5L) forwards (5, -1, -1, false, false, false, false) to
         * home_to_send_lead_messaage_follow_up.
         */
        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) = GlobalNavDirections.home_to_send_lead_messaage_follow_up(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        @CheckResult
        fun openNotifications() = GlobalNavDirections.goToNotificationsFragment()

        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.globalOpenLeadMessaging(spLead, message)

        /**
         * Unlike openSearch, which takes isSortIntent and calls openSearch, this passes
         * clearFilter with the same optional LeadSearchContext to globalOpenLeadSearch.
         */
        @CheckResult fun openFilteredSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.globalOpenLeadSearch(clearFilter, leadSearchContext)
    }
}
