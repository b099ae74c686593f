/*
 * Builds NavDirections for leaving the email template chooser by forwarding each call to a
 * GlobalNavDirections action, with the same arguments in the same order. The companion object
 * holds no fields, and the private constructor means the class is used only through its companion
 * functions. Each function only creates a NavDirections value and does not navigate by itself.
 * @CheckResult flags a call whose result is dropped. Function names and global action names are
 * chosen independently, so the action a function reaches can be known only from its body.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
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

/** Directions for this screen; every action delegates to the app-wide global directions. */
@Instrumented
@StabilityInferred(parameters = 1)
class EmailTemplateDirections private constructor() {
    /**
     * The companion keeps no state, so its functions can be called in any order and any number of
     * times.
     */
    @Instrumented
    @Suppress("unused")
    companion object {
        @CheckResult
        fun toDashboard(): NavDirections {
            return GlobalNavDirections.actionToNewMembershipTips()
        }

        /**
         * Both values default to null and are passed through unchanged, so toLeadActivity()
         * reaches actionToNote with a null lead and a null note.
         */
        @CheckResult
        fun toLeadActivity(lead : SpLead? = null, note : LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNote(lead, note)
        }

        /**
         * Takes the same two parameters as toLeadActivity, but it reaches actionToNoteFragment
         * instead.
         */
        @CheckResult
        fun toLeadActivityEdit(lead : SpLead? = null, note : LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToNoteFragment(lead, note)
        }

        /**
         * The flag defaults to false, so toRecommendationLeads() reaches
         * actionToNotificationSettings with false.
         */
        @CheckResult
        fun toRecommendationLeads(isFromRecommendations : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)
        }

        /**
         * Here srOid is an Int that defaults to 0, while toAcceptedLead takes srOid as a Long that
         * defaults to 0L.
         */
        @CheckResult
        fun toIntentData(data : IntentData? = null, fromHomePage : Boolean = false, srOid : Int = 0): NavDirections {
            return GlobalNavDirections.actionToOppLead(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toLeadList(): NavDirections {
            return GlobalNavDirections.actionToOpportunityCenter()
        }

        /**
         * Four arguments are forwarded by position. outsideCoverageArea and isFromPushNotification
         * are adjacent Booleans, so swapping them would still compile.
         */
        @CheckResult
        fun toAcceptedLead(srOid : Long = 0L, outsideCoverageArea : Boolean = false, isFromPushNotification : Boolean = false, acceptedInfo : AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadAccept(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        /**
         * Both Ints default to 0 and are forwarded in the order category, potLeadId. Because both
         * are Int, swapping them would still compile.
         */
        @CheckResult
        fun toPotLeadCategory(category : Int = 0, potLeadId : Int = 0): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        }

        /**
         * Here leadId defaults to 0, while toLeadSr and toLeadTemplateEntry default their ids to
         * -1L. A missing id therefore reaches this action as 0.
         */
        @CheckResult
        fun toLeadResponse(leadId : Int = 0, autoAccept : Boolean = false, autoDecline : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadDetails(leadId, autoAccept, autoDecline)
        }

        /**
         * Both parameters are non-null Strings, so an omitted title or message arrives as "" and
         * never as null.
         */
        @CheckResult
        fun toMessageDialog(title : String = "", message : String = ""): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadError(title, message)
        }

        /**
         * Takes the same single DTO as toOpportunityLead below, but this one reaches
         * actionToOpportunityLeadExpired, while toOpportunityLead reaches
         * actionToOpportunityLeadPending.
         */
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO : OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO : OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)
        }

        @CheckResult
        fun toOpportunities(): NavDirections {
            return GlobalNavDirections.actionToOpportunityLeadTooSlow()
        }

        /**
         * Nine arguments are forwarded by position: four Booleans, then three Strings, then two
         * nullable objects. This order must stay identical to
         * GlobalNavDirections.actionToProMessageThreadContainer, because swapped flags or strings would
         * not fail to compile. An omitted conversationSid, pushLink or populatedMessage arrives as
         * "".
         */
        @CheckResult
        fun toTextMessageConversation(isFromPipeline: Boolean = false, isDeepLink : Boolean = false, isFromTemplateDialog : Boolean = false, isPushNotification : Boolean = false, conversationSid : String = "", pushLink : String = "", populatedMessage : String = "", metadata : TextMessageMetadata? = null, spLead : SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToProMessageThreadContainer(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        @CheckResult
        fun toRecommendations(fromRecommendations : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToProfileOverview(fromRecommendations)
        }

        /**
         * reviewId defaults to "" rather than null, so the action receives a non-null id string
         * even when review is null.
         */
        @CheckResult
        fun toReview(review : Review? = null, reviewId : String = "", fromBottomNav : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToAddEditReviewComment(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toBackArrowScreen(showBackArrow : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsOpenReview(showBackArrow)
        }

        @CheckResult
        fun toLead(leadId : Long = 0L): NavDirections {
            return GlobalNavDirections.actionToCloseLead(leadId)
        }

        /**
         * ssoCode is the only nullable String parameter in this object and defaults to null. Every
         * other String parameter here defaults to "".
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode : Boolean = false, ssoCode : String? = null, fromBottomNav : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * The array is passed on as given, or as null when it is omitted.
         */
        @CheckResult
        fun toContactInfos(contactInfos : Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.actionToConfirmContactInfoAddNumber(contactInfos)
        }

        @CheckResult
        fun toSettings(): NavDirections {
            return GlobalNavDirections.actionToRecommendations()
        }

        @CheckResult
        fun toAccount(): NavDirections {
            return GlobalNavDirections.actionToCustomDateFilter()
        }

        @CheckResult
        fun toLogin(loginDTO : SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.actionToResetPassword(loginDTO)
        }

        /**
         * email defaults to "", so toEmailAddress() reaches actionToDeleteAccount with an empty
         * string.
         */
        @CheckResult
        fun toEmailAddress(email : String = ""): NavDirections {
            return GlobalNavDirections.actionToDeleteAccount(email)
        }

        @CheckResult
        fun toReviewDetails(reviewDetails : ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.actionToReviewDetails(reviewDetails)
        }

        @CheckResult
        fun toProfile(): NavDirections {
            return GlobalNavDirections.actionToDeleteAccountSuccessful()
        }

        /**
         * All three parameters are nullable and default to null. They are forwarded in the order
         * spLead, leadActivity, template.
         */
        @CheckResult
        fun toLeadTemplate(spLead: SpLead? = null, leadActivity : LeadActivity? = null, template : CommTemplate? = null): NavDirections {
            return GlobalNavDirections.actionToEmailCompose(spLead, leadActivity, template)
        }

        @CheckResult
        fun toInbox(): NavDirections {
            return GlobalNavDirections.actionToReviewsList()
        }

        @CheckResult
        fun toQuotes(): NavDirections {
            return GlobalNavDirections.actionToSearchLeads()
        }

        /**
         * Passes lead unchanged, null by default, to actionToEmailTemplateChooser.
         */
        @CheckResult
        fun toLeadDetails(lead : SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToEmailTemplateChooser(lead)
        }

        @CheckResult
        fun toJobs(): NavDirections {
            return GlobalNavDirections.actionToSettings()
        }

        @CheckResult
        fun toLeadSummary(spLead : SpLead? = null): NavDirections {
            return GlobalNavDirections.actionToCreditRequestNavGraph(spLead)
        }

        /**
         * toLeadSearch and toLeadFilter both take a Boolean followed by a LeadSearchContext. They
         * differ only in the action they reach: actionToFilterAndSort here and actionToLeadsList
         * below.
         */
        @CheckResult
        fun toLeadSearch(isSortIntent : Boolean = false, leadSearchContext : LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToFilterAndSort(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun toOrigin(originValue : Int = 0): NavDirections {
            return GlobalNavDirections.actionToImportReviewsNavGraph(originValue)
        }

        /**
         * Both ids default to -1L rather than 0. For example, toLeadSr(leadId = 5L) forwards 5L
         * and -1L to actionToIcSdsAlreadyAccepted.
         */
        @CheckResult
        fun toLeadSr(leadId : Long = -1L, srOid : Long = -1L): NavDirections {
            return GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId, srOid)
        }

        @CheckResult
        fun toCvr(isCvr : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)
        }

        @CheckResult
        fun toAutomations(navigateToAutomationsTab : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)
        }

        /**
         * Two Strings and then two Booleans are forwarded by position. token and pushLinkToken
         * both default to "" and could be swapped without a compile error.
         */
        @CheckResult
        fun toPushLinkToken(token : String = "", pushLinkToken : String = "", appInterrupt : Boolean = false, pushNotification : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToInstantConnect(token, pushLinkToken, appInterrupt, pushNotification)
        }

        /**
         * Three Long ids defaulting to -1L are followed by four Booleans, all forwarded by
         * position. The run of Booleans can be misordered without a compile error, so keep it
         * aligned with GlobalNavDirections.actionToLeadDetails.
         */
        @CheckResult
        fun toLeadTemplateEntry(leadId : Long = -1L, templateId : Long = -1L, entryPointId : Long = -1L, isJobDetails : Boolean = false, isChasePush : Boolean = false, isStatusChange : Boolean = false, changedPro : Boolean = false): NavDirections {
            return GlobalNavDirections.actionToLeadDetails(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        fun toHomeTab(): NavDirections {
            return GlobalNavDirections.actionToConnectedNumbersNavGraph()
        }

        /**
         * spLead and message default to null and are forwarded in that order to
         * actionToLeadMessageDetail.
         */
        @CheckResult
        fun toLeadMessage(spLead : SpLead? = null, message : LeadActivity? = null): NavDirections {
            return GlobalNavDirections.actionToLeadMessageDetail(spLead, message)
        }

        /**
         * clearFilter defaults to false and leadSearchContext defaults to null. Both are forwarded
         * unchanged to actionToLeadsList.
         */
        @CheckResult
        fun toLeadFilter(clearFilter : Boolean = false, leadSearchContext : LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.actionToLeadsList(clearFilter, leadSearchContext)
        }
    }
}
