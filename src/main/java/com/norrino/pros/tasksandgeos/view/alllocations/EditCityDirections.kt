/*
 * Builds NavDirections objects for the all-locations screen. One local action carries an optional
 * coverage area and city to the edit-city destination. Every other factory passes its arguments,
 * in the same order, to a GlobalNavDirections action. The local action is a data class that
 * rebuilds its arguments Bundle on each read and picks Parcelable or Serializable storage by
 * checking the declared argument types. The outer class has a private constructor, so callers get
 * directions only through the companion factories; a returned value does nothing until it is
 * handed to navigation.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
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
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.io.Serializable

// Navigation directions from the all-locations screen; global actions delegate to GlobalNavDirections.
class EditCityDirections private constructor() {
  /**
   * Both properties default to null, so an instance built with no arguments still yields a Bundle
   * with both keys present and holding null. Data-class equality and hashing cover only these two
   * properties.
   */
  public data class ActionToServiceLocationsEditCity(
    public val coverageAreaResponse: CoverageAreaResponse? = null,
    public val city: City? = null,
  ) : NavDirections {
    /**
     * Each instance uses the same generated resource id, so two instances differ only in their
     * arguments.
     */
    override val actionId: Int = R.id.action_allLocationsFragment_to_serviceLocationsEditCityFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle has no effect on later
     * reads or on the instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, so every instance takes
        // the same branch. A null value is still written under the key through the nullable cast.
        // If the type were neither Parcelable nor Serializable, the key would be left out
        // entirely.
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as
              Serializable?)
        }
        // Same choice for City: if City implements Parcelable, the Bundle maps "city" to that
        // object or to null, and the Serializable branch is never reached.
        if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
          result.putParcelable("city", this.city as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
          result.putSerializable("city", this.city as Serializable?)
        }
        // The keys "coverageAreaResponse" and "city" must match the argument names the destination
        // reads, or the values arrive as missing.
        return result
      }

    /**
     * Prints the longer action name rather than the class name, followed by both properties, which
     * may print as null.
     */
    public override fun toString(): String = run {
      "ActionAllLocationsFragmentToServiceLocationsEditCityFragment(coverageAreaResponse="+ this.coverageAreaResponse+ ", city="+ this.city+ ")"
    }
  }

  public companion object {
    /**
     * Returns the data class typed as the NavDirections interface; the arguments are passed
     * straight to the constructor.
     */
    @CheckResult
    public fun actionToServiceLocationsEditCity(coverageAreaResponse: CoverageAreaResponse? = null,
        city: City? = null): NavDirections = ActionToServiceLocationsEditCity(coverageAreaResponse,
        city)

    /**
     * reviewId defaults to an empty string and fromBottomNav to false; all three values go
     * unchanged to actionToAddEditReviewComment.
     */
    @CheckResult
    public fun reviewAction(review: Review? = null, reviewId: String = "",
        fromBottomNav: Boolean = false): NavDirections =
        GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

    /**
     * leadId defaults to 0L here, while leadServiceRequestAction and templateAction default their
     * ids to -1L.
     */
    @CheckResult
    public fun leadIdAction(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

    @CheckResult
    public fun contactInfosAction(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

    /**
     * Takes no arguments and returns the custom-date-filter global action.
     */
    @CheckResult
    public fun accountAction(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

    @CheckResult
    public fun emailAction(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

    @CheckResult
    public fun leadsListAction(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

    /**
     * All three values are nullable and default to null; they are forwarded positionally to
     * actionToEmailCompose.
     */
    @CheckResult
    public fun commTemplateAction(spLead: SpLead? = null, leadActivity: LeadActivity? = null,
        template: CommTemplate? = null): NavDirections =
        GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

    @CheckResult
    public fun leadAction(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

    @CheckResult
    public fun sortAction(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null):
        NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

    /**
     * Both ids default to -1L and are passed to actionToIcSdsAlreadyAccepted in leadId, srOid
     * order.
     */
    @CheckResult
    public fun leadServiceRequestAction(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

    @CheckResult
    public fun automationsAction(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

    /**
     * Seven values are forwarded by position to actionToLeadDetails, so the parameter order here
     * must match that method's order. Ids default to -1L and flags to false.
     */
    @CheckResult
    public fun templateAction(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L,
        isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false,
        changedPro: Boolean = false): NavDirections = GlobalNavDirections.actionToLeadDetails(leadId, templateId,
        entryPointId, isJobDetails,
        isChasePush,
        isStatusChange, changedPro)

    @CheckResult
    public fun messageAction(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

    @CheckResult
    public fun filterAction(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null):
        NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)

    @CheckResult
    public fun leadSearchAction(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

    @CheckResult
    public fun noteAction(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToNote(lead, note)

    @CheckResult
    public fun leadNoteAction(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToNoteFragment(lead, note)

    @CheckResult
    public fun recommendations(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

    /**
     * srOid is an Int here, while acceptedOpportunityAction takes srOid as a Long.
     */
    @CheckResult
    public fun intentDataAction(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0):
        NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

    @CheckResult
    public fun opportunitiesAction(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

    /**
     * srOid defaults to 0L, both flags default to false and acceptedInfo to null; all four go to
     * actionToOpportunityLeadAccept.
     */
    @CheckResult
    public fun acceptedOpportunityAction(srOid: Long = 0L, outsideCoverageArea: Boolean = false,
        isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification,
        acceptedInfo)

    @CheckResult
    public fun potentialLeadAction(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

    /**
     * leadId is an Int defaulting to 0. The two auto flags are passed separately, so both can be
     * true at once.
     */
    @CheckResult
    public fun leadDecisionAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false):
        NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

    /**
     * Both strings default to empty and go to actionToOpportunityLeadError as title, then message.
     */
    @CheckResult
    public fun titledMessageAction(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadError(title, message)

    @CheckResult
    public fun opportunityAction(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

    @CheckResult
    public fun opportunityDetailAction(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

    @CheckResult
    public fun messagesAction(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

    /**
     * Nine values are forwarded positionally to actionToProMessageThreadContainer. The four flags
     * default to false, the three strings to empty, and metadata and spLead to null.
     */
    @CheckResult
    public fun conversationAction(isFromPipeline: Boolean = false, isDeepLink: Boolean = false,
        isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false,
        conversationSid: String = "", pushLink: String = "", populatedMessage: String = "",
        metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog,
        isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

    @CheckResult
    public fun recommendationsOrigin(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToProfileOverview(fromRecommendations)

    @CheckResult
    public fun backArrow(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

    /**
     * ssoCode is the only nullable String among these factories and defaults to null, while
     * parseSsoCode defaults to false.
     */
    @CheckResult
    public fun ssoAction(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false):
        NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

    @CheckResult
    public fun settingsAction(): NavDirections = GlobalNavDirections.actionToRecommendations()

    @CheckResult
    public fun loginAction(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

    @CheckResult
    public fun reviewDetailsAction(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.actionToReviewDetails(reviewDetails)

    @CheckResult
    public fun profileAction(): NavDirections = GlobalNavDirections.actionToReviewsList()

    @CheckResult
    public fun reviewsAction(): NavDirections = GlobalNavDirections.actionToSearchLeads()

    @CheckResult
    public fun servicesAction(): NavDirections = GlobalNavDirections.actionToSettings()

    /**
     * Targets the credit-request navigation graph rather than a single destination; spLead
     * defaults to null.
     */
    @CheckResult
    public fun spLeadAction(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

    /**
     * originValue defaults to 0 and is passed to actionToImportReviewsNavGraph unchanged.
     */
    @CheckResult
    public fun originValue(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

    @CheckResult
    public fun cvrAction(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

    /**
     * token and pushLinkToken default to empty strings and both flags to false; all four go to
     * actionToInstantConnect in the same order.
     */
    @CheckResult
    public fun tokenPushLink(token: String = "", pushLinkToken: String = "",
        appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections =
        GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

    /**
     * Takes no arguments and returns the connected-numbers graph action.
     */
    @CheckResult
    public fun webHome(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()
  }
}
