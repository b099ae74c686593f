/*
 * Wraps each global action of GlobalNavDirections in a factory of the same name and passes every
 * argument on unchanged and in the same order. The private constructor means the companion object
 * is the only way in, so callers write PhotoRoutes.toX(...). Every parameter has a default set in
 * this wrapper (false, 0, -1, an empty string or null), so a caller can leave out any argument.
 * The factories keep no state and can be called in any order.
 */
package com.norrino.pros.profile.photo

import androidx.annotation.CheckResult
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

/** Global navigation actions reachable from the profile photo screen. */
@Instrumented
class PhotoRoutes private constructor() {

    companion object {
        @CheckResult
        fun toHomeScreen() = GlobalNavDirections.toHomeScreen()
        /**
         * toLeadDetails and toLeadNote have the same signature and defaults and differ only in the
         * action they call, so a caller that picks the wrong one still compiles.
         */
        @CheckResult
        fun toLeadDetails(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.toLeadDetails(lead, note)

        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.toLeadNote(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.toRecommendations(isFromRecommendations)

        /**
         * srOid is an Int here, while toAcceptedLead and toLeadSr take a Long. A call with no
         * arguments passes on (null, false, 0).
         */
        @CheckResult
        fun toIntentScreen(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) =
            GlobalNavDirections.toIntentScreen(data, fromHomePage, srOid)

        @CheckResult
        fun toSettings() =
            GlobalNavDirections.toSettings()

        /**
         * Named arguments leave the other defaults in place: toAcceptedLead(srOid = 42) passes on
         * (42, false, false, null).
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.toAcceptedLead(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0) =
            GlobalNavDirections.toPotentialLead(category, potLeadId)

        @CheckResult
        fun toLeadAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) =
            GlobalNavDirections.toLeadAction(leadId, autoAccept, autoDecline)

        @CheckResult
        fun toMessageDialog(title: String = "", message: String = "") =
            GlobalNavDirections.toMessageDialog(title, message)

        /**
         * toOpportunityDetail and toOpportunityLead both take the same nullable
         * OpportunityDetailDto and lead to different actions.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun toInbox() =
            GlobalNavDirections.toInbox()

        /**
         * Four Booleans come first, followed by three Strings, so a positional call can easily
         * swap them; use named arguments. For example, toConversation(conversationSid = "x")
         * passes on false, false, false, false, "x", "", "", null, null.
         */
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
        ) =
            GlobalNavDirections.toConversation(
                isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification,
                conversationSid, pushLink, populatedMessage, metadata, spLead
            )

        @CheckResult
        fun toSearchResults(fromRecommendations: Boolean = false) =
            GlobalNavDirections.toSearchResults(fromRecommendations)

        /**
         * toReviewDetail takes a Review plus a String id, while toReviewDetails (no relation
         * beyond the name) takes a ReviewDetails. These are two separate actions that differ by
         * one letter.
         */
        @CheckResult
        fun toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) =
            GlobalNavDirections.toReviewDetail(review,reviewId,fromBottomNav)

        @CheckResult
        fun toPageWithBack(showBackArrow: Boolean = false) =
            GlobalNavDirections.toPageWithBack(showBackArrow)

        /**
         * If leadId is left out it becomes 0 here, but toLeadSr and toTemplateStatus turn a
         * missing id into -1, so an omitted id reaches each target as a different value.
         */
        @CheckResult
        fun toLead(leadId: Long = 0) =
            GlobalNavDirections.toLead(leadId)

        /**
         * ssoCode defaults to null, not an empty string, and it is passed on separately from the
         * parseSsoCode flag.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false) =
            GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.toContacts(contactInfos)

        @CheckResult
        fun toProfileEdit() =
            GlobalNavDirections.toProfileEdit()

        @CheckResult
        fun toHelp() =
            GlobalNavDirections.toHelp()

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null) =
            GlobalNavDirections.toLogin(loginDTO)

        @CheckResult
        fun toEmailVerification(email: String = "") =
            GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toAbout() =
            GlobalNavDirections.toAbout()

        @CheckResult
        fun toTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null) =
            GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)

        @CheckResult
        fun toAccount() =
            GlobalNavDirections.toAccount()

        @CheckResult
        fun toNotifications() =
            GlobalNavDirections.toNotifications()

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null) =
            GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toCalendar() =
            GlobalNavDirections.toCalendar()

        @CheckResult
        fun toLeadAppointment(spLead: SpLead? = null) =
            GlobalNavDirections.toLeadAppointment(spLead)

        /**
         * Shares its shape with toFilteredLeads: a leading Boolean followed by a nullable
         * LeadSearchContext that defaults to null.
         */
        @CheckResult
        fun toSortedLeads(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.toSortedLeads(isSortIntent, leadSearchContext)

        @CheckResult
        fun toOriginScreen(originValue: Int = 0) =
            GlobalNavDirections.toOriginScreen(originValue)

        @CheckResult
        fun toLeadSr(leadId: Long = -1, srOid: Long = -1) =
            GlobalNavDirections.toLeadSr(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false) =
            GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are two separate Strings of the same type, so passing them by
         * position can swap them without a compile error.
         */
        @CheckResult
        fun toPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) =
            GlobalNavDirections.toPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids default to -1, followed by four flags that default to false.
         * toTemplateStatus(leadId = 5, isJobDetails = true) passes on (5, -1, -1, true, false,
         * false, false).
         */
        @CheckResult
        fun toTemplateStatus(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean= false,
                             isChasePush: Boolean= false, isStatusChange: Boolean= false, changedPro: Boolean= false) =
            GlobalNavDirections.toTemplateStatus(leadId, templateId, entryPointId, isJobDetails,isChasePush,isStatusChange,changedPro)

        @CheckResult
        fun toPreferences() =
            GlobalNavDirections.toPreferences()

        @CheckResult
        fun toMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.toMessage(spLead, message)

        @CheckResult
        fun toFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.toFilteredLeads(clearFilter, leadSearchContext)
    }
}
