/*
 * Gives navigation destinations a single entry point: each companion function forwards its
 * arguments, in the same order, to the same-named factory on GlobalNavDirections and returns that
 * call's result. The private constructor means the functions are reached only through the
 * companion. No state is kept and no call depends on another, so the functions may be called in
 * any order. @CheckResult lets lint flag callers that ignore the returned value, since these
 * functions do nothing except build and return it.
 */
package com.norrino.pros.profile.credentials.insurance

import androidx.annotation.CheckResult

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
 * Navigation methods that delegate to the global directions.
 * ALL ARGS have default values (so Directions can be called with {} to get defaults)
 */
class NavRoutes private constructor() {

    /**
     * Every parameter is forwarded by position. Renaming a parameter here is therefore safe for
     * GlobalNavDirections, but it breaks callers that pass it by name.
     */
    companion object {

        /**
         * Both ids default to -1, while toLeadById defaults to 0. The default is passed through
         * untouched, so its meaning is up to GlobalNavDirections and its destination.
         */
        @CheckResult fun toLeadSr(
            leadId: Long = -1, // Optional
            srOid: Long = -1 // Optional
        ) = GlobalNavDirections.toLeadSr(leadId, srOid)

        @CheckResult fun toLeadById(
            leadId: Long = 0 // Optional
        ) = GlobalNavDirections.toLeadById(leadId)

        /**
         * leadId is an Int here but a Long in toLeadSr and toLeadById. A caller holding a Long
         * must convert it, and toInt() wraps any value above Int.MAX_VALUE. Nothing stops both
         * autoAccept and autoDecline from being true; the pair is forwarded as given.
         */
        @CheckResult fun toLeadOffer(
            leadId: Int = 0, // optional
            autoAccept: Boolean = false, // optional, default false
            autoDecline: Boolean = false // optional, default false
        ) = GlobalNavDirections.toLeadOffer(leadId, autoAccept, autoDecline)

        /**
         * Routes without arguments still return a value that is useful only if the caller keeps
         * and uses it; calling one on its own performs nothing.
         */
        @CheckResult fun toHome() = GlobalNavDirections.toHome()

        @CheckResult fun toLeads() = GlobalNavDirections.toLeads()

        /**
         * The flag here is fromRecommendations, while toRecommendations names it
         * isFromRecommendations, so named-argument calls must use each function's own spelling.
         */
        @CheckResult fun toRecommendedLeads(fromRecommendations: Boolean = false) = GlobalNavDirections.toRecommendedLeads(fromRecommendations)

        @CheckResult fun openInbox() = GlobalNavDirections.openInbox()

        @CheckResult fun toRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.toRecommendations(isFromRecommendations)

        @CheckResult fun toCalendar() = GlobalNavDirections.toCalendar()

        @CheckResult fun toPayments() = GlobalNavDirections.toPayments()

        @CheckResult fun toProfileEdit(
                showBackArrow: Boolean = false
        ) = GlobalNavDirections.toProfileEdit(showBackArrow)

        /**
         * Empty strings are the defaults, and no check is made that a token is present before
         * forwarding.
         */
        @CheckResult fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) = GlobalNavDirections.toPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult fun toSplash() = GlobalNavDirections.toSplash()

        @CheckResult fun toWelcome() = GlobalNavDirections.toWelcome()

        @CheckResult fun toLogin(
                loginDTO: SpLoginDTO? = null // optional
        ) = GlobalNavDirections.toLogin(loginDTO)

        /**
         * ssoCode may stay null even when parseSsoCode is true; this function does not check that
         * the two agree.
         */
        @CheckResult fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult fun toEmailVerification(
                email: String = ""
        ) = GlobalNavDirections.toEmailVerification(email)

        /**
         * The trailing comma after note is valid Kotlin and does not change the call.
         */
        @CheckResult fun toLeadDetails(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ) = GlobalNavDirections.toLeadDetails(lead, note)

        @CheckResult fun toLeadProfile(
                lead: SpLead? = null
        ) = GlobalNavDirections.toLeadProfile(lead)

        @CheckResult fun toLeadReply(
                spLead: SpLead? = null
        ) = GlobalNavDirections.toLeadReply(spLead)

        /**
         * review and reviewId are independent, so a caller may pass either, both or neither; no
         * precedence between them is applied here.
         */
        @CheckResult fun toReviewDetail(
                review: Review? = null,
                reviewId: String = "",
                fromBottomNav: Boolean = false
        ) = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)

        /**
         * This is a different destination from toReviewDetail and takes a ReviewDetails rather
         * than a Review or an id.
         */
        @CheckResult fun toReviewDetails(
            reviewDetails: ReviewDetails? = null
        ) = GlobalNavDirections.toReviewDetails(reviewDetails)

        /**
         * toLeadMessages and toLeadMessage take similar arguments but forward to two different
         * directions, so pick by exact name.
         */
        @CheckResult fun toLeadMessages(
                lead: SpLead? = null,
                note: LeadActivity? = null
        ) = GlobalNavDirections.toLeadMessages(lead, note)

        @CheckResult fun toLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ) = GlobalNavDirections.toLeadMessage(spLead, message)

        @CheckResult fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)

        @CheckResult fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult fun toContacts(
                contactInfos: Array<SpContactInfoDTO>? = null
        ) = GlobalNavDirections.toContacts(contactInfos)

        /**
         * srOid is an Int here but a Long in toLeadSr and toAcceptedLead, and it defaults to 0
         * rather than -1.
         */
        @CheckResult fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.toIntent(data, fromHomePage, srOid)

        @CheckResult fun toOrigin(
                originValue: Int = 0
        ) = GlobalNavDirections.toOrigin(originValue)

        @CheckResult fun toSupport() = GlobalNavDirections.toSupport()

        @CheckResult fun toCvr(
            isCvr: Boolean = false
        ) = GlobalNavDirections.toCvr(isCvr)

        @CheckResult fun toAutomations(
            navigateToAutomationsTab: Boolean = false
        ) = GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * Only srOid has a non-null numeric default (0L). acceptedInfo may be null, and the flags
         * default to false.
         */
        @CheckResult fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult fun toOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ) = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult fun toOpportunityOffer(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ) = GlobalNavDirections.toOpportunityOffer(opportunityLeadDTO)

        @CheckResult fun toFilters() = GlobalNavDirections.toFilters()

        /**
         * All three ids default to -1L. Because four Booleans sit side by side and are passed by
         * position, reordering them here or in GlobalNavDirections would still compile but would
         * send each flag to the wrong slot.
         */
        @CheckResult
        fun toChaseTemplate(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) =
            GlobalNavDirections.toChaseTemplate(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )

        @CheckResult fun toHomeTab() = GlobalNavDirections.toHomeTab()

        /**
         * Same argument shape as toLeadSearch, but it forwards to toClearedSearch; clearFilter
         * defaults to false.
         */
        @CheckResult fun toClearedSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) =
            GlobalNavDirections.toClearedSearch(clearFilter, leadSearchContext)

        /**
         * Both category and potLeadId default to 0 and are forwarded without range checks.
         */
        @CheckResult fun toPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0
        ) = GlobalNavDirections.toPotentialLead(category, potLeadId)

        /**
         * Nine arguments are forwarded in order. Four adjacent Booleans and three adjacent Strings
         * mean a swapped position would compile unnoticed. Empty strings and null metadata or
         * spLead are the defaults.
         */
        @CheckResult fun toConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ) = GlobalNavDirections.toConversation(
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
         * title and message both default to empty strings, so toAlert() with no arguments still
         * builds a direction.
         */
        @CheckResult fun toAlert(
            title: String = "",
            message: String = ""
        ) = GlobalNavDirections.toAlert(title, message)
    }
}
