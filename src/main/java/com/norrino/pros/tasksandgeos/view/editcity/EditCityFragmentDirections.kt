/*
 * Builds the navigation requests that the edit-city screen can hand to a NavController. Each
 * factory in the companion object returns a NavDirections, which holds an action ID and a Bundle
 * of arguments. The one action to the city map screen is built here as a data class. Every other
 * factory forwards its arguments unchanged to the matching GlobalNavDirections factory. No state
 * is shared between calls, and each call returns a new object.
 */
package com.norrino.pros.tasksandgeos.view.editcity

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

/**
 * The private constructor leaves the companion object as the only entry point, so callers use the
 * class name as a namespace and never create instances.
 */
class EditCityFragmentDirections private constructor() {
  public companion object {
    /**
     * Both arguments default to null, so a caller may open the map screen with neither the
     * coverage area nor the city. If the type is Parcelable or Serializable, the action object
     * then stores null under that key rather than leaving the key out.
     */
    @CheckResult
    public fun toEditCityOnMap(coverageAreaResponse: CoverageAreaResponse? = null,
      city: City? = null): NavDirections =
        ActionServiceLocationsEditCityFragmentToEditCityOnMapFragment(coverageAreaResponse, city)

    @CheckResult
    public fun toDashboard(): NavDirections = GlobalNavDirections.toDashboard()

    /**
     * Every argument is forwarded explicitly, so the defaults declared in this object are the ones
     * the destination receives when a caller omits a value, not any defaults of
     * GlobalNavDirections.
     */
    @CheckResult
    public fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections = GlobalNavDirections.toLeadNote(lead, note)

    @CheckResult
    public fun toLeadMessage(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections = GlobalNavDirections.toLeadMessage(lead, note)

    @CheckResult
    public fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toRecommendations(isFromRecommendations)

    @CheckResult
    public fun toIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int =
        0): NavDirections = GlobalNavDirections.toIntentData(data, fromHomePage, srOid)

    @CheckResult
    public fun toOpportunities(): NavDirections = GlobalNavDirections.toOpportunities()

    @CheckResult
    public fun toAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false,
        isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null):
        NavDirections = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea,
        isFromPushNotification, acceptedInfo)

    @CheckResult
    public fun toLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.toLeadCategory(category, potLeadId)

    @CheckResult
    public fun toLeadDecision(leadId: Int = 0, autoAccept: Boolean = false,
        autoDecline: Boolean = false): NavDirections = GlobalNavDirections.toLeadDecision(leadId,
        autoAccept, autoDecline)

    @CheckResult
    public fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.toMessageDialog(title, message)

    @CheckResult
    public fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

    @CheckResult
    public fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

    @CheckResult
    public fun toMainScreen(): NavDirections = GlobalNavDirections.toMainScreen()

    /**
     * All nine parameters are forwarded in the order they are declared. Several of them are
     * neighbouring Booleans and Strings, so callers should pass them by name; the compiler cannot
     * catch two of them being swapped.
     */
    @CheckResult
    public fun toConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false,
        isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false,
        conversationSid: String = "", pushLink: String = "", populatedMessage: String = "",
        metadata: TextMessageMetadata? = null, spLead: SpLead? = null):
        NavDirections = GlobalNavDirections.toConversation(isFromPipeline, isDeepLink,
        isFromTemplateDialog, isPushNotification, conversationSid, pushLink,
        populatedMessage, metadata, spLead)

    @CheckResult
    public fun toHomeFromRecommendations(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toHomeFromRecommendations(fromRecommendations)

    @CheckResult
    public fun toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean
        = false): NavDirections = GlobalNavDirections.toReviewDetail(review, reviewId,
        fromBottomNav)

    @CheckResult
    public fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections =
        GlobalNavDirections.toBackArrowScreen(showBackArrow)

    @CheckResult
    public fun toLeadDetail(leadId: Long = 0L): NavDirections =
        GlobalNavDirections.toLeadDetail(leadId)

    @CheckResult
    public fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav:
        Boolean = false): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode,
        fromBottomNav)

    @CheckResult
    public fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.toContactInfo(contactInfos)

    @CheckResult
    public fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

    @CheckResult
    public fun toHome(): NavDirections = GlobalNavDirections.toHome()

    @CheckResult
    public fun toLoginWith(loginDTO: SpLoginDTO? = null): NavDirections =
        GlobalNavDirections.toLoginWith(loginDTO)

    @CheckResult
    public fun toEmailVerification(email: String = ""): NavDirections =
        GlobalNavDirections.toEmailVerification(email)

    @CheckResult
    public fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.toReviewDetailsScreen(reviewDetails)

    @CheckResult
    public fun toLeadList(): NavDirections = GlobalNavDirections.toLeadList()

    @CheckResult
    public fun toLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null,
        template: CommTemplate? = null): NavDirections =
        GlobalNavDirections.toLeadTemplate(spLead, leadActivity, template)

    @CheckResult
    public fun toCalendar(): NavDirections = GlobalNavDirections.toCalendar()

    @CheckResult
    public fun toInbox(): NavDirections = GlobalNavDirections.toInbox()

    @CheckResult
    public fun toLeadSummary(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadSummary(lead)

    @CheckResult
    public fun toPricing(): NavDirections = GlobalNavDirections.toPricing()

    @CheckResult
    public fun toLeadReply(spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadReply(spLead)

    @CheckResult
    public fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? =
        null): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

    @CheckResult
    public fun toOrigin(originValue: Int = 0): NavDirections =
        GlobalNavDirections.toOrigin(originValue)

    /**
     * Unlike most numeric defaults in this object, both IDs default to -1L, so omitting either
     * sends -1 to the destination rather than 0.
     */
    @CheckResult
    public fun toLeadAndSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        GlobalNavDirections.toLeadAndSr(leadId, srOid)

    @CheckResult
    public fun toCvr(isCvr: Boolean = false): NavDirections =
        GlobalNavDirections.toCvr(isCvr)

    @CheckResult
    public fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.toAutomations(navigateToAutomationsTab)

    @CheckResult
    public fun toPushLinkLogin(token: String = "", pushLinkToken: String = "",
        appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections =
        GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)

    /**
     * The three IDs default to -1L and the four flags default to false. With seven positional
     * parameters forwarded in order, named arguments keep a caller from shifting a value into the
     * wrong slot.
     */
    @CheckResult
    public fun toLeadTemplateEntry(leadId: Long = -1L, templateId: Long = -1L,
        entryPointId: Long = -1L, isJobDetails: Boolean = false, isChasePush: Boolean =
        false, isStatusChange: Boolean = false, changedPro: Boolean = false):
        NavDirections =
        GlobalNavDirections.toLeadTemplateEntry(leadId, templateId,
        entryPointId, isJobDetails, isChasePush, isStatusChange,
        changedPro)

    @CheckResult
    public fun toLeadMessageThread(spLead: SpLead? = null, message: LeadActivity? =
        null): NavDirections = GlobalNavDirections.toLeadMessageThread(spLead, message)

    @CheckResult
    public fun toHelp(): NavDirections = GlobalNavDirections.toHelp()

    @CheckResult
    public fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null):
        NavDirections = GlobalNavDirections.toLeadFilter(clearFilter, leadSearchContext)
  }

  /**
   * As a data class, two instances with equal coverage area and city compare equal and share a
   * hash code. copy() can replace one argument while keeping the other.
   */
  public data class ActionServiceLocationsEditCityFragmentToEditCityOnMapFragment(
    public val coverageAreaResponse: CoverageAreaResponse? = null,
    public val city: City? = null) : NavDirections {
    /**
     * The NavController resolves the target screen from this action ID in the navigation graph.
     * Navigation with it fails unless the action is reachable from the current destination.
     */
    public override val actionId: Int =
        R.id.action_serviceLocationsEditCityFragment_to_editCityOnMapFragment

    /**
     * This is a computed getter, so every read builds a new Bundle from the two fields. A caller
     * that changes one Bundle does not affect the Bundles returned by later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value, so the choice of encoding is the
        // same whether or not coverageAreaResponse is null. Parcelable is tried first, so a class
        // that implements both interfaces is stored as a Parcelable. A class that implements
        // neither is skipped, and the destination then finds no entry for the key.
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          // Casting null to a nullable interface type succeeds, so absent values are stored as
          // null entries. For example, toEditCityOnMap(city = c) yields a Bundle holding null
          // under "coverageAreaResponse" and c under "city", assuming both classes pass one of the
          // checks.
          result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as
              Serializable?)
        }
        // City goes through the same Parcelable-then-Serializable selection. The key strings here
        // are the names under which the values are put into the Bundle, so any lookup on the
        // receiving side must use the same spelling.
        if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
          result.putParcelable("city", this.city as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
          result.putSerializable("city", this.city as Serializable?)
        }
        // The Bundle holds at most two entries, one per field, and holds none when neither class
        // is Parcelable or Serializable.
        return result
      }
  }
}
