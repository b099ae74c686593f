/*
 * Gathers the opportunity center's navigation targets behind one companion object whose functions
 * each forward their arguments, in the same order, to the same-named function on
 * GlobalNavDirections and hand back its result. The wrappers add default values so callers can
 * name only the arguments they need; no argument is checked, converted or stored here. The class
 * has a private constructor and holds no state, so nothing depends on call order.
 */
package com.norrino.pros.opportunitycenter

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
 * Navigation directions for the opportunity center, delegating to [GlobalNavDirections].
 */
class OpportunityCenterNavigation private constructor(){
    /**
     * Holding the functions in the companion object lets callers write
     * OpportunityCenterNavigation.openInbox() without an instance, which the private constructor
     * rules out anyway.
     */
    companion object {

        fun openOpportunityHome() = GlobalNavDirections.openOpportunityHome()

        fun openLeadsDashboard() = GlobalNavDirections.openLeadsDashboard()

        fun openInbox() = GlobalNavDirections.openInbox()

        fun openSavedLeads(fromRecommendations: Boolean = false) =
            GlobalNavDirections.openSavedLeads(fromRecommendations)

        /**
         * The parameter here is isFromRecommendations while openSavedLeads names its flag
         * fromRecommendations, so call sites using named arguments must match each spelling
         * exactly.
         */
        fun openRecommendations(isFromRecommendations: Boolean = false) =
            GlobalNavDirections.openRecommendations(isFromRecommendations)

        fun openOpportunityInbox() = GlobalNavDirections.openOpportunityInbox()

        fun openSearch(
            isSortIntent: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.openSearch(isSortIntent, leadSearchContext)

        fun openFilteredLeads(
            clearFilter: Boolean = false,
            leadSearchContext: LeadSearchContext? = null
        ) = GlobalNavDirections.openFilteredLeads(clearFilter, leadSearchContext)

        fun openOrigin(originValue: Int = 0) = GlobalNavDirections.openOrigin(originValue)

        fun openSsoLink(
            parseSsoCode: Boolean = false,
            ssoCode: String? = null,
            fromBottomNav: Boolean = false
        ) = GlobalNavDirections.openSsoLink(parseSsoCode, ssoCode, fromBottomNav)

        fun openCvrPage(isCvr: Boolean = false) =
            GlobalNavDirections.openCvrPage(isCvr)

        fun openHelp() = GlobalNavDirections.openHelp()

        /**
         * srOid is an Int here but a Long in openAcceptedLead, so a caller carrying one id to both
         * screens needs a conversion at one call, and Long.toInt() truncates values outside the
         * Int range.
         */
        fun openIntent(
            data: IntentData? = null, fromHomePage: Boolean = false, srOid: Int = 0
        ) = GlobalNavDirections.openIntent(data, fromHomePage, srOid)

        fun openAcceptedLead(
            srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false,
            acceptedInfo: AcceptedOppLeadInfo? = null
        ) = GlobalNavDirections.openAcceptedLead(
            srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo
        )

        /**
         * leadId is an Int here, whereas openLeadResponse, openLeadStatus and openLeadById take
         * Long lead ids.
         */
        fun openAutoResponse(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false) =
            GlobalNavDirections.openAutoResponse(leadId, autoAccept, autoDecline)

        fun openTemplateMessage(spLead: SpLead? = null, leadActivity: LeadActivity? = null, template: CommTemplate? = null) =
            GlobalNavDirections.openTemplateMessage(spLead, leadActivity, template)

        fun openEmailCompose(email: String = "") =
            GlobalNavDirections.openEmailCompose(email)

        fun showMessageDialog(title: String = "", message: String = "") =
            GlobalNavDirections.showMessageDialog(title, message)

        fun openContactList(contactInfos: Array<SpContactInfoDTO>? = null) =
            GlobalNavDirections.openContactList(contactInfos)

        /**
         * Besides openPhotos, this is the only wrapper that declares NavDirections as its return
         * type; the others take whatever type the GlobalNavDirections call returns. Its nine
         * arguments are forwarded by position, with four Booleans and then three Strings side by
         * side, so reordering same-typed parameters in either signature would still compile while
         * sending values to the wrong slot.
         */
        fun openInbox2(
            isFromPipeline: Boolean = false, isDeepLink: Boolean = false, isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false, conversationSid: String = "", pushLink: String = "",
            populatedMessage: String = "", metadata: TextMessageMetadata? = null, spLead: SpLead? = null
        ): NavDirections =
            GlobalNavDirections.openInbox2(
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

        fun openReviewDetails(reviewDetails: ReviewDetails? = null) =
            GlobalNavDirections.openReviewDetails(reviewDetails)

        fun openLeadCategory(
            category: Int = 0,
            potLeadId: Int = 0) =
            GlobalNavDirections.openLeadCategory(category,potLeadId)

        fun openReview(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean = false) =
            GlobalNavDirections.openReview(review, reviewId, fromBottomNav)

        /**
         * openLeadDetails forwards an optional note alongside the lead, while
         * openLeadDetailsFromLead below forwards the lead alone to a separate global function.
         */
        fun openLeadDetails(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.openLeadDetails(lead, note)

        fun openLeadDetailsFromLead(lead: SpLead? = null) =
            GlobalNavDirections.openLeadDetailsFromLead(lead)

        fun openLeadMessage(spLead: SpLead? = null, message: LeadActivity? = null) =
            GlobalNavDirections.openLeadMessage(spLead, message)

        fun openLeadNote(lead: SpLead? = null, note: LeadActivity? = null) =
            GlobalNavDirections.openLeadNote(lead, note)

        /**
         * Ids here default to -1, unlike openLeadById and openAcceptedLead, which default to 0, so
         * a call that omits the id forwards a different value depending on which wrapper is used.
         */
        fun openLeadResponse(leadId: Long = -1, srOid: Long = -1) =
            GlobalNavDirections.openLeadResponse(leadId, srOid)

        /**
         * Seven arguments are forwarded positionally: three Long ids that each default to -1, then
         * four Booleans that default to false, with changedPro last in both lists.
         */
        fun openLeadStatus(
            leadId: Long = -1, templateId: Long = -1,
            entryPointId: Long = -1, isJobDetails: Boolean = false, isChasePush: Boolean = false, isStatusChange: Boolean = false
            , changedPro: Boolean = false
        ) =
            GlobalNavDirections.openLeadStatus(
                leadId,
                templateId,
                entryPointId,
                isJobDetails,
                isChasePush,
                isStatusChange,
                changedPro
            )

        fun openLoginInfo(loginDTO: SpLoginDTO? = null) =
            GlobalNavDirections.openLoginInfo(loginDTO)

        fun openOptInSetup() = GlobalNavDirections.openOptInSetup()

        fun openEnrollment() = GlobalNavDirections.openEnrollment()

        fun openPhotos(): NavDirections = GlobalNavDirections.openPhotos()

        fun openProposal(spLead: SpLead? = null) =
            GlobalNavDirections.openProposal(spLead)

        fun openSettings() = GlobalNavDirections.openSettings()

        fun openScreenWithBack(showBackArrow: Boolean = false) =
            GlobalNavDirections.openScreenWithBack(showBackArrow)

        fun openLeadById(leadId: Long = 0) = GlobalNavDirections.openLeadById(leadId)

        fun openAutomations(navigateToAutomationsTab: Boolean = false) =
            GlobalNavDirections.openAutomations(navigateToAutomationsTab)

        /**
         * token and pushLinkToken are adjacent Strings that both default to empty, so swapping
         * them in the declaration or in the forwarding call would compile unchanged.
         */
        fun openSignInLink(token: String = "", pushLinkToken: String = "", appInterrupt: Boolean = false, pushNotification: Boolean = false) =
            GlobalNavDirections.openSignInLink(token, pushLinkToken, appInterrupt, pushNotification)

        /**
         * openOpportunityDetail and openOpportunityPreview take the same OpportunityDetailDto and
         * differ only in which GlobalNavDirections function they call.
         */
        fun openOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.openOpportunityDetail(opportunityLeadDTO)

        fun openOpportunityPreview(opportunityLeadDTO: OpportunityDetailDto? = null) =
            GlobalNavDirections.openOpportunityPreview(opportunityLeadDTO)

        fun openOpportunityFilters() = GlobalNavDirections.openOpportunityFilters()
    }
}
