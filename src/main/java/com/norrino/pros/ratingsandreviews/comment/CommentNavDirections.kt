/*
 * Offers factory functions that each build a navigation direction by forwarding their arguments,
 * unchanged and in the same order, to the same-named function on GlobalNavDirections. The results
 * are only built here, not navigated to, so a caller must pass them on. Nothing here holds state,
 * so the functions may be called in any order and any number of times. Every parameter has a
 * default, and whatever default is written here is what reaches GlobalNavDirections when a caller
 * omits that argument.
 */
package com.norrino.pros.ratingsandreviews.comment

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
 * The private constructor stops instances from being made, so the functions can be reached only
 * through the companion object.
 */
@Instrumented
class CommentNavDirections private constructor() {
    /**
     * Companion members are called as CommentNavDirections.navigateToX(...), like static methods.
     */
    companion object {
        @CheckResult fun navigateToLead(leadId: Long = 0) = GlobalNavDirections.navigateToLead(leadId)
        @CheckResult fun navigateToLeadList() = GlobalNavDirections.navigateToLeadList()
        /**
         * Both parameters are optional, and a null leadSearchContext is passed through as null
         * rather than replaced.
         */
        @CheckResult fun navigateToLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.navigateToLeadFilter(clearFilter, leadSearchContext)
        @CheckResult fun navigateToLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null) = GlobalNavDirections.navigateToLeadSearch(isSortIntent, leadSearchContext)
        @CheckResult fun navigateToPotLead(category: Int = 0, potLeadId: Int = 0) = GlobalNavDirections.navigateToPotLead(category, potLeadId)
        /**
         * The four arguments keep their positions when forwarded, so reordering the parameters
         * here without matching GlobalNavDirections would silently swap values of the same type,
         * such as the two Booleans.
         */
        @CheckResult fun navigateToAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null) = GlobalNavDirections.navigateToAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        /**
         * Both ids default to -1 here, unlike the 0 used by navigateToLead, so a caller who omits
         * them sends -1 to the target.
         */
        @CheckResult fun navigateToSrLead(leadId: Long = -1, srOid: Long = -1) = GlobalNavDirections.navigateToSrLead(leadId, srOid)
        @CheckResult fun navigateToLogin(loginDTO: SpLoginDTO? = null) = GlobalNavDirections.navigateToLogin(loginDTO)
        @CheckResult fun navigateToAutomations(navigateToAutomationsTab: Boolean = false) = GlobalNavDirections.navigateToAutomations(navigateToAutomationsTab)
        @CheckResult fun navigateToProfile() = GlobalNavDirections.navigateToProfile()
        @CheckResult fun navigateToContacts(contactInfos: Array<SpContactInfoDTO>? = null) = GlobalNavDirections.navigateToContacts(contactInfos)
        @CheckResult fun navigateToLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) = GlobalNavDirections.navigateToLeadMessage(spLead, message)
        @CheckResult fun navigateToLeadNote(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.navigateToLeadNote(lead, note)
        @CheckResult fun navigateToLeadNoteEdit(lead: SpLead? = null, note: LeadActivity? = null) = GlobalNavDirections.navigateToLeadNoteEdit(lead, note)
        @CheckResult fun navigateToLeadDetail(lead: SpLead? = null) = GlobalNavDirections.navigateToLeadDetail(lead)
        @CheckResult fun navigateToSchedule() = GlobalNavDirections.navigateToSchedule()
        @CheckResult fun navigateToHelp() = GlobalNavDirections.navigateToHelp()
        @CheckResult fun navigateToSplash() = GlobalNavDirections.navigateToSplash()
        /**
         * ssoCode is nullable while parseSsoCode and fromBottomNav default to false, and all three
         * are forwarded as given.
         */
        @CheckResult fun navigateToSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false) = GlobalNavDirections.navigateToSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        @CheckResult fun navigateToSettings() = GlobalNavDirections.navigateToSettings()
        @CheckResult fun navigateToHome() = GlobalNavDirections.navigateToHome()
        @CheckResult fun navigateToEmailVerification(email: String = "") = GlobalNavDirections.navigateToEmailVerification(email)
        @CheckResult fun navigateToHeader(showBackArrow: Boolean = false) = GlobalNavDirections.navigateToHeader(showBackArrow)
        /**
         * This function has nine optional parameters, with four Booleans first and then three
         * Strings in a row, so named arguments are needed to avoid matching values to the wrong
         * position.
         */
        @CheckResult fun navigateToConversation(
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
            // This uses a block body and an explicit NavDirections return type, unlike the
            // expression-bodied functions around it, whose return type is inferred from the
            // GlobalNavDirections call.
            return GlobalNavDirections.navigateToConversation(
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
        @CheckResult fun navigateToCvr(isCvr: Boolean = false) = GlobalNavDirections.navigateToCvr(isCvr)
        @CheckResult fun navigateToRecommendations(isFromRecommendations: Boolean = false) = GlobalNavDirections.navigateToRecommendations(isFromRecommendations)
        @CheckResult fun navigateToOpportunities() = GlobalNavDirections.navigateToOpportunities()
        /**
         * token and pushLinkToken are both Strings, and appInterrupt and pushNotification are both
         * Booleans, so their order must match the GlobalNavDirections signature exactly or values
         * would swap unnoticed.
         */
        @CheckResult fun navigateToPushLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) = GlobalNavDirections.navigateToPushLink(token, pushLinkToken, appInterrupt, pushNotification)
        @CheckResult fun navigateToOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.navigateToOpportunityLead(opportunityLeadDTO)
        @CheckResult fun navigateToOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) = GlobalNavDirections.navigateToOpportunityDetail(opportunityLeadDTO)
        /**
         * leadId is an Int here, while navigateToLead takes a Long, because each type follows the
         * GlobalNavDirections function being called.
         */
        @CheckResult fun navigateToLeadDecision(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) = GlobalNavDirections.navigateToLeadDecision(leadId, autoAccept, autoDecline)
        @CheckResult fun navigateToRecommendationsFlow(fromRecommendations: Boolean = false) = GlobalNavDirections.navigateToRecommendationsFlow(fromRecommendations)
        /**
         * srOid is an Int here but a Long in navigateToAcceptedLead and navigateToSrLead, so a
         * caller holding a Long must convert it first.
         */
        @CheckResult fun navigateToIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0) = GlobalNavDirections.navigateToIntent(data, fromHomePage, srOid)
        /**
         * Three Long ids defaulting to -1 are followed by four Boolean flags defaulting to false,
         * so a positional call such as navigateToJobStatus(5L) sets only leadId and forwards -1,
         * -1, false, false, false, false for the rest.
         */
        @CheckResult fun navigateToJobStatus(leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false) = GlobalNavDirections.navigateToJobStatus(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        @CheckResult fun navigateToMessageDialog(title: String = "", message: String = "") = GlobalNavDirections.navigateToMessageDialog(title, message)
        /**
         * review and reviewId are both optional and independent, and this function neither
         * requires either one nor checks that they agree.
         */
        @CheckResult fun navigateToReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) = GlobalNavDirections.navigateToReview(review, reviewId, fromBottomNav)
        @CheckResult fun navigateToReviewDetails(reviewDetails: ReviewDetails? = null) = GlobalNavDirections.navigateToReviewDetails(reviewDetails)
        @CheckResult fun navigateToNotifications() = GlobalNavDirections.navigateToNotifications()
        /**
         * All three arguments are nullable and default to null, so navigateToLeadTemplate() with
         * no arguments forwards three nulls.
         */
        @CheckResult fun navigateToLeadTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null) = GlobalNavDirections.navigateToLeadTemplate(spLead, leadActivity, template)
        @CheckResult fun navigateToLeadSummary(spLead: SpLead? = null) = GlobalNavDirections.navigateToLeadSummary(spLead)
        @CheckResult fun navigateToOrigin(originValue: Int = 0) = GlobalNavDirections.navigateToOrigin(originValue)
        /**
         * The destinations reachable through this class are exactly the functions in this
         * companion, and each one keeps the name and parameter order of its GlobalNavDirections
         * counterpart.
         */
        @CheckResult fun navigateToOnboarding() = GlobalNavDirections.navigateToOnboarding()
    }
}
