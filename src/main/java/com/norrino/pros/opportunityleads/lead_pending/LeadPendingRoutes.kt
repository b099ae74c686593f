/*
 * Builds NavDirections objects for navigation from the pending-lead screen without touching a
 * NavController. Each companion function takes optional arguments with defaults and passes them
 * positionally, in the same order, to one GlobalNavDirections factory. The argument order here
 * therefore has to follow the factory signatures. Callers get the directions back and must hand
 * them to a navigation call themselves; nothing is navigated or stored here, and no state is
 * shared between calls.
 */
package com.norrino.pros.opportunityleads.lead_pending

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
 * The private constructor blocks instances, so the routes are reached only as
 * LeadPendingRoutes.toX() through the companion.
 */
class LeadPendingRoutes private constructor() {
    /** Directions reachable from the pending-lead screen; each one delegates to the global graph directions. */
    companion object {
        @CheckResult
        public fun toHome(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        @CheckResult
        public fun toLeadDetailWithActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        public fun toLeadMessage(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        public fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        @CheckResult
        public fun toRedesignIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        public fun toLeadsOverview(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        @CheckResult
        public fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification,
                acceptedInfo)
        }

        @CheckResult
        public fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        @CheckResult
        public fun toLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        public fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        @CheckResult
        public fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        public fun toOpportunityInfo(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        public fun toPendingLeads(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        @CheckResult
        public fun toConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog,
                isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        @CheckResult
        public fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        @CheckResult
        public fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        public fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        public fun toLeadDetails(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        @CheckResult
        public fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        public fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        public fun toSettings(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        public fun toSupport(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        @CheckResult
        public fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        public fun toEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        public fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        public fun toProfile(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        @CheckResult
        public fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        public fun toAutomations(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        public fun toSearch(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        @CheckResult
        public fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        public fun toInbox(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        public fun toLeadPipeline(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        @CheckResult
        public fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        public fun toLeadOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        @CheckResult
        public fun toLeadAndServiceRequest(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        public fun toCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        public fun toAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        @CheckResult
        public fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        public fun toLeadTemplateEntry(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails,
                isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        public fun toMyProfile(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        @CheckResult
        public fun toLeadChat(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        @CheckResult
        public fun toFilteredSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
