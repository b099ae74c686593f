/*
 * Collects the app's navigation entry points as factory functions in one place. Each companion
 * function takes optional arguments and forwards them unchanged to exactly one GlobalNavDirections
 * factory, then returns whatever that factory builds. The class holds no state, and its private
 * constructor stops instances from being made, so callers reach every function through the class
 * name. No function calls another, and no call order is required. Every parameter has a default,
 * so any function can be called with no arguments at all.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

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

// Navigation actions that delegate to the app's global navigation graph directions.
class ProsNavigationActions private constructor() {
    companion object{
        /**
         * Each function is an expression body, so its public return type is inferred from the
         * GlobalNavDirections call. Pointing a function at a different factory can therefore
         * change its return type for every caller.
         */
        fun defaultDestination() = GlobalNavDirections.actionToNewMembershipTips()
        /**
         * Both arguments default to null, so a call with no arguments passes two nulls to
         * actionToNote.
         */
        fun openLeadNote(lead: SpLead? = null,note:LeadActivity? = null) =
            GlobalNavDirections.actionToNote(lead,note)

        /**
         * Takes the same argument pair as openLeadNote but targets actionToNoteFragment instead of
         * actionToNote.
         */
        fun openLeadActivity(lead:SpLead? = null,note:LeadActivity? = null) =
            GlobalNavDirections.actionToNoteFragment(lead,note)

        fun recommendations(isFromRecommendations :Boolean = false) =
            GlobalNavDirections.actionToNotificationSettings(isFromRecommendations)

        /**
         * srOid is an Int here, while the other functions type srOid as Long. A caller holding a
         * Long must convert it before passing it in.
         */
        fun intentData(data : IntentData? = null, fromHomePage : Boolean = false, srOid :Int = 0) =
            GlobalNavDirections.actionToOppLead(data,fromHomePage,srOid)

        fun dashboard() =
            GlobalNavDirections.actionToOpportunityCenter()

        /**
         * All four values are passed by position, so their order here must match the parameter
         * order of actionToOpportunityLeadAccept.
         */
        fun acceptedOpportunityLead(
            srOid :Long = 0,
            outsideCoverageArea :Boolean = false,
            isFromPushNotification :Boolean = false,
            acceptedInfo : AcceptedOppLeadInfo? = null) =
            GlobalNavDirections.actionToOpportunityLeadAccept(
                srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)

        /**
         * Both Ints are passed by position. Swapping category and potLeadId would still compile
         * but would send the wrong values.
         */
        fun potentialLeadCategory(category : Int = 0, potLeadId:Int = 0) =
            GlobalNavDirections.actionToOpportunityLeadDeclined(category, potLeadId)
        /**
         * The two Booleans are positional, so autoAccept and autoDecline must keep this order.
         * Nothing here stops a caller from setting both to true.
         */
        fun leadDecision(
            leadId :Int = 0,
            autoAccept :Boolean = false,
            autoDecline :Boolean = false) =
            GlobalNavDirections.actionToOpportunityLeadDetails(
                leadId,autoAccept, autoDecline)
        fun alertDialog(
            title :String = "",
            message :String = "") =
            GlobalNavDirections.actionToOpportunityLeadError(
                title, message)

        /**
         * Feeds the DTO to actionToOpportunityLeadExpired. The next function passes the same DTO
         * type to actionToOpportunityLeadPending instead.
         */
        fun opportunityLeadDetail(
            opportunityLeadDTO : OpportunityDetailDto? = null
        ) =
            GlobalNavDirections.actionToOpportunityLeadExpired(opportunityLeadDTO)

        fun opportunityLeadSummary(
            opportunityLeadDTO : OpportunityDetailDto? = null
        ) =
            GlobalNavDirections.actionToOpportunityLeadPending(opportunityLeadDTO)

        fun inbox() =
            GlobalNavDirections.actionToOpportunityLeadTooSlow()

        /**
         * The nine arguments are forwarded by position: four Booleans, then three Strings, then
         * the metadata and the lead. Reordering the parameters here or in
         * actionToProMessageThreadContainer would compile but silently mix up values. Callers are
         * best served by naming their arguments.
         */
        fun conversationMessage(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink : String = "",
            populatedMessage : String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ) =
            GlobalNavDirections.actionToProMessageThreadContainer(
                isFromPipeline,isDeepLink,isFromTemplateDialog, isPushNotification,conversationSid,pushLink,populatedMessage,metadata, spLead);

        fun recommendationsSource(
            fromRecommendations :Boolean = false
        ) =
            GlobalNavDirections.actionToProfileOverview(
                fromRecommendations
            )

        /**
         * Review, reviewId and fromBottomNav have different types, so a mismatch in positional
         * order would fail to compile rather than pass silently.
         */
        fun reviewDetail(
            review: Review? = null,
            reviewId :String = "",
            fromBottomNav :Boolean = false
        ) =
            GlobalNavDirections.actionToAddEditReviewComment(review,reviewId, fromBottomNav)

        /**
         * From here on, several functions pass their values by name. That keeps them bound
         * correctly even if the factory's parameter order changes.
         */
        fun withBackArrow(
            showBackArrow :Boolean = false
        ) =
            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(
                showBackArrow = showBackArrow
            )

        fun leadDetail(
            leadId :Long = 0,
        ) =
            GlobalNavDirections.actionToCloseLead(
                leadId = leadId
            )

        /**
         * ssoCode is the only nullable String parameter in the file, and it defaults to null
         * rather than an empty string.
         */
        fun ssoLogin(
            parseSsoCode :Boolean = false,
            ssoCode :String? = null,
            fromBottomNav :Boolean = false
        ) =
            GlobalNavDirections.actionToRatingsAndReviewsRequestReviewSummary(parseSsoCode,ssoCode, fromBottomNav)

        /**
         * A null default means the destination receives no contact array unless the caller
         * supplies one.
         */
        fun contactInfos(
            contactInfos :Array<SpContactInfoDTO>? = null
        ) =
            GlobalNavDirections.actionToConfirmContactInfoAddNumber(
                contactInfos = contactInfos
            )

        fun settings() =
            GlobalNavDirections.actionToRecommendations()

        fun profile() =
            GlobalNavDirections.actionToCustomDateFilter()

        fun loginInfo(
            loginDTO :SpLoginDTO? = null
        ) =
            GlobalNavDirections.actionToResetPassword(
                loginDTO = loginDTO
            )

        /**
         * The single String is passed positionally to actionToDeleteAccount.
         */
        fun emailVerification(
            email :String = ""
        ) =
            GlobalNavDirections.actionToDeleteAccount(email)

        fun reviewDetailsScreen(
            reviewDetails :ReviewDetails? = null
        ) =
            GlobalNavDirections.actionToReviewDetails(
                reviewDetails = reviewDetails
            )

        fun help() =
            GlobalNavDirections.actionToDeleteAccountSuccessful()

        /**
         * Named arguments bind the lead, the activity and the template to matching factory
         * parameters regardless of their order.
         */
        fun leadTemplateMessage(
            spLead: SpLead? = null,
            leadActivity: LeadActivity? = null,
            template : CommTemplate? = null
        ) =
            GlobalNavDirections.actionToEmailCompose(
                spLead = spLead,
                leadActivity = leadActivity,
                template = template
            )

        fun leadsList() =
            GlobalNavDirections.actionToReviewsList()

        fun myAccount() =
            GlobalNavDirections.actionToSearchLeads()

        fun leadSummary(
            lead: SpLead? = null
        ) =
            GlobalNavDirections.actionToEmailTemplateChooser(lead)

        fun calendar() =
            GlobalNavDirections.actionToSettings()

        fun leadProfile(
            spLead: SpLead? = null
        ) =
            GlobalNavDirections.actionToCreditRequestNavGraph(spLead)

        /**
         * The Boolean selects sort mode and is forwarded first, followed by the optional search
         * context.
         */
        fun leadSearchSort(
            isSortIntent :Boolean = false,
            leadSearchContext :LeadSearchContext? = null
        ) =
            GlobalNavDirections.actionToFilterAndSort(isSortIntent,leadSearchContext)

        fun origin(
            originValue :Int = 0
        ) =
            GlobalNavDirections.actionToImportReviewsNavGraph(
                originValue = originValue
            )

        /**
         * Both ids default to -1, unlike the 0 defaults used elsewhere. A call with no arguments
         * therefore forwards -1 for both leadId and srOid.
         */
        fun leadAndSr(
            leadId :Long = -1,
            srOid :Long = -1
        ) =
            GlobalNavDirections.actionToIcSdsAlreadyAccepted(leadId,srOid)

        fun cvr(
            isCvr :Boolean = false
        ) =
            GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(isCvr)


        fun automations(
            navigateToAutomationsTab :Boolean = false
        ) =
            GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab)


        /**
         * The two token Strings come first and are positional, so swapping token and pushLinkToken
         * would compile unnoticed.
         */
        fun pushLinkLogin(
            token :String = "",
            pushLinkToken :String = "",
            appInterrupt :Boolean = false,
            pushNotification :Boolean = false
        ) =
            GlobalNavDirections.actionToInstantConnect(
                token, pushLinkToken, appInterrupt,pushNotification)

        /**
         * Seven values go by position: three Long ids, each defaulting to -1, then four Booleans.
         * For example, leadTemplate(leadId = 42) forwards 42, -1, -1, false, false, false, false.
         */
        fun leadTemplate(
            leadId :Long = -1,
            templateId :Long = -1,
            entryPointId :Long = -1,
            isJobDetails :Boolean = false,
            isChasePush :Boolean = false,
            isStatusChange :Boolean = false,
            changedPro :Boolean = false
        ) =
            GlobalNavDirections.actionToLeadDetails(
                leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)

        fun onboarding() =
            GlobalNavDirections.actionToConnectedNumbersNavGraph()

        /**
         * Mirrors openLeadNote's argument pair but sends it to actionToLeadMessageDetail.
         */
        fun leadMessage(
            spLead :SpLead? = null,
            message :LeadActivity? = null
        ) =
            GlobalNavDirections.actionToLeadMessageDetail(spLead,message)

        /**
         * clearFilter defaults to false, so a call with no arguments forwards false and a null
         * context to actionToLeadsList.
         */
        fun leadSearchFilter(
            clearFilter :Boolean = false,
            leadSearchContext :LeadSearchContext? = null
        ) =
            GlobalNavDirections.actionToLeadsList(clearFilter,leadSearchContext)
    }
}
