/*
 * Supplies the navigation actions available from the edit-city-on-map screen as factory functions
 * on a companion object, and the private constructor keeps the class from being instantiated. Each
 * function returns the NavDirections built by one GlobalNavDirections action, passing its own
 * parameters through positionally in the same order. The real destination and argument keys are
 * therefore those of the called global action, whatever the function name says. Every argument is
 * always passed explicitly, so the defaults declared here are what take effect, and any defaults
 * inside GlobalNavDirections are never reached through this path.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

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
 * Navigation actions reachable from the edit-city-on-map screen; each one delegates to the global actions.
 */
class EditCityOnMapFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments and forwards to actionToNewMembershipTips, so the destination is
         * whatever that global action targets.
         */
        fun myActionGlobalToHome() : NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        /**
         * Forwards lead and note to actionToNote. Both default to null, and null is what the
         * target receives when they are omitted.
         */
        fun myActionGlobalToLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        /**
         * Takes the same parameters as the function above but routes them to a different global
         * action, actionToNoteFragment.
         */
        fun myActionGlobalToLeadActivityNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        /**
         * The flag defaults to false and goes straight to actionToNotificationSettings.
         */
        fun myActionGlobalToRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        /**
         * srOid is an Int here, unlike the Long srOid taken by the accepted-lead and
         * lead-and-opportunity functions, so its value must fit the Int range.
         */
        fun myActionGlobalToIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        fun myActionGlobalToSettings(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        /**
         * srOid defaults to 0 and acceptedInfo to null, and all four values reach
         * actionToOpportunityLeadAccept in declaration order.
         */
        fun myActionGlobalToAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        fun myActionGlobalToPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        /**
         * With every argument omitted, actionToOpportunityLeadDetails receives leadId 0,
         * autoAccept false and autoDecline false.
         */
        fun myActionGlobalToLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        /**
         * Title and message default to empty strings rather than null, so the target always
         * receives non-null text.
         */
        fun myActionGlobalToMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        /**
         * This function and the next take the same OpportunityDetailDto parameter but forward to
         * different global actions, the expired one here and the pending one next. Choose between
         * them by target, not by name.
         */
        fun myActionGlobalToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        fun myActionGlobalToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        fun myActionGlobalToInbox(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * Nine values are forwarded positionally. Several neighbours share a type, either Boolean
         * or String, so reordering parameters in either declaration would swap values without a
         * compile error.
         */
        fun myActionGlobalToConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        fun myActionGlobalToLeadsTab(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        /**
         * Omitting both arguments sends a null review and an empty reviewId to
         * actionToAddEditReviewComment.
         */
        fun myActionGlobalToReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        fun myActionGlobalToBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        /**
         * leadId defaults to 0 here, whereas the lead-and-opportunity and job-status functions
         * default their ids to -1.
         */
        fun myActionGlobalToLeadById(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        /**
         * ssoCode is the only nullable String parameter in this object and defaults to null. Both
         * flags default to false.
         */
        fun myActionGlobalToSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * The optional array, null by default, is handed on as-is without being copied here.
         */
        fun myActionGlobalToContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        fun myActionGlobalToSignIn(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        fun myActionGlobalToSupport(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        /**
         * loginDTO defaults to null and is passed to actionToResetPassword.
         */
        fun myActionGlobalToLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        /**
         * email defaults to an empty string and is passed to actionToDeleteAccount.
         */
        fun myActionGlobalToEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        fun myActionGlobalToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        fun myActionGlobalToMenu(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        /**
         * All three values are optional and are forwarded in order to actionToEmailCompose.
         */
        fun myActionGlobalToLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        fun myActionGlobalToHistory(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        fun myActionGlobalToSchedule(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        fun myActionGlobalToLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        fun myActionGlobalToOnboarding(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        /**
         * spLead, null if omitted, is handed to actionToCreditRequestNavGraph.
         */
        fun myActionGlobalToLeadPricing(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        /**
         * Omitting both arguments sends isSortIntent false and a null LeadSearchContext to
         * actionToFilterAndSort.
         */
        fun myActionGlobalToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        /**
         * originValue defaults to 0 and is forwarded unchanged.
         */
        fun myActionGlobalToOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        /**
         * Both ids default to -1, so a caller that omits them passes -1 for leadId and srOid to
         * actionToIcSdsAlreadyAccepted.
         */
        fun myActionGlobalToLeadAndOpportunity(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        fun myActionGlobalToCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        fun myActionGlobalToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        /**
         * token and pushLinkToken are adjacent String parameters passed positionally, so mixing
         * them up at a call site compiles without warning.
         */
        fun myActionGlobalToPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        /**
         * Three Long ids default to -1 and four flags default to false. Calling with only leadId
         * 42 sends 42, -1, -1 and four false flags to actionToLeadDetails.
         */
        fun myActionGlobalToJobStatus(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        fun myActionGlobalToSearch(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        fun myActionGlobalToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        /**
         * Has the same shape as myActionGlobalToLeadSearch, a Boolean followed by a
         * LeadSearchContext, but routes to actionToLeadsList.
         */
        fun myActionGlobalToClearFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
