/*
 * Builds the navigation requests used from lead details, with no instances and no state. Each
 * factory forwards its arguments, in order and unchanged, to one GlobalNavDirections action and
 * returns the resulting NavDirections. The result only describes a move; the navigation happens
 * wherever the caller uses it. Because nothing is shared, the factories can be called in any order
 * and any number of times.
 */
package com.norrino.pros.leaddetails.views

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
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

// Each action delegates to the matching global navigation action.
@Instrumented
class LeadDetailsNavDirections private constructor() {

    /**
     * Keeping the factories in the companion, together with the private constructor, means they
     * are reached through the class name and the class is never instantiated.
     */
    @Instrumented
    companion object {
        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both arguments default to null, so a bare call hands two nulls to actionToNote. The next
         * factory has the same parameters but targets actionToNoteFragment.
         */
        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        @CheckResult
        fun toLeadDetailsWithActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        /**
         * When the caller omits the flag, false is what reaches the action.
         */
        @CheckResult
        fun toRecommendations(
                isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here and defaults to 0, while toAcceptedLead below takes its srOid as a
         * Long.
         */
        @CheckResult
        fun toIntentLead(
                data: IntentData?  = null,
                fromHomePage: Boolean = false,
                srOid: Int = 0
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun toInbox(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * The four arguments go out positionally in the order declared, so the two Boolean flags
         * must stay in step with actionToOpportunityLeadAccept's parameter order.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * Both Ints default to 0 and are passed as given, with no range check.
         */
        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

       /**
        * leadId is an Int defaulting to 0 here, unlike the Long lead ids taken by toLeadById and
        * toJobTracking.
        */
       @CheckResult
       fun toAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
               GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

       /**
        * title and message are non-null, so a call without text still sends empty strings rather
        * than null.
        */
       @CheckResult
       fun toDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

       /**
        * Same single nullable parameter as toOpportunityLead, but this one builds
        * actionToOpportunityLeadExpired.
        */
       @CheckResult
       fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

       @CheckResult
       fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

       @CheckResult
       fun toSettings(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

       /**
        * Four adjacent Booleans and three Strings are forwarded positionally. Swapping parameter
        * order here without matching the action would silently exchange flags, so callers are
        * safest using named arguments.
        */
       @CheckResult
       fun toConversation(
               isFromPipeline: Boolean = false,
               isDeepLink: Boolean = false,
               isFromTemplateDialog: Boolean = false,
               isPushNotification: Boolean = false,
               conversationSid: String = "",
               pushLink: String = "",
               populatedMessage: String = "",
               metadata: TextMessageMetadata? = null,
               spLead: SpLead? = null): NavDirections =
               GlobalNavDirections.actionToProMessageThreadContainer(
                       isFromPipeline,
                       isDeepLink,
                       isFromTemplateDialog,
                       isPushNotification,
                       conversationSid,
                       pushLink,
                       populatedMessage,
                       metadata,
                       spLead)


        @CheckResult
        fun toSortedLeads(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)


        /**
         * review may be null while reviewId defaults to an empty string, so a call can carry
         * either value, both or neither.
         */
        @CheckResult
        fun toReviewDetails(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        /**
         * The default lead id here is 0L, whereas toLeadSr and toJobTracking default their ids to
         * -1L.
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the one nullable String parameter in this class, so the action can receive
         * null here where other factories always pass a String.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The contact array itself may be null. Its elements are typed non-null.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun toReviews(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun toLeadsTab(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        /**
         * A null login object is forwarded as is when none is supplied.
         */
        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

        /**
         * email defaults to an empty string and is not validated before it is forwarded.
         */
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun toReviewDetailsScreen(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun toProfile(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()


        /**
         * All three arguments are optional and independently nullable, so any combination of lead,
         * activity and template can be sent.
         */
        @CheckResult
        fun toLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun toPipeline(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun toMessages(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        /**
         * The single nullable lead goes to actionToEmailTemplateChooser.
         */
        @CheckResult
        fun toLead(lead: SpLead? = null): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun toAppointments(): NavDirections = GlobalNavDirections.actionToSettings()

        /**
         * With no argument, null is passed to actionToCreditRequestNavGraph.
         */
        @CheckResult
        fun toLeadStatus(spLead: SpLead? = null): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * isSortIntent and leadSearchContext are forwarded together; toLeadFilter below takes a
         * context in the same position with a different flag.
         */
        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        /**
         * originValue is an Int passed through untouched, defaulting to 0.
         */
        @CheckResult
        fun toOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L, and that value reaches actionToIcSdsAlreadyAccepted unchanged
         * when the caller omits them.
         */
        @CheckResult
        fun toLeadSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        /**
         * The flag defaults to false.
         */
        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        /**
         * The default false is forwarded when the caller omits navigateToAutomationsTab.
         */
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * The two token strings default to empty and the two flags to false, and all four keep
         * their declared order.
         */
        @CheckResult
        fun toPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections =
                GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids defaulting to -1L are followed by four Booleans. All seven go out
         * positionally, so the order must match actionToLeadDetails exactly.
         */
        @CheckResult
        fun toJobTracking(leadId: Long = -1L, templateId: Long = -1L, entryPointId: Long = -1L, isJobDetails: Boolean = false,
                          isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections
                = GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails,
                isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun toHelp(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Lead and message are both optional and forwarded as given.
         */
        @CheckResult
        fun toLeadMessageThread(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Default arguments give clearFilter false and a null search context.
         */
        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
