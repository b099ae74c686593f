/*
 * Turns caller arguments into NavDirections values, each function passing its arguments unchanged
 * to one GlobalNavDirections action builder and returning the result. Nothing here navigates or
 * keeps state, so calls may come in any order, and the caller must hand the returned value to
 * navigation code itself. Every parameter has a default, so a caller can name only the arguments
 * it knows. The defaults chosen here (0, -1, false, an empty string or null) are what the builder
 * receives for any argument left out.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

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
 * The private constructor means the class is never instantiated, so every call goes through the
 * companion object, much like a static utility.
 */
@Instrumented
class LeadNavDirections private constructor() {
    @Instrumented
    companion object {
        @CheckResult
        fun openHome(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        /**
         * openLeadActivity and openLeadNote take the same SpLead and LeadActivity pair but call
         * different builders (actionToNote and actionToNoteFragment), so picking the wrong one
         * still compiles.
         */
        @CheckResult
        fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        /**
         * srOid is an Int here, while openAcceptedLead takes a Long srOid, so a caller holding one
         * form must convert it for the other function.
         */
        @CheckResult
        fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        /**
         * Takes no arguments, so the returned action carries nothing chosen at this layer.
         */
        @CheckResult
        fun openJobs(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        /**
         * srOid defaults to 0L and acceptedInfo to null, so openAcceptedLead() builds the action
         * with (0, false, false, null).
         */
        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            // outsideCoverageArea and isFromPushNotification are both Boolean and passed by
            // position. Keep their order in step with GlobalNavDirections.actionToOpportunityLeadAccept,
            // because a swap still compiles.
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        /**
         * Both ids are Ints forwarded by position: openPotentialLead(3, 17) gives category 3 and
         * potLeadId 17, and swapping them would still compile.
         */
        @CheckResult
        fun openPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        /**
         * Both flags default to false, so openLeadWithAutoActions(leadId = 42, autoAccept = true)
         * calls actionToOpportunityLeadDetails(42, true, false).
         */
        @CheckResult
        fun openLeadWithAutoActions(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        /**
         * Omitted text arrives as an empty string, not null, so the destination always receives a
         * non-null title and message.
         */
        @CheckResult
        fun openMessageDialog(title: String = "", message: String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        /**
         * openOpportunityDetails and openOpportunityLead share the same nullable
         * OpportunityDetailDto parameter but call different builders, and a null DTO is passed
         * through as is.
         */
        @CheckResult
        fun openOpportunityDetails(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun openSettings(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * Every parameter has a default, so callers usually pass named arguments for the few they
         * set, which also guards against the positional mix-ups described below.
         */
        @CheckResult
        fun openConversation(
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
            // Four Booleans and three Strings are forwarded by position. This order must match
            // GlobalNavDirections.actionToProMessageThreadContainer exactly, because swapping two values of the
            // same type compiles and delivers the wrong value to the destination.
            return GlobalNavDirections.actionToProMessageThreadContainer(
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

        /**
         * The single flag is forwarded unchanged and defaults to false.
         */
        @CheckResult
        fun openFromRecommendations(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        /**
         * The Review object and the reviewId string are both forwarded, and neither is required
         * here: they default to null and an empty string.
         */
        @CheckResult
        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun openWithBackArrow(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        /**
         * leadId defaults to 0L here, whereas openLeadTemplate and openLeadReview use -1L as their
         * default id.
         */
        @CheckResult
        fun openLeadById(leadId: Long = 0L): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        /**
         * Unlike most String parameters in this object, ssoCode is nullable and defaults to null
         * rather than an empty string.
         */
        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * A null array is allowed and is passed to actionToConfirmContactInfoAddNumber unchanged
         * when no contact list is given.
         */
        @CheckResult
        fun openContactInfos(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun openContactsList(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun openMain(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        /**
         * A null loginDTO is forwarded as is when the caller omits it.
         */
        @CheckResult
        fun openLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        fun openEmail(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        /**
         * The ReviewDetails argument is optional and defaults to null.
         */
        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun openNotifications(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        /**
         * All three objects are nullable and optional, and they keep the order SpLead,
         * LeadActivity, CommTemplate when handed to actionToEmailCompose.
         */
        @CheckResult
        fun openCommTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun openProfile(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun openAccount(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        /**
         * Only the SpLead is forwarded, and it may be null.
         */
        @CheckResult
        fun openLead(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun openPreferences(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        /**
         * The SpLead argument goes to actionToCreditRequestNavGraph and defaults to null.
         */
        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        /**
         * openLeadSearch and openLeadFilter take a Boolean and a LeadSearchContext in the same
         * order but call different builders, so the two are easy to confuse at a call site.
         */
        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        /**
         * originValue is an Int passed straight through, and it is 0 when omitted.
         */
        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        /**
         * Both ids default to -1L, so openLeadReview() calls actionToIcSdsAlreadyAccepted(-1, -1).
         * A caller that sets only srOid must name it, or the value lands in leadId.
         */
        @CheckResult
        fun openLeadReview(leadId: Long = -1L, srOid: Long = -1L): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        /**
         * isCvr defaults to false and is forwarded as the only argument.
         */
        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        /**
         * Two Strings and then two Booleans are forwarded by position, so token and pushLinkToken,
         * or appInterrupt and pushNotification, could be swapped without a compile error.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            // Three Long ids and four flags are forwarded positionally. Keep this order in step
            // with GlobalNavDirections.actionToLeadDetails, because a swap of like-typed values is
            // not caught by the compiler. Omitted ids arrive as -1.
            return GlobalNavDirections.actionToLeadDetails(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro,
            )
        }

        @CheckResult
        fun openWelcome(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        /**
         * The LeadActivity here is named message, and it is forwarded after the SpLead to
         * actionToLeadMessageDetail. Either argument may be null.
         */
        @CheckResult
        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        /**
         * When clearFilter is omitted it is false, and the leadSearchContext (possibly null) is
         * passed alongside it.
         */
        @CheckResult
        fun openLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
