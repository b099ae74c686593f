/*
 * Builds navigation actions for the account information area by forwarding each call, with its
 * arguments in the same order, to the matching GlobalNavDirections factory and returning the
 * NavDirections it produces. Nothing navigates here: the caller must pass the result to a
 * NavController, which is why every factory carries @CheckResult. No state is kept between calls,
 * so the functions can be called in any order. Every parameter has a default, so callers pass only
 * what a destination needs.
 */
package com.norrino.pros.settings.accountinformation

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
 * The private constructor stops instantiation; the class only serves as a namespace for the
 * companion factories, called as AccountInformationNavigation.toHome() and so on.
 */
class AccountInformationNavigation private constructor() {
    companion object {

        @CheckResult
        fun toAccountInformationRoot(): NavDirections = GlobalNavDirections.toAccountInformationRoot()
        /**
         * Both arguments default to null and are forwarded unchanged; toLeadActivityDetail takes
         * the same pair, so only the destination tells the two apart.
         */
        @CheckResult
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.toLeadNote(lead, note)

        @CheckResult
        fun toLeadActivityDetail(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.toLeadActivityDetail(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here, while toAcceptedLead and toChase take Long ids, so a Long value
         * must be converted before this call; with no arguments it forwards null, false and 0.
         */
        @CheckResult
        fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.toIntent(data, fromHomePage, srOid)

        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.toHome()
        /**
         * Arguments go across by position; outsideCoverageArea and isFromPushNotification are both
         * Boolean, so reordering one signature without the other would still compile but swap
         * their meanings.
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.toAcceptedLead(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        @CheckResult
        fun toCategoryLeads(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.toCategoryLeads(category, potLeadId)

        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.toLeadAutoAction(leadId, autoAccept, autoDecline)

        @CheckResult
        fun toAlertDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.toAlertDialog(title, message)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetails(opportunityLeadDTO)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.toInbox()
        /**
         * Nine values are forwarded in declaration order, with four Booleans and three Strings
         * side by side, so the two signatures must change together. Example: passing only
         * conversationSid = "abc" forwards false four times, then "abc", two empty strings and two
         * nulls.
         */
        @CheckResult
        fun toMessageCompose(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            // Is Compose coming from the template picker dialog
            isFromTemplateDialog: Boolean = false,
            // Is the compose coming from a push notification click
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.toMessageCompose(
            isFromPipeline, isDeepLink,
            isFromTemplateDialog, isPushNotification, conversationSid,
            pushLink, populatedMessage, metadata, spLead
        )

        @CheckResult
        fun toLeadsRecommendations(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toLeadsRecommendations(fromRecommendations)

        /**
         * Takes either a Review object or a reviewId string; both are forwarded as given, and
         * nothing checks that either one is set.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.toBackArrowScreen(showBackArrow)

        @CheckResult
        fun toLeadDetails(leadId: Long = 0): NavDirections = GlobalNavDirections.toLeadDetails(leadId)
        /**
         * ssoCode defaults to null regardless of parseSsoCode; nothing here requires a code when
         * parseSsoCode is true.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContacts(contactInfos)

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.toNotifications()
        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLogin(loginDTO)
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toPaymentHistory(): NavDirections = GlobalNavDirections.toPaymentHistory()
        @CheckResult
        fun toMessageTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.toMessageTemplate(spLead, leadActivity, template)

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

        @CheckResult
        fun toSupport(): NavDirections = GlobalNavDirections.toSupport()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toPro(): NavDirections = GlobalNavDirections.toPro()
        @CheckResult
        fun toLeadContact(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadContact(spLead)

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.toLeadOrigin(originValue)

        /**
         * Unlike toLeadDetails, whose leadId defaults to 0, both ids here default to -1, so
         * toLeadAndRequest() forwards (-1, -1).
         */
        @CheckResult
        fun toLeadAndRequest(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.toLeadAndRequest(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings that default to empty and are passed by
         * position, so swapping them at either end compiles unnoticed.
         */
        @CheckResult
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.toPushLinkLogin(
            token,
            pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * All three ids default to -1L and all four flags to false, so toChase(leadId = 42L)
         * forwards (42, -1, -1, false, false, false, false); with seven positional values of
         * repeated types, keep the order in step with GlobalNavDirections.toChase.
         */
        @CheckResult
        fun toChase(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.toChase(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro

            )

        @CheckResult
        fun toHelp(): NavDirections =
            GlobalNavDirections.toHelp()

        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.toLeadMessage(spLead, message)

        /**
         * Same shape as toLeadSearch: a Boolean plus an optional LeadSearchContext, both forwarded
         * unchanged.
         */
        @CheckResult
        fun toClearedSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.toClearedSearch(clearFilter, leadSearchContext)
    }
}
