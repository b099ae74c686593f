/*
 * Gathers the navigation targets reachable from the license screen into companion functions. Each
 * function takes a destination's arguments and returns a NavDirections built by
 * GlobalNavDirections, keeping no state between calls. A caller picks a function and supplies only
 * the arguments it needs. It then hands the result to a navigation controller, and nothing moves
 * until that happens. Since no function reads or writes shared state, the order of calls does not
 * matter here.
 */
package com.norrino.pros.profile.credentials.license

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

/**
 * Directions available from the license screen; each one delegates to the global navigation directions.
 */
@Instrumented
class LicenseNavigation private constructor() {

    /**
     * The private constructor leaves this companion as the only way in, so callers write
     * LicenseNavigation.toX() without an instance. Every parameter in every function has a
     * default, so call sites can name just the values that differ.
     */
    @Instrumented
    companion object {
        @CheckResult
        fun toLeadsHome(): NavDirections {
            return GlobalNavDirections.toLeadsHome()
        }

        /**
         * Both arguments are nullable and default to null, so toLeadDetail() forwards (null,
         * null). Whether the destination accepts that is up to GlobalNavDirections, not this
         * wrapper.
         */
        @CheckResult
        fun toLeadDetail(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadDetail(
                lead,
                note
            )
        }

        /**
         * Takes the same pair as toLeadDetail and forwards it in the same order, lead first, then
         * note.
         */
        @CheckResult
        fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadNote(
                lead,
                note
            )
        }

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendations(
                isFromRecommendations
            )
        }

        /**
         * srOid is an Int here but a Long in toAcceptedLead and toLeadWithSr, so a Long identifier
         * must be narrowed before calling this one. A call with no arguments forwards (null,
         * false, 0).
         */
        @CheckResult
        fun toOpportunityIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            return GlobalNavDirections.toOpportunityIntent(
                data,
                fromHomePage,
                srOid
            )
        }

        @CheckResult
        fun toSettings(): NavDirections {
            return GlobalNavDirections.toSettings()
        }

        /**
         * Arguments are passed by position, so the two adjacent Booleans must keep the order
         * GlobalNavDirections.toAcceptedLead expects; swapping them here would still compile.
         * Example: toAcceptedLead(srOid = 7L) forwards (7, false, false, null).
         */
        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            return GlobalNavDirections.toAcceptedLead(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        /**
         * Both Ints default to 0 and travel by position, category first, so
         * toCategoryLeads(potLeadId = 5) forwards (0, 5).
         */
        @CheckResult
        fun toCategoryLeads(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.toCategoryLeads(
                category,
                potLeadId
            )
        }

        /**
         * leadId defaults to 0 and both flags to false. The three values are forwarded unchanged
         * in that order, with no check relating autoAccept to autoDecline.
         */
        @CheckResult
        fun toLeadAutoAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toLeadAutoAction(
                leadId,
                autoAccept,
                autoDecline
            )
        }

        /**
         * Title comes before message, and both are Strings, so their order here must match the
         * global function's parameters or the two would silently trade places.
         */
        @CheckResult
        fun toAlertDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.toAlertDialog(
                title,
                message
            )
        }

        /**
         * Takes the same argument type as toOpportunityLead but goes through a different global
         * function, so pick by destination, not by argument.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityDetail(
                opportunityLeadDTO
            )
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityLead(
                opportunityLeadDTO
            )
        }

        @CheckResult
        fun toLeadFilter(): NavDirections {
            return GlobalNavDirections.toLeadFilter()
        }

        /**
         * Nine arguments are forwarded by position: four Booleans and then three Strings in a row.
         * Any reordering of these parameters must be mirrored in the forwarding call, or values
         * land in the wrong slot without a compile error. toConversation(conversationSid = "abc")
         * forwards (false, false, false, false, "abc", "", "", null, null).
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
                spLead
            )
        }

        /**
         * Differs from toRecommendations only in which global function receives the flag; both
         * default it to false.
         */
        @CheckResult
        fun toRecommendationsTab(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendationsTab(
                fromRecommendations
            )
        }

        /**
         * Takes both a Review and a reviewId and forwards them together, and nothing here requires
         * either to be set, so a bare call passes (null, "", false). Compare toReviewDetails,
         * which takes a ReviewDetails instead.
         */
        @CheckResult
        fun toReviewDetail(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toReviewDetail(
                review,
                reviewId,
                fromBottomNav
            )
        }

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.toBackArrowScreen(
                showBackArrow
            )
        }

        /**
         * leadId defaults to 0L here, not the -1L used by toLeadWithSr and toChaseLead.
         */
        @CheckResult
        fun toLeadById(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.toLeadById(
                leadId
            )
        }

        /**
         * ssoCode is nullable and defaults to null, unlike every other String parameter in this
         * class, which defaults to an empty string.
         */
        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toSsoLogin(
                parseSsoCode,
                ssoCode,
                fromBottomNav
            )
        }

        /**
         * The array is forwarded as the same reference, with no copy made in this function; it
         * defaults to null.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.toContactInfo(
                contactInfos
            )
        }

        @CheckResult
        fun toProfileHome(): NavDirections {
            return GlobalNavDirections.toProfileHome()
        }

        @CheckResult
        fun toDashboard(): NavDirections {
            return GlobalNavDirections.toDashboard()
        }

        @CheckResult
        fun toLoginResult(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.toLoginResult(
                loginDTO
            )
        }

        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.toEmailVerification(
                email
            )
        }

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.toReviewDetails(
                reviewDetails
            )
        }

        @CheckResult
        fun toHome(): NavDirections {
            return GlobalNavDirections.toHome()
        }

        /**
         * All three arguments are nullable with null defaults. Because their types differ,
         * reordering them would fail to compile rather than mix them up.
         */
        @CheckResult
        fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            return GlobalNavDirections.toTemplateMessage(
                spLead,
                leadActivity,
                template
            )
        }

        @CheckResult
        fun toAutomations(): NavDirections {
            return GlobalNavDirections.toAutomations()
        }

        @CheckResult
        fun toLeadsList(): NavDirections {
            return GlobalNavDirections.toLeadsList()
        }

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadSummary(
                lead
            )
        }

        @CheckResult
        fun toSettingsHome(): NavDirections {
            return GlobalNavDirections.toSettingsHome()
        }

        @CheckResult
        fun toLeadPreview(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadPreview(
                spLead
            )
        }

        /**
         * A Boolean comes first, then a LeadSearchContext that may be null, the same shape as
         * toLeadFilterSearch but routed to a different global function.
         */
        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadSearch(
                isSortIntent,
                leadSearchContext
            )
        }

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.toLeadOrigin(
                originValue
            )
        }

        /**
         * Both ids default to -1L rather than 0, so toLeadWithSr() forwards (-1, -1) and
         * toLeadWithSr(leadId = 3L) forwards (3, -1).
         */
        @CheckResult
        fun toLeadWithSr(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            return GlobalNavDirections.toLeadWithSr(
                leadId,
                srOid
            )
        }

        @CheckResult
        fun toCvrScreen(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.toCvrScreen(
                isCvr
            )
        }

        @CheckResult
        fun toAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.toAutomationsTab(
                navigateToAutomationsTab
            )
        }

        /**
         * Two Strings followed by two Booleans are all forwarded by position, so their order
         * matters. A bare call forwards ("", "", false, false).
         */
        @CheckResult
        fun toPushLinkAuth(
            token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toPushLinkAuth(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification
            )
        }

        /**
         * The three Long ids default to -1L and the four flags to false. For example,
         * toChaseLead(leadId = 42L, isChasePush = true) forwards (42, -1, -1, false, true, false,
         * false).
         */
        @CheckResult
        fun toChaseLead(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toChaseLead(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )
        }

        @CheckResult
        fun toInbox(): NavDirections {
            return GlobalNavDirections.toInbox()
        }

        /**
         * Has the same argument types as toLeadDetail and toLeadNote, with the activity named
         * message; the three differ only in which global function builds the directions.
         */
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadMessage(
                spLead,
                message
            )
        }

        @CheckResult
        fun toLeadFilterSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.toLeadFilterSearch(
                clearFilter,
                leadSearchContext
            )
        }
    }
}
