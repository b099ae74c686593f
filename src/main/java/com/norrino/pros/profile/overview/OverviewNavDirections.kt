/*
 * Builds NavDirections objects for app-wide destinations for use from the profile overview screen,
 * each by forwarding its arguments in their declared order to a GlobalNavDirections function.
 * Destination ids and argument bundling therefore live in GlobalNavDirections, and this class only
 * chooses which function to call and supplies default values. Callers get back a NavDirections and
 * must then pass it to a NavController themselves, because building one does not navigate.
 * Defaults of 0, false, "", null or -1 let a caller leave out any argument it has no value for.
 */
package com.norrino.pros.profile.overview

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
 * The private constructor stops instances from being made, so the functions are reached only
 * through the companion, as in OverviewNavDirections.toDashboard().
 */
class OverviewNavDirections private constructor() {

    companion object {
        @CheckResult
        fun toDashboard(): NavDirections = GlobalNavDirections.toDashboard()
        /**
         * toLeadNote and toLeadNoteEdit take the same two nullable arguments, both defaulting to
         * null. They differ only in which GlobalNavDirections function they call.
         */
        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadNote(lead, note)
        @CheckResult
        fun toLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadNoteEdit(lead, note)
        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.toRecommendations(isFromRecommendations)
        /**
         * Here srOid is an Int defaulting to 0, while toAcceptedOpportunity and
         * toLeadSrOpportunity take srOid as a Long. A caller holding a Long must convert it before
         * calling this function.
         */
        @CheckResult
        fun toOpportunityIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.toOpportunityIntent(data, fromHomePage, srOid)
        @CheckResult
        fun toLeadsHelp(): NavDirections = GlobalNavDirections.toLeadsHelp()
        @CheckResult
        fun toAcceptedOpportunity(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.toAcceptedOpportunity(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        @CheckResult
        fun toPotentialLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.toPotentialLeadCategory(category, potLeadId)
        @CheckResult
        fun toLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.toLeadAutoResponse(leadId, autoAccept, autoDecline)
        /**
         * title and message default to empty strings, not null, so the receiving side always gets
         * a non-null String.
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.toMessageDialog(title, message)
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityList(): NavDirections = GlobalNavDirections.toOpportunityList()
        /**
         * Despite the _global suffix, this forwards to GlobalNavDirections.toConversation. Its
         * nine arguments are passed by position, so a parameter added or reordered on either side
         * must keep both lists in the same order. The four Boolean flags sit next to each other
         * and can be swapped without a compile error. The strings default to "" and metadata and
         * spLead to null.
         */
        @CheckResult
        fun toConversation_global(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections = GlobalNavDirections.toConversation(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        @CheckResult
        fun toRecommendedPros(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.toRecommendedPros(fromRecommendations)
        /**
         * This takes a Review entity or a string id and reaches
         * GlobalNavDirections.toReviewDetail. The similarly named toReviewDetails takes a
         * ReviewDetails model and calls a different function, so the two are not interchangeable.
         */
        @CheckResult
        fun toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.toReviewDetail(review, reviewId, fromBottomNav)
        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.toScreenWithBackArrow(showBackArrow)
        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections = GlobalNavDirections.toLeadById(leadId)
        /**
         * ssoCode defaults to null rather than the empty string used by other String parameters
         * here, so the receiver sees null when no code is given.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.toContactInfo(contactInfos)
        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.toInbox()
        @CheckResult
        fun toProfileEdit(): NavDirections = GlobalNavDirections.toProfileEdit()
        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLogin(loginDTO)
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)
        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.toReviewDetails(reviewDetails)
        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.toMessages()
        @CheckResult
        fun toLeadTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.toLeadTemplateMessage(spLead, leadActivity, template)
        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.toNotifications()
        @CheckResult
        fun toJobsList(): NavDirections = GlobalNavDirections.toJobsList()
        @CheckResult
        fun toLeadDetails(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadDetails(lead)
        @CheckResult
        fun toSearch(): NavDirections = GlobalNavDirections.toSearch()
        @CheckResult
        fun toLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadQuote(spLead)
        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)
        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.toLeadOrigin(originValue)
        /**
         * Both ids default to -1 rather than the 0 used by toLeadById. The value passes through
         * unchanged, so a caller that omits them sends -1.
         */
        @CheckResult
        fun toLeadSrOpportunity(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.toLeadSrOpportunity(leadId, srOid)
        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvrFlow(isCvr)
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.toAutomations(navigateToAutomationsTab)
        /**
         * token and pushLinkToken are both Strings next to each other, as are the two Booleans, so
         * swapped positional arguments still compile. Named arguments at the call site avoid this.
         */
        @CheckResult
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)
        /**
         * Three Long ids default to -1 and four Boolean flags default to false. All seven are
         * forwarded by position in the same order, so this function and
         * GlobalNavDirections.toLeadTemplateEntry must change together.
         */
        @CheckResult
        fun toLeadTemplateEntry(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections = GlobalNavDirections.toLeadTemplateEntry(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        @CheckResult
        fun toOnboarding(): NavDirections = GlobalNavDirections.toOnboarding()
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadMessage(spLead, message)
        /**
         * This mirrors toLeadSearch, pairing a leading Boolean with a nullable LeadSearchContext
         * that defaults to null, but the flag here is clearFilter instead of isSortIntent.
         */
        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)

    }

}
