/*
 * Builds navigation directions for lead screens and nearby app areas, and never navigates itself.
 * Every function sits on the companion object of a class with a private constructor, so callers
 * use LeadSearchRoutes.toX(...) and never create an instance. Each function takes optional
 * arguments with defaults, passes them in the same order to GlobalNavDirections and returns that
 * result. No state is kept between calls, so the functions can be called in any order.
 */
package com.norrino.pros.leads.search

import androidx.annotation.CheckResult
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

// This class exists to get direct access to features needed for leads.
// Each route delegates to the matching GlobalNavDirections action.
class LeadSearchRoutes private constructor() {
  /**
   * Holds every route so each one is called on the class name alone.
   */
  companion object {
    /**
     * CheckResult makes lint flag any call whose returned directions are thrown away, because
     * building them does nothing by itself.
     */
    @CheckResult
    fun toLeadSearch(
      isSortIntent: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) = GlobalNavDirections.actionGlobalLeadSearch(isSortIntent, leadSearchContext)

    /**
     * Takes no arguments, so every call gives directions for the same action with nothing
     * attached.
     */
    @CheckResult
    fun toLeadFilters() = GlobalNavDirections.actionGlobalLeadFilters()

    /**
     * With no arguments this passes (false, null).
     */
    @CheckResult
    fun toFilteredSearch(
      clearFilter: Boolean = false,
      leadSearchContext: LeadSearchContext? = null
    ) = GlobalNavDirections.actionGlobalFilteredSearch(clearFilter, leadSearchContext)

    @CheckResult
    fun toLeadList() = GlobalNavDirections.actionGlobalLeadList()

    /**
     * Both values may be null, and toLeadMessage() passes (null, null).
     */
    @CheckResult
    fun toLeadMessage(
      lead: SpLead? = null,
      note: LeadActivity? = null
    ) = GlobalNavDirections.actionGlobalLeadMessage(lead, note)

    /**
     * Has the same parameter list as toLeadMessage but goes to the note action, so the function
     * you pick sets the destination, not the data.
     */
    @CheckResult
    fun toLeadNote(
      lead: SpLead? = null,
      note: LeadActivity? = null
    ) = GlobalNavDirections.actionGlobalLeadNote(lead, note)

    /**
     * All nine values are passed by position, and the four Boolean flags sit next to each other.
     * Reordering parameters here or in the target would still compile but swap the flags. For
     * example, toTextMessage(isDeepLink = true) sends false, true, false, false in that order.
     */
    @CheckResult
    fun toTextMessage(
      isFromPipeline: Boolean = false,
      isDeepLink: Boolean = false,
      isFromTemplateDialog: Boolean = false,
      isPushNotification: Boolean = false,
      conversationSid: String = "",
      pushLink: String = "",
      populatedMessage: String = "",
      metadata: TextMessageMetadata? = null,
      spLead: SpLead? = null
    ) = GlobalNavDirections.actionGlobalTextMessage(
      isFromPipeline, isDeepLink, isFromTemplateDialog,
      isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead
    )

    @CheckResult
    fun toLeadTemplate(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null
    ) = GlobalNavDirections.actionGlobalLeadTemplate(spLead, leadActivity, template)

    @CheckResult
    fun toLeadDetails(lead: SpLead? = null) = GlobalNavDirections.actionGlobalLeadDetails(lead)

    /**
     * Defaults the id to 0, while toLeadStatus and toLeadAndSr default their ids to -1.
     */
    @CheckResult
    fun toLeadById(leadId: Long = 0) = GlobalNavDirections.actionGlobalLeadById(leadId)

    /**
     * The nullable array is passed on as it is, with null as the default.
     */
    @CheckResult
    fun toContactInfos(contactInfos: Array<SpContactInfoDTO>? = null) =
      GlobalNavDirections.actionGlobalContactInfos(contactInfos)

    /**
     * The three Long ids come first and are passed by position, so swapping two of them would
     * still compile. toLeadStatus(leadId = 42) passes 42, -1, -1 and then four false flags.
     */
    @CheckResult
    fun toLeadStatus(
      leadId: Long = -1,
      templateId: Long = -1,
      entryPointId: Long = -1,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false
    ) =
      GlobalNavDirections.actionGlobalLeadStatus(
        leadId, templateId, entryPointId, isJobDetails, isChasePush,
        isStatusChange, changedPro
      )

    //Account
    @CheckResult
    fun toProfile() = GlobalNavDirections.actionGlobalProfile()

    //Login
    @CheckResult
    fun toLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.actionGlobalLogin(loginDTO)

    /**
     * ssoCode is nullable and defaults to null, while both flags default to false.
     */
    @CheckResult
    fun toSsoLogin(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false
    ) = GlobalNavDirections.actionGlobalSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

    @CheckResult
    fun toEmailVerify(email: String = "") = GlobalNavDirections.actionGlobalEmailVerify(email)

    //Messaging
    @CheckResult
    fun toConversations() = GlobalNavDirections.actionGlobalConversations()

    //Potential Leads
    @CheckResult
    fun toPotentialLeads(category: Int = 0, potLeadId: Int = 0) =
      GlobalNavDirections.actionGlobalPotentialLeads(category, potLeadId)

    //Recommended Leads
    @CheckResult
    fun toRecommendedLeads(fromRecommendations: Boolean = false)
            = GlobalNavDirections.actionGlobalRecommendedLeads(fromRecommendations)

    /**
     * Differs from toRecommendedLeads only in its target action and parameter name, and both
     * default their flag to false.
     */
    @CheckResult
    fun toRecommendations(isFromRecommendations: Boolean = false)
            = GlobalNavDirections.actionGlobalRecommendations(isFromRecommendations)

    //Review
    @CheckResult
    fun toReviewDetails(reviewDetails: ReviewDetails? = null) =
      GlobalNavDirections.actionGlobalReviewDetails(reviewDetails)

    /**
     * A Review object and a String id can each be given, and neither is required. They are passed
     * with fromBottomNav in that order.
     */
    @CheckResult
    fun toReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) =
      GlobalNavDirections.actionGlobalReview(review, reviewId, fromBottomNav)

    //Plans
    @CheckResult
    fun toPlans() = GlobalNavDirections.actionGlobalPlans()

    @CheckResult
    fun toBackArrowScreen(showBackArrow: Boolean = false) =
      GlobalNavDirections.actionGlobalBackArrowScreen(showBackArrow)

    @CheckResult
    fun toSearchHome() = GlobalNavDirections.actionGlobalSearchHome()

    @CheckResult
    fun toMyLeads() = GlobalNavDirections.actionGlobalMyLeads()

    /**
     * Here srOid is an Int, while toAcceptedOpportunity and toLeadAndSr take it as a Long, so a
     * caller holding a Long must convert it.
     */
    @CheckResult
    fun toIntentData(
      data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0
    ) = GlobalNavDirections.actionGlobalIntentData(data, fromHomePage, srOid)

    @CheckResult
    fun toLeadContact(spLead: SpLead? = null) = GlobalNavDirections.actionGlobalLeadContact(spLead)

    @CheckResult
    fun toAutomations(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.actionGlobalAutomations(
      navigateToAutomationsTab
    )

    /**
     * srOid defaults to 0L. The two flags and the info object follow it in the same order as the
     * target.
     */
    @CheckResult
    fun toAcceptedOpportunity(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null
    ) = GlobalNavDirections.actionGlobalAcceptedOpportunity(
      srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
    )

    /**
     * Takes the same DTO type as toOpportunityDetail, so only the function name decides which
     * action is built.
     */
    @CheckResult
    fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.actionGlobalOpportunityLead(opportunityLeadDTO)

    @CheckResult
    fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
      GlobalNavDirections.actionGlobalOpportunityDetail(opportunityLeadDTO)

    /**
     * Title and message are both Strings and passed in that order, so positional calls must keep
     * that order.
     */
    @CheckResult
    fun toMessageDialog(title: String = "", message: String = "") =
      GlobalNavDirections.actionGlobalMessageDialog(title, message)

    @CheckResult
    fun toHome() = GlobalNavDirections.actionGlobalHome()

    /**
     * leadId is an Int here, unlike the Long lead ids of toLeadById, toLeadStatus and toLeadAndSr.
     */
    @CheckResult
    fun toLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false)
            = GlobalNavDirections.actionGlobalLeadAutoAction(leadId, autoAccept, autoDecline)

    @CheckResult
    fun toLeadsHome() = GlobalNavDirections.actionGlobalLeadsHome()

    @CheckResult
    fun toCalendar() = GlobalNavDirections.actionGlobalCalendar()

    /**
     * Two String tokens come before two flags, and all four are passed by position.
     */
    @CheckResult
    fun toPushLink(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false
    ) = GlobalNavDirections.actionGlobalPushLink(
      token, pushLinkToken, appInterrupt, pushNotification
    )

    /**
     * Passes the same (lead, activity) pair as toLeadMessage but to the thread action.
     */
    @CheckResult
    fun toLeadMessageThread(spLead: SpLead? = null, message: LeadActivity? = null) =
      GlobalNavDirections.actionGlobalLeadMessageThread(spLead, message)

    @CheckResult
    fun toCvr(isCvr: Boolean = false) = GlobalNavDirections.actionGlobalCvr(isCvr)

    /**
     * originValue defaults to 0 and is passed unchanged.
     */
    @CheckResult
    fun toOrigin(originValue: Int = 0) = GlobalNavDirections.actionGlobalOrigin(originValue)

    /**
     * Both ids are Long and default to -1, so toLeadAndSr(srOid = 7) passes (-1, 7).
     */
    @CheckResult
    fun toLeadAndSr(leadId: Long = -1, srOid: Long = -1) = GlobalNavDirections.actionGlobalLeadAndSr(leadId, srOid)
  }
}
