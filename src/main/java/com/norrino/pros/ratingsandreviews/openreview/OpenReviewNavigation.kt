/*
 * Builds NavDirections for moves away from the open review screen by handing every call to a
 * GlobalNavDirections factory, with the arguments passed through unchanged and in the same order.
 * The private constructor stops anyone creating an instance, so callers use only the companion
 * functions. Default values let a caller leave out any argument, and each one then reaches the
 * global action as null, false, 0, -1 or an empty string. A returned value is only a description
 * of the move and does nothing until a caller passes it to a NavController. @CheckResult makes
 * lint flag any call whose result is thrown away.
 */
package com.norrino.pros.ratingsandreviews.openreview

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

/** Navigation directions reachable from the open review screen; each one forwards to the global graph's action. */
class OpenReviewNavigation private constructor() {
    /**
     * The functions sit on the companion so that callers can write OpenReviewNavigation.toX()
     * without holding an instance.
     */
    companion object {
        /**
         * The destination is whatever actionToNewMembershipTips points to in the global graph, and
         * the same holds for every function here: the function's own name does not choose the
         * target.
         */
        @CheckResult fun toReviewsHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()
        @CheckResult fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNote(lead, note)
        @CheckResult fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)
        @CheckResult fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        /**
         * With no arguments this produces directions carrying null, false and 0, and nothing here
         * checks that srOid is a real id before it is sent.
         */
        @CheckResult fun toIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        @CheckResult fun toLaunchScreen(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()
        /**
         * srOid is a Long here, while toIntentData takes an Int, so a value from one cannot be
         * passed to the other without converting it.
         */
        @CheckResult fun toAcceptedOpportunity(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        @CheckResult fun toCategoryPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        @CheckResult fun toAutoLeadAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        /**
         * Empty strings are passed through as real values, so the destination gets "" and not a
         * missing argument when title or message is left out.
         */
        @CheckResult fun toMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)
        @CheckResult fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        @CheckResult fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        @CheckResult fun toRootScreen(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()
        /**
         * The nine arguments go through by position: four flags, then three strings, then metadata
         * and spLead. Any parameter added here must keep this order in line with
         * actionToProMessageThreadContainer.
         */
        @CheckResult fun toConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        @CheckResult fun toRecommendationsList(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        /**
         * review and reviewId are independent, so a call may send a null review with an empty id,
         * and nothing here rejects that pair.
         */
        @CheckResult fun toReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        @CheckResult fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        @CheckResult fun toLead(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)
        /**
         * ssoCode is nullable and defaults to null, unlike most string arguments here, which
         * default to an empty string.
         */
        @CheckResult fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        /**
         * The array is forwarded as it is, and it is null when the caller leaves it out.
         */
        @CheckResult fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        @CheckResult fun toSettings(): NavDirections = GlobalNavDirections.actionToRecommendations()
        @CheckResult fun toWelcome(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()
        @CheckResult fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)
        @CheckResult fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)
        @CheckResult fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)
        @CheckResult fun toHelp(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()
        @CheckResult fun toLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        @CheckResult fun toInbox(): NavDirections = GlobalNavDirections.actionToReviewsList()
        @CheckResult fun toSchedule(): NavDirections = GlobalNavDirections.actionToSearchLeads()
        @CheckResult fun toLeadDetails(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)
        @CheckResult fun toProfile(): NavDirections = GlobalNavDirections.actionToSettings()
        @CheckResult fun toLeadQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        @CheckResult fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        @CheckResult fun toOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        /**
         * Both ids default to -1, while toLead defaults its id to 0, so toLeadSr(leadId = 42)
         * sends srOid as -1.
         */
        @CheckResult fun toLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        @CheckResult fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        @CheckResult fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        /**
         * Two token strings and two flags go through in order, and a caller that names only token
         * sends pushLinkToken as "".
         */
        @CheckResult fun toSsoPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false,pushNotification: Boolean = false): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt,pushNotification)
        /**
         * The three Long ids default to -1 and the four flags to false, so toChaseLead(leadId = 7)
         * sends templateId -1 and entryPointId -1.
         */
        @CheckResult fun toChaseLead(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false,isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections = GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush,isStatusChange,changedPro)
        @CheckResult fun toNotifications(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()
        @CheckResult fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        /**
         * Leaving out both arguments sends clearFilter as false with a null LeadSearchContext.
         */
        @CheckResult fun toFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
