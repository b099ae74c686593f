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
    /**
     * Each function passes its arguments to GlobalNavDirections in the same order. The defaults
     * here are evaluated and passed explicitly, so the defaults in GlobalNavDirections never apply
     * on this path. Changing what an omitted argument means has to happen here.
     */
    companion object {
        fun myActionGlobalToHome() : NavDirections {
            return GlobalNavDirections.actionToHome()
        }

        /**
         * lead and note are both optional. A call with no arguments passes two nulls.
         */
        fun myActionGlobalToLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(lead, note)
        }

        fun myActionGlobalToLeadActivityNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadActivityNote(lead, note)
        }

        fun myActionGlobalToRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRecommendations(isFromRecommendations)
        }

        /**
         * An omitted srOid is passed as 0, together with a null data and fromHomePage false.
         */
        fun myActionGlobalToIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToIntentData(data, fromHomePage, srOid)
        }

        fun myActionGlobalToSettings(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        /**
         * srOid is a Long here but an Int in myActionGlobalToIntentData. Moving a value between
         * the two needs an explicit conversion.
         */
        fun myActionGlobalToAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.actionToAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        fun myActionGlobalToPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToPotentialLead(category, potLeadId)
        }

        fun myActionGlobalToLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToLeadDecision(leadId, autoAccept, autoDecline)
        }

        /**
         * Both default to "", so a call with no arguments still passes an empty title and message.
         */
        fun myActionGlobalToMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToMessageDialog(title, message)
        }

        fun myActionGlobalToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityDetail(opportunityLeadDTO)
        }

        fun myActionGlobalToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLead(opportunityLeadDTO)
        }

        fun myActionGlobalToInbox(): NavDirections {
            return GlobalNavDirections.actionToInbox()
        }

        /**
         * Nine parameters are passed by position, and four of them are adjacent Booleans. Swapping
         * two of them in either list still compiles, so keep both lists in the same order. With
         * nothing given, the strings go as "" rather than null.
         */
        fun myActionGlobalToConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToConversation(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        fun myActionGlobalToLeadsTab(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToLeadsTab(fromRecommendations)
        }

        fun myActionGlobalToReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToReviewDetail(review, reviewId, fromBottomNav)
        }

        fun myActionGlobalToBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToBackArrowScreen(showBackArrow)
        }

        fun myActionGlobalToLeadById(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToLeadById(leadId)
        }

        /**
         * ssoCode defaults to null, unlike the other String parameters in this class, which
         * default to "".
         */
        fun myActionGlobalToSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        fun myActionGlobalToContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToContactInfo(contactInfos)
        }

        fun myActionGlobalToSignIn(): NavDirections {
            return GlobalNavDirections.actionToSignIn()
        }

        fun myActionGlobalToSupport(): NavDirections {
            return GlobalNavDirections.actionToSupport()
        }

        fun myActionGlobalToLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToLogin(loginDTO)
        }

        fun myActionGlobalToEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToEmailVerification(email)
        }

        fun myActionGlobalToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        fun myActionGlobalToMenu(): NavDirections {
            return GlobalNavDirections.actionToMenu()
        }

        fun myActionGlobalToLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.actionToLeadTemplate(spLead, leadActivity, template)
        }

        fun myActionGlobalToHistory(): NavDirections {
            return GlobalNavDirections.actionToHistory()
        }

        fun myActionGlobalToSchedule(): NavDirections {
            return GlobalNavDirections.actionToSchedule()
        }

        fun myActionGlobalToLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToLeadSummary(lead)
        }

        fun myActionGlobalToOnboarding(): NavDirections {
            return GlobalNavDirections.actionToOnboarding()
        }

        fun myActionGlobalToLeadPricing(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToLeadPricing(spLead)
        }

        fun myActionGlobalToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadSearch(isSortIntent, leadSearchContext)
        }

        fun myActionGlobalToOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOrigin(originValue)
        }

        /**
         * Omitted IDs here default to -1, whereas myActionGlobalToLeadById and
         * myActionGlobalToLeadDecision default to 0. An omitted ID therefore arrives as -1 for
         * this action.
         */
        fun myActionGlobalToLeadAndOpportunity(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.actionToLeadAndOpportunity(leadId, srOid)
        }

        fun myActionGlobalToCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToCvr(isCvr)
        }

        fun myActionGlobalToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAutomations(navigateToAutomationsTab)
        }

        /**
         * token and pushLinkToken are adjacent Strings, so swapped arguments still compile. Named
         * arguments at call sites avoid this.
         */
        fun myActionGlobalToPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToPushLink(token, pushLinkToken, appInterrupt, pushNotification)
        }

        /**
         * All three IDs follow the same -1 default. The four Booleans are passed by position, so
         * their order matters here just as it does in myActionGlobalToConversation.
         */
        fun myActionGlobalToJobStatus(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToJobStatus(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        fun myActionGlobalToSearch(): NavDirections {
            return GlobalNavDirections.actionToSearch()
        }

        fun myActionGlobalToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessage(spLead, message)
        }

        fun myActionGlobalToClearFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToClearFilter(clearFilter, leadSearchContext)
        }
    }
}
