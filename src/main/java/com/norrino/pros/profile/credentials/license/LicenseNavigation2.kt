/*
 * Builds navigation targets as factory functions, each returning the NavDirections made by
 * GlobalNavDirections from the same arguments in the same order. Nothing here navigates: a caller
 * must pass the returned directions to a NavController itself. No state is kept between calls. The
 * defaults declared here let callers leave arguments out: nullable objects default to null, flags
 * to false, strings to empty, and numeric ids to 0 or -1 depending on the function.
 */
package com.norrino.pros.profile.credentials.license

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
 * The private constructor blocks instances, so every function is reached through the companion, as
 * in LicenseNavigation.toHome().
 */
class LicenseNavigation private constructor() {
    companion object {
        @CheckResult
        fun toHome(): NavDirections = GlobalNavDirections.toHome()

        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadNote(lead, note)

        @CheckResult
        fun toLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadNoteEdit(lead, note)

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.toRecommendations(isFromRecommendations)

        @CheckResult
        fun toOpportunityIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.toOpportunityIntent(data, fromHomePage, srOid)

        @CheckResult
        fun toAbout(): NavDirections = GlobalNavDirections.toAbout()

        @CheckResult
        fun toAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        @CheckResult
        fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.toPotLeadCategory(category, potLeadId)

        @CheckResult
        fun toLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.toLeadAutoResponse(leadId, autoAccept, autoDecline)

        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.toMessageDialog(title, message)

        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun toPreferences(): NavDirections = GlobalNavDirections.toPreferences()

        @CheckResult
        fun toConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections = GlobalNavDirections.toConversation(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.toRecommendationsTab(fromRecommendations)

        @CheckResult
        fun toReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.toReview(review, reviewId, fromBottomNav)

        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.toScreenWithBackArrow(showBackArrow)

        @CheckResult
        fun toLeadSummary(leadId: Long = 0): NavDirections = GlobalNavDirections.toLeadSummary(leadId)

        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.toContacts(contactInfos)

        @CheckResult
        fun toMyAccount(): NavDirections = GlobalNavDirections.toMyAccount()

        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.toLeadsList()

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLogin(loginDTO)

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.toReviewDetailsScreen(reviewDetails)

        @CheckResult
        fun toHelpCenter(): NavDirections = GlobalNavDirections.toHelpCenter()

        @CheckResult
        fun toLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.toInbox()

        @CheckResult
        fun toProfileEdit(): NavDirections = GlobalNavDirections.toProfileEdit()

        @CheckResult
        fun toLeadDetail(lead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadDetail(lead)

        @CheckResult
        fun toOnboarding(): NavDirections = GlobalNavDirections.toOnboarding()

        @CheckResult
        fun toLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadQuote(spLead)

        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.toLeadOrigin(originValue)

        @CheckResult
        fun toLeadRequest(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.toLeadRequest(leadId, srOid)

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvr(isCvr)

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        @CheckResult
        fun toPushLinkLogin(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections = GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult
        fun toLeadStatusChange(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections = GlobalNavDirections.toLeadStatusChange(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun toNotifications(): NavDirections = GlobalNavDirections.toNotifications()

        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.toLeadMessage(spLead, message)

        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
    }
}
