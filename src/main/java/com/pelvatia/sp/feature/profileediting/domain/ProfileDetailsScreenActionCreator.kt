/*
 * Turns Profile Details screen events into dispatched actions, and the class is itself a
 * CoroutineScope by delegating to the injected scope. Each public method returns a
 * coroutineAuthedAsyncAction that reads currentState and dispatches actions. Save and fetch
 * methods mostly take the signed-in sp from the session, dispatch a Request action, call
 * ProfileEditRepository, and let handleResult dispatch a Success or Error action. After a
 * successful save most of them dispatch profileFromAddress to refetch the profile and then GoBack.
 * saveLicense builds the license request from addLicenseState and hands it to addLicense or
 * updateLicense.
 */
package com.pelvatia.sp.feature.profileediting.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.LicensingAdditionalField
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.LicensingAuthorityInfo
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.TradeLicenseInformation as ApiTradeLicenseInformation
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Action creator class for the Profile Details area on SPM.
 */
@ApplicationScope
class ProfileDetailsScreenActionCreator @Inject constructor(
  private val profileEditRepository: ProfileEditRepository,
  private val resources: Resources,
  coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

  // ######################
  //   EXTERNAL FACADE
  // ######################

  fun toServicesOfferedScreen() = coroutineAuthedAsyncAction {
    dispatch(ToServicesOfferedScreen)
  }

  fun toLicensingScreen(
    bonded: Boolean,
    insured: Boolean,
    licensingInformation: LicensingInformation
  ) = coroutineAuthedAsyncAction {
    dispatch(ToLicensingScreen(bonded, insured, licensingInformation))
  }

  fun toAddLicenseScreen(license: TradeLicenseInformation) = coroutineAuthedAsyncAction {
    // The states fetch is dispatched ahead of the navigation, and the list reaches state only
    // through GetStatesSuccess or GetStatesError.
    dispatch(getStates())
    dispatch(ToAddLicenseScreen(license))
  }

  fun toGeneralInfoScreen(
    paymentTypes: AcceptedPaymentTypes,
    ecoFriendlyAccreds: EcoFriendlyAccreditations,
    memberOfferings: MemberOfferings,
    seniorDiscount: String?
  ) = coroutineAuthedAsyncAction {
    dispatch(ToGeneralInfoScreen(paymentTypes, ecoFriendlyAccreds, memberOfferings, seniorDiscount))
  }

  /**
   * A getter, so each read builds a new action, and the save methods dispatch it to refresh the
   * profile. When no sp is in the session it returns at once and dispatches nothing. A missing
   * primary address or postal code makes it send an empty postal code.
   */
  val profileFromAddress get() = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""
    dispatch(GetProfileRequest)
    val result = profileEditRepository.getProfileFromAddress(spId, postalCode)
    // A success whose value is null dispatches nothing after GetProfileRequest.
    handleResult(result,
        { it.value?.let { profile -> dispatch(GetProfile(profile.serviceProvider)) } },
        // Unlike the license failures, no snackbar is shown here.
        { dispatch(GetProfileError) })
  }

  fun toProfileDetailScreen() = coroutineAuthedAsyncAction {
    dispatch(ToProfileDetailsScreen)
    // Navigation is dispatched first, then the profile fetch for the screen being shown.
    dispatch(profileFromAddress)
  }

  fun onSavedServicesOfferedTapped() = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    // Both texts are read from the screen state when the action runs, not passed in by the caller.
    val servicesOffered = currentState.profileDetailsScreenState.servicesOfferedState.servicesOfferedInput.text
    val servicesNotOffered = currentState.profileDetailsScreenState.servicesOfferedState.servicesNotOfferedInput.text
    dispatch(SpPropertiesUpdateRequest)
    val result = profileEditRepository.setServicesOffered(spId, servicesOffered, servicesNotOffered)
    handleResult(result,
        {
          // A success with a null value dispatches none of the three actions, so the screen stays
          // open.
          it.value?.let {
            dispatch(SpPropertiesUpdateSuccess)
            dispatch(profileFromAddress)
            dispatch(GoBack())
          }
        },
        // No snackbar here, only the error action.
        { dispatch(SpPropertiesUpdateError) })
  }

  fun getStates() = coroutineAuthedAsyncAction {
    // Returns without dispatching anything when no sp is in the session, even though the
    // repository call does not take the id.
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(GetStatesRequest)
    val result = profileEditRepository.getStates()
    handleResult(result,
        { it.value?.let { states -> dispatch(GetStatesSuccess(states.states)) } },
        {
          // The same snackbar string and -1 argument are used by every failure branch that shows a
          // snackbar.
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(GetStatesError)
        })
  }

  fun saveLicense() = coroutineAuthedAsyncAction {
    // Nothing is sent, and no error action is dispatched, when licenseSignature is null or
    // validation fails.
    with(currentState.profileDetailsScreenState.addLicenseState) {
      val signature = licenseSignature
      if (signature != null) {
        // Labels map to the inputs to validate, and the map is mutable so organization fields can
        // be added by name. An organization field whose name matches a label, such as "state",
        // replaces that entry, so stateInput would then not be validated.
        val inputElements = mutableMapOf(
            "license name"            to licenseNameInput,
            "first name"              to firstNameInput,
            "last name"               to lastNameInput,
            "company name"            to companyNameInput,
            "license number"          to licenseNumberInput,
            "state"                   to stateInput,
            "license authority"       to licenseAuthorityInput,
            "license expiration"      to licenseExpiration,
            "certifying organization" to certifyingOrganization
        )

        // Only fields that have a non-null inputState take part in validation.
        orgFields.fields.forEach { elem ->
          elem.inputState?.let { state -> inputElements[elem.name] = state }
        }

        // May be null when no certifying organization matches the entered name
        val isoId = certifyingOrgs.find { it.name == certifyingOrganization.text }?.id

        // Fields with options send the value of the option whose name equals the entered text; for
        // example, text "Gold" with an option named "Gold" of value "G" sends "G". No match or a
        // null input sends "". Fields without options send their text, or "" when there is no
        // input.
        val addOrInitFields = orgFields.fields.map { field ->
          val value = field.inputState?.text ?: ""

          val fieldValue = if (field.options.isNotEmpty()) {
            val selectedOption = field.inputState?.text
            field.options.firstOrNull { it.name == selectedOption }?.value ?: ""
          } else value

          return@map LicensingAdditionalField(field.name, fieldValue)
        }

        val verified = isVerified
        // All collected inputs, fixed and organization ones, are spread into the vararg check
        // together.
        val validated = isValidInput(*inputElements.values.toTypedArray())
        if (validated) {
          // The authority name comes from certifyingOrganization when verified and from
          // licenseAuthorityInput otherwise, while isoId is the looked-up id in both cases.
          val trade = ApiTradeLicenseInformation(
              certifyingBodySignature = signature.licenseSignature,
              categoryIdList = categories.map { it.id },
              certification = licenseNameInput.text,
              number = licenseNumberInput.text,
              state = stateInput.text,
              licensingAuthorityInfo = LicensingAuthorityInfo(
                  name = if (verified) certifyingOrganization.text else licenseAuthorityInput.text,
                  isoId = isoId,
                  additionalFields = addOrInitFields),
              expirationDate = licenseExpiration.text,
              firstName = firstNameInput.text,
              lastName = lastNameInput.text,
              companyName = companyNameInput.text)
          // A null tradeLicenseInformationId means a new license; otherwise the existing id is
          // updated. isVerified is sent as submitVerification either way.
          if (tradeLicenseInformationId == null)
            dispatch(addLicense(trade, verified))
          else dispatch(updateLicense(trade, tradeLicenseInformationId, verified))
        }
      }
    }
  }

  fun addLicense(license: ApiTradeLicenseInformation, submitVerification: Boolean) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(UpdateLicenseRequest)
    // The license is wrapped in an AddOrUpdateTradeLicenseInfoRequest, which updateLicense also
    // does.
    val result = profileEditRepository.addLicense(spId, submitVerification, AddOrUpdateTradeLicenseInfoRequest(license))
    handleResult(
        result,
        {
          // A success with no response leaves the screen open and the profile as it is.
          if (it.value != null) {
            dispatch(UpdateLicenseSuccess)
            dispatch(profileFromAddress)
            dispatch(GoBack())
          }
        },
        {
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(UpdateLicenseError)
        })
  }

  fun updateLicense(
    license: ApiTradeLicenseInformation,
    licenseId: Long,
    submitVerification: Boolean
  ) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(UpdateLicenseRequest)
    val result = profileEditRepository.updateLicense(spId, licenseId, submitVerification, AddOrUpdateTradeLicenseInfoRequest(license))
    handleResult(
        result,
        {
          // As in addLicense, a success with a null value leaves the screen open and the profile
          // unchanged.
          it.value?.let {
            dispatch(UpdateLicenseSuccess)
            dispatch(profileFromAddress)
            dispatch(GoBack())
          }
        },
        {
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(UpdateLicenseError)
        })
  }

  fun deleteLicense(licenseId: Long?) = coroutineAuthedAsyncAction {
    // With no sp in the session, even a null licenseId does not navigate back.
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    // A null licenseId sends no request and just navigates back.
    if (licenseId == null) {
      dispatch(GoBack())
    } else {
      dispatch(UpdateLicenseRequest)
      val result = profileEditRepository.deleteLicense(spId, licenseId)
      // Unlike add and update, success here does not check the response value before refetching
      // and going back.
      handleResult(result,
          {
            dispatch(UpdateLicenseSuccess)
            dispatch(profileFromAddress)
            dispatch(GoBack())
          },
          {
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
            dispatch(UpdateLicenseError)
          })
    }
  }

  fun onSavedGeneralInfoTapped(
    acceptedPayments: List<String>,
    ecoFriendlyAccreds: List<String>,
    memberOfferings: List<String>,
    seniorDiscount: String
  ) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(SpPropertiesUpdateRequest)
    // The values come from the caller's arguments, whereas onSavedServicesOfferedTapped reads its
    // values from screen state.
    val result = profileEditRepository.setGeneralInformation(
        spId, acceptedPayments, ecoFriendlyAccreds, memberOfferings,
        seniorDiscount)
    handleResult(result,
        {
          it.value?.let {
            dispatch(SpPropertiesUpdateSuccess)
            dispatch(profileFromAddress)
            dispatch(GoBack())
          }
        },
        {
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(SpPropertiesUpdateError)
        })
  }

  fun onStateSelected(stateId: Long) = coroutineAuthedAsyncAction {
    dispatch(GetCertifyingOrganizationsRequest)
    // The certifying organizations fetched for the chosen state go out in
    // GetCertifyingOrganizationsSuccess; saveLicense later looks up isoId by name in
    // certifyingOrgs.
    val result = profileEditRepository.getOrganizationsByState(stateId)
    handleResult(result,
        { it.value?.let { response -> dispatch(GetCertifyingOrganizationsSuccess(response.certifyingOrgs)) } },
        {
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(GetCertifyingOrganizationsError)
        })
  }

  /**
   * transformFields is only passed through to GetOrganizationFieldsSuccess. It defaults to false.
   */
  fun onOrganizationSelected(orgId: String, transformFields: Boolean = false) = coroutineAuthedAsyncAction {
    dispatch(GetOrganizationFieldsRequest)
    // The fetched fields go out through GetOrganizationFieldsSuccess along with transformFields; a
    // null success value dispatches nothing.
    val result = profileEditRepository.getFieldsByOrganization(orgId)
    handleResult(result,
        { it.value?.let { orgFields -> dispatch(GetOrganizationFieldsSuccess(orgFields, transformFields)) } },
        {
          dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
          dispatch(GetOrganizationFieldsError)
        })
  }

  fun onLicenseBondedInsuredToggled(bonded: Boolean, insured: Boolean) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(SpPropertiesUpdateRequest)
    // Success dispatches SpPropertiesUpdateSuccess without checking the value, and it neither
    // refetches the profile nor navigates back, so the user stays on the licensing screen.
    val result = profileEditRepository.setLicensingBondedInsured(spId, bonded, insured)
    handleResult(result,
        { dispatch(SpPropertiesUpdateSuccess) },
        // No snackbar here, only the error action.
        { dispatch(SpPropertiesUpdateError) })
  }
}
