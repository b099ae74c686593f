/*
 * Builds navigation directions for the billing and payments screen through static factory methods
 * on a class that cannot be instantiated. The first two methods wrap generated action ids in
 * action-only directions. Every other method passes its arguments unchanged, in the same
 * positional order, to the GlobalNavDirections method of the same name and returns that result. No
 * state is kept, so the methods can be called in any order. Each method carries CheckResult, so a
 * caller that drops the returned directions gets a lint warning.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO

/**
 * The private constructor makes the companion object the only way to reach these factories:
 * callers write BillingAndPaymentNavigation.openMonthlyBudget() and never create an instance.
 */
@Instrumented
class BillingAndPaymentNavigation private constructor() {
    @Instrumented
    companion object {
        /**
         * ActionOnlyNavDirections holds only the action id and an empty argument bundle, so
         * nothing is passed along with this action.
         */
        @CheckResult
        fun openBillingStatements(): NavDirections =
            ActionOnlyNavDirections(R.id.action_billingAndPaymentsFragmentV2_to_billingStatementsFragment2)
        /**
         * Like openBillingStatements, this passes no arguments; only the action id from the
         * generated R class differs.
         */
        @CheckResult
        fun openMonthlyBudget(): NavDirections =
            ActionOnlyNavDirections(R.id.action_billingAndPaymentsFragmentV2_to_monthlyBudget)
        /**
         * The defaults are applied here, so a call with no arguments forwards clearFilter false
         * and a null leadSearchContext explicitly, and the defaults of GlobalNavDirections are
         * never used for these values.
         */
        @CheckResult
        fun toLeadSearchFiltered(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.toLeadSearchFiltered(clearFilter, leadSearchContext)
        @CheckResult
        fun toDefaultLeads() = GlobalNavDirections.toDefaultLeads()
        @CheckResult
        fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.toLeadActivity(lead, note)
        /**
         * The fully qualified SpLead is the same type as the imported one, so this accepts the
         * same lead objects as toLeadActivity.
         */
        @CheckResult
        fun toLeadNote(lead: com.norrino.pros.data.SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.toLeadNote(lead, note)
        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.toRecommendations(isFromRecommendations)
        /**
         * srOid here is an Int defaulting to 0, while toAcceptedLead takes a Long. A Long id must
         * be converted before it is passed here, and values above Int.MAX_VALUE do not fit.
         */
        @CheckResult
        fun toIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.toIntentData(data, fromHomePage, srOid)
        @CheckResult
        fun toIntentHome() = GlobalNavDirections.toIntentHome()
        /**
         * Arguments are forwarded by position, so toAcceptedLead(42) passes 42L followed by false,
         * false and null.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0,
                           outsideCoverageArea: Boolean = false,
                           isFromPushNotification: Boolean = false,
                           acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.toAcceptedLead(srOid,outsideCoverageArea,isFromPushNotification,acceptedInfo)
        @CheckResult
        fun toCategoryPotLead(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.toCategoryPotLead(category, potLeadId)
        @CheckResult
        fun toLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) = GlobalNavDirections.toLeadAutoAction(leadId, autoAccept, autoDecline)
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.toMessageDialog(title, message)
        /**
         * toOpportunityDetail and toOpportunityLead take the same DTO type and forward it to
         * different GlobalNavDirections methods, so calling the wrong one still compiles.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto? = null) = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto? = null) = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        @CheckResult
        fun toDefaultDestination() = GlobalNavDirections.toDefaultDestination()
        /**
         * Nine values are forwarded by position, including four Booleans in a row and three
         * Strings in a row. Reordering one parameter list without the other still compiles but
         * silently swaps flags or text, so named arguments at call sites are safer.
         */
        @CheckResult
        fun toConversation(isFromPipeline: Boolean = false,
                           isDeepLink: Boolean = false,
                           isFromTemplateDialog: Boolean = false,
                           isPushNotification: Boolean = false,
                           conversationSid: String = "",
                           pushLink: String = "",
                           populatedMessage: String = "",
                           metadata: TextMessageMetadata? = null,
                           spLead: SpLead? = null) = GlobalNavDirections.toConversation(isFromPipeline,isDeepLink,isFromTemplateDialog,isPushNotification,conversationSid,pushLink,populatedMessage,metadata,spLead)
        @CheckResult
        fun toRecommendationsFlow(fromRecommendations: Boolean = false) = GlobalNavDirections.toRecommendationsFlow(fromRecommendations)
        @CheckResult
        fun toReviewDetails(review: Review? = null, reviewId: String = "",fromBottomNav: Boolean = false) = GlobalNavDirections.toReviewDetails(review, reviewId,fromBottomNav)
        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false) = GlobalNavDirections.toScreenWithBackArrow(showBackArrow)
        /**
         * leadId defaults to 0 here, while toLeadOpportunity and toLeadTemplateEntry default their
         * ids to -1L. Leaving the id out therefore forwards a different value depending on which
         * factory is called.
         */
        @CheckResult
        fun toLeadDetails(leadId: Long = 0) = GlobalNavDirections.toLeadDetails(leadId)
        /**
         * ssoCode is the only nullable String parameter among these factories; every other String
         * parameter is non-null.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null,fromBottomNav: Boolean = false) = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode,fromBottomNav)
        /**
         * The null default forwards null itself, not an empty array.
         */
        @CheckResult
        fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null) = GlobalNavDirections.toContacts(contactInfos)
        @CheckResult
        fun toSettingsHome() = GlobalNavDirections.toSettingsHome()
        @CheckResult
        fun toLeadsList() = GlobalNavDirections.toLeadsList()
        @CheckResult
        fun toProfileSettings() = GlobalNavDirections.toProfileSettings()
        @CheckResult
        fun toLoginPrompt(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.toLoginPrompt(loginDTO)
        @CheckResult
        fun toEmailVerification(email: String = "") = GlobalNavDirections.toEmailVerification(email)
        @CheckResult
        fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.toReviewDetailsScreen(reviewDetails)
        @CheckResult
        fun toCommunicationSettings() = GlobalNavDirections.toCommunicationSettings()
        @CheckResult
        fun toTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null) = GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)
        @CheckResult
        fun toLeadsArchive() = GlobalNavDirections.toLeadsArchive()
        @CheckResult
        fun toLeadSummary(lead: SpLead? = null) = GlobalNavDirections.toLeadSummary(lead)
        @CheckResult
        fun toRatingsHome() = GlobalNavDirections.toRatingsHome()
        @CheckResult
        fun toLeadMessages(spLead: SpLead? = null) = GlobalNavDirections.toLeadMessages(spLead)
        @CheckResult
        fun toSortedLeads(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.toSortedLeads(isSortIntent, leadSearchContext)
        @CheckResult
        fun toOriginScreen(originValue: Int = 0) = GlobalNavDirections.toOriginScreen(originValue)
        /**
         * Both ids default to -1L, so a call with no arguments forwards (-1L, -1L).
         */
        @CheckResult
        fun toLeadOpportunity(leadId: Long = -1L, srOid: Long = -1L) = GlobalNavDirections.toLeadOpportunity(leadId, srOid)
        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false) = GlobalNavDirections.toCvrFlow(isCvr)
        @CheckResult
        fun toAutomationsTab(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.toAutomationsTab(navigateToAutomationsTab)
        @CheckResult
        fun toPushLinkToken(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) = GlobalNavDirections.toPushLinkToken(token, pushLinkToken, appInterrupt, pushNotification)
        /**
         * Seven values are forwarded by position: three Long ids defaulting to -1L, then four
         * Booleans defaulting to false. For example, toLeadTemplateEntry(leadId = 7L) forwards
         * (7L, -1L, -1L, false, false, false, false).
         */
        @CheckResult
        fun toLeadTemplateEntry(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false) = GlobalNavDirections.toLeadTemplateEntry(leadId, templateId, entryPointId, isJobDetails,isChasePush,isStatusChange, changedPro)
        @CheckResult
        fun toSubscriptionSettings() = GlobalNavDirections.toSubscriptionSettings()
        /**
         * Unlike toLeadMessages, which takes only the lead, this also forwards an optional
         * LeadActivity as the second argument.
         */
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) = GlobalNavDirections.toLeadMessage(spLead, message)
    }
}
