/*
 * Exposes the global navigation actions to the insurance credentials screen as static factory
 * calls, each forwarding its arguments unchanged to the matching GlobalNavDirections function and
 * returning the resulting NavDirections. Nothing here navigates or holds state; a caller passes
 * the returned directions to a NavController, which reads the destination and argument bundle from
 * them. Default parameter values let a caller omit arguments, and those defaults are exactly what
 * the destination then receives. The private constructor leaves the companion object as the only
 * entry point.
 */
package com.norrino.pros.profile.credentials.insurance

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
 * Navigation actions from the insurance credentials screen to the global destinations.
 */

class ProfileCredentialsInsuranceNavigation private constructor(){
    /**
     * Members are called on the class name, for example
     * ProfileCredentialsInsuranceNavigation.openHome(), so no instance is ever needed.
     */
    companion object {
        @CheckResult
        fun openHome() : NavDirections {
            return GlobalNavDirections.openHome()
        }

        /**
         * Lead and note both default to null and are forwarded as nullable, so a bare call sends
         * neither.
         */
        @CheckResult
        fun openLeadNote(lead: SpLead? = null,
                                  note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadNote(
                lead, note
        )

        /**
         * A call with no argument forwards a null SpLead.
         */
        @CheckResult
        fun openLead(spLead: SpLead? = null): NavDirections = GlobalNavDirections.openLead(spLead)

        @CheckResult
        fun openLeadMessage(
                lead: SpLead? = null,
                note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadMessage(lead, note)

        /**
         * The flag defaults to false, so only callers passing true forward isFromRecommendations
         * as true.
         */
        @CheckResult
        fun openLeadRecommendations(isFromRecommendations : Boolean = false): NavDirections = GlobalNavDirections.openLeadRecommendations(isFromRecommendations)

        /**
         * Omitted arguments arrive as null data, false for fromHomePage and an srOid of 0.
         */
        @CheckResult
        fun openIntent(
                data: IntentData? = null,
                fromHomePage: Boolean = false,
                srOid: Int = 0
        ): NavDirections = GlobalNavDirections.openIntent(data, fromHomePage, srOid)

        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.openSettings()

        /**
         * srOid is a Long here while openIntent takes an Int, so callers moving a value between
         * the two must convert it explicitly.
         */
        @CheckResult
        fun openAcceptedLead(
                srOid: Long = 0,
                outsideCoverageArea: Boolean = false,
                isFromPushNotification: Boolean = false,
                acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.openAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * Both Int arguments default to 0 and are forwarded without any range check.
         */
        @CheckResult
        fun openCategoryLeads(category : Int = 0, potLeadId : Int = 0): NavDirections = GlobalNavDirections.openCategoryLeads(category, potLeadId)

        @CheckResult
        fun openLeadDecision(
                leadId: Int = 0,
                autoAccept: Boolean = false,
                autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings rather than null, so the dialog always
         * receives non-null text.
         */
        @CheckResult
        fun openMessageDialog(title: String = "", message: String = ""): NavDirections =
                GlobalNavDirections.openMessageDialog(title, message)

        @CheckResult
        fun openOpportunityDetail(
                opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        /**
         * Takes the same nullable OpportunityDetailDto as openOpportunityDetail but forwards to a
         * different global action, so choosing the wrong one changes the destination, not the
         * payload.
         */
        @CheckResult
        fun openOpportunityLead(
                opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun openOpportunities(): NavDirections = GlobalNavDirections.openOpportunities()

        /**
         * Nine arguments are forwarded positionally in declared order; with four Booleans side by
         * side, named arguments keep a caller from swapping them. Strings default to empty,
         * metadata and spLead to null.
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
        ): NavDirections = GlobalNavDirections.openConversation(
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
        fun openLeads(fromRecommendations: Boolean = false): NavDirections =
                GlobalNavDirections.openLeads(fromRecommendations)

        /**
         * reviewId defaults to an empty string and review to null, so a bare call sends neither a
         * review nor an id.
         */
        @CheckResult
        fun openReview (
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        @CheckResult
        fun openBackNavigation(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.openBackNavigation(showBackArrow)

        /**
         * leadId defaults to 0 here, while openLeadServiceRequest and openLeadTemplate default
         * their ids to -1L, so the default differs between these actions.
         */
        @CheckResult
        fun openLeadDetail(leadId: Long = 0): NavDirections =
            GlobalNavDirections.openLeadDetail(leadId)

        /**
         * ssoCode is the only nullable String here; a bare call forwards a null code with
         * parseSsoCode and fromBottomNav false.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections =
            GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * A bare call forwards null, not an empty array.
         */
        @CheckResult
        fun openContacts (contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.openContacts(contactInfos)

        @CheckResult
        fun openInbox (): NavDirections = GlobalNavDirections.openInbox()

        @CheckResult
        fun openSignIn (): NavDirections = GlobalNavDirections.openSignIn()

        @CheckResult
        fun openSpLogin(
            loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.openSpLogin(loginDTO)

        /**
         * Forwards an empty email when the caller omits it.
         */
        @CheckResult
        fun openEmailVerification (email: String = "") : NavDirections = GlobalNavDirections.openEmailVerification(email)

        @CheckResult
        fun openReviewDetails (reviewDetails: ReviewDetails? = null) : NavDirections = GlobalNavDirections.openReviewDetails(reviewDetails)

        @CheckResult
        fun openProfile (): NavDirections = GlobalNavDirections.openProfile()

        /**
         * All three arguments are nullable and default to null, so any subset may be supplied.
         */
        @CheckResult
        fun openTemplateMessage (
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) : NavDirections = GlobalNavDirections.openTemplateMessage(spLead, leadActivity, template)

        @CheckResult
        fun openDashboard(): NavDirections = GlobalNavDirections.openDashboard()

        @CheckResult
        fun openNotifications(): NavDirections = GlobalNavDirections.openNotifications()

        @CheckResult
        fun openLeadPage(lead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadPage(lead)

        @CheckResult
        fun openMenu(): NavDirections = GlobalNavDirections.openMenu()

        /**
         * isSortIntent defaults to false and leadSearchContext to null; openLeadFilter below takes
         * the same context type with a clearFilter flag instead.
         */
        @CheckResult
        fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun openOriginScreen(originValue: Int = 0): NavDirections = GlobalNavDirections.openOriginScreen(originValue)

        /**
         * Both ids default to -1L, so a caller that leaves one out forwards -1L for it.
         */
        @CheckResult
        fun openLeadServiceRequest(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
            GlobalNavDirections.openLeadServiceRequest(leadId, srOid)

        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.openCvr(isCvr)

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * Both tokens default to empty strings and both flags to false.
         */
        @CheckResult
        fun openTokenLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.openTokenLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three Long ids default to -1L and the four flags to false, all forwarded
         * positionally in the order declared.
         */
        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.openLeadTemplate(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        @CheckResult
        fun openOnboarding(): NavDirections = GlobalNavDirections.openOnboarding()

        /**
         * Same nullable lead and activity pair as openLeadMessage, but sent to the message-detail
         * action.
         */
        @CheckResult
        fun openMessageDetail(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openMessageDetail(spLead, message)

        @CheckResult
        fun openLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.openLeadFilter(clearFilter, leadSearchContext)
    }
}
