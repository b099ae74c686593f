/*
 * Gathers factory functions that each build a NavDirections from GlobalNavDirections, filling in
 * default argument values so callers can omit any parameter. The class has no instances and keeps
 * no state, so the functions can be called in any order and each call returns a new directions
 * object. Building directions does not navigate; the caller must hand the result to a navigation
 * controller. The destination is set by the GlobalNavDirections action each function calls, not by
 * the function's own name, so check the forwarded action before reusing a function for a new
 * screen.
 */
package com.norrino.pros.opportunityleads.lead_expired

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

@Instrumented
class LeadExpiredNavigation private constructor() {

    // Every action delegates to the global navigation actions.
    companion object {
        @CheckResult
        fun navigateToDefault(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        @CheckResult
        fun navigateToLeadDetail(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        fun navigateToLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        fun navigateToRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        @CheckResult
        fun navigateToIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        fun navigateToLeadsTab(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        @CheckResult
        fun navigateToAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            // Arguments are passed by position, so this order must match the action's parameters.
            // The two Booleans share a type, so swapping them would still compile.
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun navigateToPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        @CheckResult
        fun navigateToLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun navigateToMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        @CheckResult
        fun navigateToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun navigateToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun navigateToLeadsList(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        @CheckResult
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
        ): NavDirections {
            return GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        @CheckResult
        fun navigateToRecommendationsList(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        @CheckResult
        fun navigateToReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun navigateToNavigationBar(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        fun navigateToLeadById(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        @CheckResult
        fun navigateToSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun navigateToContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun navigateToProfile(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun navigateToHomeRoot(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        @CheckResult
        fun navigateToLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        fun navigateToEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        fun navigateToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun navigateToSettings(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        @CheckResult
        fun navigateToLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun navigateToAutomations(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun navigateToInbox(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        @CheckResult
        fun navigateToLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun navigateToOnboarding(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        fun navigateToLeadPayment(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        @CheckResult
        fun navigateToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun navigateToOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        @CheckResult
        fun navigateToLeadReview(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        fun navigateToCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun navigateToAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        @CheckResult
        fun navigateToPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        fun navigateToChaseLead(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        fun navigateToSplash(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        @CheckResult
        fun navigateToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        @CheckResult
        fun navigateToFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
