/*
 * Builds the navigation requests the services-offered screen can issue, as NavDirections objects
 * that pair an action ID with a Bundle of arguments. Two nested data classes hold the screen's own
 * actions and fill their Bundle only when `arguments` is read. The companion object is the only
 * way in, since the class cannot be instantiated. Most companion functions forward their arguments
 * to GlobalNavDirections, and two build the local data classes instead. Each call returns a new
 * object that does nothing until it is handed to a NavController, which is why every factory
 * carries @CheckResult.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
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
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import java.io.Serializable

@Instrumented
class ServicesOfferedFragmentDirections private constructor() {
  /**
   * Data class, so two instances are equal when their `servicesOffered` values are equal; the
   * default null lets callers navigate without a payload.
   */
  data class ActionToAllServicesFragment(
    val servicesOffered: ServicesOffered? = null
  ) : NavDirections {
    /**
     * Fixed at construction, so every instance targets the same local action.
     */
    override val actionId: Int = R.id.action_servicesOfferedFragment_to_allServicesFragment
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of `arguments`, so changes made to one returned
        // Bundle never reach later reads.
        val result = Bundle()
        // The check is made on the declared class ServicesOffered, not on the runtime value, so it
        // gives the same branch for every call. Parcelable is tested first, so a type implementing
        // both interfaces is stored as Parcelable. If the type is neither, the key is left out
        // entirely. A null `servicesOffered` is still written under the key when a branch matches.
        if (Parcelable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
          result.putParcelable("servicesOffered", this.servicesOffered as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
          result.putSerializable("servicesOffered", this.servicesOffered as Serializable?)
        }

        // Holds one entry at most, and is empty when ServicesOffered is neither Parcelable nor
        // Serializable.
        return result
      }

    /**
     * Used only for display and logging; equality and hashing come from the data class fields, so
     * changing this text does not affect navigation.
     */
    override fun toString(): String =
        "ActionServicesOfferedFragmentToAllServicesFragment(servicesOffered=${servicesOffered})"
  }

  /**
   * `geoId` has no default and must always be supplied, while `category` may be omitted or null.
   */
  data class ActionToServicesOfferedEditCategoryFragment(
    val geoId: Int,
    val category: PwcDisplayDTO? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_servicesOfferedFragment_to_servicesOfferedEditCategoryFragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Always written, whatever its value, including zero or negative IDs, because Int has no
        // null case here.
        result.putInt("geoId", this.geoId)
        // Same declared-type test as the other action: Parcelable wins over Serializable, and the
        // `category` key is skipped when PwcDisplayDTO is neither.
        if (Parcelable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }

        return result
      }

    override fun toString(): String =
        "ActionServicesOfferedFragmentToServicesOfferedEditCategoryFragment(geoId=${geoId}, " +
        "category=${category})"
  }

  companion object {
    /**
     * Like most functions below, this forwards unchanged to GlobalNavDirections, so the result
     * uses that object's action rather than a local one.
     */
    @CheckResult
    public fun toDashboard(): NavDirections = GlobalNavDirections.toDashboard()

    @CheckResult
    public fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.toLeadActivity(lead, note)

    @CheckResult
    public fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        GlobalNavDirections.toLeadNote(lead, note)

    @CheckResult
    public fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toRecommendations(isFromRecommendations)

    @CheckResult
    public fun toIntentData(
      data: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0
    ): NavDirections = GlobalNavDirections.toIntentData(data, fromHomePage, srOid)

    @CheckResult
    public fun toLeadsList(): NavDirections = GlobalNavDirections.toLeadsList()

    /**
     * `srOid` is a Long here but an Int in toIntentData, so one value cannot be passed to both
     * without conversion.
     */
    @CheckResult
    public fun toAcceptedLead(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ): NavDirections = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea,
        isFromPushNotification, acceptedInfo)

    @CheckResult
    public fun toCategoryPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.toCategoryPotLead(category, potLeadId)

    @CheckResult
    public fun toLeadDecision(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false
    ): NavDirections = GlobalNavDirections.toLeadDecision(leadId, autoAccept, autoDecline)

    /**
     * Both strings default to empty rather than null, so the callee always receives non-null text.
     */
    @CheckResult
    public fun toMessage(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.toMessage(title, message)

    @CheckResult
    public fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

    @CheckResult
    public fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

    @CheckResult
    public fun toOpportunities(): NavDirections = GlobalNavDirections.toOpportunities()

    /**
     * The nine arguments are forwarded by position, so the call on the last lines must keep the
     * same order as GlobalNavDirections.toConversation. Among them, the three strings default to
     * empty and the two objects default to null.
     */
    @CheckResult
    public fun toConversation(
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
    public fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.toRecommendationsTab(fromRecommendations)

    @CheckResult
    public fun toReview(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.toReview(review, reviewId, fromBottomNav)

    @CheckResult
    public fun toHomeWithBackArrow(showBackArrow: Boolean = false): NavDirections =
        GlobalNavDirections.toHomeWithBackArrow(showBackArrow)

    @CheckResult
    public fun toLeadDetail(leadId: Long = 0L): NavDirections =
        GlobalNavDirections.toLeadDetail(leadId)

    /**
     * `ssoCode` is the only nullable String among these factories, so omitting it passes null
     * rather than an empty string.
     */
    @CheckResult
    public fun toSsoLogin(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

    /**
     * The array itself may be null, and it is passed through as is without being copied here.
     */
    @CheckResult
    public fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.toContactInfo(contactInfos)

    @CheckResult
    public fun toProfile(): NavDirections = GlobalNavDirections.toProfile()

    @CheckResult
    public fun toSettings(): NavDirections = GlobalNavDirections.toSettings()

    @CheckResult
    public fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections =
        GlobalNavDirections.toLogin(loginDTO)

    @CheckResult
    public fun toEmailVerification(email: String = ""): NavDirections =
        GlobalNavDirections.toEmailVerification(email)

    @CheckResult
    public fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.toReviewDetails(reviewDetails)

    @CheckResult
    public fun toInbox(): NavDirections = GlobalNavDirections.toInbox()

    @CheckResult
    public fun toTemplateMessage(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ): NavDirections = GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)

    @CheckResult
    public fun toAutomations(): NavDirections = GlobalNavDirections.toAutomations()

    @CheckResult
    public fun toSupport(): NavDirections = GlobalNavDirections.toSupport()

    @CheckResult
    public fun toLeadSummary(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadSummary(lead)

    @CheckResult
    public fun toPipeline(): NavDirections = GlobalNavDirections.toPipeline()

    @CheckResult
    public fun toLeadAction(spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.toLeadAction(spLead)

    @CheckResult
    public fun toLeadSearch(
      isSortIntent: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)

    @CheckResult
    public fun toOrigin(originValue: Int = 0): NavDirections =
        GlobalNavDirections.toOrigin(originValue)

    /**
     * Both IDs default to -1L, unlike toLeadDetail, whose default is 0L.
     */
    @CheckResult
    public fun toLeadAndRequest(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        GlobalNavDirections.toLeadAndRequest(leadId, srOid)

    @CheckResult
    public fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvr(isCvr)

    @CheckResult
    public fun toAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.toAutomationsTab(navigateToAutomationsTab)

    @CheckResult
    public fun toPushLink(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ): NavDirections = GlobalNavDirections.toPushLink(token, pushLinkToken, appInterrupt,
        pushNotification)

    /**
     * Seven arguments are forwarded by position. The three Long IDs default to -1L and the four
     * flags default to false, so a call with no arguments passes exactly those values.
     */
    @CheckResult
    public fun toChaseStatus(
      leadId: Long = -1L,
      templateId: Long = -1L,
      entryPointId: Long = -1L,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ): NavDirections = GlobalNavDirections.toChaseStatus(leadId, templateId, entryPointId,
        isJobDetails, isChasePush, isStatusChange, changedPro)

    /**
     * Unlike most factories here, this builds the local ActionToAllServicesFragment, so navigation
     * uses the action ID declared in that class and the Bundle logic shown above.
     */
    @CheckResult
    public fun toServicesOffered(servicesOffered: ServicesOffered? = null): NavDirections =
        ActionToAllServicesFragment(servicesOffered)

    @CheckResult
    public fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections
        = GlobalNavDirections.toLeadMessage(spLead, message)

    /**
     * `geoId` stays required, matching ActionToServicesOfferedEditCategoryFragment, so callers
     * must always supply it.
     */
    @CheckResult
    public fun toServicesCategory(geoId: Int, category: PwcDisplayDTO? = null): NavDirections =
        ActionToServicesOfferedEditCategoryFragment(geoId, category)

    @CheckResult
    public fun toFilter(
      clearFilter: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ): NavDirections = GlobalNavDirections.toFilter(clearFilter, leadSearchContext)

    /**
     * Goes through GlobalNavDirections rather than a local data class, unlike toServicesOffered
     * and toServicesCategory.
     */
    @CheckResult
    public fun toServicesOfferedList(): NavDirections = GlobalNavDirections.toServicesOfferedList()
  }
}
