/*
 * Builds navigation directions for app-wide destinations through one static entry point. Each
 * function forwards its arguments, in declared order, to the matching GlobalNavDirections action
 * and returns the resulting directions object unchanged. No state is kept and no navigation
 * happens here: a caller hands the returned directions to a NavController, so a discarded result
 * has no effect. The defaults declared on these parameters are what the destination receives
 * whenever a caller omits an argument, because every argument is always passed on explicitly.
 */
package com.norrino.pros.profile.description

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
 * Facade to safety-type and simplify navigation.
 *
 * Usage:
 * ```
 * findNavController().navigate(NavigationActions.toRatingsAndReviews())
 * findNavController().navigate(NavigationActions.toIntentFlow(data = myIntentData))
 * ```
 */
class NavigationActions private constructor() {
    companion object {
        @CheckResult
        fun toAccountPause() = GlobalNavDirections.actionAccountPause()

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.actionAutomations(navigateToAutomationsTab)

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false) =
            GlobalNavDirections.actionBackArrowScreen(showBackArrow)

        /**
         * All nine arguments are forwarded positionally, so their order must match
         * actionConversation. Four Booleans and three Strings sit side by side, and swapping any
         * of them would still compile while delivering the wrong flag or text. Omitted metadata
         * and spLead arrive at the destination as null.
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
            spLead: SpLead? = null
        ) = GlobalNavDirections.actionConversation(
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
        fun toCreateMessage() = GlobalNavDirections.actionCreateMessage()

        @CheckResult
        fun toCvrScreen(isCvr: Boolean = false) = GlobalNavDirections.actionCvrScreen(isCvr)

        @CheckResult
        fun toEmailVerification(email: String = "") =
            GlobalNavDirections.actionEmailVerification(email)

        @CheckResult
        fun toHome() = GlobalNavDirections.actionHome()

        /**
         * srOid here is an Int defaulting to 0, whereas toLeadSr and toAcceptedOpportunity take
         * srOid as a Long, so a value must be converted to the type each factory declares.
         */
        @CheckResult
        fun toIntentFlow(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ) = GlobalNavDirections.actionIntentFlow(data, fromHomePage, srOid)

        /**
         * Three Long ids and four Booleans are forwarded in this exact order, and a swap within
         * either group compiles silently. An omitted id reaches the destination as -1, so a caller
         * testing for a missing id must compare against that value, not 0.
         */
        @CheckResult
        fun toJobStatus(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ) = GlobalNavDirections.actionJobStatus(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        @CheckResult
        fun toLanding() = GlobalNavDirections.actionLanding()

        @CheckResult
        fun toRatingsAndReviews() = GlobalNavDirections.actionRatingsAndReviews()

        /**
         * Unlike most factories, the return type is declared as NavDirections, so callers see only
         * the interface and not the generated action class.
         */
        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.actionLogin(loginDTO)

        /**
         * The two Booleans sit on either side of the nullable code and are forwarded in this
         * order, so reordering parameters here would silently swap the flags at the destination.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) =
            GlobalNavDirections.actionSsoLogin(
                parseSsoCode,
                ssoCode,
                fromBottomNav
            )

        @CheckResult
        fun toMessageDialog(title: String = "", message: String = "") =
            GlobalNavDirections.actionMessageDialog(title, message)

        @CheckResult
        fun toNotifications() = GlobalNavDirections.actionNotifications()

        @CheckResult
        fun toOnboarding() = GlobalNavDirections.actionOnboarding()

        /**
         * toOpportunityDetails and toOpportunityLead take the same DTO type but build different
         * actions, so picking the wrong one still compiles.
         */
        @CheckResult
        fun toOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionOpportunityDetails(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.actionOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun toOrigin(originValue: Int = 0) = GlobalNavDirections.actionOrigin(originValue)

        /**
         * token and pushLinkToken, both Strings, and the two Boolean flags are forwarded in this
         * order; swapping either pair compiles without complaint.
         */
        @CheckResult
        fun toPushLinkAuth(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ) = GlobalNavDirections.actionPushLinkAuth(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult
        fun toOpportunityRecommendations(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.actionOpportunityRecommendations(isFromRecommendations)

        @CheckResult
        fun toOpportunityRecommendationsList(fromRecommendations: Boolean = false) =
            GlobalNavDirections.actionOpportunityRecommendationsList(fromRecommendations)

        /**
         * toReviewDetails takes a ReviewDetails model, while toReviewsDetail below takes a
         * persistence Review plus an id string. The names differ by one letter, so check the
         * parameter type when choosing between them.
         */
        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.actionReviewDetails(reviewDetails)

        @CheckResult
        fun toReviewsDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.actionReviewsDetail(review, reviewId, fromBottomNav)

        @CheckResult
        fun toSearch() = GlobalNavDirections.actionSearch()

        @CheckResult
        fun toSettings() = GlobalNavDirections.actionSettings()

        /**
         * toLeadWithNote and toLeadNote share identical parameters yet map to different actions,
         * and either may be called with both arguments left null.
         */
        @CheckResult
        fun toLeadWithNote(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.actionLeadWithNote(lead, note)

        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.actionLeadNote(lead, note)

        @CheckResult
        fun toLeadFilter(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) =
            GlobalNavDirections.actionLeadFilter(isSortIntent, leadSearchContext)

        /**
         * An omitted leadId reaches the destination as 0 here, unlike the -1 used by toJobStatus
         * and toLeadSr.
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0) = GlobalNavDirections.actionLeadById(leadId)

        @CheckResult
        fun toLeadMessageThread(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.actionLeadMessageThread(spLead, message)

        @CheckResult
        fun toLeadTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ) = GlobalNavDirections.actionLeadTemplateMessage(spLead, leadActivity, template)

        @CheckResult
        fun toLeadSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.actionLeadSearch(clearFilter, leadSearchContext)

        @CheckResult
        fun toLeadSr(leadId: Long = -1, srOid: Long = -1) =
            GlobalNavDirections.actionLeadSr(leadId, srOid)

        @CheckResult
        fun toLeadQuote(spLead: SpLead? = null) = GlobalNavDirections.actionLeadQuote(spLead)

        @CheckResult
        fun toLead(lead: SpLead? = null) = GlobalNavDirections.actionLead(lead)

        @CheckResult
        fun toLeadsInbox() = GlobalNavDirections.actionLeadsInbox()

        /**
         * leadId is an Int here although other lead factories take a Long, so a Long id has to be
         * converted before this call.
         */
        @CheckResult
        fun toLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ) = GlobalNavDirections.actionLeadAutoResponse(leadId, autoAccept, autoDecline)

        /**
         * Like toLogin, the declared NavDirections return type hides the generated class. srOid is
         * a Long defaulting to 0, whereas toLeadSr defaults it to -1.
         */
        @CheckResult
        fun toAcceptedOpportunity(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections =
            GlobalNavDirections.actionAcceptedOpportunity(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )

        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0) =
            GlobalNavDirections.actionPotentialLead(category, potLeadId)

        /**
         * The null default lets callers open the screen without any contacts. The argument must be
         * exactly Array<SpContactInfoDTO>, because Kotlin arrays are invariant and an array of a
         * subtype is rejected.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.actionContactInfo(contactInfos)
    }
}
