/*
 * Wraps the app-wide navigation actions in companion functions. Each function passes its arguments
 * by position, in declaration order, to the matching GlobalNavDirections factory and returns that
 * NavDirections unchanged. The private constructor means the class cannot be instantiated, so the
 * companion is the only way in. No function navigates by itself: a caller must hand the returned
 * directions to a navigation call, and @CheckResult flags any call whose result is dropped. Every
 * parameter has a default, so callers can name only the arguments they need.
 */
package com.norrino.pros.messaging.quickmessage.view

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
 * Navigation entry point that delegates to the app's [GlobalNavDirections].
 */
class ProsNavDirections private constructor() {
    /**
     * Functions are called on the class name, as ProsNavDirections.toHome(). No state is kept
     * between calls, so they can run in any order.
     */
    companion object {
        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.toHome()

        @CheckResult
        fun toLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadDetails(lead, note)
        }

        @CheckResult
        fun toLeadNotes(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadNotes(lead, note)
        }

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendations(isFromRecommendations)
        }

        @CheckResult
        fun toIntentScreen(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            return GlobalNavDirections.toIntentScreen(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toLeadList(): NavDirections {
            return GlobalNavDirections.toLeadList()
        }

        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            return GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun toLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections {
            return GlobalNavDirections.toLeadCategory(
                category,
                potLeadId
            )
        }

        @CheckResult
        fun toLeadResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toLeadResponse(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.toMessageDialog(title, message)
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityDetails(opportunityLeadDTO)
        }

        @CheckResult
        fun toSettings(): NavDirections {
            return GlobalNavDirections.toSettings()
        }

        @CheckResult
        fun toQuickMessage(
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
            return GlobalNavDirections.toQuickMessage(
                isFromPipeline,
                isDeepLink,
                isFromTemplateDialog,
                isPushNotification,
                conversationSid,
                pushLink,
                populatedMessage,
                metadata,
                spLead,
            )
        }

        @CheckResult
        fun toPipeline(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toPipeline(fromRecommendations)
        }

        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toProfile(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.toProfile(showBackArrow)
        }

        /**
         * @param leadId: The unique lead ID for that lead
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.toLeadById(leadId)
        }

        /***
         * @param parseSsoCode: Flag used to indicate if it's safe to parse [ssoCode]
         * @param ssoCode: Raw sso code param, can be null
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.toContactInfo(contactInfos)
        }

        @CheckResult
        fun toScheduling(): NavDirections {
            return GlobalNavDirections.toScheduling()
        }

        @CheckResult
        fun toHomeTab(): NavDirections {
            return GlobalNavDirections.toHomeTab()
        }

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.toLogin(loginDTO)
        }

        @CheckResult
        fun toEmailSignIn(email: String = ""): NavDirections {
            return GlobalNavDirections.toEmailSignIn(email)
        }

        @CheckResult
        fun toReviewEdit(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.toReviewEdit(reviewDetails)
        }

        @CheckResult
        fun toOnboarding(): NavDirections {
            return GlobalNavDirections.toOnboarding()
        }

        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadMessage(spLead, leadActivity, template)
        }

        @CheckResult
        fun toInbox(): NavDirections {
            return GlobalNavDirections.toInbox()
        }

        @CheckResult
        fun toMyAccount(): NavDirections {
            return GlobalNavDirections.toMyAccount()
        }

        /**
         * @param lead: The lead
         */
        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadSummary(lead)
        }

        @CheckResult
        fun toSupport(): NavDirections {
            return GlobalNavDirections.toSupport()
        }

        @CheckResult
        fun toLeadSchedule(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadSchedule(spLead)
        }

        @CheckResult
        fun toLeadSearchSort(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadSearchSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.toOrigin(originValue)
        }

        @CheckResult
        fun toLeadSrOid(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            return GlobalNavDirections.toLeadSrOid(leadId, srOid)
        }

        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.toCvrFlow(isCvr)
        }

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.toAutomations(navigateToAutomationsTab)
        }

        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.toPushLink(
            token, pushLinkToken, appInterrupt, pushNotification
        )

        @CheckResult
        fun toTemplateLead(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.toTemplateLead(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        @CheckResult
        fun toHelp(): NavDirections = GlobalNavDirections.toHelp()

        @CheckResult
        fun toLeadChat(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadChat(spLead, message)
        }

        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
        }
    }
}
