/*
 * Builds androidx Navigation NavDirections for app-wide destinations by forwarding to
 * GlobalNavDirections. Each factory fills in a default for any argument the caller leaves out,
 * then passes all arguments in the same order to the GlobalNavDirections method of the same name
 * and returns that result unchanged. No state is kept between calls, so the factories can be
 * called in any order. A returned NavDirections has no effect until it is handed to a navigation
 * call.
 */
package com.norrino.pros.profile.areasofexpertise.edit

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
 * The private constructor blocks instances, so every entry point is reached through the companion,
 * for example AppDestinations.openInbox().
 */
class AppDestinations private constructor() {

    companion object {

        @CheckResult
        fun openAccount(): NavDirections = GlobalNavDirections.openAccount()

        @CheckResult
        fun openInbox(): NavDirections = GlobalNavDirections.openInbox()

        @CheckResult
        fun openOnboarding(): NavDirections = GlobalNavDirections.openOnboarding()

        @CheckResult
        fun openMenu(): NavDirections = GlobalNavDirections.openMenu()

        @CheckResult
        fun openHomeRoute(): NavDirections = GlobalNavDirections.openHomeRoute()

        /**
         * All three arguments default to null, so calling openTemplateMessage() with none of them
         * forwards (null, null, null).
         */
        @CheckResult
        fun openTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections = GlobalNavDirections.openTemplateMessage(spLead, leadActivity, template)

        @CheckResult
        fun openCalendar(): NavDirections = GlobalNavDirections.openCalendar()

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.openReviewDetails(reviewDetails)

        @CheckResult
        fun openPricing(): NavDirections = GlobalNavDirections.openPricing()

        /**
         * The email defaults to an empty string rather than null, so the forwarded value is never
         * null.
         */
        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.openEmailVerification(email)

        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.openRecommendations(isFromRecommendations)

        @CheckResult
        fun openRecommendationsHub(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.openRecommendationsHub(fromRecommendations)

        @CheckResult
        fun openCvrPage(isCvr: Boolean = false): NavDirections = GlobalNavDirections.openCvrPage(isCvr)

        /**
         * When only data is given, fromHomePage forwards as false and srOid as 0.
         */
        @CheckResult
        fun openIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections = GlobalNavDirections.openIntent(data, fromHomePage, srOid)

        @CheckResult
        fun openLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadMessage(spLead, message)

        /**
         * The review object and the reviewId string are independent arguments, and both are
         * forwarded even when one is left at its default of null or "".
         */
        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false
        ): NavDirections = GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        @CheckResult
        fun openSupport(): NavDirections = GlobalNavDirections.openSupport()

        @CheckResult
        fun openContacts(
            contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections = GlobalNavDirections.openContacts(contactInfos)

        @CheckResult
        fun openLoginInfo(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.openLoginInfo(loginDTO)

        @CheckResult
        fun openSettings(): NavDirections = GlobalNavDirections.openSettings()

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * All nine arguments are forwarded by position. Four Booleans sit side by side here, as do
         * three Strings, so swapping two of them in this list or in the call below would still
         * compile but would send each value to the wrong argument. For example,
         * openConversation(conversationSid = "abc") forwards four false flags, "abc", two empty
         * strings and two nulls.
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
            spLead: SpLead? = null
        ): NavDirections = GlobalNavDirections.openConversation(isFromPipeline, isDeepLink, isFromTemplateDialog,
            isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        fun openLeadSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ): NavDirections = GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)

        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections = GlobalNavDirections.openLeadActivity(lead, note)

        /**
         * The three Long ids default to -1L and the four flags to false. For example,
         * openLeadTemplate(leadId = 42L) forwards (42, -1, -1, false, false, false, false).
         * Because the ids share one type, a positional mix-up between them is not caught by the
         * compiler.
         */
        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1L,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.openLeadTemplate(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        /**
         * Unlike most String parameters in this object, ssoCode is nullable and defaults to null
         * instead of an empty string.
         */
        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections =
            GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)

        /**
         * The id defaults to 0L here, while openSrLead and openLeadTemplate default their lead ids
         * to -1L, so an omitted id forwards a different value depending on which factory is
         * called.
         */
        @CheckResult
        fun openLead(leadId: Long = 0L): NavDirections = GlobalNavDirections.openLead(leadId)

        /**
         * Both ids are Longs that default to -1L, so openSrLead(5L) forwards leadId 5 with srOid
         * -1.
         */
        @CheckResult
        fun openSrLead(leadId: Long = -1L, srOid: Long = -1L): NavDirections = GlobalNavDirections.openSrLead(leadId, srOid)

        @CheckResult
        fun openCategoryLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.openCategoryLead(category, potLeadId)

        @CheckResult
        fun openLeadsList(): NavDirections = GlobalNavDirections.openLeadsList()

        /**
         * The two tokens are both Strings and the two flags are both Booleans, so argument order
         * within each pair matters and is not checked by type.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections =  GlobalNavDirections.openPushLink(token, pushLinkToken, appInterrupt, pushNotification)

        @CheckResult
        fun openLeadDetail(lead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadDetail(lead)

        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadSummary(spLead)

        @CheckResult
        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
            GlobalNavDirections.openLeadNote(lead, note)

        @CheckResult
        fun openOriginPage(originValue: Int = 0): NavDirections = GlobalNavDirections.openOriginPage(originValue)

        @CheckResult
        fun openBackArrowPage(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.openBackArrowPage(showBackArrow)

        @CheckResult
        fun openOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.openOpportunityLead(opportunityLeadDTO)

        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        /**
         * srOid is a Long here, while openIntent takes it as an Int, so callers passing the same
         * id to both need the matching type.
         */
        @CheckResult
        fun openAcceptedLead(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections = GlobalNavDirections.openAcceptedLead(
            srOid,
            outsideCoverageArea,
            isFromPushNotification,
            acceptedInfo
        )

        @CheckResult
        fun openClearedSearch(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.openClearedSearch(clearFilter, leadSearchContext)

        /**
         * leadId is an Int in this factory, unlike the Long lead ids used by openLead, openSrLead
         * and openLeadTemplate. autoAccept and autoDecline are forwarded as given, with nothing
         * here stopping both from being true.
         */
        @CheckResult
        fun openAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections =
            GlobalNavDirections.openAutoResponse(leadId, autoAccept, autoDecline)

        /**
         * Title and message both default to empty strings, so openMessageDialog() forwards ("",
         * "").
         */
        @CheckResult
        fun openMessageDialog(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.openMessageDialog(title, message)
    }
}
