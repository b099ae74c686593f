/*
 * Builds navigation directions and never navigates by itself. Each function in the companion
 * object passes its arguments unchanged to exactly one GlobalNavDirections action and returns the
 * resulting NavDirections. The caller then hands that value to a NavController, so nothing here
 * holds state and the calls need no fixed order. Every parameter has a default, which lets callers
 * leave out arguments. The destination comes from the action each function calls, not from the
 * function's name, so check the called action when changing a route.
 */
package com.norrino.pros.leads.filterandsort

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
 * The private constructor means the class is never instantiated, so every member is reached
 * through the companion, as in FilterAndSortNavigation.toHome().
 */
class FilterAndSortNavigation private constructor() {
    companion object {
        /**
         * CheckResult lets lint flag a call whose returned NavDirections is thrown away, because
         * building the directions does nothing until they are passed to navigate.
         */
        @CheckResult
        public fun toDefaultHome(): NavDirections {
            // It takes no arguments, so the result carries only the membership-tips action.
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        @CheckResult
        public fun toLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            // Both arguments are nullable and default to null, and the note action receives them
            // as lead and then note.
            return GlobalNavDirections.actionToNote(lead, note)
        }

        @CheckResult
        public fun toLeadDetails(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            // It has the same parameters as toLeadNote but returns the note-fragment action, so
            // the two functions are not interchangeable.
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        @CheckResult
        public fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            // The flag goes to the notification-settings action and defaults to false.
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        @CheckResult
        public fun toIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            // Here srOid is an Int with a default of 0, while toAcceptedLead takes a Long, so
            // callers holding a Long must convert it before calling this one.
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        public fun toHome(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        @CheckResult
        public fun toAcceptedLead(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            // The four values are passed by position, so their order must match the action's
            // parameter list.
            return GlobalNavDirections.actionToOpportunityLeadAccept(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        @CheckResult
        public fun toPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections {
            // Both Int arguments default to 0, so a call with no arguments sends category 0 and
            // potLeadId 0 to the declined action.
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        @CheckResult
        public fun toLeadAction(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false
        ): NavDirections {
            // autoAccept and autoDecline are separate flags, and nothing here stops a caller from
            // setting both to true.
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        public fun toMessageDialog(title: String = "", message: String = ""): NavDirections {
            // The defaults are empty strings, so a call with no arguments yields the error action
            // with a blank title and a blank message.
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        @CheckResult
        public fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            // It takes the same nullable DTO as toOpportunityLead, and only the function chosen
            // decides whether the expired action or the pending action is built.
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        public fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        public fun toNewLeadFlow(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        @CheckResult
        public fun toMessaging(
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
            // All nine values are passed by position. The four flags default to false, the three
            // strings default to empty, and metadata and spLead default to null.
            return GlobalNavDirections.actionToProMessageThreadContainer(
                isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid,
                pushLink, populatedMessage, metadata, spLead
            )
        }

        @CheckResult
        public fun toRecommendationsList(fromRecommendations: Boolean = false): NavDirections {
            // The single flag goes to the profile-overview action.
            return GlobalNavDirections.actionToProfileOverview(
                fromRecommendations
            )
        }

        @CheckResult
        public fun toReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections {
            // reviewId defaults to an empty string while review defaults to null, so a call with
            // no arguments supplies neither a review nor an id.
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        public fun toBackNavigation(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        public fun toLead(leadId: Long = 0): NavDirections {
            // leadId is a Long that defaults to 0.
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        @CheckResult
        public fun toSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            // ssoCode is the only nullable String parameter here, so null passes through rather
            // than being replaced by an empty string.
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        public fun toContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            // A null array goes through as null and is not turned into an empty array.
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        public fun toSettings(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        public fun toProfile(): NavDirections {
            // It takes no arguments, so the result carries only the custom-date-filter action.
            return GlobalNavDirections.actionToCustomDateFilter()
        }


        @CheckResult
        public fun toLogin(loginDTO: SpLoginDTO? = null): NavDirections {
            // The nullable login DTO goes to the reset-password action.
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        @CheckResult
        public fun toEmailVerification(email: String = ""): NavDirections {
            // The email defaults to an empty string and is passed on unchecked.
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        public fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(
                reviewDetails
            )
        }

        @CheckResult
        public fun toInbox(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }


        @CheckResult
        public fun toTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            // The three nullable values are passed by position as lead, activity and template.
            return GlobalNavDirections.actionToEmailCompose(
                spLead, leadActivity, template
            )
        }

        @CheckResult
        public fun toSearch(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        public fun toPricing(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }


        @CheckResult
        public fun toLeadSummary(
            lead: SpLead? = null
        ): NavDirections {
            // The nullable lead goes to the email-template-chooser action.
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        public fun toNotifications(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }


        @CheckResult
        public fun toLeadPreview(
            spLead: SpLead? = null
        ): NavDirections {
            // The nullable lead goes to the credit-request graph action.
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        @CheckResult
        public fun toSearchFilter(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // The sort flag and the nullable search context go together to the filter-and-sort
            // action, and they default to false and null.
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        public fun toOrigin(originValue: Int = 0): NavDirections {
            // originValue defaults to 0.
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }


        @CheckResult
        public fun toLeadAndRequest(leadId: Long = -1, srOid: Long = -1): NavDirections {
            // Both ids default to -1, unlike the 0 defaults used elsewhere. For example,
            // toLeadAndRequest(leadId = 5) sends 5 and -1.
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        public fun toCvr(isCvr: Boolean = false): NavDirections {
            // The flag goes to the recommendations-reviews bottom-sheet action.
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        public fun toAutomations(
            navigateToAutomationsTab: Boolean = false
        ): NavDirections {
            // The flag goes to the inbox container action and defaults to false.
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        @CheckResult
        public fun toDeepLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            // The two tokens default to empty strings and the two flags default to false, and all
            // four are passed by position.
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }


        @CheckResult
        public fun toJobStatus(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections {
            // Three Long ids that default to -1 are followed by four flags that default to false.
            // For example, toJobStatus(leadId = 12, isJobDetails = true) passes 12, -1, -1, true,
            // false, false, false.
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        public fun toWelcome(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        @CheckResult
        public fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            // spLead and message are nullable and go to the message-detail action in that order.
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        @CheckResult
        public fun toClearedFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            // The clear flag and the nullable search context go to the leads-list action, in the
            // same shape as toSearchFilter.
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }

    }
}
