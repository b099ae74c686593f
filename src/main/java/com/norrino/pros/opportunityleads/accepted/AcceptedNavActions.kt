/*
 * Collects navigation shortcuts for the accepted-lead screens. Each companion function takes
 * optional arguments with defaults and passes them straight to a matching GlobalNavDirections
 * factory, returning the NavDirections it builds. Nothing is navigated here: a caller must hand
 * the returned object to a NavController for anything to happen, which is why each function
 * carries @CheckResult. The class holds no state, so its functions can be called in any order and
 * from any caller that can reach GlobalNavDirections.
 */
package com.norrino.pros.opportunityleads.accepted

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

/**
 * The private constructor stops instances from being made, so the functions are reached only
 * through the companion, as in AcceptedNavActions.actionToDashboard().
 */
public class AcceptedNavActions private constructor() {
    public companion object {
        /**
         * The destination is set entirely by GlobalNavDirections.actionToNewMembershipTips; this
         * wrapper adds no arguments or logic of its own.
         */
        @CheckResult
        public fun actionToLeadsHome(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so a caller may build this action with no lead and no
         * activity; the pair is passed in the same order to actionToNote.
         */
        @CheckResult
        public fun actionToLeadActivity(lead: SpLead? = null,
                                        note: LeadActivity? = null): NavDirections =
                GlobalNavDirections.actionToNote(lead,
                note)

        /**
         * Has the same parameter shape as actionToLeadActivity but forwards to
         * actionToNoteFragment, so choosing between the two picks a different global action, not
         * different data.
         */
        @CheckResult
        public fun actionToLeadNote(lead: SpLead? = null, note: LeadActivity? = null):
                NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * The flag defaults to false and is forwarded unchanged, so a call with no argument
         * produces the non-recommendations variant.
         */
        @CheckResult
        public fun actionToRecommendations(isFromRecommendations: Boolean = false): NavDirections =
                GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * Here srOid is an Int defaulting to 0, unlike the Long srOid of actionToAcceptedLead, so
         * a caller holding a Long id must convert it before calling.
         */
        @CheckResult
        public fun actionToIntentData(data: IntentData? = null, fromHomePage: Boolean =
                false, srOid: Int = 0): NavDirections =
                GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        public fun actionToOpportunityList(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * Forwards four arguments positionally in declared order; with every default taken, the
         * directions carry srOid 0, both flags false and no accepted info.
         */
        @CheckResult
        public fun actionToAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * Both ids default to 0 and are passed as category then potLeadId, the order the global
         * factory takes them.
         */
        @CheckResult
        public fun actionToPotLead(category: Int = 0, potLeadId: Int = 0): NavDirections =
                GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * autoAccept and autoDecline are forwarded as given with no check between them; both
         * default to false.
         */
        @CheckResult
        public fun actionToLeadDetail(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings rather than null, so the destination receives
         * non-null text even when the caller passes neither.
         */
        @CheckResult
        public fun actionToMessageDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * The DTO may be null and is forwarded as is; actionToOpportunityReview takes the same
         * type but targets a different global action.
         */
        @CheckResult
        public fun actionToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        public fun actionToOpportunityReview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        public fun actionToDashboard(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine arguments are forwarded positionally, and several are adjacent Booleans or Strings.
         * Naming them at the call site keeps them from being swapped: for example, passing only
         * conversationSid = sid leaves pushLink and populatedMessage empty and all four flags
         * false.
         */
        @CheckResult
        public fun actionToConversation(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        public fun actionToRecommendationsTab(fromRecommendations: Boolean = false): NavDirections =
                GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * review defaults to null while reviewId defaults to an empty string, so a call may carry
         * an object, an id, both or neither.
         */
        @CheckResult
        public fun actionToReview(review: Review? = null, reviewId: String =
                "", fromBottomNav: Boolean = false): NavDirections =
                GlobalNavDirections.actionToAddEditReviewComment(review, reviewId,
                    fromBottomNav)

        @CheckResult
        public fun actionToBackArrow(showBackArrow: Boolean = false): NavDirections =
                GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        /**
         * leadId defaults to 0L here, while actionToLeadSr and actionToChase default their ids to
         * -1L.
         */
        @CheckResult
        public fun actionToLeadById(leadId: Long = 0L): NavDirections =
                GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is nullable, and parseSsoCode is a separate flag forwarded alongside it without
         * being checked against whether a code is present.
         */
        @CheckResult
        public fun actionToSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? =
                null, fromBottomNav: Boolean = false): NavDirections =
                GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * Takes an array, not a list, so a List must be turned into an array with toTypedArray
         * before calling.
         */
        @CheckResult
        public fun actionToContacts(contactInfos: Array<SpContactInfoDTO>? = null):
                NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        public fun actionToSettings(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        public fun actionToWelcome(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        public fun actionToLogin(loginDTO: SpLoginDTO? = null): NavDirections =
                GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        public fun actionToEmailVerify(email: String = ""): NavDirections =
                GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        public fun actionToReviewDetails(reviewDetails: ReviewDetails? = null):
                NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        public fun actionToOnboarding(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three inputs are optional and are forwarded in the order lead, activity, template.
         */
        @CheckResult
        public fun actionToTemplateMessage(spLead: SpLead? = null, leadActivity:
                LeadActivity? = null, template: CommTemplate? = null):
                NavDirections = GlobalNavDirections.actionToEmailCompose(spLead,
                leadActivity, template)

        @CheckResult
        public fun actionToTaskList(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        public fun actionToCalendar(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        public fun actionToLead(lead: SpLead? = null): NavDirections =
                GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        public fun actionToInbox(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        public fun actionToLeadSummary(spLead: SpLead? = null): NavDirections =
                GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * isSortIntent and leadSearchContext pass straight through, and a null context is allowed.
         */
        @CheckResult
        public fun actionToSearchResults(isSortIntent: Boolean = false, leadSearchContext:
                LeadSearchContext? = null): NavDirections =
                GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        public fun actionToOrigin(originValue: Int = 0): NavDirections =
                GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L, the same value IcSdsAlreadyAcceptedFragmentArgs falls back to
         * for a missing key.
         */
        @CheckResult
        public fun actionToLeadSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
                GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        public fun actionToCvr(isCvr: Boolean = false): NavDirections =
                GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        public fun actionToAutomations(navigateToAutomationsTab: Boolean = false): NavDirections =
                GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are separate strings, both defaulting to empty; the two Booleans
         * follow them in the order appInterrupt, pushNotification.
         */
        @CheckResult
        public fun actionToPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * The three Long ids default to -1L and the four flags to false. All seven are forwarded
         * in declared order, so named arguments keep a caller from shifting a flag into the wrong
         * slot.
         */
        @CheckResult
        public fun actionToChase(leadId: Long = -1L, templateId: Long = -1L,
                                 entryPointId: Long = -1L, isJobDetails: Boolean = false,
                                 isChasePush: Boolean = false, isStatusChange: Boolean =
                                         false, changedPro: Boolean = false): NavDirections =
                GlobalNavDirections.actionToLeadDetails(leadId, templateId,
                entryPointId, isJobDetails, isChasePush, isStatusChange,
                changedPro)

        @CheckResult
        public fun actionToNotifications(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Both the lead and the message are optional and are forwarded in that order.
         */
        @CheckResult
        public fun actionToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null):
                NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * clearFilter defaults to false and the search context may be null; both pass through
         * unchanged.
         */
        @CheckResult
        public fun actionToFilteredLeads(clearFilter: Boolean = false, leadSearchContext:
                LeadSearchContext? = null): NavDirections =
                GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
