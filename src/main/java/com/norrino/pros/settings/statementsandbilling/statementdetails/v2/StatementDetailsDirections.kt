/*
 * Builds NavDirections values for the statement details screen by calling the GlobalNavDirections
 * function of the same name, with the same arguments in the same order. Nothing here navigates or
 * keeps state, and a returned value has an effect only once a caller passes it on. Arguments a
 * caller leaves out take the defaults declared in this class. Those values are always forwarded
 * explicitly, so any defaults on GlobalNavDirections never apply to calls made through here.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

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

// Navigation actions reachable from the statement details screen; each one delegates to the global graph.
class StatementDetailsDirections private constructor() {
    /**
     * With the constructor private, the class is never instantiated, so callers use these
     * functions through the class name, as in StatementDetailsDirections.g().
     */
    companion object {
        @CheckResult
        fun g(): NavDirections =
            GlobalNavDirections.g()

        @CheckResult
        fun W(): NavDirections =
            GlobalNavDirections.W()

        @CheckResult
        fun l0(): NavDirections =
            GlobalNavDirections.l0()

        /**
         * Calling K() with no arguments forwards srOid = 0L, both flags as false and acceptedInfo
         * as null.
         */
        @CheckResult
        fun K(
            srOid: Long = 0.toLong(),
            outsideCoverageArea: Boolean = false,
            isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null,
        ): NavDirections =
            GlobalNavDirections.K(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * D and B below take the same two nullable parameters, so the compiler cannot catch one
         * used in place of the other; D() forwards (null, null).
         */
        @CheckResult
        fun D(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections =
            GlobalNavDirections.D(lead, note)

        /**
         * U and S have identical signatures and forward the same nullable DTO, so only the name
         * chosen decides which global function runs.
         */
        @CheckResult
        fun U(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.U(opportunityLeadDTO)

        @CheckResult
        fun S(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.S(opportunityLeadDTO)

        @CheckResult
        fun v0(): NavDirections =
            GlobalNavDirections.v0()

        @CheckResult
        fun B(
            lead: SpLead? = null,
            note: LeadActivity? = null,
        ): NavDirections =
            GlobalNavDirections.B(lead, note)

        @CheckResult
        fun s(navigateToAutomationsTab: Boolean = false): NavDirections =
            GlobalNavDirections.s(navigateToAutomationsTab)

        /**
         * category and potLeadId are both Int and both default to 0, so swapping them at a call
         * site still compiles; named arguments avoid that.
         */
        @CheckResult
        fun M(
            category: Int = 0,
            potLeadId: Int = 0,
        ): NavDirections =
            GlobalNavDirections.M(category, potLeadId)

        /**
         * autoAccept and autoDecline are forwarded as given, and no combination of the two is
         * rejected here.
         */
        @CheckResult
        fun O(
            leadId: Int = 0,
            autoAccept: Boolean = false,
            autoDecline: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.O(leadId, autoAccept, autoDecline)

        @CheckResult
        fun f0(): NavDirections =
            GlobalNavDirections.f0()

        @CheckResult
        fun F(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.F(isFromRecommendations)

        @CheckResult
        fun i0(reviewDetails: ReviewDetails? = null): NavDirections =
            GlobalNavDirections.i0(reviewDetails)

        /**
         * parseSsoCode and ssoCode are independent: a caller can pass true with a null ssoCode and
         * both values go through unchanged.
         */
        @CheckResult
        fun d0(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.d0(parseSsoCode, ssoCode, fromBottomNav)

        @CheckResult
        fun g0(loginDTO: SpLoginDTO? = null): NavDirections =
            GlobalNavDirections.g0(loginDTO)

        @CheckResult
        fun t0(
            token: String = "",
            pushLinkToken: String = "",
            appInterrupt: Boolean = false,
            pushNotification: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.t0(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * All nine arguments are forwarded by position, with four Booleans followed by three
         * Strings, so reordering same-typed parameters here or in GlobalNavDirections would still
         * compile but hand values to the wrong names.
         */
        @CheckResult
        fun X(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null,
        ): NavDirections =
            GlobalNavDirections.X(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        fun n0(spLead: SpLead? = null): NavDirections =
            GlobalNavDirections.n0(spLead)

        @CheckResult
        fun p0(originValue: Int = 0): NavDirections =
            GlobalNavDirections.p0(originValue)

        @CheckResult
        fun k0(): NavDirections =
            GlobalNavDirections.k0()

        /**
         * review and reviewId are each optional, so a caller may supply either, both or neither.
         */
        @CheckResult
        fun a(
            review: Review? = null,
            reviewId: String = "",
            fromBottomNav: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.a(review, reviewId, fromBottomNav)

        /**
         * Unlike c below, which defaults leadId to 0L, q defaults both leadId and srOid to -1L, so
         * q() forwards (-1L, -1L).
         */
        @CheckResult
        fun q(leadId: Long = -1.toLong(), srOid: Long = -1.toLong()): NavDirections =
            GlobalNavDirections.q(leadId, srOid)

        @CheckResult
        fun j(): NavDirections =
            GlobalNavDirections.j()

        @CheckResult
        fun Q(title: String = "", message: String = ""): NavDirections =
            GlobalNavDirections.Q(title, message)

        @CheckResult
        fun A(): NavDirections =
            GlobalNavDirections.A()

        @CheckResult
        fun Z(fromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.Z(fromRecommendations)

        @CheckResult
        fun c(leadId: Long = 0.toLong()): NavDirections =
            GlobalNavDirections.c(leadId)

        @CheckResult
        fun h(email: String = ""): NavDirections =
            GlobalNavDirections.h(email)

        @CheckResult
        fun m(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.m(lead)

        /**
         * The three ids default to -1L and the four flags to false; as in X, same-typed positional
         * arguments must stay in the same order as GlobalNavDirections.u.
         */
        @CheckResult
        fun u(
            leadId: Long = -1.toLong(),
            templateId: Long = -1.toLong(),
            entryPointId: Long = -1.toLong(),
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false,
        ): NavDirections =
            GlobalNavDirections.u(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        @CheckResult
        fun k(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template: CommTemplate? = null,
        ): NavDirections =
            GlobalNavDirections.k(spLead, leadActivity, template)

        @CheckResult
        fun w(
            spLead: SpLead? = null,
            message: LeadActivity? = null,
        ): NavDirections =
            GlobalNavDirections.w(spLead, message)

        @CheckResult
        fun r0(isCvr: Boolean = false): NavDirections =
            GlobalNavDirections.r0(isCvr)

        @CheckResult
        fun b0(showBackArrow: Boolean = false): NavDirections =
            GlobalNavDirections.b0(showBackArrow)

        /**
         * contactInfos is nullable, so e() forwards null rather than an empty array.
         */
        @CheckResult
        fun e(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.e(contactInfos)

        @CheckResult
        fun m0(): NavDirections =
            GlobalNavDirections.m0()

        /**
         * srOid is an Int here but a Long in K and q, so a Long value must be converted before it
         * can be passed to H.
         */
        @CheckResult
        fun H(
            data: IntentData? = null,
            fromHomePage: Boolean = false,
            srOid: Int = 0,
        ): NavDirections =
            GlobalNavDirections.H(data, fromHomePage, srOid)

        /**
         * y and o below share the same shape, one Boolean plus an optional LeadSearchContext, and
         * both forward them in that order.
         */
        @CheckResult
        fun y(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections =
            GlobalNavDirections.y(clearFilter, leadSearchContext)

        @CheckResult
        fun o(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null,
        ): NavDirections =
            GlobalNavDirections.o(isSortIntent, leadSearchContext)

        @CheckResult
        fun J(): NavDirections =
            GlobalNavDirections.J()
    }
}
