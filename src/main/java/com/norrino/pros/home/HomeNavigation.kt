package com.norrino.pros.home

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
 * Private constructor with only a companion, so this is never instantiated and every call is
 * HomeNavigation.navigateToX(...). Each method only builds a NavDirections; nothing navigates
 * until the caller hands it to a NavController. Every argument is passed explicitly, so the
 * defaults declared here are the ones that apply, never any defaults on the GlobalNavDirections
 * side.
 */
class HomeNavigation private constructor() {
    companion object {
        fun navigateToHomeDefault(): NavDirections =
            GlobalNavDirections.navigateToHomeDefault()

        /**
         * navigateToLeadNote takes the same two nullable arguments, so picking the wrong one of
         * the pair still compiles.
         */
        fun navigateToLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.navigateToLeadActivity(lead, note)

        fun navigateToLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.navigateToLeadNote(lead, note)

        fun navigateToRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here but a Long in navigateToAcceptedLead, so any conversion between the
         * two is up to the caller.
         */
        fun navigateToIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections =
            GlobalNavDirections.navigateToIntent(data, fromHomePage, srOid)

        fun navigateToRoot(): NavDirections =
            GlobalNavDirections.navigateToRoot()

        fun navigateToAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.navigateToAcceptedLead(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        fun navigateToPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.navigateToPotLead(category, potLeadId)

        fun navigateToLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToLeadAutoAction(leadId, autoAccept, autoDecline)

        fun navigateToMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.navigateToMessageDialog(title, message)

        fun navigateToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.navigateToOpportunityDetail(opportunityLeadDTO)

        fun navigateToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.navigateToOpportunityLead(opportunityLeadDTO)

        fun navigateToOpportunities(): NavDirections =
            GlobalNavDirections.navigateToOpportunities()

        /**
         * The same positional rule applies here, with four Booleans and then three Strings in a
         * row before metadata and spLead. Any omitted String is sent as an empty string.
         */
        fun navigateToConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.navigateToConversation(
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

        fun navigateToReviews(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToReviews(fromRecommendations)

        fun navigateToReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.navigateToReview(review, reviewId, fromBottomNav)

        fun navigateToHomeWithBackArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.navigateToHomeWithBackArrow(showBackArrow)

        fun navigateToLead(leadId: Long = 0L): NavDirections =
            GlobalNavDirections.navigateToLead(leadId)

        /**
         * ssoCode is the only String parameter in this object that is nullable and defaults to
         * null. Every other String defaults to an empty string.
         */
        fun navigateToSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.navigateToSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        fun navigateToContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.navigateToContacts(contactInfos)

        fun navigateToSchedule(): NavDirections =
            GlobalNavDirections.navigateToSchedule()

        fun navigateToAccount(): NavDirections =
            GlobalNavDirections.navigateToAccount()

        fun navigateToLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.navigateToLogin(loginDTO)

        fun navigateToEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.navigateToEmailVerification(email)

        fun navigateToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.navigateToReviewDetails(reviewDetails)

        fun navigateToLeadList(): NavDirections =
            GlobalNavDirections.navigateToLeadList()

        fun navigateToLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.navigateToLeadMessage(spLead, leadActivity, template)

        fun navigateToInbox(): NavDirections =
            GlobalNavDirections.navigateToInbox()

        fun navigateToSearch(): NavDirections =
            GlobalNavDirections.navigateToSearch()

        fun navigateToLeadDetail(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.navigateToLeadDetail(lead)

        fun navigateToProfileEdit(): NavDirections =
            GlobalNavDirections.navigateToProfileEdit()

        fun navigateToLeadSummary(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.navigateToLeadSummary(spLead)

        fun navigateToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.navigateToLeadSearch(isSortIntent, leadSearchContext)

        fun navigateToOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.navigateToOrigin(originValue)

        /**
         * Omitted ids default to -1L here and in navigateToLeadStatus, while navigateToLead,
         * navigateToAcceptedLead and navigateToLeadAutoAction default to 0. A caller that relies
         * on the default gets whichever value this wrapper sets.
         */
        fun navigateToLeadSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections = GlobalNavDirections.navigateToLeadSr(leadId, srOid)

        fun navigateToCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.navigateToCvr(isCvr)

        fun navigateToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.navigateToAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings forwarded by position, so swapping them at
         * either end still compiles.
         */
        fun navigateToPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.navigateToPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Arguments are forwarded by position. Three Longs followed by four Booleans share types,
         * so reordering either signature still compiles and silently swaps values. Keep this order
         * matched to GlobalNavDirections.navigateToLeadStatus. Omitted ids are sent as -1L.
         */
        fun navigateToLeadStatus(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.navigateToLeadStatus(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        fun navigateToMyJobs(): NavDirections = GlobalNavDirections.navigateToMyJobs()

        fun navigateToLeadChat(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.navigateToLeadChat(spLead, message)

        fun navigateToClearedSearch(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.navigateToClearedSearch(clearFilter, leadSearchContext)
    }
}
