/*
 * Builds navigation requests for the settings screen with the AndroidX Navigation NavDirections
 * contract. Four nested data classes each pair a fixed settings action id with one Boolean
 * argument written into a Bundle. The companion object's factory functions do one of three things:
 * construct one of those classes, wrap a settings action id in ActionOnlyNavDirections, or forward
 * their parameters in order to a GlobalNavDirections helper. Callers take the returned
 * NavDirections and pass it to a NavController; no navigation happens and no state is kept here.
 */
package com.norrino.pros.settings.mainpage

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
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
 * The private constructor leaves no way to create instances, so callers use only the nested
 * classes and the companion functions.
 */
class SettingsFragmentDirections private constructor() {

    /**
     * Carries one flag under the key "isFromRecommendations". Because it is a data class, two
     * instances holding the same flag compare equal and share a hash code.
     */
    data class ActionSettingsFragmentToNotificationSettings(val isFromRecommendations: Boolean = false) :
        NavDirections {
        /**
         * Fixed per class, so the flag is the only thing that varies between instances; the id
         * must exist as an action in the navigation graph the controller is using.
         */
        override val actionId: Int = R.id.action_settingsFragment_to_notificationSettings

        /**
         * A getter rather than a stored value, so each read builds a new Bundle; changing a Bundle
         * returned earlier does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key string must match the argument name declared on the destination, or the
                // destination will not find the value and falls back to its own default.
                result.putBoolean("isFromRecommendations", this.isFromRecommendations)
                return result
            }
    }

    /**
     * Same shape as the class above, but the key is "fromRecommendations" without the "is" prefix,
     * so the receiving destination has to read that exact spelling.
     */
    data class ActionSettingsFragmentToProfileOverviewFragment(val fromRecommendations: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_profileOverviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromRecommendations", this.fromRecommendations)
                return result
            }
    }

    /**
     * Uses the same "isFromRecommendations" key as the notification-settings class; only the
     * action id differs.
     */
    data class ActionSettingsFragmentToServiceLocationsFragment(val isFromRecommendations: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_serviceLocationsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromRecommendations", this.isFromRecommendations)
                return result
            }
    }

    /**
     * Same one-flag pattern again: with the default, toServicesOffered() yields a Bundle holding
     * isFromRecommendations=false.
     */
    data class ActionSettingsFragmentToServicesOfferedFragment(val isFromRecommendations: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_servicesOfferedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromRecommendations", this.isFromRecommendations)
                return result
            }
    }

    companion object {
        @CheckResult
        fun toGlobalAction(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()
        /**
         * Both arguments are nullable and default to null, and they are handed to actionToNote
         * unchanged.
         */
        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNote(lead, note)
        @CheckResult
        fun toNotificationSettings(isFromRecommendations: Boolean = false): NavDirections =
            ActionSettingsFragmentToNotificationSettings(isFromRecommendations)
        @CheckResult
        fun toLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToNoteFragment(lead, note)
        @CheckResult
        fun toProfileOverview(fromRecommendations: Boolean = false): NavDirections =
            ActionSettingsFragmentToProfileOverviewFragment(fromRecommendations)
        @CheckResult
        fun toRecommendationsFlow(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        @CheckResult
        fun toServiceLocations(isFromRecommendations: Boolean = false): NavDirections =
            ActionSettingsFragmentToServiceLocationsFragment(isFromRecommendations)
        /**
         * Forwards data, fromHomePage and srOid in that order; srOid is an Int here and defaults
         * to 0.
         */
        @CheckResult
        fun toOpportunityIntent(
            data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0
        ): NavDirections =
            GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        @CheckResult
        fun toServicesOffered(isFromRecommendations: Boolean = false): NavDirections =
            ActionSettingsFragmentToServicesOfferedFragment(isFromRecommendations)
        @CheckResult
        fun toLeadsHome(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()
        @CheckResult
        fun toAccountSettings(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Here srOid is a Long defaulting to 0, unlike the Int in toOpportunityIntent, so callers
         * holding one type must convert for the other.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        /**
         * Both Int arguments default to 0 and are passed positionally, so swapping category and
         * potLeadId would still compile.
         */
        @CheckResult
        fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        @CheckResult
        fun toLeadDecision(
            leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        /**
         * Both texts default to the empty string rather than null, so the helper always receives
         * non-null Strings.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.actionToOpportunityLeadError(title, message)
        @CheckResult
        fun toOpportunityLead(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        @CheckResult
        fun toHomeScreen(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()
        /**
         * All nine parameters are forwarded positionally. Four are Booleans and three are Strings,
         * so reordering either the parameters or the call arguments would compile and silently
         * send values under the wrong names.
         */
        @CheckResult
        fun toTextMessage(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink,
            populatedMessage, metadata, spLead
        )
        @CheckResult
        fun toRecommendations(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        /**
         * review and reviewId are independent and both forwarded; with defaults the helper
         * receives a null review and an empty id.
         */
        @CheckResult
        fun toReviewById(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        @CheckResult
        fun toLeadDetail(leadId: Long = 0): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)
        /**
         * ssoCode is the one nullable String here and defaults to null, while parseSsoCode and
         * fromBottomNav default to false.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        /**
         * The array reference is handed over as is, or null by default.
         */
        @CheckResult
        fun toContactInfos(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        @CheckResult
        fun toFeatureHome(): NavDirections = GlobalNavDirections.actionToRecommendations()
        @CheckResult
        fun toGetStarted(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()
        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionToResetPassword(loginDTO)
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.actionToDeleteAccount(email)
        @CheckResult
        fun toReviewDetail(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.actionToReviewDetails(reviewDetails)
        @CheckResult
        fun toDefaultFlow(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections =
            GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        @CheckResult
        fun toLeadList(): NavDirections = GlobalNavDirections.actionToReviewsList()
        @CheckResult
        fun toLeadSummary(): NavDirections = GlobalNavDirections.actionToSearchLeads()
        @CheckResult
        fun toLeadOverview(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)
        @CheckResult
        fun toSearchFilters(): NavDirections = GlobalNavDirections.actionToSettings()
        @CheckResult
        fun toLeadActions(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        /**
         * isSortIntent and leadSearchContext are forwarded in order; the context may be null.
         */
        @CheckResult
        fun toLeadSort(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        /**
         * Both ids default to -1 instead of 0, so a call with no arguments passes -1 for each.
         */
        @CheckResult
        fun toLeadAndOpportunity(
            leadId: Long = -1,
            srOid: Long = -1
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(
            leadId, srOid
        )
        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        /**
         * token and pushLinkToken are both Strings defaulting to empty, and they are placed by
         * position, so their order at the call matters.
         */
        @CheckResult
        fun toPushLink(
            token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(
            token, pushLinkToken, appInterrupt, pushNotification
        )

        /**
         * Forwards seven values in a fixed order: three Long ids, each defaulting to -1, then four
         * Booleans defaulting to false. With defaults the helper gets (-1, -1, -1, false, false,
         * false, false).
         */
        @CheckResult
        fun toTemplateLeadChange(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToLeadDetails(
            leadId, templateId, entryPointId, isJobDetails, isChasePush,
            isStatusChange, changedPro
        )

        /**
         * ActionOnlyNavDirections carries only the action id and an empty Bundle, so the
         * destination gets no arguments from this call.
         */
        @CheckResult
        fun toAccountInformation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountInformationFragment)
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        /**
         * Argument-free like toAccountInformation; the Billing destination must not require any
         * arguments.
         */
        @CheckResult
        fun toBilling(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_billingFragment)
        /**
         * Targets a settings action whose id names a nested graph, without arguments.
         */
        @CheckResult
        fun toConnectedNumbers(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_connected_numbers_nav_graph)
        /**
         * clearFilter defaults to false and leadSearchContext to null; both go to
         * actionToLeadsList in this order.
         */
        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        /**
         * Argument-free settings action built with ActionOnlyNavDirections.
         */
        @CheckResult
        fun toManageLeadFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageLeadFlowFragment)
        @CheckResult
        fun toManageTeam(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_manage_team_nav_graph)
        /**
         * Last of the argument-free settings actions; like the others, it only resolves if the
         * current destination or its graph defines this action id.
         */
        @CheckResult
        fun toMonthlyBudget(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_monthlyBudget)
    }
}
