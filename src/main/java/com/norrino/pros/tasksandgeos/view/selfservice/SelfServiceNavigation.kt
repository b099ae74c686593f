/*
 * Exposes factory functions that build NavDirections for app-wide destinations. Each one forwards
 * its arguments, in declared order, to the function of the same name on GlobalNavDirections. No
 * state is held and nothing navigates here: the caller gets a NavDirections value and must hand it
 * to a NavController. Default arguments let callers pass only what they know. The fallbacks (0,
 * -1, false, empty string or null) are passed through unchanged, so any meaning they carry is
 * decided by GlobalNavDirections.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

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
 * Directions that delegate to the global actions of [GlobalNavDirections].
 */
@Instrumented
class SelfServiceNavigation private constructor() {
    /**
     * The functions sit on the companion and the constructor is private, so callers use
     * SelfServiceNavigation.toX(...) and no instance can be created.
     */
    companion object {
        /**
         * CheckResult makes lint flag a call whose returned NavDirections is discarded, because
         * building directions alone does not navigate.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.toAcceptedLead(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        /**
         * This is separate from toAutomationsTab below, which forwards to its own global action
         * and takes no flag.
         */
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        @CheckResult
        fun toAutomationsTab(): NavDirections = GlobalNavDirections.toAutomationsTab()

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.toBackArrowScreen(showBackArrow)

        /**
         * Both ids are Int and sit next to each other, so swapping category and potLeadId in a
         * positional call still compiles.
         */
        @CheckResult
        fun toCategoryPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.toCategoryPotLead(category, potLeadId)

        @CheckResult
        fun toClearedSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.toClearedSearch(clearFilter, leadSearchContext)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.toInbox()

        /**
         * srOid is an Int here, while toAcceptedLead takes it as a Long.
         */
        @CheckResult
        fun toIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.toIntentData(data, fromHomePage, srOid)

        /**
         * Every id defaults to -1L rather than 0. Example: toJobChase(leadId = 42) forwards (42,
         * -1, -1, false, false, false, false).
         */
        @CheckResult
        fun toJobChase(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.toJobChase(
            leadId, templateId, entryPointId, isJobDetails, isChasePush,
            isStatusChange, changedPro
        )

        @CheckResult
        fun toLanding(): NavDirections = GlobalNavDirections.toLanding()

        @CheckResult
        fun toLead(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLead(spLead, message)

        /**
         * autoAccept and autoDecline can both be passed true at once, since nothing here checks
         * them against each other.
         */
        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.toLeadAutoAction(leadId, autoAccept, autoDecline)

        /**
         * This id defaults to 0, whereas toLeadWithSr defaults its ids to -1, so an omitted id is
         * forwarded differently by the two.
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0): NavDirections = GlobalNavDirections.toLeadById(leadId)

        @CheckResult
        fun toLeadChat(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadChat(spLead)

        /**
         * toLeadDetails and toLeadNotes take the same pair of parameters but forward to separate
         * global actions.
         */
        @CheckResult
        fun toLeadDetails(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.toLeadDetails(lead, note)

        @CheckResult
        fun toLeadList(): NavDirections = GlobalNavDirections.toLeadList()

        @CheckResult
        fun toLeadNotes(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.toLeadNotes(lead, note)

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadSummary(lead)

        /**
         * leadId and srOid are both Long, so positional arguments given in the wrong order compile
         * silently.
         */
        @CheckResult
        fun toLeadWithSr(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.toLeadWithSr(leadId, srOid)

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLogin(loginDTO)

        /**
         * The nine arguments are forwarded in exactly this order. Adding or reordering a parameter
         * needs the same change on the GlobalNavDirections side, or values land in the wrong slot.
         * Example: toMessageCompose(isDeepLink = true, pushLink = "p") forwards (false, true,
         * false, false, "", "p", "", null, null).
         */
        @CheckResult
        fun toMessageCompose(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.toMessageCompose(
            isFromPipeline, isDeepLink,
            isFromTemplateDialog, isPushNotification,
            conversationSid, pushLink, populatedMessage, metadata, spLead
        )

        /**
         * title comes before message and both are String, so their order matters in positional
         * calls.
         */
        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections = GlobalNavDirections.toMessageDialog(title, message)

        @CheckResult
        fun toOnboarding(): NavDirections = GlobalNavDirections.toOnboarding()

        @CheckResult
        fun toOpportunities(): NavDirections = GlobalNavDirections.toOpportunities()

        /**
         * toOpportunityDetail and toOpportunityEdit take the same DTO type and default, and differ
         * only in the global action they forward to.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityEdit(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityEdit(opportunityLeadDTO)

        @CheckResult
        fun toOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.toOrigin(originValue)

        @CheckResult
        fun toPipeline(): NavDirections = GlobalNavDirections.toPipeline()

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

        /**
         * token and pushLinkToken are adjacent Strings, and the two Booleans are also adjacent, so
         * swapping either pair compiles without error.
         */
        @CheckResult
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult
        fun toRecommendations(
            isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.toRecommendations(isFromRecommendations)

        @CheckResult
        fun toReviews(
            fromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.toReviews(fromRecommendations)

        /**
         * This takes a Review plus an id string and a flag, while toReviewDetails below takes a
         * ReviewDetails object, and the two forward to different global actions.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toSchedule(): NavDirections = GlobalNavDirections.toSchedule()

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

        /**
         * ssoCode falls back to null, not to an empty string like the other String parameters
         * here, so an omitted code reaches GlobalNavDirections as null.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * All three arguments are nullable and default to null, so a call with none of them still
         * builds directions.
         */
        @CheckResult
        fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)

        /**
         * A missing array is forwarded as null rather than as an empty array.
         */
        @CheckResult
        fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContacts(contactInfos)
    }
}
