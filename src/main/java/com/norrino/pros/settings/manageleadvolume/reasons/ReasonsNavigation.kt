/*
 * Builds navigation actions as factory functions, each forwarding its arguments in the same order
 * and unchanged to the GlobalNavDirections function of the same name. None of them holds state or
 * moves between screens by itself: a caller must pass the returned NavDirections to a navigation
 * controller before anything happens. Every parameter has a default, so callers can name only the
 * arguments they need and leave the rest at 0, -1, false, an empty string or null.
 */
package com.norrino.pros.settings.manageleadvolume.reasons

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

/** Navigation actions for this screen; each one delegates to the global navigation graph. */
public class ReasonsNavigation private constructor() {
    /**
     * The private constructor blocks instances, so these companion functions are the only entry
     * point. None is marked JvmStatic, so Java callers must reach them through the Companion
     * field.
     */
    public companion object {
        /**
         * CheckResult lets lint flag a call whose returned NavDirections is thrown away, since
         * building the directions alone changes nothing on screen.
         */
        @CheckResult
        public fun openLeadInbox(): NavDirections = GlobalNavDirections.openLeadInbox()

        /**
         * A bare call forwards two nulls. openLeadWithActivity below takes the same pair of types
         * under the same names.
         */
        @CheckResult
        public fun openLeadWithNote(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.openLeadWithNote(lead, note)

        /**
         * This has the same signature as openLeadWithNote and differs only in the global function
         * it calls, so the compiler cannot catch a call to the wrong one of the two.
         */
        @CheckResult
        public fun openLeadWithActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.openLeadWithActivity(lead, note)

        @CheckResult
        public fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.openRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here but a Long in openAcceptedLead, so a value taken from one needs
         * converting before it is passed to the other.
         */
        @CheckResult
        public fun openIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.openIntentData(data, fromHomePage, srOid)

        @CheckResult
        public fun openHome(): NavDirections = GlobalNavDirections.openHome()

        /**
         * Two Boolean flags sit next to each other here. Swapping them at a positional call site
         * still compiles, so named arguments are the safer way to call this.
         */
        @CheckResult
        public fun openAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.openAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification,
            acceptedInfo)

        @CheckResult
        public fun openPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.openPotLeadCategory(category, potLeadId)

        /**
         * leadId is an Int defaulting to 0 here, while openLead and openTemplateLead take a Long.
         */
        @CheckResult
        public fun openLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.openLeadAutoAction(leadId, autoAccept, autoDecline)

        /**
         * Both strings default to empty rather than null, so a bare call forwards two empty
         * strings.
         */
        @CheckResult
        public fun openMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.openMessageDialog(title, message)

        @CheckResult
        public fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        /**
         * This takes the same nullable OpportunityDetailDto under the same name as
         * openOpportunityDetail and differs only in the global function it calls.
         */
        @CheckResult
        public fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)

        @CheckResult
        public fun openLeadsTab(): NavDirections = GlobalNavDirections.openLeadsTab()

        /**
         * The nine arguments are forwarded positionally: four Booleans, then three Strings
         * defaulting to "", then two nullable objects. Positional callers must keep this exact
         * order, because the three strings can be swapped without a compile error.
         */
        @CheckResult
        public fun openTextMessage(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.openTextMessage(isFromPipeline, isDeepLink, isFromTemplateDialog,
            isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        public fun openRecommendationsList(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.openRecommendationsList(fromRecommendations)

        /**
         * A call that passes only review still forwards reviewId as an empty string, not null.
         */
        @CheckResult
        public fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        @CheckResult
        public fun openWithBackArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.openWithBackArrow(showBackArrow)

        /**
         * leadId defaults to 0 here, while openLeadWithSr and openTemplateLead default their lead
         * ids to -1.
         */
        @CheckResult
        public fun openLead(leadId: Long = 0): NavDirections = GlobalNavDirections.openLead(leadId)

        /**
         * ssoCode defaults to null rather than an empty string, unlike the String parameters of
         * openReview or openEmailVerification.
         */
        @CheckResult
        public fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * A bare call forwards a null array rather than an empty one.
         */
        @CheckResult
        public fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.openContacts(contactInfos)

        @CheckResult
        public fun openProfile(): NavDirections = GlobalNavDirections.openProfile()

        @CheckResult
        public fun openDashboard(): NavDirections = GlobalNavDirections.openDashboard()

        @CheckResult
        public fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.openLogin(loginDTO)

        @CheckResult
        public fun openEmailVerification(email: String = ""): NavDirections =
            GlobalNavDirections.openEmailVerification(email)

        @CheckResult
        public fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.openReviewDetails(reviewDetails)

        @CheckResult
        public fun openNotifications(): NavDirections = GlobalNavDirections.openNotifications()

        /**
         * All three objects default to null, so a bare call forwards three nulls.
         */
        @CheckResult
        public fun openLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.openLeadTemplate(spLead, leadActivity, template)

        @CheckResult
        public fun openJobs(): NavDirections = GlobalNavDirections.openJobs()

        @CheckResult
        public fun openOpportunities(): NavDirections = GlobalNavDirections.openOpportunities()

        @CheckResult
        public fun openLeadDetails(lead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadDetails(lead)

        @CheckResult
        public fun openMessages(): NavDirections = GlobalNavDirections.openMessages()

        @CheckResult
        public fun openLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadQuote(spLead)

        /**
         * leadSearchContext has the same type taken by openLeadFilter at the end, where it sits
         * beside a clearFilter flag.
         */
        @CheckResult
        public fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        public fun openOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.openOrigin(originValue)

        /**
         * Both ids default to -1 rather than the 0 used by openLead, so an omitted id reaches the
         * global function as -1.
         */
        @CheckResult
        public fun openLeadWithSr(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.openLeadWithSr(leadId, srOid)

        @CheckResult
        public fun openCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.openCvr(isCvr)

        @CheckResult
        public fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are adjacent Strings that both default to "", so swapping them
         * at a positional call site compiles silently.
         */
        @CheckResult
        public fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.openPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids defaulting to -1 come before four Boolean flags defaulting to false. For
         * example, openTemplateLead(leadId = 7) forwards 7, -1, -1, false, false, false, false.
         */
        @CheckResult
        public fun openTemplateLead(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.openTemplateLead(leadId, templateId, entryPointId, isJobDetails,
            isChasePush, isStatusChange, changedPro)

        @CheckResult
        public fun openReviews(): NavDirections = GlobalNavDirections.openReviews()

        /**
         * The parameter named message is a LeadActivity, not a String as in openMessageDialog.
         */
        @CheckResult
        public fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.openLeadMessage(spLead, message)

        /**
         * A bare call forwards false and null.
         */
        @CheckResult
        public fun openLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.openLeadFilter(clearFilter, leadSearchContext)
    }
}
