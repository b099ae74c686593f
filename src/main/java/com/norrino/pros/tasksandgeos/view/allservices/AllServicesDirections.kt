/*
 * Gathers factory functions that turn caller arguments into navigation directions, each returning
 * the result of one GlobalNavDirections action. The private constructor leaves the companion
 * object as the only entry point, and @CheckResult flags callers that build directions and discard
 * them. Every parameter has a default, so any function can be called with no arguments; most
 * defaults are false, 0, an empty string or null. Function names do not always match the action
 * they call, so the forwarded action is the reliable guide.
 */
package com.norrino.pros.tasksandgeos.view.allservices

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

/**
 * Navigation directions reachable from the all services screen; each delegates to the global directions.
 */
@Instrumented
class AllServicesDirections private constructor() {
  /**
   * Arguments are forwarded by position in declaration order, so the parameter names here are the
   * only labels a caller sees.
   */
  companion object {

    @CheckResult
    fun emptyDirections() = GlobalNavDirections.actionToNewMembershipTips()

    /**
     * This function and leadNoteDirections take the same two arguments but forward to different
     * actions, actionToNote and actionToNoteFragment, so they are not interchangeable.
     */
    @CheckResult
    fun leadActivityDirections(lead: SpLead? = null, note: LeadActivity? = null) =
      GlobalNavDirections.actionToNote(lead, note)

    @CheckResult
    fun leadNoteDirections(lead: SpLead? = null, note: LeadActivity? = null) =
      GlobalNavDirections.actionToNoteFragment(lead, note)

    @CheckResult
    fun recommendationsDirections(isFromRecommendations: Boolean = false) =
      GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

    /**
     * srOid is an Int here, while acceptedLeadDirections and leadSrDirections take a Long, so a
     * value passed between them needs converting.
     */
    @CheckResult
    fun intentDataDirections(
      data: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0
    ) = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

    @CheckResult
    fun defaultDirections() = GlobalNavDirections.actionToOpportunityCenter()

    /**
     * outsideCoverageArea and isFromPushNotification are adjacent Booleans forwarded by position,
     * so their order must stay aligned with actionToOpportunityLeadAccept.
     */
    @CheckResult
    fun acceptedLeadDirections(
      srOid: Long = 0,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ) =
      GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

    @CheckResult
    fun categoryPotLeadDirections(category: Int = 0, potLeadId: Int = 0) =
      GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

    @CheckResult
    fun autoActionLeadDirections(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ) =
      GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

    /**
     * Both strings default to empty, so a call with no arguments passes blank title and message
     * text to actionToOpportunityLeadError.
     */
    @CheckResult
    fun titleMessageDirections(title: String = "", message: String = "") =
      GlobalNavDirections.actionToOpportunityLeadError(title, message)

    /**
     * Takes the same OpportunityDetailDto as opportunityLeadDirections but forwards to the expired
     * action rather than the pending one.
     */
    @CheckResult
    fun opportunityDetailDirections(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

    @CheckResult
    fun opportunityLeadDirections(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

    @CheckResult
    fun listDirections() = GlobalNavDirections.actionToOpportunityLeadTooSlow()

    /**
     * Nine arguments are forwarded by position. The four leading Booleans share one type, so
     * swapping two of them still compiles but changes behaviour silently. The String parameters
     * default to empty rather than null.
     */
    @CheckResult
    fun pipelineChatDirections(
      isFromPipeline: Boolean = false,
      isDeepLink: Boolean = false,
      isFromTemplateDialog: Boolean = false,
      isPushNotification: Boolean = false,
      conversationSid: String = "",
      pushLink: String = "",
      populatedMessage: String = "",
      metadata: TextMessageMetadata? = null,
      spLead: SpLead? = null
    ) = GlobalNavDirections.actionToProMessageThreadContainer(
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
    fun recommendationsFlagDirections(fromRecommendations: Boolean = false) =
      GlobalNavDirections.actionToProfileOverview(fromRecommendations)

    @CheckResult
    fun reviewDirections(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ) = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

    @CheckResult
    fun backArrowDirections(showBackArrow: Boolean = false) =
      GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

    /**
     * leadId defaults to 0 here but to -1 in leadSrDirections and jobChaseDirections, so a call
     * with no arguments passes a different default value depending on which function is used.
     */
    @CheckResult
    fun leadDirections(leadId: Long = 0) = GlobalNavDirections.actionToCloseLead(leadId)

    /**
     * ssoCode is the only nullable String in this object. It defaults to null, whereas the other
     * String parameters here default to empty.
     */
    @CheckResult
    fun ssoDirections(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ) = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

    @CheckResult
    fun contactInfoDirections(contactInfos: Array<SpContactInfoDTO>? = null) =
      GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

    @CheckResult
    fun signInDirections() = GlobalNavDirections.actionToRecommendations()

    @CheckResult
    fun startDirections() = GlobalNavDirections.actionToCustomDateFilter()

    @CheckResult
    fun loginDirections(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.actionToResetPassword(loginDTO)

    @CheckResult
    fun emailDirections(email: String = "") = GlobalNavDirections.actionToDeleteAccount(email)

    @CheckResult
    fun reviewDetailsDirections(reviewDetails: ReviewDetails? = null) =
      GlobalNavDirections.actionToReviewDetails(reviewDetails)

    @CheckResult
    fun blankDirections() = GlobalNavDirections.actionToDeleteAccountSuccessful()

    @CheckResult
    fun templateDirections(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ) =
      GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

    @CheckResult
    fun dashboardDirections() = GlobalNavDirections.actionToReviewsList()

    /**
     * Forwards to actionToSearchLeads; the actionToSettings directions come from inboxDirections.
     */
    @CheckResult
    fun settingsDirections() = GlobalNavDirections.actionToSearchLeads()

    @CheckResult
    fun leadDetailDirections(lead: SpLead? = null) = GlobalNavDirections.actionToEmailTemplateChooser(lead)

    @CheckResult
    fun inboxDirections() = GlobalNavDirections.actionToSettings()

    @CheckResult
    fun leadProfileDirections(spLead: SpLead? = null) =
      GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

    @CheckResult
    fun searchDirections(
      isSortIntent: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

    @CheckResult
    fun originDirections(originValue: Int = 0) = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

    /**
     * Both ids default to -1, so a call without arguments forwards -1 for leadId and -1 for srOid
     * to actionToIcSdsAlreadyAccepted.
     */
    @CheckResult
    fun leadSrDirections(leadId: Long = -1, srOid: Long = -1) =
      GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

    @CheckResult
    fun cvrDirections(isCvr: Boolean = false) = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

    @CheckResult
    fun automationsDirections(navigateToAutomationsTab: Boolean = false) =
      GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

    /**
     * token and pushLinkToken are both Strings forwarded in order, so the compiler does not catch
     * it if they are swapped. The same holds for the two trailing Booleans.
     */
    @CheckResult
    fun pushTokenDirections(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ) = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

    /**
     * All three ids default to -1, matching leadSrDirections rather than the 0 defaults elsewhere.
     * The four trailing Booleans are forwarded by position, so their order must match
     * GlobalNavDirections.actionToLeadDetails exactly.
     */
    @CheckResult
    fun jobChaseDirections(
      leadId: Long = -1,
      templateId: Long = -1,
      entryPointId: Long = -1,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ) =
      GlobalNavDirections.actionToLeadDetails(
        leadId,
        templateId,
        entryPointId,
        isJobDetails,
        isChasePush,
        isStatusChange,
        changedPro
      )

    @CheckResult
    fun helpDirections() = GlobalNavDirections.actionToConnectedNumbersNavGraph()

    @CheckResult
    fun messageDirections(spLead: SpLead? = null, message: LeadActivity? = null) =
      GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

    /**
     * Shares LeadSearchContext with searchDirections. Both take a Boolean first and the context
     * second, forwarding to actionToLeadsList and actionToFilterAndSort respectively.
     */
    @CheckResult
    fun clearFilterDirections(
      clearFilter: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) =
      GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
  }
}
