/*
 * Builds NavDirections for screens reachable from the profile credentials area by forwarding every
 * argument unchanged, and in the same order, to the same-named factory on GlobalNavDirections. No
 * state is kept, so each call gets a fresh result from the global factory. Every parameter has a
 * default (null, false, zero, an empty string, or -1L in a few places), so callers can supply only
 * the arguments that matter. Building a direction causes no navigation by itself: the caller must
 * hand the returned object to whatever performs the navigation.
 */
package com.norrino.pros.profile.credentials.license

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

/**
 * Profile credentials navigation. Each action delegates to the matching one in GlobalNavDirections.
 */
@Instrumented
class LicenseNavDirections private constructor() {
    /**
     * All factories sit in the companion object and the constructor is private, so callers write
     * LicenseNavDirections.toDashboard() and never hold an instance.
     */
    companion object {
        /**
         * CheckResult makes Android lint warn when the returned NavDirections is discarded, since
         * creating it alone does nothing.
         */
        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.toDashboard()

        /**
         * toLeadDetail and toLeadNote take the same two nullable types in the same order, so a
         * call with no arguments forwards (null, null) to either target.
         */
        @CheckResult
        fun toLeadDetail(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadDetail(lead, note)

        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadNote(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendations(isFromRecommendations)

        /**
         * Calling with no arguments forwards (null, false, 0). srOid is an Int here, while
         * toAcceptedLead takes srOid as a Long, so a value cannot be passed between the two
         * without conversion.
         */
        @CheckResult
        fun toOpportunityIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.toOpportunityIntent(data, fromHomePage, srOid)

        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.toLeadsList()

        /**
         * Arguments go through positionally. For example, toAcceptedLead(42L) forwards (42L,
         * false, false, null), and the two adjacent Booleans are easiest to keep apart with named
         * arguments.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult
        fun toLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.toLeadCategory(category, potLeadId)

        /**
         * Two Booleans follow leadId, so toLeadAutoResponse(7, true) sets autoAccept and leaves
         * autoDecline false.
         */
        @CheckResult
        fun toLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.toLeadAutoResponse(leadId, autoAccept, autoDecline)

        /**
         * Both strings default to empty rather than null, so the target always receives non-null
         * text.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.toMessageDialog(title, message)

        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLeadDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityLeadDetail(opportunityLeadDTO)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.toInbox()

        /**
         * Nine values are forwarded by position: four Booleans, then three Strings, then two
         * nullable objects. Reordering parameters of the same type here or in the global factory
         * would silently swap values without a compile error.
         */
        @CheckResult
        fun toConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.toConversation(
            isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification,
            conversationSid, pushLink, populatedMessage, metadata, spLead
        )

        @CheckResult
        fun toRecommendedPros(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendedPros(fromRecommendations)

        /**
         * Both the object and its id are optional, and the defaults forward (null, "", false).
         */
        @CheckResult
        fun toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.toBackArrowScreen(showBackArrow)

        /**
         * leadId defaults to 0L here, unlike toLeadServiceRequest, which uses -1L.
         */
        @CheckResult
        fun toLeadDetailById(leadId: Long = 0L): NavDirections = GlobalNavDirections.toLeadDetailById(leadId)

        /**
         * ssoCode is the only String parameter in this class that defaults to null rather than an
         * empty string.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array itself may be null, and it is passed on as-is, without copying or filtering in
         * this method.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContactInfo(contactInfos)

        @CheckResult
        fun toProfileHome(): NavDirections = GlobalNavDirections.toProfileHome()

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

        @CheckResult
        fun toLoginInfo(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLoginInfo(loginDTO)

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toAccount(): NavDirections = GlobalNavDirections.toAccount()

        /**
         * Each of the three inputs is nullable and defaults to null, so any subset can be given by
         * name.
         */
        @CheckResult
        fun toLeadMessageTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections =
            GlobalNavDirections.toLeadMessageTemplate(spLead, leadActivity, template)

        @CheckResult
        fun toOnboarding(): NavDirections = GlobalNavDirections.toOnboarding()

        @CheckResult
        fun toHelp(): NavDirections = GlobalNavDirections.toHelp()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toInsights(): NavDirections = GlobalNavDirections.toInsights()

        @CheckResult
        fun toLeadOverview(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadOverview(spLead)

        /**
         * With no arguments this forwards (false, null). The same LeadSearchContext type is also
         * accepted by toFilteredLeads.
         */
        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.toLeadOrigin(originValue)

        /**
         * Both ids default to -1L rather than 0L, so an omitted id reaches the target as -1.
         */
        @CheckResult
        fun toLeadServiceRequest(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
            GlobalNavDirections.toLeadServiceRequest(leadId, srOid)

        @CheckResult
        fun toCvrScreen(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.toCvrScreen(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * Two Strings come before two Booleans. toPushLinkLogin("a") forwards ("a", "", false,
         * false), so token and pushLinkToken must be given in this order or by name.
         */
        @CheckResult
        fun toPushLinkLogin(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections =
            GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids defaulting to -1L are followed by four Booleans defaulting to false, all
         * passed by position. For example, toLeadTemplateStatus(5L, isStatusChange = true)
         * forwards (5L, -1L, -1L, false, false, true, false).
         */
        @CheckResult
        fun toLeadTemplateStatus(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.toLeadTemplateStatus(
            leadId, templateId, entryPointId,
            isJobDetails, isChasePush, isStatusChange, changedPro
        )

        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.toMessages()

        /**
         * The message is typed as LeadActivity, the same type that toLeadDetail and toLeadNote
         * accept as note.
         */
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadMessage(spLead, message)

        /**
         * Calling with no arguments forwards (false, null), leaving any existing filter in place
         * unless clearFilter is set to true.
         */
        @CheckResult
        fun toFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.toFilteredLeads(clearFilter, leadSearchContext)
    }
}
