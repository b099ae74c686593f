/*
 * Builds NavDirections for the reviews list screen by forwarding each call straight to
 * GlobalNavDirections, from one holder that can't be instantiated. Each function fills any
 * argument the caller leaves out with its own default. It then passes every value on unchanged and
 * in the same order, and returns the object GlobalNavDirections builds. No state is kept and no
 * call order is needed; a caller hands the result to a navigation controller, such as
 * NavController.navigate, to actually move.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui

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
 * The private constructor means no instance can be made, so every function is reached through the
 * companion, for example ReviewsListNavigation.openInbox().
 */
class ReviewsListNavigation private constructor() {
    companion object {
        @CheckResult
        fun openMessages(): NavDirections = GlobalNavDirections.openMessages()
        @CheckResult
        fun openProfile(): NavDirections = GlobalNavDirections.openProfile()
        @CheckResult
        fun openDashboard(): NavDirections = GlobalNavDirections.openDashboard()
        @CheckResult
        fun openSupport(): NavDirections = GlobalNavDirections.openSupport()
        @CheckResult
        fun openCalendar(): NavDirections = GlobalNavDirections.openCalendar()
        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.openInbox()
        @CheckResult
        fun openWallet(): NavDirections = GlobalNavDirections.openWallet()
        @CheckResult
        fun openHelp(): NavDirections = GlobalNavDirections.openHelp()
        @CheckResult
        fun openNotifications(): NavDirections = GlobalNavDirections.openNotifications()
        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.openSettings()

        /**
         * With the default of false, openRecommendations() gives the same result as
         * openRecommendations(false).
         */
        @CheckResult
        fun openRecommendations(
            isFromRecommendations: Boolean = false
        ): NavDirections = GlobalNavDirections.openRecommendations(isFromRecommendations)

        /**
         * Both arguments default to null, so directions can be built with neither a lead nor a
         * note supplied.
         */
        @CheckResult
        fun leadDetailsWithNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.leadDetailsWithNote(lead, note)

        /**
         * The defaults are empty strings rather than null, so title and message always reach
         * GlobalNavDirections as non-null String values.
         */
        @CheckResult
        fun titledMessage(
            title: String = "",
            message: String = ""
        ): NavDirections = GlobalNavDirections.titledMessage(title, message)

        @CheckResult
        fun leadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.leadSearch(isSortIntent, leadSearchContext)

        /**
         * ssoCode is the only nullable argument here; both flags default to false.
         */
        @CheckResult
        fun ssoCodeLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.ssoCodeLogin(
            parseSsoCode,
            ssoCode,
            fromBottomNav
        )

        @CheckResult
        fun leadCommTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.leadCommTemplate(spLead, leadActivity, template)

        /**
         * token and pushLinkToken are both String and are forwarded by position, so swapping them
         * at a positional call site still compiles; named arguments avoid mixing them up.
         */
        @CheckResult
        fun tokenLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.tokenLogin(
            token, pushLinkToken,
            appInterrupt,
            pushNotification
        )

        /**
         * category and potLeadId are both Int defaulting to 0, so they carry the same risk of
         * being swapped silently when passed by position.
         */
        @CheckResult
        fun potentialLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.potentialLeadCategory(category, potLeadId)

        /**
         * The three ids default to -1L and the four flags to false, and all seven are forwarded by
         * position. Named arguments let a caller set just one: leadTemplateChange(leadId = 42L)
         * keeps templateId and entryPointId at -1L and every flag false.
         */
        @CheckResult
        fun leadTemplateChange(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.leadTemplateChange(leadId, templateId,
            entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        /**
         * Same shape as leadSearch: one flag defaulting to false plus an optional
         * LeadSearchContext.
         */
        @CheckResult
        fun clearSearchFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.clearSearchFilter(clearFilter, leadSearchContext)

        /**
         * Nine values are forwarded by position: four Boolean flags, then three Strings defaulting
         * to an empty string, then the nullable metadata and spLead. Neighbouring parameters share
         * types, so reordering them here or in the target would compile yet mix up values.
         */
        @CheckResult
        fun conversationWithTemplate(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.conversationWithTemplate(
            isFromPipeline,
            isDeepLink,
            isFromTemplateDialog,
            isPushNotification,
            conversationSid,
            pushLink,
            populatedMessage,
            metadata,
            spLead
        )

        @CheckResult
        fun leadActivityNote(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.leadActivityNote(spLead, message)

        /**
         * Unlike its neighbours, this forwards to GlobalNavDirections.leadMessageSelf, so
         * searching for a target named leadMessage will not find the destination.
         */
        @CheckResult
        fun leadMessage(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.leadMessageSelf(lead, note)

        @CheckResult
        fun opportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.opportunityDetail(opportunityLeadDTO)

        /**
         * showBackArrow defaults to false, so backArrow() gives directions with the arrow flag
         * off.
         */
        @CheckResult
        fun backArrow(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.backArrow(showBackArrow)

        /**
         * srOid defaults to 0L here but to -1L in leadAndSr, so a caller relying on defaults gets
         * different srOid values from the two functions.
         */
        @CheckResult
        fun acceptedOpportunityLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.acceptedOpportunityLead(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        @CheckResult
        fun leadDetail(lead: SpLead? = null): NavDirections = GlobalNavDirections.leadDetail(lead)

        /**
         * leadId defaults to 0L here, whereas leadAndSr and leadTemplateChange default their lead
         * ids to -1L.
         */
        @CheckResult
        fun leadById(leadId: Long = 0L): NavDirections = GlobalNavDirections.leadById(leadId)

        /**
         * This takes a nullable Array rather than a List, and the array is handed on as given;
         * this function does not copy it.
         */
        @CheckResult
        fun contactInfos(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.contactInfos(contactInfos)

        /**
         * Both ids default to -1L, so leadAndSr() with no arguments passes -1L for leadId and for
         * srOid.
         */
        @CheckResult
        fun leadAndSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
            GlobalNavDirections.leadAndSr(leadId, srOid)

        @CheckResult
        fun automationsTab(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections = GlobalNavDirections.automationsTab(navigateToAutomationsTab)

        @CheckResult
        fun loginDetails(
            loginDTO: SpLoginDTO? = null
        ): NavDirections = GlobalNavDirections.loginDetails(loginDTO)

        /**
         * srOid is an Int here, while acceptedOpportunityLead and leadAndSr take it as a Long, so
         * a Long value needs converting before it is passed.
         */
        @CheckResult
        fun intentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.intentData(data, fromHomePage, srOid)

        @CheckResult
        fun emailEntry(
            email: String = ""
        ): NavDirections = GlobalNavDirections.emailEntry(email)

        @CheckResult
        fun leadSummary(spLead: SpLead? = null): NavDirections = GlobalNavDirections.leadSummary(spLead)

        @CheckResult
        fun opportunityDetailSummary(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections = GlobalNavDirections.opportunityDetailSummary(opportunityLeadDTO)

        /**
         * leadId is an Int defaulting to 0, unlike the Long lead ids elsewhere in this holder;
         * both auto flags default to false and are forwarded independently.
         */
        @CheckResult
        fun leadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.leadAutoResponse(leadId, autoAccept, autoDecline)

        /**
         * originValue is a plain Int defaulting to 0 and is forwarded without any check on its
         * range.
         */
        @CheckResult
        fun originScreen(originValue: Int = 0): NavDirections =
            GlobalNavDirections.originScreen(originValue)

        @CheckResult
        fun cvrScreen(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.cvrScreen(isCvr)

        @CheckResult
        fun reviewRecommendations(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.reviewRecommendations(fromRecommendations)

        /**
         * review and reviewId are separate arguments set independently; with the defaults, review
         * is null and reviewId is an empty string, and fromBottomNav is false.
         */
        @CheckResult
        fun reviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.reviewDetail(review, reviewId, fromBottomNav)

        /**
         * This takes a ReviewDetails model, which is a different argument type from the Review and
         * id that reviewDetail accepts.
         */
        @CheckResult
        fun reviewDetailsScreen(
            reviewDetails: ReviewDetails? = null
        ): NavDirections = GlobalNavDirections.reviewDetailsScreen(reviewDetails)
    }
}
