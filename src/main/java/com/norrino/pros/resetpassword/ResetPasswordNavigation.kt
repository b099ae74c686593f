/*
 * Builds Navigation-component NavDirections for leaving the reset-password screen, with each
 * function passing its arguments unchanged to the function of the same name on
 * GlobalNavDirections. No state is held here. The returned directions do nothing until the caller
 * passes them to a NavController. Every parameter has a default, so a caller can leave out
 * arguments it doesn't need, and the default is what reaches GlobalNavDirections.
 */
package com.norrino.pros.resetpassword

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
 * Navigation directions from this screen, each delegating to the matching global action.
 */
class ResetPasswordNavigation private constructor() {

    /**
     * The companion object holds every factory, so callers write
     * ResetPasswordNavigation.openSettings() and similar calls. The private constructor means no
     * instance is ever created.
     */
    companion object {

        /**
         * CheckResult makes lint warn when the returned directions are dropped, because building
         * them without navigating has no visible effect.
         */
        @CheckResult
        fun openDefault(): NavDirections {
            return GlobalNavDirections.openDefault()
        }

        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections {
            // Both arguments are passed by position, so they must match the parameter order of
            // GlobalNavDirections.openLeadActivity. Swapping them there would fail to compile here
            // only if the two parameter types differed, and they do (SpLead and LeadActivity).
            return GlobalNavDirections.openLeadActivity(lead, note)
        }

        @CheckResult
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections {
            // Named arguments keep this call correct even if GlobalNavDirections reorders its lead
            // and note parameters.
            return GlobalNavDirections.openLeadNote(lead = lead, note = note)
        }

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openRecommendations(isFromRecommendations)
        }

        @CheckResult
        fun openIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections {
            // Passed by position. When a caller leaves out srOid, the 0 default is forwarded as
            // is, not treated as absent.
            return GlobalNavDirections.openIntent(data, fromHomePage, srOid)
        }

        @CheckResult
        fun openLeadList(): NavDirections {
            return GlobalNavDirections.openLeadList()
        }

        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            // The two Booleans are passed by position next to each other. If the target swapped
            // their order, this would still compile and would quietly mix up outsideCoverageArea
            // and isFromPushNotification.
            return GlobalNavDirections.openAcceptedLead(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo,
            )
        }

        @CheckResult
        fun openPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.openPotentialLead(category, potLeadId)
        }

        @CheckResult
        fun openLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            // autoAccept and autoDecline are forwarded independently, so nothing here stops both
            // from being true. Any handling of that pair is left to the destination.
            return GlobalNavDirections.openLeadAutoAction(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun openMessageDialog(
            title: String = "",
            message: String = "",
        ): NavDirections {
            // When they are left out, title and message reach the dialog as empty strings, not
            // null.
            return GlobalNavDirections.openMessageDialog(title = title, message = message)
        }

        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO = opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)
        }

        @CheckResult
        fun openSettings(): NavDirections {
            return GlobalNavDirections.openSettings()
        }

        /**
         * Nine positional arguments are forwarded in declaration order. There are four Booleans in
         * a row and then three Strings in a row, so reordering either group in GlobalNavDirections
         * would compile but route values into the wrong arguments.
         */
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
            spLead: SpLead? = null,
        ): NavDirections {
            return GlobalNavDirections.openConversation(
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
        fun openServiceRequests(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openServiceRequests(fromRecommendations)
        }

        @CheckResult
        fun openReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            // With the defaults, a call with no arguments forwards a null review, an empty
            // reviewId and fromBottomNav false. Choosing between review and reviewId is left to
            // the destination.
            return GlobalNavDirections.openReviewDetail(
                review,
                reviewId,
                fromBottomNav,
            )
        }

        @CheckResult
        fun openBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.openBackArrowScreen(showBackArrow)
        }

        @CheckResult
        fun openLeadById(leadId: Long = 0L): NavDirections {
            // A named argument, with the default 0L forwarded when the caller supplies no id.
            return GlobalNavDirections.openLeadById(leadId = leadId)
        }

        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections {
            // ssoCode is nullable and defaults to null, unlike most String parameters in this
            // class, which default to an empty string.
            return GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            // The array reference is forwarded as given, or null when left out.
            return GlobalNavDirections.openContacts(contactInfos)
        }

        @CheckResult
        fun openProfile(): NavDirections {
            return GlobalNavDirections.openProfile()
        }

        @CheckResult
        fun openHomeScreen(): NavDirections {
            return GlobalNavDirections.openHomeScreen()
        }

        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            // loginDTO defaults to null, so openLogin() with no arguments reaches the login
            // destination without prefilled data.
            return GlobalNavDirections.openLogin(loginDTO)
        }

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections {
            // A call with no arguments forwards an empty email string.
            return GlobalNavDirections.openEmailVerification(email)
        }

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.openReviewDetails(reviewDetails)
        }

        @CheckResult
        fun openWelcome(): NavDirections {
            return GlobalNavDirections.openWelcome()
        }

        @CheckResult
        fun openLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections {
            // Three nullable values are passed by position. Their types all differ, so a
            // reordering in GlobalNavDirections would be caught at compile time.
            return GlobalNavDirections.openLeadMessage(spLead, leadActivity, template)
        }

        @CheckResult
        fun openLeadsInbox(): NavDirections {
            return GlobalNavDirections.openLeadsInbox()
        }

        @CheckResult
        fun openAccountSettings(): NavDirections {
            return GlobalNavDirections.openAccountSettings()
        }

        @CheckResult
        fun openLeadDetail(
            lead: SpLead? = null,
        ): NavDirections {
            // A named argument. It defaults to null when no lead is given.
            return GlobalNavDirections.openLeadDetail(lead = lead)
        }

        @CheckResult
        fun openSubscription(): NavDirections {
            return GlobalNavDirections.openSubscription()
        }

        @CheckResult
        fun openLeadSummary(
            spLead: SpLead? = null,
        ): NavDirections {
            // A named argument. It defaults to null when no lead is given.
            return GlobalNavDirections.openLeadSummary(spLead = spLead)
        }

        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // When left out, isSortIntent is false and leadSearchContext is null.
            return GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun openLeadOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.openLeadOrigin(originValue)
        }

        /**
         * Unlike the 0 defaults elsewhere in this class, both ids default to -1. A call such as
         * openLeadSr(leadId = 5) therefore forwards leadId 5 and srOid -1.
         */
        @CheckResult
        fun openLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.openLeadSr(leadId, srOid)
        }

        @CheckResult
        fun openCvrScreen(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.openCvrScreen(isCvr)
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
            pushNotification: Boolean = false,
        ): NavDirections {
            // Two Strings and then two Booleans are passed by position, so each pair depends on
            // the target keeping the same order.
            return GlobalNavDirections.openPushLink(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification,
            )
        }

        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // All three ids default to -1 and all four flags default to false. For example,
            // openLeadTemplate(leadId = 7, isChasePush = true) forwards 7, -1, -1, false, true,
            // false, false. Because the arguments are positional, the three Long ids and the four
            // Booleans must keep their order in GlobalNavDirections.
            return GlobalNavDirections.openLeadTemplate(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro,
            )
        }

        @CheckResult
        fun openHelp(): NavDirections {
            return GlobalNavDirections.openHelp()
        }

        @CheckResult
        fun openLeadChat(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections {
            // A null spLead and a null message are forwarded when they are left out.
            return GlobalNavDirections.openLeadChat(spLead, message)
        }

        @CheckResult
        fun openLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // This mirrors openLeadSearch: the Boolean goes first and the nullable
            // LeadSearchContext second, both passed by position.
            return GlobalNavDirections.openLeadFilter(clearFilter, leadSearchContext)
        }
    }
}
