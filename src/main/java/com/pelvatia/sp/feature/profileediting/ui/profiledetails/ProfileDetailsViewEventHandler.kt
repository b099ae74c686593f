/*
 * Handles taps on the profile-details menu. Each menu handler reads the current AppState,
 * dispatches one navigation action carrying that page's inputs, then logs the opened page through
 * ProfileDetailsScreenAnalytics with its description constant. The profile's properties are a
 * mixed list of typed entries, looked up by name through the private booleanProperty and
 * stringProperty helpers; a missing entry reads as false or null. Back and retry only dispatch,
 * with no analytics.
 */
package com.pelvatia.sp.feature.profileediting.ui.profiledetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.AcceptedPaymentTypes
import com.pelvatia.sp.feature.profileediting.domain.BooleanProperty
import com.pelvatia.sp.feature.profileediting.domain.EcoFriendlyAccreditations
import com.pelvatia.sp.feature.profileediting.domain.MemberOfferings
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.ServiceProvider
import com.pelvatia.sp.feature.profileediting.domain.StringProperty
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenActions
import com.pelvatia.sp.ui.editprofilecontactinfo.toEditProfileContactInfoScreen
import com.pelvatia.sp.ui.hours.ToHoursOfOperationScreen
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_ACCREDITED_ENERGY_PARTNER
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_ACCREDITED_EPA_CERTIFIED
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_ACCREDITED_LEED
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_ACCREDITED_PRACTICES
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_OFFERING_EMERGENCY
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_OFFERING_FREE_ESTIMATES
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_OFFERING_WARRANTIES
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_AMEX
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_CHECK
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_DISCOVER
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_FINANCING
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_MASTERCARD
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_PAYPAL
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_TYPES
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_PAYMENT_VISA
import com.pelvatia.sp.util.GENERAL_INFO_TYPE_SENIOR_DISCOUNT
import javax.inject.Inject

/**
 * Opens the pages of the profile-details menu. The business details and hours come from the
 * my-business profile; the licensing and general-information pages from the profile loaded here.
 */
@ApplicationScope
class ProfileDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
    private val businessHighlightsScreenActionCreator: BusinessHighlightsScreenActionCreator,
    private val covidUpdateScreenActions: CovidUpdateScreenActions
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun editCompanyInfoTapped() {
        val state = store.currentState()
        // Returns before dispatching or logging when the session has no SP, because the edit
        // screen is keyed by that id.
        val spId = state.session.sp?.id ?: return
        val profile = state.myBusinessScreenState.response
        val address = profile?.primaryAddress
        val contactInfo = profile?.primaryContactInfo
        // The my-business response may still be null. Every missing text then becomes an empty
        // string, so a null response opens the form with all fields blank. Only profileImageUrl
        // stays null when there is no logo. The phone is taken from primaryPhoneNumber.original.
        store.dispatch(
            toEditProfileContactInfoScreen(
                spId = spId,
                profileImageUrl = profile?.logo?.url,
                description = profile?.shortlyDescribedAs ?: "",
                address1 = address?.addressFirstLine ?: "",
                address2 = address?.addressSecondLine ?: "",
                city = address?.city?.name ?: "",
                state = address?.region?.abbreviation ?: "",
                zip = address?.postalCode ?: "",
                phone = contactInfo?.primaryPhoneNumber?.original ?: "",
                email = contactInfo?.email ?: "",
                website = contactInfo?.website ?: ""
            )
        )
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_BUSINESS_DETAILS)
    }

    /**
     * Navigation comes from the business-highlights feature's own action creator; no state is read
     * for this page.
     */
    fun onBusinessHighlightsTapped() {
        store.dispatch(businessHighlightsScreenActionCreator.toBusinessHighlightsScreen())
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_BUSINESS_HIGHLIGHTS)
    }

    fun onEditHoursTapped() {
        // Passes the hours from the my-business response, or null when that response has not
        // loaded; unlike licensing and general info, this tap is never skipped.
        store.dispatch(ToHoursOfOperationScreen(store.currentState().myBusinessScreenState.response?.hoursInfo))
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_HOURS)
    }

    fun onServicesOfferedTapped() {
        store.dispatch(profileDetailsScreenActionCreator.toServicesOfferedScreen())
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_SERVICES_OFFERED)
    }

    /** Needs the loaded profile; before it has loaded the tap does nothing. */
    fun onLicensesTapped() {
        val serviceProvider = store.currentState().profileDetailsScreenState.serviceProvider ?: return
        // Bonded and insured come from the boolean properties named "bonded" and "insured". A
        // profile that lacks either shows it as false.
        store.dispatch(
            profileDetailsScreenActionCreator.toLicensingScreen(
                serviceProvider.booleanProperty("bonded"),
                serviceProvider.booleanProperty("insured"),
                serviceProvider.licenseInformation
            )
        )
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_LICENSING)
    }

    /**
     * The accepted payment types are one string property listing the payment names; each
     * accreditation and offering is a boolean property named by its general-info key.
     */
    fun onGeneralInfoTapped() {
        val serviceProvider = store.currentState().profileDetailsScreenState.serviceProvider ?: return
        // Splits the comma-separated list and trims each name, so "A, B" gives ["A", "B"]. Each
        // flag below is then true only for an exact, case-sensitive match of a whole name. If the
        // property is missing, the list is empty and every payment flag is false.
        val payments = serviceProvider.stringProperty(GENERAL_INFO_TYPE_PAYMENT_TYPES)
            ?.split(",")?.map { it.trim() }.orEmpty()
        // The senior discount goes through as the raw string property and is null when absent. The
        // accreditations and offerings instead default to false.
        store.dispatch(
            profileDetailsScreenActionCreator.toGeneralInfoScreen(
                AcceptedPaymentTypes(
                    paymentVisa = GENERAL_INFO_TYPE_PAYMENT_VISA in payments,
                    paymentMastercard = GENERAL_INFO_TYPE_PAYMENT_MASTERCARD in payments,
                    paymentAmex = GENERAL_INFO_TYPE_PAYMENT_AMEX in payments,
                    paymentDiscover = GENERAL_INFO_TYPE_PAYMENT_DISCOVER in payments,
                    paymentCheck = GENERAL_INFO_TYPE_PAYMENT_CHECK in payments,
                    paymentPaypal = GENERAL_INFO_TYPE_PAYMENT_PAYPAL in payments,
                    paymentFinancing = GENERAL_INFO_TYPE_PAYMENT_FINANCING in payments
                ),
                EcoFriendlyAccreditations(
                    accredLeedPro = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_ACCREDITED_LEED),
                    accredEnergyPartner = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_ACCREDITED_ENERGY_PARTNER),
                    accredEpaCertified = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_ACCREDITED_EPA_CERTIFIED),
                    accredGreenWorkPractices = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_ACCREDITED_PRACTICES)
                ),
                MemberOfferings(
                    offeringFreeEstimates = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_OFFERING_FREE_ESTIMATES),
                    offeringWarranties = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_OFFERING_WARRANTIES),
                    offeringEmergency = serviceProvider.booleanProperty(GENERAL_INFO_TYPE_OFFERING_EMERGENCY)
                ),
                serviceProvider.stringProperty(GENERAL_INFO_TYPE_SENIOR_DISCOUNT)
            )
        )
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_GENERAL_INFO)
    }

    fun onHealthAndSafetyTapped() {
        // Opens the health-and-safety page through the COVID update screen actions; like
        // highlights, it reads no state.
        store.dispatch(covidUpdateScreenActions.toCovidUpdateScreen())
        itemTapped(ProfileDetailsScreenAnalytics.DESC_VIEW_HEALTH_SAFETY_MEASURES)
    }

    /**
     * Dispatches the creator's profileFromAddress property as the retry action. This is a property
     * read, not a per-call builder, and no analytics event is logged.
     */
    fun onRetryTapped() {
        store.dispatch(profileDetailsScreenActionCreator.profileFromAddress)
    }

    /**
     * Reads currentState() when called. In every handler above, that is after the navigation
     * action has been dispatched.
     */
    private fun itemTapped(description: String) {
        ProfileDetailsScreenAnalytics.itemTapped(analytics, store.currentState(), description)
    }

    /**
     * Finds the first BooleanProperty with exactly this name. Properties of other types with the
     * same name are ignored. A missing entry reads as false, so absent and false look the same to
     * the pages.
     */
    private fun ServiceProvider.booleanProperty(name: String): Boolean =
        properties.filterIsInstance<BooleanProperty>().firstOrNull { it.name == name }?.value ?: false

    /**
     * Same lookup for StringProperty, but a missing entry stays null, so callers can tell absent
     * from empty.
     */
    private fun ServiceProvider.stringProperty(name: String): String? =
        properties.filterIsInstance<StringProperty>().firstOrNull { it.name == name }?.value
}
