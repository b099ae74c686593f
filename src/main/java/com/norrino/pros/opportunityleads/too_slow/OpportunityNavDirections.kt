/*
 * Builds NavDirections for the too-slow opportunity-lead screen by handing each call to one
 * GlobalNavDirections action, where the destinations and argument types are defined. Each method
 * only chooses the action and forwards its parameters by position. Omitted parameters are filled
 * from the defaults declared here, so those defaults decide what a bare call sends. None of the
 * methods navigates; @CheckResult lets lint flag a call whose result is dropped instead of being
 * passed to a NavController. The private constructor leaves the companion object as the only way
 * in.
 */
package com.norrino.pros.opportunityleads.too_slow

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

/** Navigation directions for this screen; each one forwards to the matching global action. */
@Instrumented
class OpportunityNavDirections private constructor() {
    companion object {
        /**
         * Returns the new-membership-tips action with no arguments; the caller still has to pass
         * the result to a navigate call.
         */
        @CheckResult
        fun toHome(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        /**
         * Both arguments default to null, so a bare call hands actionToNote a null lead and a null
         * note.
         */
        @CheckResult
        fun toLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        /**
         * Takes the same parameters as toLeadNote but builds actionToNoteFragment, so swapping the
         * two still compiles while changing the destination.
         */
        @CheckResult
        fun toLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        /**
         * The flag defaults to false and is forwarded unchanged to the notification-settings
         * action.
         */
        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        /**
         * srOid is an Int here, while toAcceptedLead takes a Long; Kotlin does not convert between
         * them implicitly, so a Long id such as 42L needs toInt() before this call.
         */
        @CheckResult
        fun toIntentDetails(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toLeadSearch(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        /**
         * A bare call passes srOid 0, false for both flags and null info, so 0 is how an omitted
         * id reaches actionToOpportunityLeadAccept, unlike the -1 used by toLeadPricing.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        @CheckResult
        fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        /**
         * autoAccept and autoDecline are separate flags and nothing here ties them together;
         * toLeadDecision(5, true, true) passes both as true.
         */
        @CheckResult
        fun toLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        /**
         * Title and message default to empty strings, not null, so an omitted title arrives as "".
         */
        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        /**
         * Takes the same nullable DTO as toOpportunityLeadFromDto but builds the expired action,
         * while that method builds the pending action.
         */
        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityLeadFromDto(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun toLeadsTab(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * All nine arguments are forwarded by position, with four Booleans and then three Strings
         * side by side. If GlobalNavDirections.actionToProMessageThreadContainer reorders them, this still compiles
         * but silently swaps flags or text. Named arguments at call sites protect only the
         * callers' side.
         */
        @CheckResult
        fun toTextMessage(isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false, isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "", populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null): NavDirections {
            // conversationSid, pushLink and populatedMessage default to empty strings, while
            // metadata and spLead default to null, so an omitted string and an omitted object
            // reach the action in different forms.
            return GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        @CheckResult
        fun toLeadRecommendations(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        /**
         * review defaults to null and reviewId to an empty string, so a bare call carries neither
         * a review object nor an id.
         */
        @CheckResult
        fun toReviewDetails(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        fun toLeadById(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        /**
         * parseSsoCode and ssoCode are not checked against each other; toSsoLogin(true) forwards
         * true with a null code.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * Defaults to null rather than an empty array, so an omitted list reaches the action as
         * null.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun toHelpCenter(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun toSetup(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        /**
         * loginDTO defaults to null and is forwarded to the reset-password action.
         */
        @CheckResult
        fun toLoginSession(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        /**
         * An omitted email arrives as an empty string.
         */
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        fun toRatingDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun toProfile(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        @CheckResult
        fun toLeadMessageComposer(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun toPaymentSettings(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun toInbox(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun toMyReviews(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        fun toLeadQuotes(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        /**
         * Shares its parameter shape with toLeadFilter, a Boolean followed by a nullable
         * LeadSearchContext, but builds the filter-and-sort action instead of the leads-list one.
         */
        @CheckResult
        fun toLeadSearchResults(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toLeadOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        /**
         * Both ids default to -1 rather than 0, so toLeadPricing(leadId = 7) forwards 7 and -1 for
         * srOid.
         */
        @CheckResult
        fun toLeadPricing(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        /**
         * token and pushLinkToken are two Strings side by side, forwarded by position, as are the
         * two trailing Booleans, so a positional call can swap them without a compile error.
         */
        @CheckResult
        fun toPushLinkLanding(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        /**
         * Three Long ids defaulting to -1 come before four Booleans defaulting to false;
         * toLeadStatusChange(12) sends leadId 12, -1 for templateId and entryPointId, and false
         * for every flag.
         */
        @CheckResult
        fun toLeadStatusChange(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        fun toTutorial(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        /**
         * Both arguments default to null and go to the lead-message-detail action in the order
         * given.
         */
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        /**
         * clearFilter defaults to false and leadSearchContext to null, and both are passed to the
         * leads-list action.
         */
        @CheckResult
        fun toLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
