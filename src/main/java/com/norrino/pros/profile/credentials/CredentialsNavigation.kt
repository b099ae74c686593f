/*
 * Gathers navigation targets for the credentials code into one static-style entry point. Each
 * function builds a NavDirections object and performs no navigation itself; the caller must pass
 * the result to a NavController. Each function forwards its arguments unchanged, in declared
 * order, to the GlobalNavDirections function of the same name. Every parameter has a default, so
 * callers name only the values they need, and the rest take the default shown in the signature.
 * There is no state and no call order to keep, since every function is a pure builder.
 */
package com.norrino.pros.profile.credentials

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
 * The private constructor blocks instances, so every function is reached through the companion as
 * CredentialsNavigation.toX().
 */
class CredentialsNavigation private constructor() {

    companion object {

        @CheckResult
        fun toHomeScreen(): NavDirections = GlobalNavDirections.toHomeScreen()

        /**
         * Both lead arguments default to null, so toLeadActivity() passes two nulls. What a null
         * lead means is decided by GlobalNavDirections, not here.
         */
        @CheckResult
        fun toLeadActivity(spLead: SpLead? = null, leadActivity: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadActivity(spLead, leadActivity)

        @CheckResult
        fun toLeadDetails(spLead: SpLead? = null, leadActivity: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadDetails(spLead, leadActivity)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here with default 0, while toAcceptedLead takes srOid as a Long, so a
         * value from one call site may need converting before it is passed to the other.
         */
        @CheckResult
        fun toOpportunityIntent(
            intentData: IntentData? = null,
            isFromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.toOpportunityIntent(intentData, isFromHomePage, srOid)

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            isOutsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedOppLeadInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.toAcceptedLead(
            srOid,
            isOutsideCoverageArea,
            isFromPushNotification,
            acceptedOppLeadInfo
        )

        /**
         * Both ids default to 0, so toLeadCategory(category = 3) sends category 3 with potLeadId
         * 0.
         */
        @CheckResult
        fun toLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.toLeadCategory(category, potLeadId)

        @CheckResult
        fun toLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.toLeadDecision(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings rather than null, so the target always
         * receives non-null text.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.toMessageDialog(title, message)

        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.toLeadsList()

        /**
         * Four Booleans sit side by side here, so named arguments guard against swapping them. For
         * example, toConversation(conversationSid = "abc") leaves all four flags false, pushLink
         * and populatedMessage empty, and metadata and spLead null. The forwarding list must keep
         * the same order as the parameters, or values would reach the wrong arguments.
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
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.toConversation(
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

        @CheckResult
        fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendationsTab(fromRecommendations)

        /**
         * review defaults to null and reviewId to an empty string, so a bare call sends neither a
         * review object nor an id.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

        @CheckResult
        fun toScreenWithBack(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.toScreenWithBack(
            showBackArrow
        )

        @CheckResult
        fun toLeadById(leadId: Long = 0): NavDirections = GlobalNavDirections.toLeadById(leadId)

        /**
         * ssoCode defaults to null, unlike most String parameters in this class, which default to
         * an empty string. Absent here is null, not "".
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array itself may be null. A null array and an empty array are passed through as
         * different values.
         */
        @CheckResult
        fun toContactInfos(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContactInfos(contactInfos)

        @CheckResult
        fun toSupport(): NavDirections = GlobalNavDirections.toSupport()

        @CheckResult
        fun toWelcome(): NavDirections = GlobalNavDirections.toWelcome()

        @CheckResult
        fun toLoginResult(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.toLoginResult(loginDTO)

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)

        /**
         * toReviewDetails takes a ReviewDetails object, while toReviewDetail above takes a Review
         * plus an id, so the two are not interchangeable.
         */
        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.toMessages()

        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

        @CheckResult
        fun toBilling(): NavDirections = GlobalNavDirections.toBilling()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toCalendar(): NavDirections = GlobalNavDirections.toCalendar()

        @CheckResult
        fun toLeadOverview(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadOverview(spLead)

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toOriginScreen(originValue: Int = 0): NavDirections = GlobalNavDirections.toOriginScreen(originValue)

        /**
         * Both ids default to -1 rather than 0. For example, toLeadSr(leadId = 42) sends leadId 42
         * with srOid -1.
         */
        @CheckResult
        fun toLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.toLeadSr(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * The two token strings default to empty and both flags to false, forwarded in the
         * declared order.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.toPushLink(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * The three ids default to -1 and the four flags to false. toLeadStatus(leadId = 7,
         * isStatusChange = true) sends 7, -1, -1, false, false, true, false. Since every flag is a
         * Boolean, changing the parameter order without changing the forwarding list would
         * silently swap flags.
         */
        @CheckResult
        fun toLeadStatus(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange  : Boolean = false ,
            changedPro : Boolean = false
        ): NavDirections = GlobalNavDirections.toLeadStatus(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange ,
            changedPro
        )

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.toNotifications()

        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadMessage(spLead, message)

        /**
         * clearFilter defaults to false and leadSearchContext to null, matching the defaults of
         * toLeadSearch above, though that function's first flag is isSortIntent.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
    }
}
