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
   * The constructor is private, so this class is never instantiated and only these companion
   * functions are used. Every function forwards all of its arguments explicitly, so any defaults
   * declared on GlobalNavDirections never apply. The defaults written here are the ones that take
   * effect.
   */
  companion object {

    @CheckResult
    fun emptyDirections() = GlobalNavDirections.emptyDirections()

    @CheckResult
    fun leadActivityDirections(lead: SpLead? = null, note: LeadActivity? = null) =
      GlobalNavDirections.leadActivityDirections(lead, note)

    @CheckResult
    fun leadNoteDirections(lead: SpLead? = null, note: LeadActivity? = null) =
      GlobalNavDirections.leadNoteDirections(lead, note)

    @CheckResult
    fun recommendationsDirections(isFromRecommendations: Boolean = false) =
      GlobalNavDirections.recommendationsDirections(isFromRecommendations)

    /**
     * srOid is an Int here but a Long in acceptedLeadDirections and jobChaseDirections, so a Long
     * id can't be passed here without narrowing it.
     */
    @CheckResult
    fun intentDataDirections(
      data: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0
    ) = GlobalNavDirections.intentDataDirections(data, fromHomePage, srOid)

    @CheckResult
    fun defaultDirections() = GlobalNavDirections.defaultDirections()

    @CheckResult
    fun acceptedLeadDirections(
      srOid: Long = 0,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ) =
      GlobalNavDirections.acceptedLeadDirections(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

    @CheckResult
    fun categoryPotLeadDirections(category: Int = 0, potLeadId: Int = 0) =
      GlobalNavDirections.categoryPotLeadDirections(category, potLeadId)

    @CheckResult
    fun autoActionLeadDirections(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ) =
      GlobalNavDirections.autoActionLeadDirections(leadId, autoAccept, autoDecline)

    @CheckResult
    fun titleMessageDirections(title: String = "", message: String = "") =
      GlobalNavDirections.titleMessageDirections(title, message)

    @CheckResult
    fun opportunityDetailDirections(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.opportunityDetailDirections(opportunityLeadDTO)

    @CheckResult
    fun opportunityLeadDirections(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.opportunityLeadDirections(opportunityLeadDTO)

    @CheckResult
    fun listDirections() = GlobalNavDirections.listDirections()

    /**
     * The arguments are forwarded by position. Reordering the four Booleans or the three Strings
     * here or in GlobalNavDirections would still compile but would silently swap values. Only
     * metadata and spLead may be null, so omitted strings arrive as empty rather than null.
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
    ) = GlobalNavDirections.pipelineChatDirections(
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
      GlobalNavDirections.recommendationsFlagDirections(fromRecommendations)

    @CheckResult
    fun reviewDirections(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ) = GlobalNavDirections.reviewDirections(review, reviewId, fromBottomNav)

    @CheckResult
    fun backArrowDirections(showBackArrow: Boolean = false) =
      GlobalNavDirections.backArrowDirections(showBackArrow)

    @CheckResult
    fun leadDirections(leadId: Long = 0) = GlobalNavDirections.leadDirections(leadId)

    /**
     * ssoCode is the only nullable String among these functions. Omitting it passes null, not an
     * empty string.
     */
    @CheckResult
    fun ssoDirections(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ) = GlobalNavDirections.ssoDirections(parseSsoCode, ssoCode, fromBottomNav)

    @CheckResult
    fun contactInfoDirections(contactInfos: Array<SpContactInfoDTO>? = null) =
      GlobalNavDirections.contactInfoDirections(contactInfos)

    @CheckResult
    fun signInDirections() = GlobalNavDirections.signInDirections()

    @CheckResult
    fun startDirections() = GlobalNavDirections.startDirections()

    @CheckResult
    fun loginDirections(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.loginDirections(loginDTO)

    @CheckResult
    fun emailDirections(email: String = "") = GlobalNavDirections.emailDirections(email)

    @CheckResult
    fun reviewDetailsDirections(reviewDetails: ReviewDetails? = null) =
      GlobalNavDirections.reviewDetailsDirections(reviewDetails)

    @CheckResult
    fun blankDirections() = GlobalNavDirections.blankDirections()

    @CheckResult
    fun templateDirections(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ) =
      GlobalNavDirections.templateDirections(spLead, leadActivity, template)

    @CheckResult
    fun dashboardDirections() = GlobalNavDirections.dashboardDirections()

    @CheckResult
    fun settingsDirections() = GlobalNavDirections.settingsDirections()

    @CheckResult
    fun leadDetailDirections(lead: SpLead? = null) = GlobalNavDirections.leadDetailDirections(lead)

    @CheckResult
    fun inboxDirections() = GlobalNavDirections.inboxDirections()

    @CheckResult
    fun leadProfileDirections(spLead: SpLead? = null) =
      GlobalNavDirections.leadProfileDirections(spLead)

    @CheckResult
    fun searchDirections(
      isSortIntent: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) = GlobalNavDirections.searchDirections(isSortIntent, leadSearchContext)

    @CheckResult
    fun originDirections(originValue: Int = 0) = GlobalNavDirections.originDirections(originValue)

    /**
     * Both ids default to -1, while leadDirections and acceptedLeadDirections default theirs to 0.
     * An omitted id therefore reaches the destination as a different value depending on which
     * function built the directions.
     */
    @CheckResult
    fun leadSrDirections(leadId: Long = -1, srOid: Long = -1) =
      GlobalNavDirections.leadSrDirections(leadId, srOid)

    @CheckResult
    fun cvrDirections(isCvr: Boolean = false) = GlobalNavDirections.cvrDirections(isCvr)

    @CheckResult
    fun automationsDirections(navigateToAutomationsTab: Boolean = false) =
      GlobalNavDirections.automationsDirections(navigateToAutomationsTab)

    /**
     * There are two Strings followed by two Booleans, all passed by position. Swapping token with
     * pushLinkToken, or appInterrupt with pushNotification, compiles without error.
     */
    @CheckResult
    fun pushTokenDirections(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ) = GlobalNavDirections.pushTokenDirections(token, pushLinkToken, appInterrupt, pushNotification)

    /**
     * All three ids default to -1, matching leadSrDirections rather than the 0 defaults elsewhere.
     * The four trailing Booleans are forwarded by position, so their order must match
     * GlobalNavDirections.jobChaseDirections exactly.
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
      GlobalNavDirections.jobChaseDirections(
        leadId,
        templateId,
        entryPointId,
        isJobDetails,
        isChasePush,
        isStatusChange,
        changedPro
      )

    @CheckResult
    fun helpDirections() = GlobalNavDirections.helpDirections()

    @CheckResult
    fun messageDirections(spLead: SpLead? = null, message: LeadActivity? = null) =
      GlobalNavDirections.messageDirections(spLead, message)

    @CheckResult
    fun clearFilterDirections(
      clearFilter: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) =
      GlobalNavDirections.clearFilterDirections(clearFilter, leadSearchContext)
  }
}
