/*
 * Builds navigation actions by forwarding each call's arguments, unchanged and in the same order,
 * to one factory function of GlobalNavDirections and returning the NavDirections that function
 * creates. The class holds no state, and its private constructor means it is never instantiated,
 * so callers use only the companion functions. No function here navigates by itself: the caller
 * has to pass the returned object to a NavController, and the CheckResult annotations make lint
 * flag calls that drop it. Every parameter is forwarded explicitly, so for each parameter exposed
 * here the default declared in this class decides what an omitted argument becomes.
 */
package com.norrino.pros.leads.datefilter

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
 * A simple "wrapper" class that enhances GlobalNavDirections class
 * using a companion object. All we do in this class is wrap the
 * destination generator methods in GlobalNavDirections. eg.
 *
 * GlobalNavDirections.actionToProMessageThreadContainer()
 *
 * is wrapped by
 *
 * DateFilterNavigation.openTextConversation()
 */
class DateFilterNavigation private constructor() {

    /**
     * The functions sit in the companion so call sites read DateFilterNavigation.openX() without
     * an instance. Each one returns whatever its single GlobalNavDirections call returns, with no
     * branching or checks in between.
     */
    companion object {
        /**
         * Building NavDirections has no effect until it is handed to navigate, so CheckResult lets
         * lint warn when a call's result is thrown away.
         */
        @CheckResult
        fun openRoot(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        @CheckResult
        fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        fun openLeadsTab(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun openCategory(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        @CheckResult
        fun openLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun showMessage(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityEdit(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunities(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * The three String parameters default to empty strings rather than null, while metadata
         * and spLead default to null. An omitted conversationSid therefore arrives as "".
         */
        @CheckResult
        fun openTextConversation(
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
            // Arguments are passed by position, so this order must match the parameter order of
            // GlobalNavDirections.actionToProMessageThreadContainer. Swapping two of the four Booleans or three
            // Strings still compiles but sends the wrong values.
            return GlobalNavDirections.actionToProMessageThreadContainer(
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
        }

        @CheckResult
        fun openReviewsRecommendations(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun openBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        fun openLead(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun openSettings(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun openHome(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun openProfile(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        @CheckResult
        fun openLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun openCalendar(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun openInbox(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        @CheckResult
        fun openLeadDetails(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun openSearch(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        fun openLeadQuote(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        @CheckResult
        fun openLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        @CheckResult
        fun openPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        fun openChaseLead(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            // Also positional: three Longs, then four Booleans. A misordered argument still
            // type-checks, so the order must be kept in step with
            // GlobalNavDirections.actionToLeadDetails.
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        fun openHub(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        @CheckResult
        fun openMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        @CheckResult
        fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
