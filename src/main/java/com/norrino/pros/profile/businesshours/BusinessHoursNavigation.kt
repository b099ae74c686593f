/*
 * Builds navigation actions for the business hours area from the shared global destinations. Each
 * function in the companion takes the destination's arguments and gives a default to any argument
 * left out. It forwards them in the same order to the same-named function on GlobalNavDirections
 * and returns the NavDirections it gets back. No state is held and nothing is navigated here; a
 * caller must pass the returned value to a NavController for the screen to change.
 */
package com.norrino.pros.profile.businesshours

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
 * The private constructor means no instance can be made, so every route is reached only through
 * the companion, for example BusinessHoursNavigation.toProfile().
 */
@Instrumented
class BusinessHoursNavigation private constructor() {
    companion object {
        /**
         * CheckResult makes lint flag any call whose NavDirections is dropped, because building an
         * action alone moves to no screen.
         */
        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.toDashboard()

        /**
         * Both arguments default to null, so openLeadActivity() with no arguments forwards a null
         * lead and a null note, and the destination receives that case as is.
         */
        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.openLeadActivity(
            lead,
            note
        )

        @CheckResult
        fun openLeadDetails(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.openLeadDetails(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendations(
                isFromRecommendations
            )

        /**
         * srOid here is an Int with a default of 0, while toAcceptedLead and toLeadSr take srOid
         * as a Long, so a Long value must be converted before it can be passed here.
         */
        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections =
            GlobalNavDirections.openIntent(data, fromHomePage, srOid)

        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.toHome()

        /**
         * Every argument is optional, so a caller can pass only isFromPushNotification = true and
         * leave srOid at 0 and acceptedInfo null.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            return GlobalNavDirections.toAcceptedLead(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        @CheckResult
        fun toPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections = GlobalNavDirections.toPotentialLead(category, potLeadId)

        /**
         * Both flags default to false, so toLeadAutoAction(leadId = 5) forwards 5, false, false
         * and requests neither action.
         */
        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.toLeadAutoAction(leadId, autoAccept, autoDecline)

        /**
         * Empty strings are the defaults, so a call with no arguments builds the dialog action
         * with a blank title and message.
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
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

        /**
         * Nine optional arguments are forwarded by position, so named arguments at call sites,
         * such as toConversation(conversationSid = sid, isPushNotification = true), keep the four
         * Boolean flags and three Strings from being swapped.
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
        ): NavDirections {
            // This order must match the parameter order of GlobalNavDirections.toConversation,
            // since a swapped pair of Booleans or Strings would still compile.
            return GlobalNavDirections.toConversation(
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
        fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendationsTab(fromRecommendations)

        /**
         * review defaults to null and reviewId to an empty string, so either can be supplied
         * without the other, and both are forwarded as given along with fromBottomNav.
         */
        @CheckResult
        fun toReviewReply(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.toReviewReply(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.toBackArrowScreen(showBackArrow)

        /**
         * leadId defaults to 0 here, while toLeadSr and toLeadTemplateEntry turn an omitted id
         * into -1.
         */
        @CheckResult
        fun toLead(leadId: Long = 0): NavDirections = GlobalNavDirections.toLead(leadId)

        /**
         * ssoCode is nullable and parseSsoCode defaults to false, so toSsoLogin() forwards false,
         * null and false.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The array is handed on as the same reference this function receives, or null when
         * omitted; no copy is made here.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContactInfo(contactInfos)

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

        @CheckResult
        fun toBusinessHours(): NavDirections = GlobalNavDirections.toBusinessHours()

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLogin(loginDTO)

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.toNotifications()

        /**
         * Any of lead, activity and template may be left null; all three are forwarded as given in
         * that order.
         */
        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)

        @CheckResult
        fun toSubscription(): NavDirections = GlobalNavDirections.toSubscription()

        @CheckResult
        fun toJobs(): NavDirections = GlobalNavDirections.toJobs()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toCalendar(): NavDirections = GlobalNavDirections.toCalendar()

        @CheckResult
        fun toLeadAction(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadAction(spLead)

        /**
         * The Boolean comes first and the context second, the same shape as toLeadFilter, where
         * the Boolean is clearFilter instead of isSortIntent.
         */
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections =
            GlobalNavDirections.toLeadOrigin(originValue)

        /**
         * Both ids default to -1L, so toLeadSr(leadId = 42) forwards 42 for leadId and -1 for
         * srOid.
         */
        @CheckResult
        fun toLeadSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
            GlobalNavDirections.toLeadSr(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings that default to empty, so naming them at the
         * call site keeps one from being passed in the other's place.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.toPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids default to -1L and four flags to false, so toLeadTemplateEntry(leadId =
         * 7, templateId = 3) forwards 7, 3, -1, false, false, false, false.
         */
        @CheckResult
        fun toLeadTemplateEntry(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // As with toConversation, arguments go across strictly by position, so this list must
            // stay in step with the parameter order of GlobalNavDirections.toLeadTemplateEntry.
            return GlobalNavDirections.toLeadTemplateEntry(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )
        }

        @CheckResult
        fun toCallHistory(): NavDirections = GlobalNavDirections.toCallHistory()

        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadMessage(spLead, message)

        /**
         * clearFilter defaults to false and the context to null, so toLeadFilter() forwards both
         * defaults unchanged.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
    }
}
