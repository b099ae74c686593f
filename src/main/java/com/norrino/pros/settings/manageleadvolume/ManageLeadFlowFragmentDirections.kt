/*
 * Builds the NavDirections objects that a lead-flow settings screen hands to a navigation
 * controller to move to other destinations. Four nested data classes each pair one fixed action id
 * with a Bundle that is rebuilt from their fields whenever arguments is read. Moves that need no
 * arguments use ActionOnlyNavDirections. The companion exposes factory functions: a few build
 * those local classes, and most forward their parameters unchanged to GlobalNavDirections. Callers
 * get an object from the companion and pass it straight on, and nothing here keeps state between
 * calls.
 */
package com.norrino.pros.settings.manageleadvolume

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class can exist; it only groups the
 * nested classes and the companion factories under one name.
 */
class ManageLeadFlowFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag are equal and hash alike, so these
   * directions compare by value. The flag defaults to false when the caller leaves it out.
   */
  data class ActionManageLeadFlowFragmentToServiceLocationsFragment(
    val isFromRecommendations: Boolean = false
  ) : NavDirections {
    /**
     * Fixed for the class, so every instance of this type targets the same action whatever its
     * argument.
     */
    override val actionId: Int = R.id.action_manageLeadFlowFragment_to_serviceLocationsFragment

    /**
     * This is a getter rather than a stored value, so each read allocates a new Bundle built from
     * the current field. Changes a receiver makes to one Bundle never reach a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is the contract with the receiving side, which must read back the same
        // name; renaming it here alone breaks that match.
        result.putBoolean("isFromRecommendations", this.isFromRecommendations)
        return result
      }
  }

  /**
   * Same shape as the service-locations directions: one Boolean under the key
   * "isFromRecommendations", and only the action id differs.
   */
  data class ActionManageLeadFlowFragmentToServicesOfferedFragment(
    val isFromRecommendations: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_manageLeadFlowFragment_to_servicesOfferedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRecommendations", this.isFromRecommendations)
        return result
      }
  }

  /**
   * Carries two nullable section objects, an optional hours array and a flag, all defaulting to
   * null or false, so it can be built with no arguments at all. Because afmHours is an array, the
   * data-class equality compares it by reference, so two instances holding equal but distinct
   * arrays are not equal.
   */
  data class ActionManageLeadFlowFragmentToProfileBusinessHoursOverview(
    val `data`: SectionData.BusinessHours? = null,
    val details: SectionData.BusinessDetails? = null,
    val afmHours: Array<LeadAfmHours>? = null,
    val fromManageLeadFlow: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_manageLeadFlowFragment_to_profileBusinessHoursOverview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks at run time which marshalling interface the declared class implements. Parcelable
        // is tried first, so a class implementing both is stored as a Parcelable. If the class
        // implements neither, no "data" entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessHours::class.java)) {
          // A null field casts cleanly to Parcelable?, so null is still stored under the key
          // rather than skipped. For example, data = null with a Parcelable type leaves "data"
          // present and holding null.
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.BusinessHours::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        // The same rule is applied to details on its own, so "data" and "details" can end up
        // stored through different mechanisms.
        if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
          result.putParcelable("details", this.details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
          result.putSerializable("details", this.details as Serializable?)
        }
        // putParcelableArray takes an array of Parcelable, so this line compiles only because
        // LeadAfmHours is a Parcelable type. Unlike the two fields above, it has no Serializable
        // fallback, and a null array is stored as null.
        result.putParcelableArray("afmHours", this.afmHours)
        result.putBoolean("fromManageLeadFlow", this.fromManageLeadFlow)
        return result
      }
  }

  /**
   * Holds a single flag, default false, stored under "isLeadAfmHoursActive"; actionLeadAfmHours is
   * the only factory here that builds it.
   */
  data class ActionManageLeadFlowFragmentToManageLeadFlowPauseDurationFragment(
    val isLeadAfmHoursActive: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_manageLeadFlowFragment_to_manageLeadFlowPauseDurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLeadAfmHoursActive", this.isLeadAfmHoursActive)
        return result
      }
  }

  /**
   * Every factory is marked CheckResult, so lint flags a call whose returned directions are
   * discarded; the result does nothing until it is passed to a navigation call. Each body passes
   * its values positionally, so two same-typed parameters swapped in a call would reach the wrong
   * arguments without any compile error.
   */
  companion object {
    @CheckResult
    fun actionMain() =
        GlobalNavDirections.actionToConnectedNumbersNavGraph()

    /**
     * Builds the local business-hours class rather than calling GlobalNavDirections, and returns
     * it typed as NavDirections, so callers see only actionId and arguments.
     */
    @CheckResult
    fun actionBusinessHours(
      `data`: SectionData.BusinessHours? = null,
      details: SectionData.BusinessDetails? = null,
      afmHours: Array<LeadAfmHours>? = null,
      fromManageLeadFlow: Boolean = false
    ): NavDirections = ActionManageLeadFlowFragmentToProfileBusinessHoursOverview(data, details,
        afmHours, fromManageLeadFlow)

    @CheckResult
    fun actionClearFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? =
        null): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    /**
     * ActionOnlyNavDirections carries only the id, so its arguments Bundle is empty and the target
     * receives nothing from this screen.
     */
    @CheckResult
    fun actionMonthlyBudget(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageLeadFlowFragment_to_monthlyBudget)

    /**
     * Wraps the pause-duration class and passes the flag straight into it.
     */
    @CheckResult
    fun actionLeadAfmHours(isLeadAfmHoursActive: Boolean = false): NavDirections =
        ActionManageLeadFlowFragmentToManageLeadFlowPauseDurationFragment(isLeadAfmHoursActive)

    @CheckResult
    fun actionLeadMessageText(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

    /**
     * The three ids default to -1L when omitted, while actionLeadDetail defaults its id to 0L. A
     * caller relying on a default gets whichever value that particular factory declares. All seven
     * values are forwarded in the declared order.
     */
    @CheckResult
    fun actionChaseLead(
      leadId: Long = -1L,
      templateId: Long = -1L,
      entryPointId: Long = -1L,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ): NavDirections = GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId,
        isJobDetails, isChasePush, isStatusChange, changedPro)

    /**
     * The four values are forwarded positionally. The two String parameters sit next to each other
     * with the same type, so their order in the call must match the target's.
     */
    @CheckResult
    fun actionPushLink(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ): NavDirections =
        GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

    @CheckResult
    fun actionAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

    @CheckResult
    fun actionCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

    @CheckResult
    fun actionLeadAndSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

    @CheckResult
    fun actionOrigin(originValue: Int = 0): NavDirections =
        GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

    @CheckResult
    fun actionLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? =
        null): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

    @CheckResult
    fun actionLeadRoute(spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

    @CheckResult
    fun actionOpenProfile(): NavDirections = GlobalNavDirections.actionToSettings()

    @CheckResult
    fun actionLeadSummary(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToEmailTemplateChooser(lead)

    @CheckResult
    fun actionOpenCalendar(): NavDirections = GlobalNavDirections.actionToSearchLeads()

    @CheckResult
    fun actionOpenInbox(): NavDirections = GlobalNavDirections.actionToReviewsList()

    /**
     * All three arguments are nullable and default to null, so a call with none still compiles and
     * forwards three nulls.
     */
    @CheckResult
    fun actionTemplatedMessage(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

    @CheckResult
    fun actionNotifications(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

    @CheckResult
    fun actionReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.actionToReviewDetails(reviewDetails)

    @CheckResult
    fun actionEmailPrompt(email: String = ""): NavDirections =
        GlobalNavDirections.actionToDeleteAccount(email)

    @CheckResult
    fun actionLoginResult(loginDTO: SpLoginDTO? = null): NavDirections =
        GlobalNavDirections.actionToResetPassword(loginDTO)

    @CheckResult
    fun actionDashboard(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

    @CheckResult
    fun actionOpenSettings(): NavDirections = GlobalNavDirections.actionToRecommendations()

    @CheckResult
    fun actionContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

    /**
     * ssoCode is the only nullable String parameter in this companion; every other String
     * parameter has a non-null default.
     */
    @CheckResult
    fun actionSsoLogin(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

    @CheckResult
    fun actionLeadDetail(leadId: Long = 0L): NavDirections =
        GlobalNavDirections.actionToCloseLead(leadId)

    @CheckResult
    fun actionBackArrow(showBackArrow: Boolean = false): NavDirections =
        GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

    @CheckResult
    fun actionReviewDetail(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

    @CheckResult
    fun actionFromRecommendations(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToProfileOverview(fromRecommendations)

    /**
     * Nine parameters are forwarded positionally. Three adjacent Strings and four adjacent
     * Booleans mean a misordered call would still compile, so this order must stay aligned with
     * the target.
     */
    @CheckResult
    fun actionConversationMessage(
      isFromPipeline: Boolean = false,
      isDeepLink: Boolean = false,
      isFromTemplateDialog: Boolean = false,
      isPushNotification: Boolean = false,
      conversationSid: String = "",
      pushLink: String = "",
      populatedMessage: String = "",
      metadata: TextMessageMetadata? = null,
      spLead: SpLead? = null
    ): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink,
        isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage,
        metadata, spLead)

    @CheckResult
    fun actionWelcome(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

    @CheckResult
    fun actionOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

    @CheckResult
    fun actionOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

    @CheckResult
    fun actionTitledMessage(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadError(title, message)

    /**
     * leadId is an Int here, unlike the Long lead ids of actionChaseLead and actionLeadDetail, so
     * callers holding a Long must convert it.
     */
    @CheckResult
    fun actionLeadAutoResponse(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

    @CheckResult
    fun actionCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

    /**
     * srOid is a Long here but an Int in actionIntentData, with a 0 default in both.
     */
    @CheckResult
    fun actionAcceptedLead(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea,
        isFromPushNotification, acceptedInfo)

    @CheckResult
    fun actionHomeDefault(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

    @CheckResult
    fun actionIntentData(
      data: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0
    ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

    @CheckResult
    fun actionFlagged(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

    @CheckResult
    fun actionPauseDefault(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

    @CheckResult
    fun actionLeadMessage(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToNoteFragment(lead, note)

    /**
     * Builds the local services-offered class instead of calling GlobalNavDirections, so the move
     * uses this class's own action id.
     */
    @CheckResult
    fun actionToServicesOffered(isFromRecommendations: Boolean = false): NavDirections =
        ActionManageLeadFlowFragmentToServicesOfferedFragment(isFromRecommendations)

    @CheckResult
    fun actionLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToNote(lead, note)

    /**
     * Same for service locations. This factory, actionToServicesOffered, actionLeadAfmHours and
     * actionBusinessHours are the only ones that build the nested classes.
     */
    @CheckResult
    fun actionToServiceLocations(isFromRecommendations: Boolean = false): NavDirections =
        ActionManageLeadFlowFragmentToServiceLocationsFragment(isFromRecommendations)
  }
}
