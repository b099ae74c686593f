package com.pelvatia.sp.feature.profileediting.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.LicensingAdditionalField
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.LicensingAuthorityInfo
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.TradeLicenseInformation as ApiTradeLicenseInformation
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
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
    // The states lookup is dispatched before the add-license screen action, so state choices start
    // loading as the screen opens.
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

  fun getProfileFromAddress() = coroutineAuthedAsyncAction {
    // With no provider in the session, this returns without dispatching anything or calling the
    // repository.
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    // A missing primary address sends an empty postal code instead of skipping the request.
    val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""
    dispatch(GetProfileRequest)
    val result = profileEditRepository.getProfileFromAddress(spId, postalCode)
    handleResult(result,
        { dispatch(ProfileFromAddressSuccess(it)) },
        { dispatch(ProfileFromAddressFailure(it)) })
  }

  fun toProfileDetailScreen() = coroutineAuthedAsyncAction {
    dispatch(ToProfileDetailsScreen)
    // Opening the details screen always triggers a fresh profile fetch.
    dispatch(getProfileFromAddress())
  }

  fun onSavedServicesOfferedTapped() = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    val servicesOffered = currentState.profileDetailsScreenState.servicesOfferedState.servicesOfferedInput.text
    val servicesNotOffered = currentState.profileDetailsScreenState.servicesOfferedState.servicesNotOfferedInput.text
    dispatch(SpPropertiesUpdateRequest)
    val result = profileEditRepository.setServicesOffered(spId, servicesOffered, servicesNotOffered)
    handleResult(result,
        {
          dispatch(ServicesOfferedSaved(it))
          // The profile is fetched again after a successful save so the screen reflects the stored
          // data.
          dispatch(getProfileFromAddress())
        },
        { dispatch(ServicesOfferedSaveFailed(it)) })
  }

  fun getStates() = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(GetStatesRequest)
    val result = profileEditRepository.getStates()
    handleResult(result,
        { dispatch(StatesLoaded(it)) },
        { dispatch(StatesLoadFailed(it, resources)) })
  }

  fun saveLicense() = coroutineAuthedAsyncAction {
    with(currentState.profileDetailsScreenState.addLicenseState) {
      val signature = licenseSignature
      // Without a signature, nothing is validated or sent, and no action is dispatched.
      if (signature != null) {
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

        // Organization-specific inputs join the validation map under their field name. A field
        // whose name matches a fixed key such as "state" replaces that entry, so only the
        // organization input is validated for it. Fields with no inputState are not validated.
        orgFields.fields.forEach { elem ->
          elem.inputState?.let { state -> inputElements[elem.name] = state }
        }

        // May be null when no certifying organization matches the entered name
        val isoId = certifyingOrgs.find { it.name == certifyingOrganization.text }?.id

        val addOrInitFields = orgFields.fields.map { field ->
          val value = field.inputState?.text ?: ""

          // For fields with options, the option's value is sent rather than the name shown to the
          // user. If nothing matches the selected name, an empty string is sent.
          val fieldValue = if (field.options.isNotEmpty()) {
            val selectedOption = field.inputState?.text
            field.options.firstOrNull { it.name == selectedOption }?.value ?: ""
          } else value

          return@map LicensingAdditionalField(field.name, fieldValue)
        }

        // When verified, the authority name comes from the certifying organization input;
        // otherwise it comes from the free-text license authority input.
        val verified = isVerified
        val validated = isValidInput(*inputElements.values.toTypedArray())
        // Invalid input ends the save here, with nothing dispatched.
        if (validated) {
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
          // A null tradeLicenseInformationId means the license has not been stored yet, so it is
          // added; otherwise the existing record with that id is updated.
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
    // Add, update and delete all dispatch the same UpdateLicenseRequest as their in-progress
    // action.
    dispatch(UpdateLicenseRequest)
    val result = profileEditRepository.addLicense(spId, submitVerification, AddOrUpdateTradeLicenseInfoRequest(license))
    handleResult(
        result,
        {
          dispatch(AddLicenseSuccess(it))
          dispatch(getProfileFromAddress())
        },
        { dispatch(AddLicenseFailure(it, resources)) })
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
          dispatch(UpdateLicenseSuccess(it))
          dispatch(getProfileFromAddress())
        },
        { dispatch(UpdateLicenseFailure(it, resources)) })
  }

  fun deleteLicense(licenseId: Long?) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    // A null licenseId sends no request and dispatches nothing.
    licenseId?.let {
      dispatch(UpdateLicenseRequest)
      val result = profileEditRepository.deleteLicense(spId, it)
      handleResult(result,
          { response ->
            dispatch(DeleteLicenseSuccess(response))
            dispatch(getProfileFromAddress())
          },
          { error -> dispatch(DeleteLicenseFailure(error)) })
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
    val result = profileEditRepository.setGeneralInformation(
        spId, acceptedPayments, ecoFriendlyAccreds, memberOfferings,
        seniorDiscount)
    handleResult(result,
        {
          dispatch(GeneralInfoSaved(it))
          dispatch(getProfileFromAddress())
        },
        { dispatch(GeneralInfoSaveFailed(it, resources)) })
  }

  fun onStateSelected(stateId: Long) = coroutineAuthedAsyncAction {
    // Unlike most actions here, this does not require a provider in the session.
    dispatch(GetCertifyingOrganizationsRequest)
    val result = profileEditRepository.getOrganizationsByState(stateId)
    handleResult(result,
        { dispatch(OrganizationsLoaded(it)) },
        { dispatch(OrganizationsLoadFailed(it, resources)) })
  }

  /**
   * transformFields is only passed through to OrganizationFieldsLoaded. It defaults to false.
   */
  fun onOrganizationSelected(orgId: String, transformFields: Boolean = false) = coroutineAuthedAsyncAction {
    dispatch(GetOrganizationFieldsRequest)
    val result = profileEditRepository.getFieldsByOrganization(orgId)
    handleResult(result,
        { dispatch(OrganizationFieldsLoaded(it, transformFields)) },
        { dispatch(OrganizationFieldsLoadFailed(it, resources)) })
  }

  fun onLicenseBondedInsuredToggled(bonded: Boolean, insured: Boolean) = coroutineAuthedAsyncAction {
    val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
    val spId = sp.id
    dispatch(SpPropertiesUpdateRequest)
    val result = profileEditRepository.setLicensingBondedInsured(spId, bonded, insured)
    handleResult(result,
        { dispatch(BondedInsuredSaved(it)) },
        { dispatch(BondedInsuredSaveFailed(it)) })
  }
}
