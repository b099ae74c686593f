/*
 * Exposes the template messaging screens' navigation actions as static factory functions. Each one
 * forwards its arguments, unchanged and in the same order, to the function of the same name on
 * GlobalNavDirections and returns the NavDirections it gets back. No state is kept, so the
 * functions can be called in any order. The returned object only describes a destination and its
 * arguments; nothing moves until a caller hands it to a navigation controller. Default parameter
 * values let callers leave arguments out, so a missing object arrives as null and a missing id as
 * the listed default number.
 */
package com.norrino.pros.messaging.template.view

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
 * The private constructor means no instance can exist; callers reach the functions only through
 * the companion, for example TemplateNavDirections.openDashboard().
 */
class TemplateNavDirections private constructor() {

    companion object {

        /**
         * Navigate to Dashboard
         */
        @CheckResult
        fun openDashboard(): NavDirections {
            // Pure delegation; any change to the dashboard target belongs in GlobalNavDirections,
            // not here.
            return GlobalNavDirections.openDashboard()
        }

        /**
         * Navigate to message center
         */
        @CheckResult
        fun openMessageCenter(): NavDirections {
            // No arguments are passed, so this wrapper cannot customise the message center
            // destination.
            return GlobalNavDirections.openMessageCenter()
        }

        /**
         * Main-screen action without arguments, separate from the dashboard action above.
         */
        @CheckResult
        fun openMainScreen(): NavDirections {
            return GlobalNavDirections.openMainScreen()
        }

        /**
         * Navigates directly to a lead activity
         */
        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            // Both arguments default to null, so openLeadActivity() with no arguments forwards
            // (null, null); lead then note must match the global action's parameter order.
            return GlobalNavDirections.openLeadActivity(lead, note)
        }

        /**
         * Navigates directly to a lead note
         */
        @CheckResult
        fun openLeadNote(
            lead: SpLead? = null,
            note: LeadActivity? = null
        ): NavDirections {
            // Same (lead, note) shape as openLeadActivity but forwards to the note action; the two
            // signatures are identical, so calling the wrong wrapper compiles and opens the other
            // screen.
            return GlobalNavDirections.openLeadNote(lead, note)
        }

        /**
         * Navigates directly to a lead follow up
         */
        @CheckResult
        fun openLeadFollowUp(
            lead: SpLead? = null
        ): NavDirections {
            // Only the lead is forwarded; a null lead is passed through as is.
            return GlobalNavDirections.openLeadFollowUp(lead)
        }

        /**
         * Takes the lead under the name spLead and forwards it alone, null by default.
         */
        @CheckResult
        fun openSpLead(
            spLead: SpLead? = null
        ): NavDirections {
            return GlobalNavDirections.openSpLead(spLead)
        }

        /**
         * Navigates directly to a lead message
         */
        @CheckResult
        fun openLeadMessage(
            spLead: SpLead? = null,
            message: LeadActivity? = null
        ): NavDirections {
            // Forwards the lead and then the message activity, both nullable and null by default.
            return GlobalNavDirections.openLeadMessage(spLead, message)
        }

        @CheckResult
        fun openLeadCommTemplate(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null
        ): NavDirections {
            // Three nullable arguments are forwarded positionally as (lead, activity, template);
            // their types all differ, so the compiler would catch a reordering here.
            return GlobalNavDirections.openLeadCommTemplate(spLead, leadActivity, template)
        }

        /**
         * Navigates directly to template list
         */
        @CheckResult
        fun openTemplateList(): NavDirections {
            // Parameterless delegation to the template list action.
            return GlobalNavDirections.openTemplateList()
        }

        /**
         * Navigates to template messaging activity
         */
        @CheckResult
        fun openTemplateMessage(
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
            // Nine arguments are forwarded positionally. Four are Booleans and three are Strings,
            // so reordering any of these would still compile and silently swap flags or texts.
            // With every default, the call forwards false four times, then three empty strings and
            // two nulls.
            return GlobalNavDirections.openTemplateMessage(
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
        fun openLeadDetail(
            leadId: Long = -1L,
            srOid: Long = -1L
        ): NavDirections {
            // leadId and srOid are both Long with default -1L, so their order here must match the
            // global action exactly; for example openLeadDetail(leadId = 42) forwards (42, -1).
            return GlobalNavDirections.openLeadDetail(leadId, srOid)
        }

        @CheckResult
        fun openMessageDialog(
            title: String = "",
            message: String = ""
        ): NavDirections {
            // title and message default to empty strings; openMessageDialog(message = "x")
            // forwards ("", "x").
            return GlobalNavDirections.openMessageDialog(title, message)
        }

        /**
         * Navigate to NotificationsFragment
         */
        @CheckResult
        fun openNotifications(): NavDirections {
            // No arguments; delegates to the notifications action.
            return GlobalNavDirections.openNotifications()
        }

        /**
         * Navigate to settings
         */
        @CheckResult
        fun openSettings(): NavDirections {
            // Settings action without arguments; openSettingsHub at the end targets a separate
            // global action.
            return GlobalNavDirections.openSettings()
        }

        /**
         * Navigate to intent
         */
        @CheckResult
        fun openIntent(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0
        ): NavDirections {
            // srOid here is an Int with default 0, unlike the Long srOid of openLeadDetail and
            // openAcceptedOpportunity, so callers holding a Long must convert it first.
            return GlobalNavDirections.openIntent(data, fromHomePage, srOid)
        }

        /**
         * Navigate to Origin.
         */
        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections {
            // originValue defaults to 0 and is forwarded unchanged.
            return GlobalNavDirections.openOrigin(originValue)
        }

        /**
         * Navigate to Opportunity Details
         */
        @CheckResult
        fun openOpportunityDetail(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections {
            // The DTO defaults to null and is passed as is; openOpportunityPreview takes the same
            // argument but targets another action.
            return GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityPreview(
            opportunityLeadDTO: OpportunityDetailDto? = null
        ): NavDirections {
            // Same single nullable OpportunityDetailDto as openOpportunityDetail, forwarded to the
            // preview action instead.
            return GlobalNavDirections.openOpportunityPreview(opportunityLeadDTO)
        }

        /**
         * Navigate to Accepted opportunity.
         */
        @CheckResult
        fun openAcceptedOpportunity(
            srOid: Long = 0L,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ): NavDirections {
            // srOid defaults to 0L here, not -1L as in openLeadDetail; the two Booleans after it
            // must keep their order, because swapping them still compiles.
            return GlobalNavDirections.openAcceptedOpportunity(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        /**
         * Navigate to Opportunity Lead Decision.
         */
        @CheckResult
        fun openLeadDecision(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            // leadId is an Int with default 0. autoAccept and autoDecline are forwarded
            // independently, even when both are true; no check on that combination is made here.
            return GlobalNavDirections.openLeadDecision(leadId, autoAccept, autoDecline)
        }

        /**
         * Navigate to Potential Lead Category
         */
        @CheckResult
        fun openPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections {
            // Two Int arguments, category then potLeadId, both defaulting to 0;
            // openPotLeadCategory(potLeadId = 5) forwards (0, 5).
            return GlobalNavDirections.openPotLeadCategory(category, potLeadId)
        }

        /**
         * Navigate to recommendations
         */
        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            // Forwards the single flag; openRecommendationsScreen below is a different global
            // action with a similarly named flag.
            return GlobalNavDirections.openRecommendations(isFromRecommendations)
        }

        @CheckResult
        fun openRecommendationsScreen(fromRecommendations: Boolean = false): NavDirections {
            // The flag is named fromRecommendations here, but it is forwarded in the same single
            // position as isFromRecommendations in openRecommendations.
            return GlobalNavDirections.openRecommendationsScreen(fromRecommendations)
        }

        /**
         * Navigate to Main search.
         */
        @CheckResult
        fun openSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            // Forwards isSortIntent and then the nullable search context; the trailing comma in
            // the signature has no effect on the call.
            return GlobalNavDirections.openSearch(isSortIntent, leadSearchContext)
        }

        /**
         * Navigate to filtered search.
         */
        @CheckResult
        fun openFilteredSearch(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections {
            // Same shape as openSearch, but the Boolean means clearFilter and the target is the
            // filtered search action.
            return GlobalNavDirections.openFilteredSearch(clearFilter, leadSearchContext)
        }

        /**
         * Navigate to lead template
         */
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
            // Seven arguments are forwarded positionally: three Long ids defaulting to -1L, then
            // four Booleans defaulting to false. For example, openLeadTemplate(leadId = 7,
            // isChasePush = true) forwards (7, -1, -1, false, true, false, false).
            return GlobalNavDirections.openLeadTemplate(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        /**
         * Navigate to back arrow enabled screen.
         */
        @CheckResult
        fun openBackArrowScreen(
            showBackArrow: Boolean = false
        ): NavDirections {
            // showBackArrow defaults to false, so the plain call forwards false.
            return GlobalNavDirections.openBackArrowScreen(showBackArrow)
        }

        /**
         * Navigate to lead.
         */
        @CheckResult
        fun openLead(
            leadId: Long = 0L,
        ): NavDirections {
            // leadId defaults to 0L here, while openLeadTemplate and openLeadDetail default it to
            // -1L.
            return GlobalNavDirections.openLead(leadId)
        }

        /**
         * Navigate to reviews.
         */
        @CheckResult
        fun openReview(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections {
            // Forwards the review object, its id string and the bottom-nav flag; review and
            // reviewId are independent, so both, either or neither may be set.
            return GlobalNavDirections.openReview(review, reviewId, fromBottomNav)
        }

        /**
         * Navigate to login details.
         */
        @CheckResult
        fun openLoginDetails(
            loginDTO: SpLoginDTO? = null
        ): NavDirections {
            // The login DTO defaults to null and is forwarded untouched.
            return GlobalNavDirections.openLoginDetails(loginDTO)
        }

        /**
         * Navigate to Sso login fragment.
         */
        @CheckResult
        fun openSsoLogin(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ): NavDirections {
            // ssoCode is nullable with default null and parseSsoCode defaults to false; both are
            // forwarded as given, with no check here that a code is present when parsing is
            // requested.
            return GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        /**
         * Navigate to contacts.
         */
        @CheckResult
        fun openContacts(
            contactInfos: Array<SpContactInfoDTO>? = null
        ): NavDirections {
            // The contacts array defaults to null; an empty array is forwarded as empty, which is
            // distinct from null.
            return GlobalNavDirections.openContacts(contactInfos)
        }

        /**
         * Navigate to HelpFragment.
         */
        @CheckResult
        fun openHelp(): NavDirections {
            // Parameterless delegation to the help action.
            return GlobalNavDirections.openHelp()
        }

        /**
         * Navigate to push link from inbox.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false
        ): NavDirections {
            // token and pushLinkToken are both Strings defaulting to empty, so swapping them here
            // would still compile; the same holds for the two flags.
            return GlobalNavDirections.openPushLink(token, pushLinkToken, appInterrupt, pushNotification)
        }

        /**
         * Navigate to CvrActivationFragment
         */
        @CheckResult
        fun openCvr(isCvr: Boolean = false): NavDirections {
            // isCvr defaults to false and is forwarded unchanged.
            return GlobalNavDirections.openCvr(isCvr)
        }

        /**
         * Navigate to Automations Landing Page
         */
        @CheckResult
        fun openAutomations(): NavDirections {
            // Opens the automations landing action; openAutomationsTab below is a separate action
            // that takes a flag.
            return GlobalNavDirections.openAutomations()
        }

        /**
         * Navigate to AutomationsFragment.
         */
        @CheckResult
        fun openAutomationsTab(navigateToAutomationsTab: Boolean = false): NavDirections {
            // Forwards navigateToAutomationsTab, which is false by default.
            return GlobalNavDirections.openAutomationsTab(navigateToAutomationsTab)
        }

        /**
         * Navigate to ReviewDetailsFragment.
         */
        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            // ReviewDetails defaults to null; unlike openReview, this wrapper passes no id or
            // flags.
            return GlobalNavDirections.openReviewDetails(reviewDetails)
        }

        /**
         * Navigate to EmailVerificationFragment.
         */
        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections {
            // email defaults to an empty string and is passed through without validation.
            return GlobalNavDirections.openEmailVerification(email)
        }

        /**
         * Navigate to ProfileDestination.
         */
        @CheckResult
        fun openProfile(): NavDirections {
        // Parameterless delegation to the profile action.
        return GlobalNavDirections.openProfile()
    }

        /**
         * Navigate to SettingsHub.
         */
        @CheckResult
        fun openSettingsHub(): NavDirections {
            // Parameterless; targets the settings hub action, separate from openSettings.
            return GlobalNavDirections.openSettingsHub()
        }
    }
}
