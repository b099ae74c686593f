/*
 * Builds NavDirections objects for destinations reachable from the tips screen, forwarding each
 * argument unchanged and in the same order to the same-named function on GlobalNavDirections. No
 * state is kept: the private constructor prevents instances and every factory lives on the
 * companion object, so callers write TipsNavActions.toX(...). Building directions does not
 * navigate; the caller must hand the result to a NavController. Because every argument is passed
 * explicitly, the defaults declared here are the only ones a caller sees, and any defaults on
 * GlobalNavDirections are never used.
 */
package com.norrino.pros.findaccount.tips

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
 * Navigation actions available from the tips screen; each one delegates to the app-wide directions.
 */
@Instrumented
class TipsNavActions private constructor() {
    /**
     * Holding every factory in the companion lets callers use the class name directly, and with
     * the private constructor there is no instance to create or share.
     */
    @Instrumented
    companion object {
        /**
         * CheckResult makes lint flag a call whose returned directions are discarded, since
         * creating them alone moves nowhere. A null array is forwarded as null rather than
         * replaced with an empty one.
         */
        @CheckResult
        fun toContactInfos(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections {
            return GlobalNavDirections.toContactInfos(contactInfos)
        }

        /**
         * With the default false, callers that omit the flag reach the automations destination
         * without the tab request set.
         */
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections {
            return GlobalNavDirections.toAutomations(navigateToAutomationsTab)
        }

        @CheckResult
        fun toDefaultDestination(): NavDirections {
            return GlobalNavDirections.toDefaultDestination()
        }

        /**
         * All three Long ids default to -1 and all four flags to false, so a bare call sends -1
         * for every id.
         */
        @CheckResult
        fun toLeadStatusChange(leadId: Long = -1,
                                                        templateId: Long = -1,
                                                        entryPointId: Long = -1,
                                                        isJobDetails: Boolean = false,
                                                        isChasePush: Boolean = false,
                                                        isStatusChange: Boolean = false,
                                                        changedPro: Boolean = false): NavDirections {
            // The seven values go by position, so this order must track
            // GlobalNavDirections.toLeadStatusChange exactly. Swapping two of the Longs or two of
            // the Booleans would still compile and silently pass the wrong value.
            return GlobalNavDirections.toLeadStatusChange(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        }

        @CheckResult
        fun toLeadMessages(spLead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadMessages(spLead)
        }

        /**
         * Both strings default to empty rather than null, so an omitted title or message reaches
         * the dialog as "".
         */
        @CheckResult
        fun toMessageDialog(title: String= "",
                                                 message: String= ""): NavDirections {
            return GlobalNavDirections.toMessageDialog(title, message)
        }

        @CheckResult
        fun toLeadTemplateMessage(spLead: SpLead? = null,
                                                           leadActivity: LeadActivity? = null,
                                                           template: CommTemplate? = null): NavDirections {
            return GlobalNavDirections.toLeadTemplateMessage(spLead, leadActivity, template)
        }

        /**
         * token and pushLinkToken are both Strings passed by position, so confusing them at a call
         * site or here compiles and misroutes the values. Each defaults to "".
         */
        @CheckResult
        fun toPushLinkAuth(token: String = "",
                                                    pushLinkToken: String = "",
                                                    appInterrupt: Boolean = false,
                                                    pushNotification: Boolean = false): NavDirections {
            return GlobalNavDirections.toPushLinkAuth(token, pushLinkToken, appInterrupt, pushNotification)
        }

        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections {
            return GlobalNavDirections.toLeadSummary(lead)
        }

        /**
         * A bare call sends a null review together with an empty reviewId, so the destination
         * receives neither an object nor an id.
         */
        @CheckResult
        fun toReview(
            review: Review? = null,
                                              reviewId: String = "",
                                              fromBottomNav: Boolean = false
        ): NavDirections {
            return GlobalNavDirections.toReview(review, reviewId, fromBottomNav)
        }

        @CheckResult
        fun toCvrScreen(isCvr: Boolean = false): NavDirections {
            return GlobalNavDirections.toCvrScreen(isCvr)
        }

        /**
         * The lead and the note are separate nullable values, so either one can be null
         * independently of the other.
         */
        @CheckResult
        fun toLeadNoteDetails(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadNoteDetails(lead, note)
        }

        @CheckResult
        fun toLeadNoteEditor(lead: SpLead? = null, note: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadNoteEditor(lead, note)
        }

        /**
         * clearFilter defaults to false, so an omitted flag keeps any existing filter request
         * unset while still allowing a null search context.
         */
        @CheckResult
        fun toFilteredLeads(clearFilter: Boolean = false,
                                                     leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.toFilteredLeads(clearFilter, leadSearchContext)
        }

        /**
         * Both category and potLeadId are Int values defaulting to 0, passed in that order.
         */
        @CheckResult
        fun toPotentialLead(category: Int = 0,
                                                        potLeadId: Int = 0): NavDirections {
            return GlobalNavDirections.toPotentialLead(category, potLeadId)
        }

        /**
         * This is the widest factory, with nine arguments: four Booleans, then three Strings, then
         * two nullable objects.
         */
        @CheckResult
        fun toMessageConversation(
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
            // All nine values go by position, so adjacent values of the same type, such as
            // conversationSid, pushLink and populatedMessage, can be swapped without a compile
            // error. The order must stay in step with GlobalNavDirections.toMessageConversation.
            return GlobalNavDirections.toMessageConversation(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)
        }

        @CheckResult
        fun toLoginAccount(loginDTO: SpLoginDTO? = null): NavDirections {
            return GlobalNavDirections.toLoginAccount(loginDTO)
        }

        /**
         * Parameterless factories like this add nothing of their own; the result is exactly what
         * GlobalNavDirections returns.
         */
        @CheckResult
        fun toEmptyRoute(): NavDirections {
            return GlobalNavDirections.toEmptyRoute()
        }

        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        }

        /**
         * ssoCode defaults to null while most strings in this class default to "", so an omitted
         * code reaches the destination as null, not empty.
         */
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false,
                                                ssoCode: String? = null,
                                                fromBottomNav: Boolean = false): NavDirections {
            return GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        }

        @CheckResult
        fun toOpportunityHome(): NavDirections {
            return GlobalNavDirections.toOpportunityHome()
        }

        @CheckResult
        fun toLaunch(): NavDirections {
            return GlobalNavDirections.toLaunch()
        }

        /**
         * leadId here is an Int defaulting to 0, unlike the Long -1 default in toLeadStatusChange.
         * Callers holding a Long id must convert it before calling.
         */
        @CheckResult
        fun toLeadResponse(leadId: Int = 0,
                                                      autoAccept: Boolean = false,
                                                      autoDecline: Boolean = false): NavDirections {
            return GlobalNavDirections.toLeadResponse(leadId, autoAccept, autoDecline)
        }

        @CheckResult
        fun toRecommendationsSummary(fromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendationsSummary(fromRecommendations)
        }

        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections {
            return GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)
        }

        /**
         * Both ids default to -1. srOid is a Long -1 here, but toAcceptedLead defaults it to Long
         * 0 and toIntentRoute takes an Int 0, so an omitted srOid sends different values depending
         * on the route.
         */
        @CheckResult
        fun toLeadOrder(leadId: Long = -1, srOid: Long = -1): NavDirections {
            return GlobalNavDirections.toLeadOrder(leadId, srOid)
        }

        @CheckResult
        fun toEmailEntry(email: String = ""): NavDirections {
            return GlobalNavDirections.toEmailEntry(email)
        }

        /**
         * leadId is a Long defaulting to 0, which differs from the -1 defaults used by toLeadOrder
         * and toLeadStatusChange.
         */
        @CheckResult
        fun toLead(leadId: Long = 0): NavDirections {
            return GlobalNavDirections.toLead(leadId)
        }

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections {
            return GlobalNavDirections.toReviewDetails(reviewDetails)
        }

        /**
         * isSortIntent defaults to false. The search context is nullable, just as in
         * toFilteredLeads.
         */
        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections {
            return GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)
        }

        /**
         * originValue is a plain Int defaulting to 0 and is forwarded without any check.
         */
        @CheckResult
        fun toOriginScreen(originValue: Int = 0): NavDirections {
            return GlobalNavDirections.toOriginScreen(originValue)
        }

        @CheckResult
        fun toWelcome(): NavDirections {
            return GlobalNavDirections.toWelcome()
        }

        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections {
            return GlobalNavDirections.toRecommendations(isFromRecommendations)
        }

        /**
         * A bare call sends srOid 0, both flags false and a null acceptedInfo.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0,
                                                    outsideCoverageArea: Boolean = false,
                                                    isFromPushNotification: Boolean = false,
                                                    acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections {
            return GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        }

        /**
         * srOid is typed Int here but Long in toAcceptedLead and toLeadOrder, so the same id needs
         * a different type depending on the route.
         */
        @CheckResult
        fun toIntentRoute(data: IntentData? = null,
                                                   fromHomePage: Boolean = false,
                                                   srOid: Int = 0): NavDirections {
            return GlobalNavDirections.toIntentRoute(data, fromHomePage, srOid)
        }

        @CheckResult
        fun toStartup(): NavDirections {
            return GlobalNavDirections.toStartup()
        }

        @CheckResult
        fun toLeadsHome(): NavDirections {
            return GlobalNavDirections.toLeadsHome()
        }

        /**
         * This is distinct from toLeadMessages: it takes a specific message activity alongside the
         * lead, and both may be null.
         */
        @CheckResult
        fun toLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null): NavDirections {
            return GlobalNavDirections.toLeadMessage(spLead, message)
        }

        @CheckResult
        fun toInbox(): NavDirections {
            return GlobalNavDirections.toInbox()
        }

        /**
         * showBackArrow defaults to false, so the flag is only set when a caller passes true.
         */
        @CheckResult
        fun toScreenWithBackArrow(showBackArrow: Boolean = false): NavDirections {
            return GlobalNavDirections.toScreenWithBackArrow(showBackArrow)
        }

        @CheckResult
        fun toAccountHome(): NavDirections {
            return GlobalNavDirections.toAccountHome()
        }

        /**
         * This last factory, like the others, only forwards the call. Adding a destination means
         * adding a matching function on GlobalNavDirections first.
         */
        @CheckResult
        fun toSearch(): NavDirections {
            return GlobalNavDirections.toSearch()
        }

    }

}
