/*
 * Builds NavDirections objects by forwarding each call to the matching GlobalNavDirections
 * function, with the same arguments in the same order, and returning its result unchanged. The
 * private constructor means the companion object is the only entry point, so callers write
 * NotificationNavigation.openX(...) and pass the result to a NavController. No state is kept
 * between calls. Every parameter has a default, so a caller supplies only the arguments it needs,
 * and the rest go through as null, false, 0, -1L or an empty string.
 */
package com.norrino.pros.settings.notifications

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
 * Navigation directions; each call delegates to [GlobalNavDirections].
 */
class NotificationNavigation private constructor() {

    /**
     * The members sit in the companion so they can be called on the class name, because the
     * private constructor rules out any instance.
     */
    companion object {
        @CheckResult
        fun openInbox(): NavDirections {
            return GlobalNavDirections.openInbox()
        }

        @CheckResult
        fun openLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            // There is no null check here, so a missing lead or note reaches GlobalNavDirections
            // as null.
            return GlobalNavDirections.openLeadDetails(lead, note)
        }

        @CheckResult
        fun openLeadMessage(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.openLeadMessage(lead, note)
        }

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openRecommendations(isFromRecommendations)
        }

        @CheckResult
        fun openIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            // srOid is an Int here and defaults to 0, while openAcceptedLead takes srOid as a
            // Long.
            return GlobalNavDirections.openIntent(data, fromHomePage, srOid)
        }

        @CheckResult
        fun openLeadsHome(): NavDirections {
            return GlobalNavDirections.openLeadsHome()
        }

        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            // All four values are passed by position, so their order must match the target's
            // parameter list. Two adjacent Booleans would still compile if they were swapped.
            return GlobalNavDirections.openAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun openPotentialLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections {
            return GlobalNavDirections.openPotentialLeadCategory(category, potLeadId)
        }

        @CheckResult
        fun openLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            // The two flags are forwarded separately: openLeadDecision(5, autoAccept = true)
            // passes 5, true, false.
            return GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun openDialog(
            title: String = "",
            message: String = ""
        ): NavDirections {
            // An omitted title or message goes through as an empty string, never as null.
            return GlobalNavDirections.openDialog(title, message)
        }

        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            // This takes the same OpportunityDetailDto type as openOpportunityLead but produces a
            // different direction.
            return GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)
        }

        @CheckResult
        fun openSettings(): NavDirections {
            return GlobalNavDirections.openSettings()
        }

        @CheckResult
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
            // Nine arguments are passed by position. Swapping any two of the four Boolean flags,
            // or any two of the three Strings, would still compile but send values to the wrong
            // parameter, so the order must follow GlobalNavDirections.openConversation exactly.
            return GlobalNavDirections.openConversation(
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
        fun openLeads(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openLeads(fromRecommendations)
        }

        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            // review is nullable and reviewId defaults to an empty string, so a call with no
            // arguments passes null, "" and false.
            return GlobalNavDirections.openReview(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun openProfile(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.openProfile(showBackArrow)
        }

        @CheckResult
        fun openLead(leadId: Long = 0): NavDirections {
            // leadId defaults to 0 here. openLeadOpportunity and openLeadStatus default their ids
            // to -1L, so calling each with no argument passes different values.
            return GlobalNavDirections.openLead(leadId)
        }

        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            // ssoCode is the only String parameter in this class that defaults to null instead of
            // an empty string.
            return GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            // The array is handed on as given, or as null when omitted.
            return GlobalNavDirections.openContacts(contactInfos)
        }

        @CheckResult
        fun openSupport(): NavDirections {
            return GlobalNavDirections.openSupport()
        }

        @CheckResult
        fun openHome(): NavDirections {
            return GlobalNavDirections.openHome()
        }

        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.openLogin(loginDTO)
        }

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections {
            // When no address is supplied, an empty string is passed.
            return GlobalNavDirections.openEmailVerification(email)
        }

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.openReviewDetails(reviewDetails)
        }

        @CheckResult
        fun openNotificationSettings(): NavDirections {
            return GlobalNavDirections.openNotificationSettings()
        }

        @CheckResult
        fun openTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            // All three objects are optional. For example, openTemplateMessage(template = t)
            // passes null, null, t.
            return GlobalNavDirections.openTemplateMessage(spLead, leadActivity, template)
        }

        @CheckResult
        fun openCalendar(): NavDirections {
            return GlobalNavDirections.openCalendar()
        }

        @CheckResult
        fun openMessages(): NavDirections {
            return GlobalNavDirections.openMessages()
        }

        @CheckResult
        fun openLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.openLeadSummary(lead)
        }

        @CheckResult
        fun openPayments(): NavDirections {
            return GlobalNavDirections.openPayments()
        }

        @CheckResult
        fun openLeadReply(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.openLeadReply(spLead)
        }

        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // isSortIntent and leadSearchContext are forwarded together, in that order.
            return GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.openOrigin(originValue)
        }

        @CheckResult
        fun openLeadOpportunity(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            // Both ids default to -1L. Calling openLeadOpportunity(leadId = 7) passes 7 and -1L.
            return GlobalNavDirections.openLeadOpportunity(leadId, srOid)
        }

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.openCvr(isCvr)
        }

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.openAutomations(navigateToAutomationsTab)
        }

        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            // The two String tokens are adjacent and passed by position, so token must stay first
            // and pushLinkToken second.
            return GlobalNavDirections
                .openPushLink(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        fun openLeadStatus(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // The seven values keep their declared order: three Long ids, then four Booleans.
            // openLeadStatus(leadId = 3, isChasePush = true) passes 3, -1L, -1L, false, true,
            // false, false.
            return GlobalNavDirections.openLeadStatus(
                leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro
            )
        }

        @CheckResult
        fun openRatings(): NavDirections {
            return GlobalNavDirections.openRatings()
        }

        @CheckResult
        fun openLeadMessages(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            // The parameter is named message but holds a LeadActivity. It is passed second, after
            // spLead.
            return GlobalNavDirections.openLeadMessages(spLead, message)
        }

        @CheckResult
        fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // clearFilter and leadSearchContext are passed as given. Omitting both sends false and
            // null.
            return GlobalNavDirections.openFilteredLeads(clearFilter, leadSearchContext)
        }
    }
}
