/*
 * Builds NavDirections for destinations reached from the help screen, handing every argument
 * unchanged to the same-named GlobalNavDirections function and returning its result. The private
 * constructor leaves the companion object as the only entry point, and it holds no state, so calls
 * can come in any order and be repeated. Defaults let callers name only what they need: objects
 * default to null, Booleans to false, Strings to "" and numbers to 0 or -1.
 */
package com.norrino.pros.settings.help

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
 * Navigation directions reachable from the help screen; each one delegates to the
 * matching global direction.
 */
class HelpNavigation private constructor() {

    /**
     * Called through the class name, e.g. HelpNavigation.getHomeRoute(), since no instance can be
     * made.
     */
    companion object {
        @CheckResult
        fun getDefaultRoute(): NavDirections = GlobalNavDirections.getDefaultRoute()

        /**
         * With no arguments, this forwards (null, null), in the order lead then note.
         */
        @CheckResult
        fun toLeadActivityRoute(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadActivityRoute(lead, note)

        /**
         * Same parameters as toLeadActivityRoute but a different global target, so mixing the two
         * compiles yet leads elsewhere.
         */
        @CheckResult
        fun toLeadNoteRoute(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadNoteRoute(lead, note)

        @CheckResult
        fun toRecommendationsRoute(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendationsRoute(isFromRecommendations)

        /**
         * srOid is an Int defaulting to 0 here, while toAcceptedLeadRoute takes a Long.
         */
        @CheckResult
        fun toIntentRoute(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.toIntentRoute(data, fromHomePage, srOid)

        @CheckResult
        fun getHomeRoute(): NavDirections = GlobalNavDirections.getHomeRoute()

        /**
         * The two Boolean parameters sit side by side, so a swapped order against the global
         * signature would still compile.
         */
        @CheckResult
        fun toAcceptedLeadRoute(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.toAcceptedLeadRoute(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * Both Int parameters default to 0 when omitted.
         */
        @CheckResult
        fun toPotLeadRoute(
            category: Int = 0,
            potLeadId: Int = 0
        ): NavDirections = GlobalNavDirections.toPotLeadRoute(category, potLeadId)

        /**
         * autoAccept and autoDecline are forwarded as given, with no check between them here.
         */
        @CheckResult
        fun toLeadAutoActionRoute(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections = GlobalNavDirections.toLeadAutoActionRoute(leadId, autoAccept, autoDecline)

        /**
         * Omitted title and message arrive at the global function as empty strings, not null.
         */
        @CheckResult
        fun toMessageDialogRoute(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.toMessageDialogRoute(title, message)

        /**
         * Takes the same DTO type as toOpportunityLeadRoute, so the function name alone picks the
         * destination.
         */
        @CheckResult
        fun toOpportunityDetailRoute(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetailRoute(opportunityLeadDTO)

        @CheckResult
        fun toOpportunityLeadRoute(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityLeadRoute(opportunityLeadDTO)

        @CheckResult
        fun getInboxRoute(): NavDirections = GlobalNavDirections.getInboxRoute()

        /**
         * Nine values are forwarded by position, with four Booleans and three Strings adjacent;
         * toConversationRoute(conversationSid = "x") forwards false, false, false, false, "x", "",
         * "", null, null.
         */
        @CheckResult
        fun toConversationRoute(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.toConversationRoute(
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

        /**
         * fromRecommendations defaults to false when omitted.
         */
        @CheckResult
        fun toLeadsRoute(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toLeadsRoute(fromRecommendations)

        /**
         * review may be null while reviewId is "", so an omitted-argument call carries neither.
         */
        @CheckResult
        fun toReviewRoute(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.toReviewRoute(review, reviewId, fromBottomNav)

        /**
         * showBackArrow is forwarded as given, defaulting to false.
         */
        @CheckResult
        fun toBackArrowRoute(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.toBackArrowRoute(showBackArrow)

        /**
         * leadId defaults to 0 here, while toSrRoute and toLeadTemplateRoute default it to -1.
         */
        @CheckResult
        fun toLeadRoute(leadId: Long = 0): NavDirections = GlobalNavDirections.toLeadRoute(leadId)

        /**
         * ssoCode is nullable and defaults to null, unlike most String parameters in this object,
         * which default to "".
         */
        @CheckResult
        fun toSsoRoute(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.toSsoRoute(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * contactInfos may be null, which differs from passing an empty array.
         */
        @CheckResult
        fun toContactsRoute(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContactsRoute(contactInfos)

        @CheckResult
        fun getProfileRoute(): NavDirections = GlobalNavDirections.getProfileRoute()

        @CheckResult
        fun getSupportRoute(): NavDirections = GlobalNavDirections.getSupportRoute()

        /**
         * loginDTO defaults to null when the caller has none.
         */
        @CheckResult
        fun toLoginRoute(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.toLoginRoute(loginDTO)

        @CheckResult
        fun toEmailRoute(email: String = ""): NavDirections =
            GlobalNavDirections.toEmailRoute(email)

        /**
         * reviewDetails defaults to null, passed on as is.
         */
        @CheckResult
        fun toReviewDetailsRoute(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.toReviewDetailsRoute(reviewDetails)

        @CheckResult
        fun getAccountRoute(): NavDirections = GlobalNavDirections.getAccountRoute()

        /**
         * All three arguments are nullable and forwarded in the order lead, activity, template.
         */
        @CheckResult
        fun toTemplateRoute(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.toTemplateRoute(spLead, leadActivity, template)

        @CheckResult
        fun getCalendarRoute(): NavDirections = GlobalNavDirections.getCalendarRoute()

        @CheckResult
        fun getMessagesRoute(): NavDirections = GlobalNavDirections.getMessagesRoute()

        /**
         * lead defaults to null.
         */
        @CheckResult
        fun toLeadDetailRoute(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.toLeadDetailRoute(lead)

        @CheckResult
        fun getSearchRoute(): NavDirections = GlobalNavDirections.getSearchRoute()

        /**
         * spLead defaults to null.
         */
        @CheckResult
        fun toJobRoute(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.toJobRoute(spLead)

        /**
         * With no arguments, this forwards (false, null).
         */
        @CheckResult
        fun toLeadSearchRoute(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.toLeadSearchRoute(isSortIntent, leadSearchContext)

        /**
         * originValue defaults to 0.
         */
        @CheckResult
        fun toOriginRoute(originValue: Int = 0): NavDirections = GlobalNavDirections.toOriginRoute(originValue)

        /**
         * toSrRoute() with no arguments forwards leadId = -1 and srOid = -1; toSrRoute(leadId = 5)
         * forwards 5 and -1.
         */
        @CheckResult
        fun toSrRoute(leadId: Long = -1, srOid: Long = -1): NavDirections =
            GlobalNavDirections.toSrRoute(leadId, srOid)

        /**
         * isCvr defaults to false.
         */
        @CheckResult
        fun toCvrRoute(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.toCvrRoute(isCvr)

        /**
         * navigateToAutomationsTab is forwarded as given, defaulting to false.
         */
        @CheckResult
        fun toAutomationsRoute(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.toAutomationsRoute(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are both Strings, so their order must match the global function
         * or values land in the wrong slot.
         */
        @CheckResult
        fun toPushLinkRoute(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.toPushLinkRoute(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * Three Long ids default to -1 and four Booleans to false; a call naming only templateId =
         * 7 forwards -1, 7, -1, false, false, false, false.
         */
        @CheckResult
        fun toLeadTemplateRoute(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.toLeadTemplateRoute(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            isChasePush,
            isStatusChange,
            changedPro
        )

        @CheckResult
        fun getWelcomeRoute(): NavDirections = GlobalNavDirections.getWelcomeRoute()

        /**
         * Argument order here is spLead then message, both defaulting to null.
         */
        @CheckResult
        fun toLeadMessageRoute(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections =
            GlobalNavDirections.toLeadMessageRoute(spLead, message)

        /**
         * With no arguments, this forwards clearFilter = false and a null leadSearchContext.
         */
        @CheckResult
        fun toLeadFilterRoute(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.toLeadFilterRoute(clearFilter, leadSearchContext)
    }
}
