/*
 * Builds the navigation actions that can be taken from the areas-of-expertise list screen, each
 * returned as a NavDirections value for a NavController to carry out. One action, which opens the
 * editor for a single area, is defined here with its own destination id and argument bundle. Every
 * other companion method forwards its arguments unchanged to the like-named GlobalNavDirections
 * method. This lets app-wide destinations be reached from this screen through the same entry
 * point. Nothing is navigated until a caller passes the returned value on.
 */
package com.norrino.pros.profile.areasofexpertise.list

import android.os.Bundle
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

/**
 * The private constructor means no instance is ever made; all use goes through the companion
 * object and the nested action class.
 */
class AreasOfExpertiseListDirections private constructor() {
  /**
   * Carries the area being edited together with the full list of areas, so the edit screen
   * receives both in one Bundle. Both properties are non-null, so each is always written to the
   * Bundle.
   */
  data class ActionProfileAreasOfExpertiseFragmentToProfileEditAreasOfExpertise(
    val areaToEdit: String,
    val allAreas: Array<String>
  ) : NavDirections {
    /**
     * Resource id of the navigation action; the navigation graph resolves it to the edit
     * destination.
     */
    override val actionId: Int = R.id.action_profileAreasOfExpertiseFragment_to_profileEditAreasOfExpertise

    /**
     * Declared as a getter, so each read builds a fresh Bundle from the current property values
     * rather than handing out one shared mutable instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle keys are plain strings, so the destination has to read exactly "areaToEdit" and
        // "allAreas"; renaming a key here without changing the reader leaves that argument missing
        // there.
        result.putString("areaToEdit", this.areaToEdit)
        result.putStringArray("allAreas", this.allAreas)
        return result
      }
  }

  /**
   * Every companion method is annotated CheckResult, so lint warns when a direction is built and
   * then dropped without being navigated.
   */
  companion object {
    /**
     * Forwarders such as this one take no arguments; they let callers use this class alone for
     * every destination reachable from the screen.
     */
    @CheckResult fun toLeadsMain() = GlobalNavDirections.toLeadsMain()

    @CheckResult fun toLeadActivity(lead: SpLead? = null, activity: LeadActivity? =
        null) = GlobalNavDirections.toLeadActivity(lead, activity)

    @CheckResult fun toLeadActivityDetail(lead: SpLead? = null, activity: LeadActivity? =
        null) = GlobalNavDirections.toLeadActivityDetail(lead, activity)

    @CheckResult fun toRecommendations(isFromRecommendations: Boolean = false) =
        GlobalNavDirections.toRecommendations(isFromRecommendations)

    @CheckResult fun toIntentData(data: IntentData? = null, fromHomePage: Boolean =
        false, srOid: Int = 0) = GlobalNavDirections.toIntentData(data, fromHomePage, srOid)

    @CheckResult fun toSettings() = GlobalNavDirections.toSettings()

    /**
     * Defaults are applied before forwarding. For example, toAcceptedLead(srOid = 42) passes 42,
     * false, false and null on to GlobalNavDirections.
     */
    @CheckResult fun toAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

    @CheckResult fun toLeadCategoryPot(category: Int = 0, potLeadId: Int = 0) =
        GlobalNavDirections.toLeadCategoryPot(category, potLeadId)

    @CheckResult fun toLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false,
        autoDecline: Boolean = false) = GlobalNavDirections.toLeadAutoResponse(leadId, autoAccept,
        autoDecline)

    @CheckResult fun toMessageDialog(title: String = "", message: String = "") =
        GlobalNavDirections.toMessageDialog(title, message)

    @CheckResult fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? =
        null) = GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)

    @CheckResult fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? =
        null) = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)

    @CheckResult fun toHome() = GlobalNavDirections.toHome()

    /**
     * Callers usually pass these nine parameters by name. A positional call must keep this exact
     * order, which is also the order handed on.
     */
    @CheckResult fun toMessaging(isFromPipeline: Boolean = false, isDeepLink: Boolean =
        false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false,
        conversationSid: String = "", pushLink: String = "", populatedMessage: String = "",
        metadata: TextMessageMetadata? = null, spLead: SpLead? = null) =
        GlobalNavDirections.toMessaging(isFromPipeline, isDeepLink, isFromTemplateDialog,
        isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

    @CheckResult fun toReviewsFromRecommendations(fromRecommendations: Boolean =
        false) = GlobalNavDirections.toReviewsFromRecommendations(fromRecommendations)

    @CheckResult fun toReviewDetail(review: Review? = null, reviewId: String = "",
        fromBottomNav: Boolean = false) = GlobalNavDirections.toReviewDetail(review, reviewId,
        fromBottomNav)

    @CheckResult fun toNavigationBack(showBackArrow: Boolean = false) =
        GlobalNavDirections.toNavigationBack(showBackArrow)

    @CheckResult fun toLeadDetail(leadId: Long = 0) =
        GlobalNavDirections.toLeadDetail(leadId)

    @CheckResult fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null,
        fromBottomNav: Boolean = false) = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode,
        fromBottomNav)

    @CheckResult fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null) =
        GlobalNavDirections.toContactInfo(contactInfos)

    @CheckResult fun toProfile() = GlobalNavDirections.toProfile()

    @CheckResult fun toLeadsList() = GlobalNavDirections.toLeadsList()

    @CheckResult fun toLoginInfo(loginDTO: SpLoginDTO? = null) =
        GlobalNavDirections.toLoginInfo(loginDTO)

    @CheckResult fun toEmailVerification(email: String = "") =
        GlobalNavDirections.toEmailVerification(email)

    @CheckResult fun toReviewDetails(reviewDetails: ReviewDetails? = null) =
        GlobalNavDirections.toReviewDetails(reviewDetails)

    @CheckResult fun toJobs() = GlobalNavDirections.toJobs()

    @CheckResult fun toCommTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? =
        null, template: CommTemplate? = null) = GlobalNavDirections.toCommTemplate(spLead,
        leadActivity, template)

    @CheckResult fun toProfileDetails() = GlobalNavDirections.toProfileDetails()

    @CheckResult fun toSearch() = GlobalNavDirections.toSearch()

    @CheckResult fun toLead(lead: SpLead? = null) = GlobalNavDirections.toLead(lead)

    @CheckResult fun toInbox() = GlobalNavDirections.toInbox()

    @CheckResult fun toLeadNotes(spLead: SpLead? = null) =
        GlobalNavDirections.toLeadNotes(spLead)

    @CheckResult fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext:
        LeadSearchContext? = null) = GlobalNavDirections.toLeadSearch(isSortIntent,
        leadSearchContext)

    @CheckResult fun toOrigin(originValue: Int = 0) =
        GlobalNavDirections.toOrigin(originValue)

    /**
     * Unlike toLeadDetail, whose leadId defaults to 0, both ids here default to -1, so an omitted
     * id reaches the global action as -1.
     */
    @CheckResult fun toLeadSr(leadId: Long = -1, srOid: Long = -1) =
        GlobalNavDirections.toLeadSr(leadId, srOid)

    @CheckResult fun toCvr(isCvr: Boolean = false) = GlobalNavDirections.toCvr(isCvr)

    @CheckResult fun toAutomations(navigateToAutomationsTab: Boolean = false) =
        GlobalNavDirections.toAutomations(navigateToAutomationsTab)

    @CheckResult fun toTokenSignIn(token: String = "", pushLinkToken: String = "",
        appInterrupt: Boolean = false, pushNotification: Boolean = false) =
        GlobalNavDirections.toTokenSignIn(token, pushLinkToken, appInterrupt, pushNotification)

    /**
     * The three ids again default to -1 and the four flags default to false, and all seven are
     * forwarded in the declared order.
     */
    @CheckResult fun toChase(leadId: Long = -1, templateId: Long = -1, entryPointId: Long =
        -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean
        = false, changedPro: Boolean = false) = GlobalNavDirections.toChase(leadId, templateId,
        entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

    /**
     * The only method that builds the local action instead of forwarding. It has no defaults, so
     * both the area and the array of all areas must be supplied. The declared NavDirections return
     * type hides the concrete class from callers.
     */
    @CheckResult fun toEditAreasOfExpertise(areaToEdit: String, allAreas: Array<String>): NavDirections
        = ActionProfileAreasOfExpertiseFragmentToProfileEditAreasOfExpertise(areaToEdit, allAreas)

    @CheckResult fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? =
        null) = GlobalNavDirections.toLeadMessage(spLead, message)

    @CheckResult fun toAreasOfExpertise() = GlobalNavDirections.toAreasOfExpertise()

    /**
     * Forwards the clear flag and the optional search context in the same order as the
     * flag-and-context pair of toLeadSearch.
     */
    @CheckResult fun toClearedFilter(clearFilter: Boolean = false, leadSearchContext:
        LeadSearchContext? = null) = GlobalNavDirections.toClearedFilter(clearFilter,
        leadSearchContext)
  }
}
