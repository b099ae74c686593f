/*
 * Builds NavDirections for screens reached from the business details area by passing every
 * argument to the GlobalNavDirections factory function of the same name, in the same order. The
 * private constructor blocks instances, and all functions sit in the companion object, so callers
 * use them like static factories and hand the result to the Navigation component, for example
 * through NavController.navigate. Every parameter has a default, and a caller may omit any
 * argument. No state is kept between calls, so they can be made in any order and as often as
 * needed.
 */
package com.norrino.pros.profile.businessdetails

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
 * Navigation directions reachable from business details; each one delegates to the
 * matching global direction.
 */
class BusinessDetailsDestinations private constructor() {

    /**
     * The functions live in the companion so callers can write
     * BusinessDetailsDestinations.toHome() without an instance.
     */
    companion object {
        @CheckResult
        fun openDashboard(): NavDirections {
            return GlobalNavDirections.openDashboard()
        }

        @CheckResult
        fun profile(): NavDirections {
            return GlobalNavDirections.profile()
        }

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendations(
                isFromRecommendations
            )
        }

        /**
         * All three ids default to -1L and all four flags default to false, so toJobChase(leadId =
         * 42L) forwards 42L, -1L, -1L, false, false, false, false. Arguments go to
         * GlobalNavDirections by position. Reordering parameters here without matching that
         * signature would silently swap same-typed Long or Boolean values, with no compile error.
         */
        @CheckResult
        fun toJobChase(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // The argument order must match this parameter list exactly, because no named
            // arguments guard the call.
            return GlobalNavDirections.toJobChase(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro,
            )
        }

        /**
         * srOid defaults to 0L here, but toLeadAndRequest defaults its srOid to -1L. Callers
         * relying on defaults get different values depending on the function.
         */
        @CheckResult
        fun toAcceptedOpportunity(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            // acceptedInfo is nullable and forwarded as-is. Nothing here checks it against srOid.
            return GlobalNavDirections.toAcceptedOpportunity(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo,
            )
        }

        /**
         * Both ids are Int and default to 0, while other lead ids in this object are Long.
         */
        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.toPotentialLead(category, potLeadId)
        }

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.toReviewDetails(
                reviewDetails
            )
        }

        /**
         * Nine arguments go through by position: four adjacent Booleans, then three adjacent
         * Strings. Named arguments at call sites keep these from being mixed up. The strings
         * default to empty text rather than null, while metadata and spLead default to null.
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
            spLead: SpLead? = null,
        ): NavDirections {
            return GlobalNavDirections.toConversation(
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
        }

        @CheckResult
        fun toRecommendationsList(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendationsList(
                fromRecommendations,
            )
        }

        @CheckResult
        fun toHome(): NavDirections {
            return GlobalNavDirections.toHome()
        }

        /**
         * ssoCode is the only nullable String among these functions and defaults to null. The
         * other string parameters here default to empty text.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.toEmailVerification(email)
        }

        /**
         * toLeadActivity below takes the same two parameters and defaults. Only the
         * GlobalNavDirections function called differs.
         */
        @CheckResult
        fun toLeadDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadDetails(lead, note)
        }

        @CheckResult
        fun toPaymentSetup(): NavDirections {
            return GlobalNavDirections.toPaymentSetup()
        }

        @CheckResult
        fun toLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadActivity(
                lead,
                note,
            )
        }

        @CheckResult
        fun toLeadQuote(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadQuote(spLead)
        }

        @CheckResult
        fun toOnboarding(): NavDirections {
            return GlobalNavDirections.toOnboarding()
        }

        /**
         * leadSearchContext may stay null, and clearFilter is forwarded independently of it.
         */
        @CheckResult
        fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadFilter(
                clearFilter,
                leadSearchContext,
            )
        }

        /**
         * leadId is an Int here, while toJobChase and toLeadSummary take a Long lead id. A caller
         * holding a Long must convert it before calling.
         */
        @CheckResult
        fun toLeadAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toLeadAction(
                leadId,
                autoAccept,
                autoDecline,
            )
        }

        /**
         * srOid is an Int here but a Long in toAcceptedOpportunity and toLeadAndRequest.
         */
        @CheckResult
        fun toIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections {
            return GlobalNavDirections.toIntentData(
                data,
                fromHomePage,
                srOid
            )
        }

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toNotifications(): NavDirections {
            return GlobalNavDirections.toNotifications()
        }

        @CheckResult
        fun toHelp(): NavDirections {
            return GlobalNavDirections.toHelp()
        }

        /**
         * review and reviewId are both optional and both forwarded. Nothing here requires one of
         * them to be set, so toReview() passes null, empty text and false.
         */
        @CheckResult
        fun toReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toReview(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toLoginDetails(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.toLoginDetails(
                loginDTO,
            )
        }

        /**
         * The array reference is forwarded as-is. It can be null or empty.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.toContactInfo(
                contactInfos,
            )
        }

        @CheckResult
        fun toAccountSettings(): NavDirections {
            return GlobalNavDirections.toAccountSettings()
        }

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.toCvr(isCvr)
        }

        /**
         * title and message both default to empty strings, so toAlert() with no arguments still
         * produces directions.
         */
        @CheckResult
        fun toAlert(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.toAlert(title, message)
        }

        /**
         * Any combination of the three nullable arguments, including all null, is forwarded
         * unchanged.
         */
        @CheckResult
        fun toLeadMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections {
            return GlobalNavDirections.toLeadMessage(spLead, leadActivity, template)
        }

        @CheckResult
        fun toLeadMessages(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadMessages(
                spLead,
                message,
            )
        }

        /**
         * token and pushLinkToken are adjacent Strings passed by position. Swapping them at a call
         * site would still compile.
         */
        @CheckResult
        fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.toPushLink(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification,
            )
        }

        /**
         * originValue is an untyped Int passed through unchecked. Its allowed range is decided by
         * whatever receives it.
         */
        @CheckResult
        fun toOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.toOrigin(originValue)
        }

        @CheckResult
        fun toCalendar(): NavDirections {
            return GlobalNavDirections.toCalendar()
        }

        /**
         * leadId defaults to 0L here, but toJobChase and toLeadAndRequest default their lead id to
         * -1L.
         */
        @CheckResult
        fun toLeadSummary(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.toLeadSummary(leadId)
        }

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.toAutomations(navigateToAutomationsTab)
        }

        /**
         * toOpportunityDetail and toOpportunityLead take the same nullable OpportunityDetailDto
         * and differ only in which global direction they call.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        }

        @CheckResult
        fun toLeadOverview(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadOverview(lead)
        }

        @CheckResult
        fun toSupport(): NavDirections {
            return GlobalNavDirections.toSupport()
        }

        /**
         * Both ids default to -1L, unlike toAcceptedOpportunity, where srOid defaults to 0L.
         */
        @CheckResult
        fun toLeadAndRequest(
            leadId: Long = -1L,
            srOid: Long = -1L,
        ): NavDirections {
            return GlobalNavDirections.toLeadAndRequest(
                leadId,
                srOid,
            )
        }

        /**
         * showBackArrow defaults to false, so toBackNavigation() forwards false.
         */
        @CheckResult
        fun toBackNavigation(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.toBackNavigation(showBackArrow)
        }

    }
}
