/*
 * Builds NavDirections by forwarding each call to one GlobalNavDirections global action. The
 * private constructor means the class is never instantiated, so every entry point is a companion
 * method. Each method that has parameters gives all of them defaults and passes them on unchanged
 * and in the same order. Nothing navigates here: the caller hands the returned NavDirections to a
 * NavController, and @CheckResult lets lint flag any call whose result is discarded.
 */
package com.norrino.pros.leaddetails.close

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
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

class CloseLeadDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments and returns whatever actionToNewMembershipTips builds.
     */
    @CheckResult
    public fun toMainScreen(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

    /**
     * lead and note both default to null, so the destination gets nulls unless the caller supplies
     * them; lead must stay first to match actionToNote.
     */
    @CheckResult
    public fun toLeadDetailsWithNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections
        = GlobalNavDirections.actionToNote(lead, note)

    @CheckResult
    public fun toLeadDetailsWithNoteEdit(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

    /**
     * The flag is the only argument of actionToNotificationSettings and stays false unless the
     * caller sets it.
     */
    @CheckResult
    public fun toLeadsList(isFromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

    /**
     * srOid is an Int here, but toAcceptedLead takes it as a Long, so callers must use the type
     * each action declares. With no arguments this passes null data, false and 0.
     */
    @CheckResult
    public fun
        toOpportunityIntent(data: IntentData? = null, fromHomePage: Boolean = false,
        srOid: Int = 0): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage,
        srOid)

    @CheckResult
    public fun toSettings(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

    /**
     * After srOid come two Booleans that are passed by position. Swapping outsideCoverageArea and
     * isFromPushNotification would still compile, so their order must match
     * actionToOpportunityLeadAccept.
     */
    @CheckResult
    public fun toAcceptedLead(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null,
    ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea,
        isFromPushNotification, acceptedInfo)

    /**
     * category and potLeadId are both Int and passed by position, so category must stay first.
     */
    @CheckResult
    public fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

    /**
     * autoAccept and autoDecline are both Boolean and both default to false, so a call that passes
     * only leadId turns neither on.
     */
    @CheckResult
    public fun
        toLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false):
        NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

    /**
     * title and message are both Strings that default to empty, so toMessageDialog() builds the
     * action with two empty strings; title must stay first.
     */
    @CheckResult
    public fun toMessageDialog(title: String = "", message: String = ""): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadError(title, message)

    /**
     * Takes the same DTO type as toOpportunityLeadInfo but yields actionToOpportunityLeadExpired
     * instead of actionToOpportunityLeadPending.
     */
    @CheckResult
    public fun
        toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

    /**
     * Takes the same DTO type as toOpportunityDetail but yields actionToOpportunityLeadPending.
     */
    @CheckResult
    public fun
        toOpportunityLeadInfo(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
        GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

    @CheckResult
    public fun toNotifications(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

    @CheckResult
    public fun
        /**
         * Nine arguments are forwarded by position, several of them sharing a type. Their order
         * must match GlobalNavDirections.actionToProMessageThreadContainer exactly, because a swap would not
         * be caught by the compiler. Strings default to empty, and metadata and spLead default to
         * null.
         */
        toMessageConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false,
        isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false,
        conversationSid: String = "", pushLink: String = "", populatedMessage: String = "",
        metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink,
        isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage,
        metadata, spLead)

    @CheckResult
    public fun toRecommendations(fromRecommendations: Boolean = false): NavDirections =
        GlobalNavDirections.actionToProfileOverview(fromRecommendations)

    /**
     * reviewId defaults to an empty string rather than null, so an omitted id reaches the action
     * the same way as an id passed as empty.
     */
    @CheckResult
    public fun
        toReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false):
        NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

    @CheckResult
    public fun toTopLevelScreen(showBackArrow: Boolean = false): NavDirections =
        GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

    /**
     * leadId defaults to 0, the same value CloseLeadFragmentArgs falls back to when the key is
     * missing; this is the only method here that uses actionToCloseLead.
     */
    @CheckResult
    public fun toLeadDetail(leadId: Long = 0): NavDirections =
        GlobalNavDirections.actionToCloseLead(leadId)

    /**
     * ssoCode is the only nullable String parameter in this class and defaults to null, while
     * every other String parameter defaults to empty.
     */
    @CheckResult
    public fun
        toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean =
        false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

    /**
     * contactInfos defaults to null, which is not the same as passing an empty array.
     */
    @CheckResult
    public fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
        GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

    @CheckResult
    public fun toProfile(): NavDirections = GlobalNavDirections.actionToRecommendations()

    @CheckResult
    public fun toHome(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

    @CheckResult
    public fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections =
        GlobalNavDirections.actionToResetPassword(loginDTO)

    @CheckResult
    public fun toEmailVerification(email: String = ""): NavDirections =
        GlobalNavDirections.actionToDeleteAccount(email)

    @CheckResult
    public fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
        GlobalNavDirections.actionToReviewDetails(reviewDetails)

    @CheckResult
    public fun toCalendar(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

    /**
     * The three nullable parameters have different types, so the compiler rejects a call that
     * passes them in the wrong order.
     */
    @CheckResult
    public fun
        toLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template:
        CommTemplate? = null): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead,
        leadActivity, template)

    @CheckResult
    public fun toSearch(): NavDirections = GlobalNavDirections.actionToReviewsList()

    @CheckResult
    public fun toInbox(): NavDirections = GlobalNavDirections.actionToSearchLeads()

    @CheckResult
    public fun toLeadDetailsLite(lead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToEmailTemplateChooser(lead)

    @CheckResult
    public fun toFilters(): NavDirections = GlobalNavDirections.actionToSettings()

    @CheckResult
    public fun toLeadPreview(spLead: SpLead? = null): NavDirections =
        GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

    /**
     * Has the same parameter types as toLeadSearchFilter but targets actionToFilterAndSort, and
     * its leading Boolean is isSortIntent rather than clearFilter.
     */
    @CheckResult
    public fun
        toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null):
        NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

    @CheckResult
    public fun toOrigin(originValue: Int = 0): NavDirections =
        GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

    /**
     * Both ids default to -1 rather than the 0 that toLeadDetail uses. Both are Long, so leadId
     * must stay before srOid.
     */
    @CheckResult
    public fun toLeadOpportunity(leadId: Long = -1, srOid: Long = -1): NavDirections =
        GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

    @CheckResult
    public fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

    @CheckResult
    public fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
        GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

    @CheckResult
    public fun
        toTokenLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false,
        pushNotification: Boolean = false): NavDirections = GlobalNavDirections.actionToInstantConnect(token,
        pushLinkToken, appInterrupt, pushNotification)

    /**
     * Passes seven arguments by position: three Long ids defaulting to -1 and four Boolean flags
     * defaulting to false. A swap inside either group still compiles, so the order must match
     * actionToLeadDetails.
     */
    @CheckResult
    public fun
        toLeadTemplateEntry(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1,
        isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean =
        false, changedPro: Boolean = false): NavDirections = GlobalNavDirections.actionToLeadDetails(leadId, templateId,
        entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

    @CheckResult
    public fun toHelp(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

    @CheckResult
    public fun
        toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
        GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

    /**
     * clearFilter defaults to false and leadSearchContext to null, so a call with no arguments
     * clears nothing and passes no context.
     */
    @CheckResult
    public fun
        toLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? =
        null): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
  }
}
