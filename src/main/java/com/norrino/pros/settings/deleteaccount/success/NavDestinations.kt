/*
 * Builds Jetpack Navigation `NavDirections` objects for the delete-account success screen. Each
 * function in the companion object passes its arguments unchanged to one matching factory on
 * `GlobalNavDirections` and returns that result. No state is stored and the functions can be
 * called in any order. Nothing navigates here: the caller must pass the returned directions to a
 * `NavController` for anything to happen. Default values let callers leave out arguments they
 * don't need.
 */
package com.norrino.pros.settings.deleteaccount.success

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

// Directions for this screen; every action forwards to the app-wide global actions.
class NavDestinations private constructor() {

    /**
     * The private constructor blocks instances, so these factories are reached only through the
     * companion, as in `NavDestinations.openSettings()`.
     */
    companion object {

        @CheckResult
        fun goBackToHome(): NavDirections = GlobalNavDirections.home()

        @CheckResult
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.leadNote(lead, note)

        @CheckResult
        fun openLeadNoteEditor(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.leadNoteEditor(lead, note)

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.recommendations(isFromRecommendations)

        /**
         * The `srOid` parameter here is an `Int` with default 0, while `openAcceptedLead` takes a
         * `Long`. Callers moving an id between the two need the matching type.
         */
        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.openIntent(data, fromHomePage, srOid)
        }

        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.settings()

        /**
         * With all defaults, this passes `srOid` 0, both flags false and a null `acceptedInfo`
         * into `openAcceptedOpportunityLead`.
         */
        @CheckResult
        fun openAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.openAcceptedOpportunityLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun openPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.pot(category, potLeadId)

        @CheckResult
        fun openLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.leadDecision(leadId, autoAccept, autoDecline)

        /**
         * Leaving out both arguments passes two empty strings, not nulls, to the global message
         * action.
         */
        @CheckResult
        fun showMessage(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.message(title, message)

        @CheckResult
        fun openOpportunity(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.opportunity(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.opportunityLeadDetails(opportunityLeadDTO)

        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.inbox()

        /**
         * Seven of the nine parameters are Booleans or Strings, so callers should use named
         * arguments. For example, `openConversation(conversationSid = sid)` leaves every flag
         * false and `metadata` and `spLead` null.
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
            spLead: SpLead? = null
        ): NavDirections {
            // Arguments are passed by position, so they must stay in the same order as the
            // parameters of `messageDetail`. Swapping two Booleans or two Strings would still
            // compile but send values to the wrong arguments.
            return GlobalNavDirections.messageDetail(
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
        fun openRecommendationsList(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.recommendationsList(fromRecommendations)

        @CheckResult
        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.review(review, reviewId, fromBottomNav)

        /**
         * Passes the single flag to the global `showBackArrow` action. No other destination data
         * is set.
         */
        @CheckResult
        fun openWithBackArrow(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.showBackArrow(showBackArrow)

        @CheckResult
        fun openLead(leadId: Long = 0): NavDirections = GlobalNavDirections.leads(leadId)

        /**
         * Unlike the other String parameters in this object, `ssoCode` is nullable and defaults to
         * null rather than to an empty string.
         */
        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.ssoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.contacts(contactInfos)

        @CheckResult
        fun openProfile(): NavDirections = GlobalNavDirections.profile()

        @CheckResult
        fun openDashboard(): NavDirections = GlobalNavDirections.dashboard()

        /**
         * The directions come from the global `logout` action, with the optional `SpLoginDTO`
         * passed through as is.
         */
        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.logout(loginDTO)

        @CheckResult
        fun openEmailVerify(email: String = ""): NavDirections = GlobalNavDirections.verifyEmail(email)

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.reviewDetails(reviewDetails)

        @CheckResult
        fun openHelp(): NavDirections = GlobalNavDirections.help()

        @CheckResult
        fun openLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.leadTemplate(spLead, leadActivity, template)

        @CheckResult
        fun openOnboarding(): NavDirections = GlobalNavDirections.onboarding()

        @CheckResult
        fun openPricing(): NavDirections = GlobalNavDirections.pricing()

        @CheckResult
        fun openLeadDetails(lead: SpLead? = null): NavDirections = GlobalNavDirections.details(lead)

        @CheckResult
        fun openNotifications(): NavDirections = GlobalNavDirections.notifications()

        @CheckResult
        fun openLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.leadQuote(spLead)

        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.search(isSortIntent, leadSearchContext)

        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.origin(originValue)

        /**
         * Both ids default to -1 rather than the 0 used elsewhere in this object. A call with no
         * arguments therefore passes `sr(-1, -1)`.
         */
        @CheckResult
        fun openLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.sr(leadId, srOid)

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.cvr(isCvr)

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.automations(navigateToAutomationsTab)

        /**
         * Two token Strings are followed by two Booleans. Since each pair shares a type,
         * positional callers can swap values within a pair without a compile error.
         */
        @CheckResult
        fun openTokenLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections = GlobalNavDirections.tokenLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three ids default to -1 and the four flags default to false. For example,
         * `openChaseLead(leadId = 42)` yields `chase(42, -1, -1, false, false, false, false)`.
         */
        @CheckResult
        fun openChaseLead(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // The order must match the parameters of `chase`. Because the trailing four values are
            // all Booleans, a reordering would not be caught at compile time.
            return GlobalNavDirections.chase(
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
        fun openSupport(): NavDirections = GlobalNavDirections.support()

        /**
         * Both the lead and the message activity may be null. They are passed through, without a
         * check, to the global `openLeadMessage` action.
         */
        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.openLeadMessage(spLead, message)

        /**
         * The `clearFilter` flag and an optional `LeadSearchContext` are passed straight to the
         * global `openFilteredLeads` action of the same name.
         */
        @CheckResult
        fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.openFilteredLeads(clearFilter, leadSearchContext)
    }
}
