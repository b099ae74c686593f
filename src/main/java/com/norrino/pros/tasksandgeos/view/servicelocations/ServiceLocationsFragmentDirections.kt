/*
 * Provides the typed navigation requests that the service-locations screen hands to the navigation
 * controller. It has three local action classes, for editing a city, for editing a city on a map
 * and for listing all locations. Each pairs a fixed action resource id with a Bundle of its
 * arguments. The companion object holds every factory function: three build those local actions,
 * and the rest pass their arguments unchanged to GlobalNavDirections. Callers never create the
 * outer class and only use the companion functions.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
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
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so every call goes through the companion
 * object's functions.
 */
class ServiceLocationsFragmentDirections private constructor() {
    /**
     * The data class equality and hashCode cover only the two constructor properties, so two
     * requests with the same coverage area and city are equal even though actionId is declared in
     * the body.
     */
    data class ToServiceLocationsEditCityAction(
        val coverageAreaResponse: CoverageAreaResponse? = null,
        val city: City? = null
    ) : NavDirections {
        /**
         * The navigation controller finds this id in the navigation graph, so the action must
         * still exist there under this name or navigating fails.
         */
        override val actionId: Int = R.id.action_serviceLocationsFragment_to_serviceLocationsEditCityFragment

        /**
         * The getter builds a new Bundle on every read, so a caller that changes the returned
         * Bundle does not change what later reads give.
         */
        override val arguments: Bundle
            /**
             * Both suppressions quiet the unchecked-cast warnings raised by the nullable casts to
             * Parcelable and Serializable below.
             */
            @SuppressWarnings("unchecked")
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The check tests the declared class, not the value, so a null
                // coverageAreaResponse still takes this branch and stores null under the key.
                if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
                }

                // City is checked on its own, so each key follows its own type's rule; the keys
                // "coverageAreaResponse" and "city" must match the names the receiving screen
                // reads.
                if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
                    result.putParcelable("city", this.city as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
                    result.putSerializable("city", this.city as Serializable?)
                }

                return result
            }

        /**
         * The text names the action rather than the class, so log output shows which navigation
         * action was built.
         */
        override fun toString(): String =
            "ActionServiceLocationsFragmentToServiceLocationsEditCityFragment(coverageAreaResponse=" +
                coverageAreaResponse + ", city=" + city + ")"
    }

    /**
     * Unlike the two city actions, this request carries only the coverage area and no city, so its
     * Bundle never has a "city" key.
     */
    data class ToAllLocationsAction(
        val coverageAreaResponse: CoverageAreaResponse? = null
    ) : NavDirections {
        /**
         * The action id points at the all-locations destination, which is separate from the global
         * default route reached through toAllLocationsDefault.
         */
        override val actionId: Int = R.id.action_serviceLocationsFragment_to_allLocationsFragment

        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The same declared-type rule applies here: for example, a null
                // coverageAreaResponse on a Parcelable class yields a Bundle whose one key holds
                // null.
                if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
                }

                return result
            }

        override fun toString(): String =
            "ActionServiceLocationsFragmentToAllLocationsFragment(coverageAreaResponse=" + coverageAreaResponse + ")"
    }

    /**
     * The fields and Bundle layout match ToServiceLocationsEditCityAction, and only the action id
     * and toString text differ, so the two requests are never equal to each other as data classes
     * of different types.
     */
    data class ToEditCityOnMapAction(
        val coverageAreaResponse: CoverageAreaResponse? = null,
        val city: City? = null
    ) : NavDirections {
        /**
         * Choosing this class instead of the edit-city one changes only the destination reached,
         * not the arguments sent.
         */
        override val actionId: Int = R.id.action_serviceLocationsFragment_to_editCityOnMapFragment

        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // This uses the same Parcelable-first, Serializable-second order, so a class that
                // implements both is always written as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
                    result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
                }

                // If City implements neither interface, the map destination gets only the coverage
                // area.
                if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
                    result.putParcelable("city", this.city as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
                    result.putSerializable("city", this.city as Serializable?)
                }

                return result
            }

        override fun toString(): String =
            "ActionServiceLocationsFragmentToEditCityOnMapFragment(coverageAreaResponse=" + coverageAreaResponse +
                ", city=" + city + ")"
    }

    /**
     * The companion functions return NavDirections instead of the concrete classes, so callers
     * hand the result straight to navigation without knowing which requests are local and which
     * are global.
     */
    companion object {
        @CheckResult
        fun toStartup(): NavDirections = GlobalNavDirections.toStartup()
        @CheckResult
        fun toLeadNoteSheet(lead: SpLead? = null, note: LeadActivity?
                = null): NavDirections = GlobalNavDirections.toLeadNoteSheet(lead, note)
        /**
         * This takes no argument and delegates globally, while toAllLocations further down builds
         * the local action that carries a coverage area.
         */
        @CheckResult
        fun toAllLocationsDefault(): NavDirections = GlobalNavDirections.toAllLocationsDefault()
        @CheckResult
        fun toLeadMessage(lead: SpLead? = null, note: LeadActivity?
                = null): NavDirections =
            GlobalNavDirections.toLeadMessage(lead, note)
        @CheckResult
        fun toRecommendations(isFromRecommendations: Boolean = false): NavDirections =
            GlobalNavDirections.toRecommendations(isFromRecommendations)
        /**
         * Here srOid is an Int with default 0, while toAcceptedLead takes a Long, so callers must
         * pass the matching type to each function.
         */
        @CheckResult
        fun toIntentData(data: IntentData? = null,
                         fromHomePage: Boolean = false,
                         srOid: Int = 0): NavDirections =
            GlobalNavDirections.toIntentData(data, fromHomePage, srOid)
        @CheckResult
        fun toLeadsHome(): NavDirections = GlobalNavDirections.toLeadsHome()
        /**
         * All four arguments are forwarded positionally, so the order here must stay the same as
         * in the global function.
         */
        @CheckResult
        fun toAcceptedLead(srOid: Long = 0, outsideCoverageArea: Boolean = false, isFromPushNotification: Boolean = false, acceptedInfo: AcceptedOppLeadInfo? = null): NavDirections =
            GlobalNavDirections.toAcceptedLead(srOid, outsideCoverageArea, isFromPushNotification, acceptedInfo)
        @CheckResult
        fun toPotLeadCategory(category: Int = 0, potLeadId: Int = 0): NavDirections =
            GlobalNavDirections.toPotLeadCategory(category, potLeadId)

        /**
         * Both flags default to false, so a call with only a leadId asks for neither automatic
         * accept nor decline.
         */
        @CheckResult
        fun toLeadAutoAction(leadId: Int = 0, autoAccept: Boolean = false, autoDecline: Boolean = false): NavDirections = GlobalNavDirections.toLeadAutoAction(leadId, autoAccept, autoDecline)

        /**
         * Empty strings are the defaults, so calling with no arguments still yields valid
         * directions with blank text.
         */
        @CheckResult
        fun toAlertDialog(title: String = "", message: String = ""): NavDirections = GlobalNavDirections.toAlertDialog(title, message)
        @CheckResult
        fun toOpportunityDetail(opportunityLeadDTO: OpportunityDetailDto? = null): NavDirections =
            GlobalNavDirections.toOpportunityDetail(opportunityLeadDTO)
        @CheckResult
        fun toOpportunityLead(opportunityLeadDTO: OpportunityDetailDto? =
                                  null): NavDirections = GlobalNavDirections.toOpportunityLead(opportunityLeadDTO)
        @CheckResult
        fun toOpportunitiesTab(): NavDirections = GlobalNavDirections.toOpportunitiesTab()
        /**
         * Nine arguments are forwarded by position; several share type String or Boolean, so
         * swapping any two in either signature would still compile yet send wrong values.
         */
        @CheckResult
        fun toMessageThread(
            isFromPipeline: Boolean = false,
            isDeepLink: Boolean = false,
            isFromTemplateDialog: Boolean = false,
            isPushNotification: Boolean = false,
            conversationSid: String = "",
            pushLink: String = "",
            populatedMessage: String = "",
            metadata: TextMessageMetadata? = null,
            spLead: SpLead? = null
        ): NavDirections =
            GlobalNavDirections.toMessageThread(isFromPipeline, isDeepLink, isFromTemplateDialog, isPushNotification, conversationSid, pushLink, populatedMessage, metadata, spLead)

        @CheckResult
        fun toRecommendedLeads(fromRecommendations: Boolean = false): NavDirections = GlobalNavDirections.toRecommendedLeads(fromRecommendations)
        /**
         * fromBottomNav defaults to false, and reviewId defaults to an empty string when only a
         * Review object is passed.
         */
        @CheckResult
        fun toReviewEdit(review: Review? = null, reviewId: String = "", fromBottomNav: Boolean =false): NavDirections = GlobalNavDirections.toReviewEdit(review, reviewId, fromBottomNav)
        @CheckResult
        fun toBackArrowScreen(showBackArrow: Boolean = false): NavDirections
                = GlobalNavDirections.toBackArrowScreen(showBackArrow)

        @CheckResult
        fun toLeadDetail(leadId: Long = 0L): NavDirections = GlobalNavDirections.toLeadDetail(leadId)
        @CheckResult
        fun toSsoLogin(parseSsoCode: Boolean = false, ssoCode: String? = null, fromBottomNav: Boolean = false): NavDirections = GlobalNavDirections.toSsoLogin(parseSsoCode, ssoCode, fromBottomNav)
        /**
         * The array is forwarded as it is and may be null when no contact details are supplied.
         */
        @CheckResult
        fun toContactInfo(contactInfos: Array<SpContactInfoDTO>? = null): NavDirections =
            GlobalNavDirections.toContactInfo(contactInfos)
        @CheckResult
        fun toMainLanding(): NavDirections = GlobalNavDirections.toMainLanding()
        @CheckResult
        fun toHomeTab(): NavDirections = GlobalNavDirections.toHomeTab()
        @CheckResult
        fun toLoginResult(loginDTO: SpLoginDTO? = null): NavDirections = GlobalNavDirections.toLoginResult(loginDTO)
        @CheckResult
        fun toEmailVerification(email: String = ""): NavDirections = GlobalNavDirections.toEmailVerification(email)

        @CheckResult
        fun toReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections = GlobalNavDirections.toReviewDetails(reviewDetails)

        @CheckResult
        fun toSettings(): NavDirections = GlobalNavDirections.toSettings()
        @CheckResult
        fun toTemplateMessage(spLead: SpLead? = null,
                              leadActivity: LeadActivity? = null,
                              template: CommTemplate?
                              = null): NavDirections = GlobalNavDirections.toTemplateMessage(spLead, leadActivity, template)
        @CheckResult
        fun toLeadsList(): NavDirections = GlobalNavDirections.toLeadsList()
        @CheckResult
        fun toJobsList(): NavDirections = GlobalNavDirections.toJobsList()
        @CheckResult
        fun toLeadSummary(lead: SpLead? = null): NavDirections =
            GlobalNavDirections.toLeadSummary(lead)

        @CheckResult
        fun toInboxTab(): NavDirections = GlobalNavDirections.toInboxTab()
        @CheckResult
        fun toLeadPreview(spLead: SpLead? = null): NavDirections = GlobalNavDirections.toLeadPreview(spLead)

        @CheckResult
        fun toLeadSearch(isSortIntent: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections = GlobalNavDirections.toLeadSearch(isSortIntent, leadSearchContext)
        @CheckResult
        fun toOriginFilter(originValue: Int = 0): NavDirections = GlobalNavDirections.toOriginFilter(originValue)
        /**
         * Both ids default to -1L instead of 0, unlike toLeadDetail, whose leadId defaults to 0L.
         */
        @CheckResult
        fun toSrLead(leadId: Long = -1L, srOid: Long = -1L): NavDirections = GlobalNavDirections.toSrLead(leadId, srOid)

        @CheckResult
        fun toCvrFlow(isCvr: Boolean = false): NavDirections = GlobalNavDirections.toCvrFlow(isCvr)
        @CheckResult
        fun toAutomations(navigateToAutomationsTab: Boolean = false): NavDirections = GlobalNavDirections.toAutomations(navigateToAutomationsTab)

        /**
         * Two tokens and two flags are forwarded in this exact order; the tokens are both Strings,
         * so the order matters.
         */
        @CheckResult
        fun toPushLinkLogin(token: String = "",
                            pushLinkToken: String = "",
                            appInterrupt: Boolean = false,
                            pushNotification: Boolean = false): NavDirections =
                                    GlobalNavDirections.toPushLinkLogin(token, pushLinkToken, appInterrupt, pushNotification)
        /**
         * The three ids default to -1L and the four flags to false; all seven are passed on by
         * position.
         */
        @CheckResult
        fun toLeadTemplateSend(leadId: Long = -1L,
                               templateId: Long = -1L,
                               entryPointId: Long =
                                   -1L, isJobDetails: Boolean = false,
                               isChasePush: Boolean = false,
                               isStatusChange: Boolean = false,
                               changedPro: Boolean = false): NavDirections =
            GlobalNavDirections.toLeadTemplateSend(leadId, templateId, entryPointId, isJobDetails, isChasePush, isStatusChange, changedPro)
        /**
         * Unlike most entries, this builds the local ToAllLocationsAction, so its arguments come
         * from that class's arguments getter.
         */
        @CheckResult
        fun toAllLocations(coverageAreaResponse: CoverageAreaResponse? = null) : NavDirections =
            ToAllLocationsAction(coverageAreaResponse)

        @CheckResult
        fun toLeadMessageThread(spLead: SpLead? =
                                    null,
                                message: LeadActivity? = null):
                NavDirections =
            GlobalNavDirections.toLeadMessageThread(spLead, message)

        /**
         * This returns the map-editing action; both arguments are optional and go into the Bundle
         * under the same keys as toEditCity.
         */
        @CheckResult
        fun toEditCityOnMap(coverageAreaResponse: CoverageAreaResponse? = null, city: City? = null): NavDirections =
            ToEditCityOnMapAction(coverageAreaResponse, city)

        @CheckResult
        fun toLeadSearchFilter(clearFilter: Boolean = false, leadSearchContext: LeadSearchContext? = null): NavDirections =
            GlobalNavDirections.toLeadSearchFilter(clearFilter, leadSearchContext)

        /**
         * This builds the edit-city action from the same two arguments as toEditCityOnMap, so the
         * only thing that decides the destination is which of the two functions is called.
         */
        @CheckResult
        fun toEditCity(coverageAreaResponse: CoverageAreaResponse? = null, city: City? = null): NavDirections =
            ToServiceLocationsEditCityAction(coverageAreaResponse, city)
    }
}
