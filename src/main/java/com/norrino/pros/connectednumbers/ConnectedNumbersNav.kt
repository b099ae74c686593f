/*
 * Builds navigation actions for Connected Numbers code. Each companion function takes the same
 * arguments as the GlobalNavDirections function of the same name, gives every parameter a default,
 * forwards them in order, and returns that function's result unchanged. The constructor is
 * private, so no instance can be made and callers use the companion functions directly. Building
 * the directions does not navigate, so the caller must pass the result on to its own navigation
 * controller. No state is kept between calls and no call order is required.
 */
package com.norrino.pros.connectednumbers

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
 * A nav helper class for screens and dialogs used by Connected Numbers.
 *
 * It is an alias for the various methods on [GlobalNavDirections].
 */
class ConnectedNumbersNav private constructor() {

    companion object {

        @CheckResult
        fun openAbout(): NavDirections = GlobalNavDirections.openAbout()

        /**
         * Arguments are passed by position, so this order must stay aligned with
         * GlobalNavDirections.openAcceptedOpportunity. srOid is a Long here, while openIntent
         * takes an Int under the same name.
         */
        @CheckResult
        fun openAcceptedOpportunity(
                srOid: Long = 0,
                outsideCoverageArea: Boolean = false,
                isFromPushNotification: Boolean = false,
                acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.openAcceptedOpportunity(
                srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        @CheckResult
        fun openAutomations(
                navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * No return type is declared, so the result type is inferred from whatever
         * GlobalNavDirections.openConversation returns. Four adjacent Boolean flags and three
         * Strings are forwarded by position. If either signature were reordered, the code would
         * still compile but swap values, for example sending isDeepLink into the isFromPipeline
         * slot.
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
        ) = GlobalNavDirections.openConversation(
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

        /**
         * An omitted array is forwarded as null, not replaced by an empty array, so the target
         * must handle null itself.
         */
        @CheckResult
        fun openContacts(
                contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections = GlobalNavDirections.openContacts(contactInfos)

        @CheckResult
        fun openEmailVerification(
                email: String =""
        ): NavDirections = GlobalNavDirections.openEmailVerification(email)

        @CheckResult
        fun openFromOrigin(
                originValue: Int = 0
        ): NavDirections = GlobalNavDirections.openFromOrigin(originValue)

        @CheckResult
        fun openHelp(): NavDirections = GlobalNavDirections.openHelp()

        @CheckResult
        fun openHomeDashboard(): NavDirections = GlobalNavDirections.openHomeDashboard()

        /**
         * srOid is an Int here, so a Long id such as the one used by openAcceptedOpportunity or
         * openLeadSr needs an explicit toInt(). Kotlin does not convert numeric types implicitly.
         */
        @CheckResult
        fun openIntent(
                data: IntentData? = null,
                fromHomePage: Boolean = false,
                srOid: Int = 0
        ): NavDirections = GlobalNavDirections.openIntent(data, fromHomePage, srOid)

        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.openInbox()

        @CheckResult
        fun openLanding(): NavDirections = GlobalNavDirections.openLanding()

        /**
         * leadId defaults to 0, whereas openLeadSr and openLeadTemplate default their ids to -1.
         * These defaults belong to this wrapper alone, so a caller that omits leadId gets 0 even
         * if GlobalNavDirections declares a different default.
         */
        @CheckResult
        fun openLead(
                leadId: Long = 0
        ): NavDirections = GlobalNavDirections.openLead(leadId)

        @CheckResult
        fun openLeadActivity(
                lead: SpLead? = null,
                note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadActivity(lead, note)

        @CheckResult
        fun openLeadActivityDetail(
                lead: SpLead? = null,
                note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadActivityDetail(lead, note)

        /**
         * leadId is an Int here, unlike the Long in openLead. autoAccept and autoDecline are
         * forwarded independently, and nothing here stops both from being true.
         */
        @CheckResult
        fun openLeadDecision(
                leadId: Int = 0,
                autoAccept: Boolean = false,
                autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)

        @CheckResult
        fun openLeadDetail(
                lead: SpLead? = null
        ): NavDirections = GlobalNavDirections.openLeadDetail(lead)

        /**
         * clearFilter and leadSearchContext are passed through unchecked. A null context is the
         * default and reaches the target as null.
         */
        @CheckResult
        fun openLeadFilter(
                clearFilter: Boolean = false,
                leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.openLeadFilter(clearFilter, leadSearchContext)

        @CheckResult
        fun openLeadMessage(
                spLead: SpLead? = null,
                message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadMessage(spLead, message)

        @CheckResult
        fun openLeadMessageTemplate(
                spLead: SpLead? = null,
                leadActivity: LeadActivity? = null,
                template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.openLeadMessageTemplate(
                spLead,
                leadActivity,
                template
        )

        @CheckResult
        fun openLeadQuote(
                spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.openLeadQuote(spLead)

        @CheckResult
        fun openLeadsHub(): NavDirections = GlobalNavDirections.openLeadsHub()

        @CheckResult
        fun openLeadsList(): NavDirections = GlobalNavDirections.openLeadsList()

        @CheckResult
        fun openLoginResult(
                loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.openLoginResult(loginDTO)

        @CheckResult
        fun openOpportunityDetail(
                opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityLead(
                opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun openPotentialLeadCategory(
                category: Int = 0,
                potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.openPotentialLeadCategory(category, potLeadId)

        @CheckResult
        fun openProfile(
                fromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.openProfile(fromRecommendations)

        /**
         * Two Strings followed by two Booleans are forwarded by position. Swapping token and
         * pushLinkToken would compile without error, so their order must match the target's.
         */
        @CheckResult
        fun openPushLink(
                token: String = "",
                pushLinkToken: String = "",
                appInterrupt: Boolean = false,
                pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.openPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult
        fun openRecommendations(
                isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.openRecommendations(isFromRecommendations)

        /**
         * review, reviewId and fromBottomNav are all optional. Nothing here requires either review
         * or reviewId to be supplied, so a call with no arguments forwards null, an empty string
         * and false.
         */
        @CheckResult
        fun openReview(
                review: Review? = null,
                reviewId: String = "",
                fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        @CheckResult
        fun openReviewDetails(
                reviewDetails: ReviewDetails? = null
        ): NavDirections = GlobalNavDirections.openReviewDetails(reviewDetails)

        @CheckResult
        fun openScreenWithBackArrow(
                showBackArrow: Boolean = false
        ): NavDirections = GlobalNavDirections.openScreenWithBackArrow(showBackArrow)

        @CheckResult
        fun openSettingsHub(): NavDirections = GlobalNavDirections.openSettingsHub()

        @CheckResult
        fun openSplash(): NavDirections = GlobalNavDirections.openSplash()

        /**
         * ssoCode is nullable and defaults to null, unlike the other String parameters in this
         * class, which default to an empty string. parseSsoCode is forwarded separately and is not
         * derived from whether ssoCode is present.
         */
        @CheckResult
        fun openSsoLogin(
                parseSsoCode: Boolean = false,
                ssoCode: String? = null,
                fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun openNotifications(): NavDirections = GlobalNavDirections.openNotifications()

        @CheckResult
        fun showMessageDialog(
                title: String = "",
                message: String = ""
        ): NavDirections = GlobalNavDirections.showMessageDialog(title, message)

        /**
         * The same LeadSearchContext type that openLeadFilter takes is forwarded here with
         * isSortIntent. Both default to false and null when omitted.
         */
        @CheckResult
        fun openLeadSearch(
                isSortIntent: Boolean = false,
                leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)

        /**
         * Both Long ids default to -1 rather than 0. A call like openLeadSr(leadId = 5) therefore
         * forwards 5 and -1.
         */
        @CheckResult
        fun openLeadSr(
                leadId: Long = -1,
                srOid: Long = -1
        ): NavDirections = GlobalNavDirections.openLeadSr(leadId, srOid)

        /**
         * A single flag is forwarded, defaulting to false when the caller omits it.
         */
        @CheckResult
        fun openCvrFlow(
           isCvr: Boolean = false
        ): NavDirections = GlobalNavDirections.openCvrFlow(isCvr)


        /**
         * Seven values are forwarded by position: three Long ids defaulting to -1, then four
         * Boolean flags defaulting to false. Since the four flags share a type, keeping this order
         * identical to GlobalNavDirections.openLeadTemplate is the only thing that keeps
         * isChasePush and isStatusChange from being swapped. The trailing comma after changedPro
         * is allowed by Kotlin.
         */
        @CheckResult
        fun openLeadTemplate(
                leadId: Long = -1,
                templateId: Long = -1,
                entryPointId: Long = -1,
                isJobDetails: Boolean = false,
                isChasePush: Boolean = false,
                isStatusChange: Boolean = false,
                changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.openLeadTemplate(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
        )
    }
}
