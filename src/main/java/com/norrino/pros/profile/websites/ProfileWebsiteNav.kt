/*
 * Builds NavDirections values for leaving the profile websites area by passing each call straight
 * to GlobalNavDirections with the same arguments in the same order. No method keeps state or
 * checks its inputs. Each one returns a fresh directions value and does not navigate by itself.
 * Callers hand the result to a navigation controller, which is why every function carries
 * @CheckResult. The default parameter values here let call sites leave out arguments, so this file
 * fixes what a destination receives when nothing is passed.
 */
package com.norrino.pros.profile.websites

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
 * Navigation directions for the profile websites screen; every action forwards to the global graph.
 */
class ProfileWebsiteNav private constructor() {

    /**
     * Members live in the companion so callers write ProfileWebsiteNav.openX(...) without an
     * instance. The private constructor leaves the companion as the only way in.
     */
    companion object {

        @CheckResult
        fun openLeadActivity(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections =
            GlobalNavDirections.openLeadActivity(lead, note)

        /**
         * This has the same parameter types and defaults as openLeadActivity but forwards to a
         * different global action. Picking the wrong one still compiles and opens another
         * destination.
         */
        @CheckResult
        fun openLeadMessages(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.openLeadMessages(lead, note)

        }

        /**
         * The flag is named isFromRecommendations here but fromRecommendations in
         * openProfileRecommendations. A named-argument call must use each function's own spelling.
         */
        @CheckResult
        fun openRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openRecommendations(isFromRecommendations)
        }

        /**
         * srOid is an Int with default 0 here, while openAcceptedOpportunity takes srOid as a
         * Long. A Long value must be converted before calling this function.
         */
        @CheckResult
        fun openIntentData(data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0): NavDirections {
            return GlobalNavDirections.openIntentData(data, fromHomePage, srOid)
        }

        @CheckResult
        fun openLeadInbox(): NavDirections {
            return GlobalNavDirections.openLeadInbox()
        }

        @CheckResult
        fun openAcceptedOpportunity(
            srOid: Long = 0,
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections {
            // Arguments are passed by position, so their order must match the global action's
            // parameters. Swapping two of the adjacent Booleans here would still compile.
            return GlobalNavDirections.openAcceptedOpportunity(
                srOid,
                outsideCoverageArea,
                isFromPushNotification,
                acceptedInfo
            )
        }

        /**
         * Both parameters are Ints, so a positional call openPotentialLead(a, b) always sets
         * category to a and potLeadId to b.
         */
        @CheckResult
        fun openPotentialLead(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections {
            return GlobalNavDirections.openPotentialLead(category, potLeadId)
        }

        /**
         * The two flags are forwarded independently, and this function does not check them against
         * each other.
         */
        @CheckResult
        fun openLeadResponse(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.openLeadResponse(leadId, autoAccept, autoDecline)
        }

        /**
         * Both strings default to empty rather than null, so the dialog action always receives
         * non-null text.
         */
        @CheckResult
        fun openMessageDialog(
            title: String = "",
            message: String = "",

        ): NavDirections {
            return GlobalNavDirections.openMessageDialog(title, message)
        }

        @CheckResult
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)
        }

        @CheckResult
        fun openOpportunityReview(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.openOpportunityReview(opportunityLeadDTO)
        }

        @CheckResult
        fun openSettings(): NavDirections {
            return GlobalNavDirections.openSettings()
        }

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
            // Nine arguments go by position: four Booleans, then three Strings, then the two
            // nullable objects. Reordering same-typed neighbours would silently move values into
            // the wrong fields, for example conversationSid landing in pushLink.
            return GlobalNavDirections.openConversation(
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
        fun openProfileRecommendations(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.openProfileRecommendations(fromRecommendations)
        }

        @CheckResult
        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false): NavDirections {
            // A call that passes nothing forwards (null, "", false), so neither a review object
            // nor a reviewId is supplied.
            return GlobalNavDirections.openReview(review,reviewId,fromBottomNav)
        }

        @CheckResult
        fun openBackArrowScreen(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.openBackArrowScreen(showBackArrow)
        }

        /**
         * leadId defaults to 0 here, while openLeadSr and openLeadTemplate default their Long ids
         * to -1. Callers that omit the id get different values depending on which function they
         * use.
         */
        @CheckResult
        fun openLeadById(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.openLeadById(leadId)
        }

        /**
         * ssoCode is the only nullable String parameter in this object, and it defaults to null
         * rather than to an empty string like the other String parameters.
         */
        @CheckResult
        fun openSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.openSsoLogin(parseSsoCode, ssoCode,fromBottomNav)
        }

        @CheckResult
        fun openContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.openContactInfo(contactInfos)
        }

        @CheckResult
        fun openAccountSetup(): NavDirections {
            return GlobalNavDirections.openAccountSetup()
        }

        @CheckResult
        fun openWebsiteList(): NavDirections {
            return GlobalNavDirections.openWebsiteList()
        }

        @CheckResult
        fun openLoginDetails(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.openLoginDetails(loginDTO)
        }

        @CheckResult
        fun openEmailVerification(email: String = ""): NavDirections {
            return GlobalNavDirections.openEmailVerification(email)
        }

        @CheckResult
        fun openReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.openReviewDetails(reviewDetails)
        }

        @CheckResult
        fun openProfileOverview(): NavDirections {
            return GlobalNavDirections.openProfileOverview()
        }

        /**
         * All three arguments are optional and nullable, so any subset can be supplied by name.
         * For example, openCommTemplate(template = t) forwards (null, null, t).
         */
        @CheckResult
        fun openCommTemplate(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.openCommTemplate(spLead, leadActivity, template)
        }

        @CheckResult
        fun openServicesList(): NavDirections {
            return GlobalNavDirections.openServicesList()
        }

        @CheckResult
        fun openPhotoGallery(): NavDirections {
            return GlobalNavDirections.openPhotoGallery()
        }

        @CheckResult
        fun openLead(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.openLead(lead)
        }

        @CheckResult
        fun openReviewsList(): NavDirections {
            return GlobalNavDirections.openReviewsList()
        }

        @CheckResult
        fun openLeadSummary(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.openLeadSummary(spLead)
        }

        /**
         * leadSearchContext defaults to null here and in openLeadFilter, so calling either without
         * it forwards no search context.
         */
        @CheckResult
        fun openLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.openLeadSearch(isSortIntent, leadSearchContext)
        }

        @CheckResult
        fun openOrigin(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.openOrigin(originValue)
        }

        /**
         * Both ids default to -1, so openLeadSr() forwards (-1, -1).
         */
        @CheckResult
        fun openLeadSr(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.openLeadSr(leadId, srOid)
        }

        @CheckResult
        fun openCvrSummary(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.openCvrSummary(isCvr)
        }

        @CheckResult
        fun openAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.openAutomations(navigateToAutomationsTab)
        }

        /**
         * token and pushLinkToken are both Strings passed by position. Swapping them at this call
         * would compile and exchange the two values.
         */
        @CheckResult
        fun openPushLink(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.openPushLink(
                token, pushLinkToken, appInterrupt, pushNotification
            )
        }

        /**
         * Seven arguments go by position: three Long ids defaulting to -1, then four Booleans
         * defaulting to false. Callers usually name only what they set. For example,
         * openLeadTemplate(leadId = 5, isChasePush = true) forwards (5, -1, -1, false, true,
         * false, false).
         */
        @CheckResult
        fun openLeadTemplate(
            leadId: Long = -1,
            templateId: Long = -1,
            entryPointId: Long = -1,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections {
            return GlobalNavDirections.openLeadTemplate(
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
        fun openProfileSettings(): NavDirections {
            return GlobalNavDirections.openProfileSettings()
        }
        /**
         * The LeadActivity parameter is named message here but note in openLeadActivity and
         * openLeadMessages, so named arguments must follow each function's own name.
         */
        @CheckResult
        fun openLeadChat(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.openLeadChat(spLead, message)
        }

        /**
         * clearFilter and leadSearchContext are forwarded as given. A call with neither forwards
         * (false, null).
         */
        @CheckResult
        fun openLeadFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.openLeadFilter(clearFilter, leadSearchContext)
        }

        @CheckResult
        fun openDashboard(): NavDirections {
            return GlobalNavDirections.openDashboard()
        }
    }
}
