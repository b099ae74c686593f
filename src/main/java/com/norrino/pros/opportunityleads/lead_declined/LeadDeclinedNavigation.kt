/*
 * Builds Jetpack Navigation NavDirections objects from the app's global actions. Every function in
 * the companion forwards its parameters, in declared order and unchanged, to one
 * GlobalNavDirections action and returns the result. No function keeps state or navigates by
 * itself: navigation happens only when a caller hands the returned value to a navigation
 * controller, and @CheckResult lets lint flag a call whose result is dropped. The destination is
 * fixed by the action called, not by the function's name, so read the action when changing a call
 * site.
 */
package com.norrino.pros.opportunityleads.lead_declined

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
 * The private constructor means no instance can be created, so the functions are reached only
 * through the companion, for example LeadDeclinedNavigation.toLeadsOverview().
 */
class LeadDeclinedNavigation private constructor() {
    companion object {
        /**
         * Building a NavDirections has no side effect, so a call whose result is ignored does
         * nothing. The annotation turns that mistake into a lint warning.
         */
        @CheckResult
        fun toLeadsHome(): NavDirections {
            // Takes no arguments, so the returned directions carry no arguments for the
            // new-membership-tips action.
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        @CheckResult
        fun toLeadNoteEditor(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            // Returns the actionToNote action with the lead and note, either of which may be null
            // by default. The next function sends the same pair to a different action,
            // actionToNoteFragment.
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        fun toLeadActivityDialog(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        fun toLeadsFromRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            // With no argument the flag is false, and that value still goes into the
            // notification-settings action.
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        @CheckResult
        fun toIntentDataScreen(
            data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0
        ): NavDirections {
            // An omitted srOid arrives as 0 rather than being left out. A receiving screen can
            // then tell "no id" from a real id only if 0 is never a valid id there.
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toLeadsOverview(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        @CheckResult
        fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            // Two Booleans sit next to each other here, so swapping outsideCoverageArea and
            // isFromPushNotification would still compile but send each value to the wrong
            // argument.
            return GlobalNavDirections.actionToOpportunityLeadAccept(
                srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
            )
        }

        @CheckResult
        fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections {
            // The category and the lead id are both Int and are passed by position. With the
            // defaults, the action receives 0 and 0.
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        @CheckResult
        fun toLeadDecision(
            leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false
        ): NavDirections {
            // Sends a lead id with two auto-action flags. Nothing here stops both autoAccept and
            // autoDecline from being true; both values are forwarded as given.
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            // The title and message default to empty strings, so calling toMessageDialog() builds
            // an error action with two empty texts rather than failing.
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            // This function and the next take the same OpportunityDetailDto but lead to different
            // actions: expired here and pending in toOpportunityLead.
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun toLeadsInbox(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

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
            // Arguments are passed by position, not by name. The four flags share a type, and so
            // do the three Strings, so keeping the order of GlobalNavDirections.actionToProMessageThreadContainer is
            // the only thing that keeps them apart. Empty strings and a null metadata or lead are
            // forwarded unchanged.
            return GlobalNavDirections.actionToProMessageThreadContainer(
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
        fun toRecommended(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        @CheckResult
        fun toReviewDetail(
            review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false
        ): NavDirections {
            // The review object and its String id are passed side by side. With the defaults, the
            // action receives null, "" and false.
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        fun toLeadById(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        @CheckResult
        fun toSsoLogin(
            parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false
        ): NavDirections {
            // Only ssoCode is nullable among these text values, unlike the String parameters
            // elsewhere in this class, which default to an empty string.
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            // Passes the array reference through as it is, and null when nothing is given.
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun toLeadsArchive(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun toLeadsSearch(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        @CheckResult
        fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        fun toEmail(email: String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun toLeadsQueue(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        @CheckResult
        fun toLeadTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun toLeadsSettings(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun toLeadsFilter(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        @CheckResult
        fun toLead(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun toLeadsHistory(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        fun toLeadSummary(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        @CheckResult
        fun toLeadSearch(
            isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            // The sort flag and the search context both go to actionToFilterAndSort. Compare
            // toLeadSearchClear, which passes the same context type with a clear flag to
            // actionToLeadsList.
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        @CheckResult
        fun toLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections {
            // Both ids default to -1 rather than the 0 used for srOid in toIntentDataScreen and
            // toAcceptedLead. A caller that omits them sends -1, -1, so a receiver checking for 0
            // would treat them as real ids.
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        fun toCvr(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        @CheckResult
        fun toPushLinkLogin(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            // The two token Strings come first and the two Booleans after, so the order decides
            // which string is the token and which is the push-link token.
            return GlobalNavDirections.actionToInstantConnect(
                token, pushLinkToken, appInterrupt, pushNotification
            )
        }

        @CheckResult
        fun toLeadTemplateStatus(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            // All three ids default to -1 and are Long, and four Boolean flags follow. Only the
            // order keeps them apart. For example, toLeadTemplateStatus(leadId = 5) sends 5, -1,
            // -1, false, false, false, false.
            return GlobalNavDirections.actionToLeadDetails(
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
        fun toLeadsPipeline(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        @CheckResult
        fun toLeadSearchClear(
            clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null
        ): NavDirections {
            // Passes clearFilter and the search context together into the leads-list action. A
            // null context is forwarded unchanged.
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
