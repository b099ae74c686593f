/*
 * Builds navigation actions without navigating. Each companion function fills in defaults for any
 * omitted arguments and passes them, in order, to one GlobalNavDirections factory. It then returns
 * the NavDirections that factory builds, and only passing that value to a NavController moves the
 * screen. The class holds no state. The pairing between each function name and the action it
 * returns lives only in these one-line bodies.
 */
package com.norrino.pros.leaddetails.note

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

class NoteNavigation private constructor() {

    // Global navigation actions reachable from the note screen; each one delegates to GlobalNavDirections.
    companion object {
        @CheckResult
        fun leadsRoute(): NavDirections = GlobalNavDirections.actionToNewMembershipTips()

        /**
         * Both parameters default to null, so leadNoteRoute() forwards (null, null) and the
         * destination receives neither a lead nor a note.
         */
        @CheckResult
        fun leadNoteRoute(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNote(lead, note)

        /**
         * Same (lead, note) pair and defaults as leadNoteRoute but a different GlobalNavDirections
         * action, so choosing between the two changes the destination, not the arguments.
         */
        @CheckResult
        fun leadDetailsRoute(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToNoteFragment(lead, note)

        @CheckResult
        fun recommendationsRoute(
            isFromRecommendations: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here, while acceptedOpportunityRoute and leadRequestRoute take it as a
         * Long, so a Long id must be narrowed before calling this one.
         */
        @CheckResult
        fun intentRoute(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)

        @CheckResult
        fun overviewRoute(): NavDirections = GlobalNavDirections.actionToOpportunityCenter()

        /**
         * Arguments are forwarded by position; outsideCoverageArea and isFromPushNotification are
         * both Boolean, so a reorder here or in the action still compiles but swaps their meaning.
         * Omitting all of them gives (0L, false, false, null).
         */
        @CheckResult
        fun acceptedOpportunityRoute(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * category and potLeadId are both Int defaulting to 0, so potentialLeadRoute(3) forwards
         * (3, 0), and the compiler would not catch a swapped order.
         */
        @CheckResult
        fun potentialLeadRoute(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)

        /**
         * Given only leadId, as in leadResponseRoute(42), both autoAccept and autoDecline stay
         * false; nothing here prevents a caller from setting both to true.
         */
        @CheckResult
        fun leadResponseRoute(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)

        /**
         * Title and message default to empty strings, not null, so the action receives non-null
         * text even when the caller gives none.
         */
        @CheckResult
        fun messageDialogRoute(
            title: String = "",
            message: String = "",
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadError(title, message)

        /**
         * Takes the same nullable OpportunityDetailDto as opportunityLeadRoute but returns a
         * different action; a null DTO is forwarded as null.
         */
        @CheckResult
        fun opportunityDetailsRoute(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        @CheckResult
        fun opportunityLeadRoute(
            opportunityLeadDTO: OpportunityDetailDto? = null,
        ): NavDirections = GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        @CheckResult
        fun dashboardRoute(): NavDirections = GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * Nine arguments are passed by position, with four Booleans and then three Strings in a
         * row, so this order must match the action's parameter order or values land in the wrong
         * field. With named arguments, conversationRoute(conversationSid = "CH1", isDeepLink =
         * true) leaves the other flags false, the other strings empty, and metadata and spLead
         * null.
         */
        @CheckResult
        fun conversationRoute(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.actionToProMessageThreadContainer(
            isFromPipeline,
            isDeepLink,
            isFromTemplateDialog,
            isPushNotification,
            conversationSid,
            pushLink,
            populatedMessage,
            metadata,
            spLead,
        )

        @CheckResult
        fun reviewsRoute(
            fromRecommendations: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToProfileOverview(fromRecommendations)

        /**
         * Defaults differ by type: review is null while reviewId is an empty string, and both are
         * forwarded even when only one is supplied.
         */
        @CheckResult
        fun reviewDetailsRoute(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)

        @CheckResult
        fun backArrowRoute(
            showBackArrow: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)

        @CheckResult
        fun leadRoute(
            leadId: Long = 0L,
        ): NavDirections = GlobalNavDirections.actionToCloseLead(leadId)

        /**
         * ssoCode is the only nullable String among these routes and defaults to null rather than
         * empty, so the action can receive null even when parseSsoCode is true.
         */
        @CheckResult
        fun ssoRoute(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun contactInfoRoute(
            contactInfos: Array<SpContactInfoDTO>? = null,
        ): NavDirections = GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)

        @CheckResult
        fun activityRoute(): NavDirections = GlobalNavDirections.actionToRecommendations()

        @CheckResult
        fun proInboxRoute(): NavDirections = GlobalNavDirections.actionToCustomDateFilter()

        @CheckResult
        fun loginRoute(
            loginDTO: SpLoginDTO? = null,
        ): NavDirections = GlobalNavDirections.actionToResetPassword(loginDTO)

        @CheckResult
        fun emailRoute(email: String = ""): NavDirections = GlobalNavDirections.actionToDeleteAccount(email)

        @CheckResult
        fun reviewResponseRoute(
            reviewDetails: ReviewDetails? = null,
        ): NavDirections = GlobalNavDirections.actionToReviewDetails(reviewDetails)

        @CheckResult
        fun settingsRoute(): NavDirections = GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * All three inputs are nullable and default to null, so any combination, including none at
         * all, is forwarded to the action.
         */
        @CheckResult
        fun templateRoute(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)

        @CheckResult
        fun homeRoute(): NavDirections = GlobalNavDirections.actionToReviewsList()

        @CheckResult
        fun mapRoute(): NavDirections = GlobalNavDirections.actionToSearchLeads()

        @CheckResult
        fun simpleTemplateRoute(
            lead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.actionToEmailTemplateChooser(lead)

        @CheckResult
        fun notificationsRoute(): NavDirections = GlobalNavDirections.actionToSettings()

        @CheckResult
        fun selectedLeadRoute(
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        @CheckResult
        fun leadSortRoute(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)

        @CheckResult
        fun originRoute(
            originValue: Int = 0,
        ): NavDirections = GlobalNavDirections.actionToImportReviewsNavGraph(originValue)

        /**
         * Both ids default to -1L, so an omitted id reaches the destination as -1, whereas
         * leadRoute and acceptedOpportunityRoute fall back to 0 for theirs.
         */
        @CheckResult
        fun leadRequestRoute(
            leadId: Long = -1L,
            srOid: Long = -1L,
        ): NavDirections = GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)

        @CheckResult
        fun cvrRoute(
            isCvr: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)

        @CheckResult
        fun automationsRoute(
            navigateToAutomationsTab: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings, and appInterrupt and pushNotification are both
         * Booleans, so positions here must match the action's to keep each value in its field.
         */
        @CheckResult
        fun pushLinkRoute(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Seven arguments are passed by position: three Long ids defaulting to -1L, then four
         * Boolean flags defaulting to false. So leadMessageTemplateRoute(leadId = 5L) forwards (5,
         * -1, -1, false, false, false, false).
         */
        @CheckResult
        fun leadMessageTemplateRoute(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections = GlobalNavDirections.actionToLeadDetails(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro,
        )

        @CheckResult
        fun compatibilityUpdateRoute(): NavDirections = GlobalNavDirections.actionToConnectedNumbersNavGraph()

        @CheckResult
        fun messageRoute(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadMessageDetail(spLead, message)

        /**
         * Shares the Boolean plus nullable LeadSearchContext shape with leadSortRoute, so what the
         * flag means depends on which of the two is called; the context is null when omitted.
         */
        @CheckResult
        fun leadFilterRoute(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections = GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
    }
}
