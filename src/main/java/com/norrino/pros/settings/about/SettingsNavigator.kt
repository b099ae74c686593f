/*
 * Collects the app's global navigation actions behind one static entry point. Each companion
 * method forwards its arguments to the matching GlobalNavDirections factory and returns the
 * resulting NavDirections, which holds an action id and its arguments. Nothing moves until a
 * caller hands that object to a NavController, so the methods keep no state and can be called in
 * any order. Every parameter has a default, so any method can be called with no arguments, and
 * those defaults become the values the destination receives.
 */
package com.norrino.pros.settings.about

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
 * The private constructor blocks instances, so callers reach the factories only through the
 * companion, as in SettingsNavigator.openDashboard().
 */
@Instrumented
class SettingsNavigator private constructor() {
    @Instrumented
    companion object {

        @CheckResult fun openDashboard(): NavDirections = GlobalNavDirections.openDashboard()
        /**
         * Renames on the way through: lead becomes leadIn and note becomes activity. openLeadNote
         * below passes the same pair by position instead, so its order must match the factory's.
         */
        @CheckResult fun openLeadActivity(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.openLeadActivity(leadIn = lead, activity = note)
        @CheckResult fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections = GlobalNavDirections.openLeadNote(lead, note)
        @CheckResult fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.openRecommendations(isFromRecommendations = isFromRecommendations)
        /**
         * srOid is an Int here, while openAcceptedLead and openSrLead take a Long, so a Long id
         * must be converted before it is passed to this method.
         */
        @CheckResult fun openIntent(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections = GlobalNavDirections.openIntent(data, fromHomePage, srOid)
        @CheckResult fun openNotifications(): NavDirections = GlobalNavDirections.openNotifications()
        /**
         * Arguments are forwarded by name, so reordering the parameters here does not change what
         * the destination receives.
         */
        @CheckResult fun openAcceptedLead(srOid: Long = 0L, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections = GlobalNavDirections.openAcceptedLead(srOid = srOid, outsideCoverageArea = outsideCoverageArea, isFromPushNotification = isFromPushNotification, acceptedInfo = acceptedInfo)
        @CheckResult fun openPotentialLead(category: Int = 0, potLeadId: Int = 0): NavDirections = GlobalNavDirections.openPotentialLead(category = category, potLeadId = potLeadId)
        @CheckResult fun openLeadAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.openLeadAutoResponse(leadId = leadId, autoAccept = autoAccept, autoDecline = autoDecline)
        /**
         * Empty strings are the defaults, so a call with no arguments passes an empty title and
         * message rather than null.
         */
        @CheckResult fun openMessageDialog(title: String="", message: String=""): NavDirections = GlobalNavDirections.openMessageDialog(title = title, message = message)
        @CheckResult fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)
        @CheckResult fun openOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections = GlobalNavDirections.openOpportunityPreview(opportunityLeadDTO)
        @CheckResult fun openSupport(): NavDirections = GlobalNavDirections.openSupport()
        /**
         * Each of the nine arguments is forwarded by name. A call such as
         * openConversation(isDeepLink = true) passes true for that flag and the empty-string,
         * false or null default for every other argument, including conversationSid.
         */
        @CheckResult fun openConversation(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog:Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage:String = "",
            metadata:TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections = GlobalNavDirections.openConversation(isFromPipeline = isFromPipeline, isDeepLink = isDeepLink, isFromTemplateDialog = isFromTemplateDialog, isPushNotification = isPushNotification, conversationSid = conversationSid, pushLink = pushLink, populatedMessage = populatedMessage, metadata = metadata, spLead = spLead)
        @CheckResult fun openProfileTab(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.openProfileTab(fromRecommendations)
        /**
         * review and reviewId are passed by position. With neither given, the destination gets a
         * null review and an empty id. openReviewDetails further down is a separate action that
         * takes a ReviewDetails instead.
         */
        @CheckResult fun openReviewDetail(review: Review? = null, reviewId: String = "", fromBottomNav:Boolean = false): NavDirections = GlobalNavDirections.openReviewDetail(review, reviewId, fromBottomNav)
        @CheckResult fun openScreenWithBack(showBackArrow: Boolean = false): NavDirections = GlobalNavDirections.openScreenWithBack(showBackArrow)
        /**
         * Forwards to the plural openLeadDetails factory, with 0L as the default leadId.
         */
        @CheckResult fun openLeadDetail(leadId: Long = 0L): NavDirections = GlobalNavDirections.openLeadDetails(leadId)
        /**
         * ssoCode defaults to null rather than an empty string. parseSsoCode and ssoCode go by
         * position, and fromBottomNav goes by name.
         */
        @CheckResult fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav = fromBottomNav)
        @CheckResult fun openContacts(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections = GlobalNavDirections.openContacts(contactInfos)
        @CheckResult fun openSearch(): NavDirections = GlobalNavDirections.openSearch()
        @CheckResult fun openInbox(): NavDirections = GlobalNavDirections.openInbox()
        @CheckResult fun openLoginDetails(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.openLoginDetails(loginDTO = loginDTO)
        @CheckResult fun openEmailVerification(email:String = ""): NavDirections = GlobalNavDirections.openEmailVerification(email)
        @CheckResult fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.openReviewDetails(reviewDetails)
        @CheckResult fun openWelcome(): NavDirections = GlobalNavDirections.openWelcome()
        /**
         * leadActivity is renamed to activity for the factory, and all three arguments default to
         * null.
         */
        @CheckResult fun openCommTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections = GlobalNavDirections.openCommTemplate(spLead = spLead, activity = leadActivity, template = template)
        @CheckResult fun openAutomations(): NavDirections = GlobalNavDirections.openAutomations()
        @CheckResult fun openBilling(): NavDirections = GlobalNavDirections.openBilling()
        @CheckResult fun openLeadSummary(lead: SpLead? = null): NavDirections = GlobalNavDirections.openLeadSummary(lead = lead)
        @CheckResult fun openProfile(): NavDirections = GlobalNavDirections.openProfile()
        @CheckResult fun openQuote(spLead: SpLead? = null): NavDirections = GlobalNavDirections.openQuote(spLead = spLead)
        @CheckResult fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.openLeadSearch(isSortIntent = isSortIntent, leadSearchContext = leadSearchContext)
        @CheckResult fun openLeadOrigin(originValue: Int = 0): NavDirections = GlobalNavDirections.openLeadOrigin(originValue = originValue)
        /**
         * Unlike the 0 defaults in openLeadDetail and openAcceptedLead, leadId and srOid default
         * to -1 here, so omitting them sends -1 to the destination.
         */
        @CheckResult fun openSrLead(leadId: Long = -1, srOid: Long = -1): NavDirections = GlobalNavDirections.openSrLead(leadId = leadId, srOid = srOid)
        @CheckResult fun openCvrSetup(isCvr: Boolean = false): NavDirections = GlobalNavDirections.openCvrSetup(isCvr = isCvr)
        @CheckResult fun openAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.openAutomationsTab(navigateToAutomationsTab = navigateToAutomationsTab)
        /**
         * Two separate token strings and two flags, each forwarded by name and each empty or false
         * when omitted.
         */
        @CheckResult fun openPushLink(
            token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false
        ): NavDirections = GlobalNavDirections.openPushLink(token = token, pushLinkToken = pushLinkToken, appInterrupt = appInterrupt, pushNotification = pushNotification)
        /**
         * The three ids default to -1 and the four flags default to false. For example,
         * openLeadTemplate(leadId = 42) sends leadId 42, templateId -1 and entryPointId -1.
         */
        @CheckResult fun openLeadTemplate(
            leadId: Long = -1, templateId: Long = -1, entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false, changedPro: Boolean = false
        ): NavDirections = GlobalNavDirections.openLeadTemplate(
            leadId = leadId, templateId = templateId, entryPointId = entryPointId, isJobDetails = isJobDetails, isChasePush = isChasePush, isStatusChange = isStatusChange, changedPro = changedPro
        )
        @CheckResult fun openSettings(): NavDirections = GlobalNavDirections.openSettings()
        /**
         * message is passed as activity, so this method, like openLeadActivity and
         * openCommTemplate, sends its LeadActivity under that name.
         */
        @CheckResult fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections = GlobalNavDirections.openLeadMessage(spLead = spLead, activity = message)
        /**
         * Takes the same LeadSearchContext argument as openLeadSearch, but pairs it with
         * clearFilter instead of isSortIntent.
         */
        @CheckResult fun openFilteredLeads(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.openFilteredLeads(clearFilter = clearFilter, leadSearchContext = leadSearchContext)
    }
}
