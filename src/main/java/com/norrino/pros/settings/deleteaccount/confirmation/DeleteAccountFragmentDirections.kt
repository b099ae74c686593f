/*
 * Offers navigation actions from one destination. Each action forwards its parameters unchanged
 * and in order to the matching factory on GlobalNavDirections and returns the NavDirections that
 * factory builds. No state is held, so the only logic here is the default values a caller gets
 * when leaving arguments out. The destinations and argument bundles themselves come from
 * GlobalNavDirections. Building a NavDirections only describes a move; nothing navigates until the
 * result is handed to a navigation call.
 */
package com.norrino.pros.settings.deleteaccount.confirmation

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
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

/**
 * The private constructor leaves the companion as the only entry point; the class has no instance
 * members.
 */
@Instrumented
class DeleteAccountFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun toHomeTab(): NavDirections  = GlobalNavDirections.toHomeTab()

    /**
     * Both parameters default to null, so toLeadNote() with no arguments forwards two nulls.
     */
    @CheckResult
    fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.toLeadNote(lead, note)

    /**
     * Takes the same pair as toLeadNote but forwards to a different global action, so swapping the
     * two calls changes the destination, not the arguments.
     */
    @CheckResult
    fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.toLeadActivity(lead, note)

    @CheckResult
    fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toRecommendations(isFromRecommendations)

    /**
     * srOid here is an Int defaulting to 0, while toAcceptedLead takes a Long srOid, so a value
     * moved between them needs conversion.
     */
    @CheckResult
    fun toOpportunityIntent(
      data: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0
    ): NavDirections = GlobalNavDirections.toOpportunityIntent(data, fromHomePage, srOid)

    @CheckResult
    fun toLeadList(): NavDirections  = GlobalNavDirections.toLeadList()

    /**
     * The two flags default to false and acceptedInfo to null; all four values are forwarded in
     * declaration order.
     */
    @CheckResult
    fun toAcceptedLead(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ): NavDirections = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea,
        isFromPushNotification, acceptedInfo)

    @CheckResult
    fun toPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.toPotLead(category, potLeadId)

    @CheckResult
    fun toAutoResponse(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ): NavDirections = GlobalNavDirections.toAutoResponse(leadId, autoAccept, autoDecline)

    /**
     * Title and message default to empty strings rather than null, so toAlert() forwards "" for
     * both.
     */
    @CheckResult
    fun toAlert(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.toAlert(title, message)

    @CheckResult
    fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

    @CheckResult
    fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

    @CheckResult
    fun toLeadFilters(): NavDirections  = GlobalNavDirections.toLeadFilters()

    /**
     * Nine values are forwarded positionally. Several neighbours share the Boolean or String type,
     * so reordering either parameter list here or in GlobalNavDirections would swap values without
     * a compile error. Example: toConversation(conversationSid = "abc") forwards four false flags,
     * then "abc", two empty strings and two nulls.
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
    ): NavDirections = GlobalNavDirections.toConversation(isFromPipeline, isDeepLink,
        isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage,
        metadata, spLead)

    @CheckResult
    fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toRecommendationsTab(fromRecommendations)

    @CheckResult
    fun toReview(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.toReview(review, reviewId, fromBottomNav)

    @CheckResult
    fun toBackArrow(showBackArrow: Boolean = false): NavDirections =
        GlobalNavDirections.toBackArrow(showBackArrow)

    @CheckResult
    fun toLead(leadId: Long = 0L): NavDirections  = GlobalNavDirections.toLead(leadId)

    /**
     * ssoCode is the one String parameter in this class that defaults to null instead of "".
     */
    @CheckResult
    fun toSsoLogin(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

    /**
     * This method passes the nullable array through by reference without copying it.
     */
    @CheckResult
    fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.toContactInfo(contactInfos)

    @CheckResult
    fun toSettings(): NavDirections  = GlobalNavDirections.toSettings()

    @CheckResult
    fun toNotifications(): NavDirections  = GlobalNavDirections.toNotifications()

    /**
     * loginDTO defaults to null, so toLogin() forwards a null login object.
     */
    @CheckResult
    fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections =
        GlobalNavDirections.toLogin(loginDTO)

    @CheckResult
    fun toEmailVerification(email: String = ""): NavDirections =
        GlobalNavDirections.toEmailVerification(email)

    @CheckResult
    fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.toReviewDetails(reviewDetails)

    @CheckResult
    fun toProfile(): NavDirections  = GlobalNavDirections.toProfile()

    @CheckResult
    fun toLeadTemplate(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ): NavDirections = GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)

    @CheckResult
    fun toOnboarding(): NavDirections  = GlobalNavDirections.toOnboarding()

    @CheckResult
    fun toMessages(): NavDirections  = GlobalNavDirections.toMessages()

    @CheckResult
    fun toLeadDetail(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadDetail(lead)

    @CheckResult
    fun toSearch(): NavDirections  = GlobalNavDirections.toSearch()

    @CheckResult
    fun toLeadMessage(spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadMessage(spLead)

    @CheckResult
    fun toLeadSearch(
      isSortIntent: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

    @CheckResult
    fun toOrigin(originValue: Int = 0): NavDirections =
        GlobalNavDirections.toOrigin(originValue)

    /**
     * Both ids default to -1L, unlike toLead where leadId defaults to 0L, so omitted ids arrive as
     * -1L here.
     */
    @CheckResult
    fun toLeadSrOid(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        GlobalNavDirections.toLeadSrOid(leadId, srOid)

    @CheckResult
    fun toCvr(isCvr: Boolean = false): NavDirections  = GlobalNavDirections.toCvr(isCvr)

    @CheckResult
    fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.toAutomations(navigateToAutomationsTab)

    /**
     * token and pushLinkToken are both Strings forwarded by position. Naming them at call sites
     * keeps the two from being swapped unnoticed.
     */
    @CheckResult
    fun toPushLink(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ): NavDirections = GlobalNavDirections.toPushLink(token, pushLinkToken, appInterrupt,
        pushNotification)

    /**
     * The three ids default to -1L and the four flags to false, so toLeadTemplateEntry() forwards
     * -1L, -1L, -1L, false, false, false, false.
     */
    @CheckResult
    fun toLeadTemplateEntry(
      leadId: Long = -1L,
      templateId: Long = -1L,
      entryPointId: Long = -1L,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ): NavDirections = GlobalNavDirections.toLeadTemplateEntry(leadId, templateId, entryPointId,
        isJobDetails, isChasePush, isStatusChange, changedPro)

    @CheckResult
    fun toHistory(): NavDirections  = GlobalNavDirections.toHistory()

    /**
     * The second parameter is named message but has the type LeadActivity, the same type
     * toLeadNote calls note.
     */
    @CheckResult
    fun toLeadActivityMessage(spLead: SpLead? = null, message: LeadActivity? = null):
        NavDirections = GlobalNavDirections.toLeadActivityMessage(spLead, message)

    /**
     * Has the same shape as toLeadSearch, a Boolean then a nullable LeadSearchContext, but
     * forwards to toClearedLeadSearch instead.
     */
    @CheckResult
    fun toClearedLeadSearch(
      clearFilter: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ): NavDirections = GlobalNavDirections.toClearedLeadSearch(clearFilter, leadSearchContext)
  }
}
