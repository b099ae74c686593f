/*
 * Builds the navigation requests used from the lead-volume pause-duration screen. It offers one
 * local action, which carries a pause date offset to the pause-reasons screen, plus companion
 * factories that hand off to GlobalNavDirections for app-wide destinations. Callers pass the
 * returned NavDirections to a NavController. @CheckResult lets lint flag a call whose result is
 * dropped, since that call would navigate nowhere. The only state held here is the action's
 * pauseDateOffset, which is copied into a new Bundle each time its arguments are read.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import android.os.Bundle
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.`data`.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.`data`.CommTemplate
import com.norrino.pros.`data`.LeadActivity
import com.norrino.pros.`data`.SpContactInfoDTO
import com.norrino.pros.`data`.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.`data`.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO

@Instrumented
class ManageLeadVolumeDurationDirections private constructor() {
  /**
   * This is a data class, so two actions with the same pauseDateOffset are equal and can be
   * copied. Leaving the offset out gives 0L.
   */
  data class ActionManageLeadFlowPauseDurationFragmentToManageLeadFlowPauseReasonsFragment(
    val pauseDateOffset: Long = 0L
  ) : NavDirections {
    /**
     * The navigation controller looks up this resource id in the navigation graph to find the
     * destination and any transition settings.
     */
    override val actionId: Int =
        R.id.action_manageLeadFlowPauseDurationFragment_to_manageLeadFlowPauseReasonsFragment

    /**
     * The getter builds a new Bundle on every read, so a receiver that changes the Bundle does not
     * affect this action or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string must match the argument name that the destination reads. If it does not,
        // the destination falls back to its own default. For example, an offset of 7L produces a
        // Bundle holding pauseDateOffset = 7, and the default produces pauseDateOffset = 0.
        result.putLong("pauseDateOffset", this.pauseDateOffset)
        return result
      }
  }

  /**
   * Every factory except openPauseDuration passes its arguments to the GlobalNavDirections method
   * of the same name, in the same order, without changing them. The defaults declared here apply
   * when a caller leaves an argument out.
   */
  companion object {
    @CheckResult
    fun openLeadIntro():
        NavDirections =
        GlobalNavDirections.openLeadIntro()


    /**
     * Both arguments may be null and are passed on as given, so the destination has to handle a
     * missing lead or note.
     */
    @CheckResult
    fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections =
        GlobalNavDirections.openLeadActivity(lead, note)


    @CheckResult
    fun openLeadActivityDetails(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections =
        GlobalNavDirections.openLeadActivityDetails(lead, note)


    @CheckResult
    fun openRecommendations(isFromRecommendations: Boolean = false):
        NavDirections =
        GlobalNavDirections.openRecommendations(isFromRecommendations)


    /**
     * srOid is an Int here but a Long in openAcceptedLead and openLeadSr, so a caller moving an id
     * between these methods must convert it.
     */
    @CheckResult
    fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0):
        NavDirections =
        GlobalNavDirections.openIntent(data, fromHomePage, srOid)


    @CheckResult
    fun openHome():
        NavDirections =
        GlobalNavDirections.openHome()


    /**
     * The arguments are positional, and the two Booleans sit next to each other. Swapping them
     * here would still compile but would send the wrong flags.
     */
    @CheckResult
    fun openAcceptedLead(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ): NavDirections = GlobalNavDirections.openAcceptedLead(srOid,
        outsideCoverageArea, isFromPushNotification, acceptedInfo)


    @CheckResult
    fun openLeadCategory(category: Int = 0, potLeadId: Int = 0):
        NavDirections =
        GlobalNavDirections.openLeadCategory(category, potLeadId)


    @CheckResult
    fun openLeadOptions(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ): NavDirections = GlobalNavDirections.openLeadOptions(leadId,
        autoAccept, autoDecline)


    /**
     * With the defaults, title and message arrive as empty strings rather than null.
     */
    @CheckResult
    fun openMessageDialog(title: String = "", message: String = ""):
        NavDirections =
        GlobalNavDirections.openMessageDialog(title, message)


    @CheckResult
    fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections =
        GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)


    @CheckResult
    fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections =
        GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)


    @CheckResult
    fun openSearch():
        NavDirections =
        GlobalNavDirections.openSearch()


    /**
     * Four Booleans and three Strings are passed by position. Reordering any of them compiles
     * without complaint but delivers values to the wrong parameters downstream.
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
    ): NavDirections = GlobalNavDirections.openConversation(isFromPipeline, isDeepLink,
        isFromTemplateDialog, isPushNotification,
        conversationSid, pushLink,
        populatedMessage, metadata, spLead)


    @CheckResult
    fun openRecommendationsReviews(fromRecommendations: Boolean = false):
        NavDirections =
        GlobalNavDirections.openRecommendationsReviews(fromRecommendations)


    /**
     * A null review together with the default reviewId passes the destination no review reference
     * at all.
     */
    @CheckResult
    fun openReviewReply(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.openReviewReply(review, reviewId,
        fromBottomNav)


    @CheckResult
    fun openNavigationBack(showBackArrow: Boolean = false):
        NavDirections =
        GlobalNavDirections.openNavigationBack(showBackArrow)


    @CheckResult
    fun openLeadById(leadId: Long = 0L):
        NavDirections =
        GlobalNavDirections.openLeadById(leadId)


    /**
     * ssoCode defaults to null rather than an empty string, unlike most String parameters in this
     * class.
     */
    @CheckResult
    fun openSsoLogin(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode,
        fromBottomNav)


    /**
     * A null array and an empty array are both passed on unchanged. The destination decides how to
     * treat each.
     */
    @CheckResult
    fun openContactInfo(contactInfos: Array<SpContactInfoDTO>? = null):
        NavDirections =
        GlobalNavDirections.openContactInfo(contactInfos)


    @CheckResult
    fun openSettings():
        NavDirections =
        GlobalNavDirections.openSettings()


    @CheckResult
    fun openDefault():
        NavDirections =
        GlobalNavDirections.openDefault()


    @CheckResult
    fun openLoginDetails(loginDTO: SpLoginDTO? = null):
        NavDirections =
        GlobalNavDirections.openLoginDetails(loginDTO)


    @CheckResult
    fun openEmailEntry(email: String = ""):
        NavDirections =
        GlobalNavDirections.openEmailEntry(email)


    @CheckResult
    fun openReviewDetails(reviewDetails: ReviewDetails? = null):
        NavDirections =
        GlobalNavDirections.openReviewDetails(reviewDetails)


    @CheckResult
    fun openLeadList():
        NavDirections =
        GlobalNavDirections.openLeadList()


    @CheckResult
    fun openLeadTemplate(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ): NavDirections = GlobalNavDirections.openLeadTemplate(spLead, leadActivity,
        template)


    @CheckResult
    fun openProfile():
        NavDirections =
        GlobalNavDirections.openProfile()


    @CheckResult
    fun openPricing():
        NavDirections =
        GlobalNavDirections.openPricing()


    @CheckResult
    fun openLeadSummary(lead: SpLead? = null):
        NavDirections =
        GlobalNavDirections.openLeadSummary(lead)


    @CheckResult
    fun openCalendar():
        NavDirections =
        GlobalNavDirections.openCalendar()


    @CheckResult
    fun openLeadNotes(spLead: SpLead? = null):
        NavDirections =
        GlobalNavDirections.openLeadNotes(spLead)


    /**
     * leadSearchContext may be null, in which case only the sort flag reaches the destination.
     */
    @CheckResult
    fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null):
        NavDirections =
        GlobalNavDirections.openLeadSearch(isSortIntent,
            leadSearchContext)


    @CheckResult
    fun openLeadOrigin(originValue: Int = 0):
        NavDirections =
        GlobalNavDirections.openLeadOrigin(originValue)


    /**
     * Both ids default to -1L rather than 0, so a call with no arguments forwards -1 for leadId
     * and srOid.
     */
    @CheckResult
    fun openLeadSr(leadId: Long = -1L, srOid: Long = -1L):
        NavDirections =
        GlobalNavDirections.openLeadSr(leadId, srOid)


    @CheckResult
    fun openCvr(isCvr: Boolean = false):
        NavDirections =
        GlobalNavDirections.openCvr(isCvr)


    @CheckResult
    fun openAutomations(navigateToAutomationsTab: Boolean = false):
        NavDirections =
        GlobalNavDirections.openAutomations(navigateToAutomationsTab)


    @CheckResult
    fun openPushLinkToken(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ): NavDirections = GlobalNavDirections.openPushLinkToken(token, pushLinkToken,
        appInterrupt, pushNotification)


    /**
     * The three ids default to -1L and the four flags default to false. For example,
     * openJobDetailsChange(leadId = 5L) forwards 5, -1, -1, false, false, false, false.
     */
    @CheckResult
    fun openJobDetailsChange(
      leadId: Long = -1L,
      templateId: Long = -1L,
      entryPointId: Long = -1L,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ): NavDirections = GlobalNavDirections.openJobDetailsChange(leadId, templateId,
        entryPointId, isJobDetails, isChasePush,
        isStatusChange, changedPro)


    /**
     * This is the only factory that builds the local action instead of handing off, and its name
     * does not match the screen it leads to. For example, openPauseDuration(3L) returns an action
     * whose arguments hold pauseDateOffset = 3 and whose actionId points at the pause-reasons
     * screen.
     */
    @CheckResult
    fun openPauseDuration(pauseDateOffset: Long = 0L):
        NavDirections =
        ActionManageLeadFlowPauseDurationFragmentToManageLeadFlowPauseReasonsFragment(pauseDateOffset)


    @CheckResult
    fun openMessage(spLead: SpLead? = null, message: LeadActivity? = null):
        NavDirections =
        GlobalNavDirections.openMessage(spLead, message)


    @CheckResult
    fun openLeadFlow():
        NavDirections =
        GlobalNavDirections.openLeadFlow()


    /**
     * Both arguments are optional. With the defaults, the filter is kept (clearFilter = false) and
     * no search context is passed.
     */
    @CheckResult
    fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? =
        null):
        NavDirections =
        GlobalNavDirections.openFilteredLeads(clearFilter, leadSearchContext)
  }
}
