/*
 * Builds NavDirections objects for the app's global navigation actions. Every function in the
 * companion passes its parameters, unchanged and in the same order, to the matching
 * GlobalNavDirections.actionToX factory and returns the result. Any parameter a caller leaves out
 * gets a neutral default: 0, -1L, false, an empty string or null. No state is kept between calls,
 * so the functions can be called in any order. The returned directions take effect only once a
 * caller hands them to a navigation controller.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui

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
 * The private constructor blocks instantiation, so callers reach these builders only through the
 * companion, for example AppNavigation.toHome().
 */
class AppNavigation private constructor() {
    companion object {
        @CheckResult
        public fun toLeadById(leadId: Long = 0): NavDirections {
            // The lead id default here is 0, while toLeadServiceRequest defaults both of its ids
            // to -1L. This id is a Long, but toLeadAutoResponse takes an Int lead id, so callers
            // moving between the two must convert.
            return GlobalNavDirections.actionToLeadById(leadId)
        }

        @CheckResult
        public fun toAutomations(): NavDirections {
            return GlobalNavDirections.actionToAutomations()
        }

        @CheckResult
        public fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            // All four arguments are optional. A call with none forwards (0, false, false, null).
            return GlobalNavDirections.actionToAcceptedLead(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        @CheckResult
        public fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            // The contact array is passed through as given, or as null when omitted. This builder
            // neither copies nor checks it.
            return GlobalNavDirections.actionToContactInfo(contactInfos)
        }

        @CheckResult
        public fun toCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToCvr(isCvr)
        }

        @CheckResult
        public fun toLead(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToLead(lead)
        }

        @CheckResult
        public fun toDashboard(): NavDirections {
            return GlobalNavDirections.actionToDashboard()
        }

        @CheckResult
        public fun toEmailVerification(email: String = ""): NavDirections {
            // When no address is supplied, the email argument is forwarded as an empty string
            // rather than null.
            return GlobalNavDirections.actionToEmailVerification(email)
        }

        @CheckResult
        public fun toHome(): NavDirections {
            return GlobalNavDirections.actionToHome()
        }

        @CheckResult
        public fun toInbox(): NavDirections {
            return GlobalNavDirections.actionToInbox()
        }

        @CheckResult
        public fun toLeadAutoResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            // The two Booleans sit next to each other and are passed by position. Swapping
            // autoAccept and autoDecline at either end would still compile but invert their
            // meaning.
            return GlobalNavDirections.actionToLeadAutoResponse(
                leadId,
                autoAccept, autoDecline
            )
        }

        @CheckResult
        public fun toLeadFilter(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.actionToLeadFilter(clearFilter, leadSearchContext)
        }

        @CheckResult
        public fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessage(spLead, message)
        }

        /**
         * toLeadNote and toLeadNoteEdit take the same (SpLead?, LeadActivity?) pair. The only
         * difference is which global action they pick, so choosing the wrong builder changes just
         * the destination.
         */
        @CheckResult
        public fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadNote(lead, note)
        }

        @CheckResult
        public fun toLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadNoteEdit(lead, note)
        }

        @CheckResult
        public fun toLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            return GlobalNavDirections.actionToLeadSearch(isSortIntent, leadSearchContext)
        }

        @CheckResult
        public fun toLeadServiceRequest(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            // Both ids default to -1L. A caller that passes only leadId sends srOid as -1L.
            return GlobalNavDirections.actionToLeadServiceRequest(leadId, srOid)
        }

        @CheckResult
        public fun toLeadSummary(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToLeadSummary(spLead)
        }

        @CheckResult
        public fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            // All three arguments are nullable and default to null, so any subset can be
            // forwarded.
            return GlobalNavDirections.actionToLeadTemplate(spLead, leadActivity, template)
        }

        @CheckResult
        public fun toLoginResult(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToLoginResult(loginDTO)
        }

        @CheckResult
        public fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            // Title and message are both Strings passed by position. Reversing them compiles
            // silently and swaps the dialog's text.
            return GlobalNavDirections.actionToMessageDialog(title, message)
        }

        @CheckResult
        public fun toNotifications(): NavDirections {
            return GlobalNavDirections.actionToNotifications()
        }

        @CheckResult
        public fun toOnboarding(): NavDirections {
            return GlobalNavDirections.actionToOnboarding()
        }

        @CheckResult
        public fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityDetail(opportunityLeadDTO)
        }

        @CheckResult
        public fun toOpportunitySummary(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunitySummary(opportunityLeadDTO)
        }

        @CheckResult
        public fun toProfile(): NavDirections {
            return GlobalNavDirections.actionToProfile()
        }

        @CheckResult
        public fun toRecommendedPros(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRecommendedPros(fromRecommendations)
        }

        @CheckResult
        public fun toRecommendationsFlow(isFromRecommendations: Boolean = false): NavDirections {
            // This targets a different action from toRecommendedPros even though the flag names
            // are close. Each flag reaches only its own action.
            return GlobalNavDirections.actionToRecommendationsFlow(isFromRecommendations)
        }

        @CheckResult
        public fun toReviewDetail(reviewDetails: ReviewDetails? = null): NavDirections {
            // The singular form takes a ReviewDetails model. toReviewDetails below takes a
            // persistence Review, a string id and a bottom-nav flag, and goes to a separate
            // action.
            return GlobalNavDirections.actionToReviewDetail(reviewDetails)
        }

        @CheckResult
        public fun toReviewDetails(review: Review? = null, reviewId:String = "",fromBottomNav: Boolean = false): NavDirections {
            // With no arguments this forwards (null, "", false). The review object and reviewId
            // are independent, so either or both may be supplied.
            return GlobalNavDirections.actionToReviewDetails(review,reviewId, fromBottomNav)
        }

        @CheckResult
        public fun toSettings(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        public fun toSettingsHub(): NavDirections {
            return GlobalNavDirections.actionToSettingsHub()
        }

        @CheckResult
        public fun toSignIn(): NavDirections {
            return GlobalNavDirections.actionToSignIn()
        }

        @CheckResult
        public fun toSearch(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToSearch(showBackArrow)
        }

        @CheckResult
        public fun toConversation(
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
            // Nine arguments go out by position: four Booleans, then three Strings, then two
            // nullable objects. A reorder within the Boolean or String groups, here or in
            // GlobalNavDirections, would compile yet route values to the wrong argument.
            return GlobalNavDirections.actionToConversation(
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

        @CheckResult
        public fun toLeadOrigin(originValue: Int = 0): NavDirections {
            // The origin value is forwarded as a plain Int, defaulting to 0, with no range check
            // here.
            return GlobalNavDirections.actionToLeadOrigin(originValue)
        }

        @CheckResult
        public fun toLeadTemplateEntry(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            // The three Long ids default to -1L and the four Booleans to false. Each group shares
            // a type, so argument order must match GlobalNavDirections exactly.
            return GlobalNavDirections.actionToLeadTemplateEntry(
                leadId, templateId, entryPointId, isJobDetails, isChasePush,
                isStatusChange, changedPro
            )
        }

        @CheckResult
        public fun toPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            // The two tokens and the two flags are each same-typed pairs. An omitted token is sent
            // as an empty string, not null.
            return GlobalNavDirections.actionToPushLink(
                token,
                pushLinkToken,
                appInterrupt,
                pushNotification
            )
        }

        @CheckResult
        public fun toAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAutomationsTab(navigateToAutomationsTab)
        }

        @CheckResult
        public fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections {
            // category and potLeadId are both Int and default to 0, so a swapped call still
            // compiles.
            return GlobalNavDirections.actionToPotLeadCategory(category, potLeadId)
        }

        @CheckResult
        public fun toIntentData(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            // The srOid here is an Int, whereas toAcceptedLead takes a Long srOid. A value passed
            // between the two needs a conversion.
            return GlobalNavDirections.actionToIntentData(data, fromHomePage, srOid)
        }

        @CheckResult
        public fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            // Unlike the other string arguments in this companion, ssoCode defaults to null rather
            // than an empty string, and it is forwarded as null when omitted.
            return GlobalNavDirections.actionToSsoLogin(
                parseSsoCode,
                ssoCode,
                fromBottomNav
            )
        }
    }
}
