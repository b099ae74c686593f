/*
 * Builds the navigation actions used by the messaging screens and keeps no state. Each companion
 * function takes optional arguments, passes them unchanged and in the same order to one
 * GlobalNavDirections factory, and returns the resulting NavDirections to the caller. The private
 * constructor leaves the companion as the only entry point. Every parameter has a default, so
 * callers name only the values they need, and the rest arrive as false, 0, -1, an empty string or
 * null. No call depends on another, so they can be made in any order.
 */
package com.norrino.pros.messaging.v2.ui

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

/**
 * Navigation actions available from the messaging screens; each one returns the
 * matching global action from [GlobalNavDirections].
 */
@Instrumented
class MessagingNavigator private constructor() {

    /**
     * The functions live on the companion, so they are called as MessagingNavigator.openInbox()
     * and so on; there is no instance.
     */
    companion object {
        /**
         * No arguments are passed, so the target gets only what the new-membership-tips action
         * itself supplies.
         */
        fun openDashboard(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        /**
         * openLeadNote and openLeadActivity take the same two nullable arguments but build
         * different actions, actionToNote and actionToNoteFragment. Choose between them by
         * destination, not by argument shape. A call with no arguments forwards two nulls.
         */
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        /**
         * The flag goes straight through, so with the default the notification-settings target
         * receives false.
         */
        fun openRecommendationsFlow(
            isFromRecommendations: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        /**
         * openOpportunityIntent() with no arguments forwards (null, false, 0). A caller that knows
         * the request must set srOid, or the target sees 0.
         */
        fun openOpportunityIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        fun openLeadsHub(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        /**
         * Here srOid is a Long, but in openOpportunityIntent it is an Int. A request id moved
         * between the two paths must be converted.
         */
        fun openAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        /**
         * Both Ints go by position. For example, openPotentialLead(3, 42) sends category 3 and
         * potLeadId 42. Swapping the two still compiles but sends the values to the wrong
         * parameters.
         */
        fun openPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        /**
         * Both flags are forwarded exactly as given, with no check between them.
         */
        fun openLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        /**
         * The defaults are empty strings rather than null, so the error-dialog action always
         * receives a non-null title and message.
         */
        fun showMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        /**
         * openOpportunityDetail and openOpportunityInfo take the same nullable DTO but lead to
         * different actions: expired here, pending in openOpportunityInfo.
         */
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        fun openOpportunityInfo(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        fun openLeadsTab(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * Nine values go by position to actionToProMessageThreadContainer, four Booleans and then
         * three Strings in a row, so this order must match that action. For example,
         * openConversation(isDeepLink = true, conversationSid = "CH1") forwards false, true,
         * false, false, "CH1", "", "", null, null.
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
        ): NavDirections {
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

        fun openRecommendedLeads(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        /**
         * reviewId defaults to "" while review defaults to null. A call that sets neither gives
         * the target no review to work from.
         */
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        fun openScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        /**
         * leadId defaults to 0 here. openLeadOpportunity and openLeadStatusChange default their
         * ids to -1, so an unset id arrives as 0 on this path and -1 on those.
         */
        fun openLead(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        /**
         * ssoCode is nullable and defaults to null, unlike most Strings in this object, which
         * default to "". The target therefore has to accept a missing code.
         */
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * The array is optional. With the default, the add-number action receives null rather than
         * an empty array.
         */
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        fun openMainScreen(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        fun openInbox(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        fun openLogin(
            loginDTO: SpLoginDTO? = null
        ): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        /**
         * An omitted email arrives as "", not null.
         */
        fun openEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        /**
         * With no argument, the review-details action receives null.
         */
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        fun openLeadsList(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        /**
         * All three arguments are nullable and forwarded in the order lead, activity, template.
         */
        fun openLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        /**
         * This calls actionToLeadsList with no arguments, so it relies on whatever defaults that
         * action declares. openLeadSearchFilter reaches the same action with clearFilter and
         * leadSearchContext set explicitly.
         */
        fun openPipeline(): NavDirections {
            return GlobalNavDirections.actionToLeadsList()
        }

        fun openSearch(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        /**
         * A null lead is allowed and passed on to the template chooser as is.
         */
        fun openLeadChat(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        /**
         * This returns the same settings action as openSettings, so the two produce equal
         * directions.
         */
        fun openProfile(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        fun openLeadSummary(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        /**
         * This has the same argument shape as openLeadSearchFilter but leads to the
         * filter-and-sort action instead of the leads list.
         */
        fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        /**
         * originValue is a plain Int forwarded untouched, and 0 is used when none is given.
         */
        fun openFromOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        /**
         * Both ids default to -1 rather than 0, so openLeadOpportunity() forwards (-1, -1).
         */
        fun openLeadOpportunity(
            leadId: Long = -1,
            srOid: Long = -1
        ): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        /**
         * With the default, the bottom-sheet action receives isCvr as false.
         */
        fun openCvrFlow(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        /**
         * Only when this is true does the inbox-container action receive a request for the
         * automations tab. Otherwise it gets false.
         */
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        /**
         * token and pushLinkToken are both Strings passed by position, so openPushLink("a", "b")
         * sets token to "a" and pushLinkToken to "b". Naming the arguments avoids a silent swap.
         */
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        fun openLeadStatusChange(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            // Three Longs and then four Booleans are passed by position, so this order must match
            // GlobalNavDirections.actionToLeadDetails exactly. A swapped pair would still
            // compile.
            return GlobalNavDirections.actionToLeadDetails(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )
        }

        fun openSettings(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        /**
         * Both arguments default to null and are forwarded in the order lead, then message.
         */
        fun openLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        /**
         * With the defaults, openLeadSearchFilter() forwards (false, null) to the same leads-list
         * action that openPipeline uses.
         */
        fun openLeadSearchFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
