/*
 * Builds navigation actions without navigating. Each companion function takes screen arguments and
 * fills in defaults for any the caller leaves out. It then passes them by position to the matching
 * GlobalNavDirections function and returns that NavDirections unchanged. Nothing is stored between
 * calls, and a result does nothing until the caller hands it to navigation, which is why every
 * function carries @CheckResult, so lint flags a discarded result. Because forwarding is
 * positional, changing parameter order here or in GlobalNavDirections alone can silently swap
 * same-typed values such as adjacent Boolean flags.
 */
package com.norrino.pros.settings.monthlybudget.v2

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
 * The private constructor prevents instances, so the functions are reached only through the
 * companion, e.g. AppNavigationDirections.toDashboard().
 */
@Instrumented
class AppNavigationDirections private constructor() {
    companion object {
        @CheckResult
        fun toDashboard(): NavDirections {
            return GlobalNavDirections.toDashboard()
        }

        @CheckResult
        fun toLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadDetails(lead, note)
        }

        @CheckResult
        fun toLeadActivityDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadActivityDetails(lead, note)
        }

        @CheckResult
        fun toLeadRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toLeadRecommendations(isFromRecommendations)
        }

        @CheckResult
        fun toIntentDetails(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.toIntentDetails(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toSupport(): NavDirections {
            return GlobalNavDirections.toSupport()
        }

        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            return GlobalNavDirections.toAcceptedLead(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.toPotentialLead(category, potLeadId)
        }

        @CheckResult
        fun toLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toLeadAutoResponse(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun toMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections {
            return GlobalNavDirections.toMessageDialog(title, message)
        }

        @CheckResult
        fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityDetails(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityPreview(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityList(): NavDirections {
            return GlobalNavDirections.toOpportunityList()
        }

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
        ): NavDirections {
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
        fun toRecommendedPros(
            fromRecommendations: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toRecommendedPros(fromRecommendations)
        }

        @CheckResult
        fun toReviewDetails(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.toReviewDetails(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.toScreenWithBackArrow(showBackArrow)
        }

        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.toLeadById(leadId)
        }

        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.toContactInfo(contactInfos)
        }

        @CheckResult
        fun toMessageInbox(): NavDirections {
            return GlobalNavDirections.toMessageInbox()
        }

        @CheckResult
        fun toNotifications(): NavDirections {
            return GlobalNavDirections.toNotifications()
        }

        @CheckResult
        fun toAccountLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.toAccountLogin(loginDTO)
        }

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.toEmailVerification(email)
        }

        @CheckResult
        fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.toReviewDetailsScreen(reviewDetails)
        }

        @CheckResult
        fun toMyProfile(): NavDirections {
            return GlobalNavDirections.toMyProfile()
        }

        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)
        }

        @CheckResult
        fun toLeadSearch(): NavDirections {
            return GlobalNavDirections.toLeadSearch()
        }

        @CheckResult
        fun toLeadsOverview(): NavDirections {
            return GlobalNavDirections.toLeadsOverview()
        }

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadSummary(lead)
        }

        @CheckResult
        fun toAccountSettings(): NavDirections {
            return GlobalNavDirections.toAccountSettings()
        }

        @CheckResult
        fun toLeadProposal(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadProposal(spLead)
        }

        @CheckResult
        fun toLeadSort(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext?=null): NavDirections {
            return GlobalNavDirections.toLeadSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.toLeadOrigin(originValue)
        }

        @CheckResult
        fun toSrLead(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.toSrLead(leadId, srOid)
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
        ): NavDirections {
            return GlobalNavDirections.toPushLink(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification
            )
        }

        @CheckResult
        fun toLeadStatusChange(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toLeadStatusChange(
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
        fun toProfileEditor(): NavDirections {
            return GlobalNavDirections.toProfileEditor()
        }

        @CheckResult
        fun toLeadMessageThread(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadMessageThread(spLead, message)
        }

        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
        }
    }
}
