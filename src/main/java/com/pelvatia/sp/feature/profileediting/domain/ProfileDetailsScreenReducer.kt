/*
 * Pure reducer functions that compute the next profile-details screen state from the current state
 * and an untyped action object. The top-level reducer handles profile loading itself; for any
 * other action it passes the same action to five child reducers (general info, services offered,
 * add license, remove license, licensing), and each returns its own sub-state. Child reducers
 * handle the actions they know and, for anything else, return a copy, often after passing the
 * action on to shared edit-text or recycler-view reducers. Text inputs are trimmed before each
 * action is applied and are validated by Validator objects built here, several of which depend on
 * whether the license counts as verified.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.Validator
import com.pelvatia.mobile.core.ui.edittext.maximumTextAllowed
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.recyclerview.reduceRecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.profileediting.data.toServiceProviderCategory
import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus
import com.pelvatia.sp.ui.addcategories.v2.SaveRaRCategories
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Character cap for both services inputs; the senior discount input in general info uses its own
 * literal limit of 1000 instead.
 */
private const val MAX_CHAR_LIMIT = 10000


/**
 * ToProfileDetailsScreen resets the whole tree to defaults, discarding every child state.
 * GetProfile is not forwarded to the other child reducers; only the licensing reducer runs, so the
 * license list is refreshed from the fetched provider. In the else branch all five child reducers
 * receive the original state, not one another's results, so no child sees what another child
 * changed for the same action.
 */
fun reduceProfileDetailsScreenState(state: ProfileDetailsScreenState, action: Any): ProfileDetailsScreenState =

    when (action) {
        is ToProfileDetailsScreen -> ProfileDetailsScreenState()
        is GetProfileRequest -> state.copy(profileLoading = true, profileError = false)
        is GetProfileError -> state.copy(profileLoading = false, profileError = true)
        is GetProfile -> state.copy(
            profileLoading = false,
            profileError = false,
            serviceProvider = action.serviceProvider,
            licensingState = reduceLicenseScreenState(state, action)
        )

        // Forwarding action to child state reducers
        else -> state.copy(
            generalInfoState = reduceGeneralInfoScreenState(state, action),
            servicesOfferedState = reduceServicesOfferedScreenState(state, action),
            addLicenseState = reduceAddLicenseScreenState(state, action),
            removeLicenseState = reduceRemoveLicenseScreenState(state, action),
            licensingState = reduceLicenseScreenState(state, action)
        )
    }

/**
 * Seeds and validates the services-offered and services-not-offered text inputs and tracks the
 * save request flags. Example: a provider whose servicesOffered is null and which has no matching
 * property seeds both inputs with "" through forceUpdate.
 */
fun reduceServicesOfferedScreenState(profileState: ProfileDetailsScreenState, action: Any): ServicesOfferedState {
    var servicesOfferedState = profileState.servicesOfferedState
    when (action) {
        is ToServicesOfferedScreen -> {
            val serviceProvider = profileState.serviceProvider
            // With no loaded service provider this branch does nothing and the previous inputs
            // stay as they were.
            serviceProvider?.let {
                val servicesOffered = serviceProvider.servicesOffered ?: ""
                // Takes the first StringProperty named "servicesNotOffered"; a missing property or
                // a null value falls back to "".
                val servicesNotOffered =
                    serviceProvider.properties.filterIsInstance<StringProperty>().find { it.name == "servicesNotOffered" }?.value
                        ?: ""
                servicesOfferedState = servicesOfferedState.copy(
                    servicesOfferedInput = reduceUpdateEditText(
                        servicesOfferedState.servicesOfferedInput,
                        servicesOffered,
                        forceUpdate = true
                    ),
                    servicesNotOfferedInput = reduceUpdateEditText(
                        servicesOfferedState.servicesNotOfferedInput,
                        servicesNotOffered,
                        forceUpdate = true
                    )
                )
            }
        }
        is SpPropertiesUpdateRequest -> {
            // The three update actions change only the loading and error flags, so the typed text
            // survives a failed save and can be resubmitted.
            servicesOfferedState = servicesOfferedState.copy(spPropertiesLoading = true, spPropertiesError = false)
        }
        is SpPropertiesUpdateError -> {
            servicesOfferedState = servicesOfferedState.copy(spPropertiesLoading = false, spPropertiesError = true)
        }
        is SpPropertiesUpdateSuccess -> {
            servicesOfferedState = servicesOfferedState.copy(spPropertiesLoading = false, spPropertiesError = false)
        }
        else -> {
            // Every other action reaches both edit-text reducers, and trailing whitespace is
            // trimmed first on each pass, even for actions unrelated to these inputs. Only
            // servicesOfferedInput carries the required validator; servicesNotOfferedInput may
            // stay empty and is only length-checked.
            servicesOfferedState = servicesOfferedState.copy(
                servicesOfferedInput = reduceEditTextState(
                    servicesOfferedState.servicesOfferedInput.copy(text = servicesOfferedState.servicesOfferedInput.text.trimEnd()),
                    action,
                    required(R.string.error_invalid_services_offered),
                    maximumTextAllowed(MAX_CHAR_LIMIT, R.string.error_invalid_char_limit)
                ),
                servicesNotOfferedInput = reduceEditTextState(
                    servicesOfferedState.servicesNotOfferedInput.copy(text = servicesOfferedState.servicesNotOfferedInput.text.trimEnd()),
                    action,
                    maximumTextAllowed(MAX_CHAR_LIMIT, R.string.error_invalid_char_limit)
                )
            )
        }
    }
    return servicesOfferedState
}

/**
 * Tracks the bonded and insured toggles, the list of trade licenses and the list's recycler-view
 * state.
 */
fun reduceLicenseScreenState(profileState: ProfileDetailsScreenState, action: Any): LicensingState {
    var licensingState = profileState.licensingState
    when (action) {
        is ToLicensingScreen -> {
            val tradeLicenseInformation = action.licensingInformation.tradeLicenseInformation
            // Builds a fresh LicensingState, so any field not passed here, including
            // recyclerViewState, goes back to its default.
            licensingState = LicensingState(
                bonded = action.bonded,
                insured = action.insured,
                licenses = tradeLicenseInformation,
            )
        }
        is ToggleBonded -> {
            licensingState = licensingState.copy(bonded = action.toggleOn)
        }
        is ToggleInsured -> {
            licensingState = licensingState.copy(insured = action.toggleOn)
        }
        is GetProfile -> {
            // The new license list comes from the fetched provider, and the same GetProfile action
            // is also handed to the recycler reducer so the list view can react to it.
            val tradeLicenseInformation = action.serviceProvider.licenseInformation.tradeLicenseInformation
            licensingState = licensingState.copy(
                licenses = tradeLicenseInformation,
                recyclerViewState = reduceRecyclerViewState(licensingState.recyclerViewState, action)
            )
        }
        else -> {
            // Every other action is offered only to the recycler reducer; the bonded, insured and
            // license values are kept.
            licensingState = licensingState.copy(
                recyclerViewState = reduceRecyclerViewState(licensingState.recyclerViewState, action)
            )
        }
    }
    return licensingState
}

/**
 * Holds which license the removal dialog is for.
 */
fun reduceRemoveLicenseScreenState(profileState: ProfileDetailsScreenState, action: Any): RemoveLicenseState {
    var removeLicenseState = profileState.removeLicenseState
    when (action) {
        is ToRemoveLicenseDialog -> {
            // A new state carries only licenseId; every other field returns to its default each
            // time the dialog opens.
            removeLicenseState = RemoveLicenseState(licenseId = action.licenseId)
        }
        else -> {
            removeLicenseState = removeLicenseState.copy()
        }
    }
    return removeLicenseState
}

/**
 * Drives the add/edit license form. States, certifying organizations, organization fields and the
 * update call all share one isLoading/hasError pair, so whichever request finishes last decides
 * what the flags show.
 */
fun reduceAddLicenseScreenState(profileState: ProfileDetailsScreenState, action: Any): AddLicenseState {
    var addLicenseState = profileState.addLicenseState
    when (action) {
        is ToAddLicenseScreen -> {
            addLicenseState = reduceToAddLicenseScreen(addLicenseState, action)
        }
        is VerifyLicenseChecked -> {
            addLicenseState = addLicenseState.copy(isVerified = action.isChecked)
        }
        is LicenseSignatureSelected -> {
            addLicenseState = addLicenseState.copy(licenseSignature = action.signature)
        }
        is SaveRaRCategories -> {
            addLicenseState = addLicenseState.copy(categories = action.categories)
        }
        is GetStatesRequest -> {
            addLicenseState = addLicenseState.copy(isLoading = true, hasError = false)
        }
        is GetStatesSuccess -> {
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = false, states = action.states)
        }
        is GetStatesError -> {
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = true)
        }
        is GetCertifyingOrganizationsRequest -> {
            // Choosing to reload organizations clears the organization list, the organization
            // fields and the certifying organization text. The emptied text is then passed through
            // reduceEditTextState with the validator that requires a value only when the license
            // is verified.
            addLicenseState = addLicenseState.copy(
                isLoading = true,
                hasError = false,
                certifyingOrgs = emptyList(),
                orgFields = OrgFields(),
                certifyingOrganization = reduceEditTextState(
                    state = addLicenseState.certifyingOrganization.copy(text = ""),
                    action = action,
                    validateVerifiedField(
                        addLicenseState.isVerified,
                        R.string.add_license_certifying_organization_required
                    )
                )
            )
        }
        is GetCertifyingOrganizationsSuccess -> {
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = false, certifyingOrgs = action.certifyingOrgs)
        }
        is GetCertifyingOrganizationsError -> {
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = true)
        }
        is GetOrganizationFieldsRequest -> {
            addLicenseState = addLicenseState.copy(isLoading = true, hasError = false, orgFields = OrgFields())
        }
        is GetOrganizationFieldsSuccess -> {
            // With transformFields set, the existing fields keep their order and only their values
            // are mapped through the new option lists. Otherwise the new fields replace them,
            // minus "LicenseNumber" and "State", which stay out of orgFields; licenseNumberInput
            // and stateInput hold the number and state.
            val orgFields = if(action.transformFields) transformFieldValues(addLicenseState.orgFields, action.orgFields) else
                action.orgFields.copy(
                    fields = action.orgFields.fields
                        .filter { field -> field.name != "LicenseNumber" && field.name != "State"}
                )
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = false, orgFields = orgFields)
        }
        is GetOrganizationFieldsError -> {
            addLicenseState = addLicenseState.copy(isLoading = false, hasError = true)
        }
        is FieldLoaded -> {
            // Updates only the field whose name matches the loaded one; see reduceFieldLoaded.
            addLicenseState = addLicenseState.copy( orgFields = reduceFieldLoaded(state = addLicenseState, action = action))
        }
        is FieldsLoaded -> {
            // Marks the whole field set as loaded without touching any field.
            addLicenseState = addLicenseState.copy(orgFields = addLicenseState.orgFields.copy(loaded = true))
        }
        is UpdateLicenseRequest -> addLicenseState = addLicenseState.copy(isLoading = true, hasError = false)
        is UpdateLicenseSuccess -> addLicenseState = addLicenseState.copy(isLoading = false, hasError = false)
        is UpdateLicenseError -> addLicenseState = addLicenseState.copy(isLoading = false, hasError = true)
        else -> {
            // Any remaining action goes to every form input, and isVerified is read from the state
            // before this action.
            addLicenseState = reduceAddLicenseState(state = addLicenseState, action = action, isVerified = addLicenseState.isVerified)
        }
    }
    return addLicenseState
}

/**
 * Builds a new form from the license being edited, or an empty form when license is null. Input
 * configuration is copied from the previous state and only the text is replaced.
 * showValidationError is cleared only on company, number, state and certifying organization.
 * requiresVerification is always the negation of isVerified: status VERIFIED gives isVerified true
 * and requiresVerification false, and a null license gives false and true. Loading flags, states
 * and certifyingOrgs return to defaults.
 */
fun reduceToAddLicenseScreen(state: AddLicenseState, action: ToAddLicenseScreen) = AddLicenseState(
    license = action.license,
    requiresVerification = !reduceVerificationStatus(action.license?.verificationStatus),
    isVerified = reduceVerificationStatus(action.license?.verificationStatus),
    verificationStatus = action.license?.verificationStatus,
    categories = action.license?.categoryIds?.map { toServiceProviderCategory(it) } ?: emptyList(),
    licenseSignature = action.license?.licenseSignature,
    tradeLicenseInformationId = action.license?.tradeLicenseInformationId,
    licenseNameInput = state.licenseNameInput.copy(text = action.license?.licenseName ?: ""),
    firstNameInput = state.firstNameInput.copy(text = action.license?.firstName ?: ""),
    lastNameInput = state.lastNameInput.copy(text = action.license?.lastName ?: ""),
    companyNameInput = state.companyNameInput.copy(text = action.license?.companyName ?: "", showValidationError = false),
    licenseNumberInput = state.licenseNumberInput.copy(text = action.license?.number ?: "", showValidationError = false),
    stateInput = state.stateInput.copy(text = action.license?.locale ?: "", showValidationError = false),
    licenseAuthorityInput = state.licenseAuthorityInput.copy(text = action.license?.authority ?: ""),
    licenseExpiration = state.licenseExpiration.copy(text = action.license?.expiration ?: ""),
    certifyingOrganization = state.certifyingOrganization.copy(text = action.license?.authority ?: "", showValidationError = false),
    orgFields = action.license?.orgFields ?: OrgFields()
)

/**
 * Trims both ends of every input before applying the action. The company-name validator reads
 * first and last name from the state as it was before this action, so a name typed in the same
 * action is not yet considered.
 */
fun reduceAddLicenseState(state: AddLicenseState, action: Any, isVerified: Boolean) = state.copy(
    licenseNameInput = reduceEditTextState(state.licenseNameInput.copy(text = state.licenseNameInput.text.trim()), action),
    firstNameInput = reduceEditTextState(state.firstNameInput.copy(text = state.firstNameInput.text.trim()), action),
    lastNameInput = reduceEditTextState(state.lastNameInput.copy(text = state.lastNameInput.text.trim()), action),
    companyNameInput = reduceEditTextState(
        state = state.companyNameInput.copy(text = state.companyNameInput.text.trim()),
        action = action,
        validateVerifiedNameFields(state, R.string.add_license_company_name_required)
    ),
    licenseNumberInput = reduceEditTextState(
        state = state.licenseNumberInput.copy(text = state.licenseNumberInput.text.trim()),
        action = action,
        validateVerifiedField(isVerified, R.string.add_license_number_required)
    ),
    stateInput = reduceEditTextState(
        state.stateInput.copy(text = state.stateInput.text.trim()), action,
        validateVerifiedField(isVerified, R.string.add_license_state_required)
    ),
    licenseAuthorityInput = reduceEditTextState(state.licenseAuthorityInput.copy(text = state.licenseAuthorityInput.text.trim()), action),
    licenseExpiration = reduceEditTextState(
        state.licenseExpiration.copy(text = state.licenseExpiration.text.trim()), action,
        expDateFormatIsValid("MM/dd/yyyy", R.string.error_invalid_date_format_mm_dd_yyyy)
    ),
    certifyingOrganization = reduceEditTextState(
        state.certifyingOrganization.copy(text = state.certifyingOrganization.text.trim()), action,
        validateVerifiedField(isVerified, R.string.add_license_certifying_organization_required)
    ),
    orgFields = reduceOrganizationFields(state, action)
)

/**
 * Only ValidateInput and UpdateInputText reach the organization fields; any other action returns
 * an unchanged copy. A field without an inputState keeps null and is never validated.
 */
fun reduceOrganizationFields(state: AddLicenseState, action: Any): OrgFields {
    return if (action is ValidateInput || action is UpdateInputText) {
        state.orgFields.copy(
            fields = state.orgFields.fields.map { field ->
                field.copy(
                    inputState = if (field.inputState != null) reduceEditTextState(
                        field.inputState.copy(text = field.inputState.text.trim()), action,
                        validateVerifiedField(state.isVerified, R.string.add_license_certifying_organization_field_required)
                    ) else null)
            }
        )
    } else {
        state.orgFields.copy()
    }
}

/**
 * Passes when the license is not verified or the text is not blank, since && binds tighter than
 * ||. Example: verified with "  " fails, and not verified with "" passes. The flag is captured
 * when the validator is built, not when it runs.
 */
fun validateVerifiedField(isVerified: Boolean, errorMsgRes: Int) = Validator(
    func = { text -> isVerified && text.isNotBlank() || !isVerified },
    errorMsgRes = errorMsgRes
)


/**
 * Passes when not verified, when the company text is non-empty after trimming, or when both first
 * and last name are non-empty. Example: verified with an empty company, first "A" and last "B"
 * passes; with last "" it fails. The names come from the state captured when the validator is
 * built.
 */
fun validateVerifiedNameFields(state: AddLicenseState, errorMsgRes: Int) = Validator(
    func = { text -> !state.isVerified
            || text.trim().isNotEmpty() || (state.firstNameInput.text.trim().isNotEmpty()
            && state.lastNameInput.text.trim().isNotEmpty()) },
    errorMsgRes = errorMsgRes
)

/**
 * Keeps the existing field list and changes only values; fields that appear only in newFields are
 * not added. For each field, the new field with the same name is looked up, and if it has options,
 * the option whose value equals the current value supplies its name. Example: current value "1"
 * with an option of value "1" and name "One" becomes "One". An unmatched field, missing options or
 * no matching option keeps the old value.
 */
fun transformFieldValues(existingFields: OrgFields, newFields: OrgFields): OrgFields {
    return existingFields.copy(
        fields = existingFields.fields.map { field ->
            val mappedValue = newFields.fields.find { it.name == field.name }?.options?.let { options ->
                options.find { it.value == field.value }?.name ?: field.value
            } ?: field.value

            // The input text is overwritten with the mapped value only when the field has an
            // inputState; otherwise it stays null.
            field.copy(
                value = mappedValue,
                inputState =  field.inputState?.copy(text = mappedValue)
            )
        }
    )
}

/**
 * True only for VERIFIED and AWAITING_VERIFICATION; null and every other status give false.
 * reduceToAddLicenseScreen uses this to set isVerified and its negation.
 */
fun reduceVerificationStatus(verificationStatus: VerificationStatus?): Boolean {
    return verificationStatus != null
            && (verificationStatus == VerificationStatus.VERIFIED
            || verificationStatus == VerificationStatus.AWAITING_VERIFICATION)
}

/**
 * Every field whose name matches gets the action's input and an inputState rebuilt from the
 * action's inputState with focus forced on, validated as required when the license is verified. If
 * no name matches, the fields come back unchanged.
 */
fun reduceFieldLoaded(state: AddLicenseState, action: FieldLoaded): OrgFields {
    return state.orgFields.copy(
        fields = state.orgFields.fields.map { field ->
            if (field.name == action.field.name) {
                field.copy(
                    input = action.input,
                    inputState = reduceEditTextState(
                        action.inputState.copy(hasFocus = true), action,
                        validateVerifiedField(state.isVerified, R.string.add_license_certifying_organization_field_required)
                    )
                )
            } else {
                field.copy()
            }
        }
    )
}


/**
 * Holds the payment, eco-friendly accreditation and member-offering switches plus the senior
 * discount text.
 */
fun reduceGeneralInfoScreenState(profileState: ProfileDetailsScreenState, action: Any): GeneralInfoState {
    var generalInfoState = profileState.generalInfoState
    when (action) {
        is ToGeneralInfoScreen -> {
            // Replaces all three option groups with the ones carried by the action and forces the
            // senior discount text, using "" when it is null.
            generalInfoState = generalInfoState.copy(
                paymentTypes = action.paymentTypes,
                ecoFriendlyAccreds = action.ecoFriendlyAccreds,
                memberOfferings = action.memberOfferings,
                seniorDiscountInput = reduceUpdateEditText(generalInfoState.seniorDiscountInput, action.seniorDiscount ?: "", forceUpdate = true)
            )
        }
        is ToggleGeneralInfoOption -> {
            // Options are matched by exact, case-sensitive strings that mix display labels and
            // keys. An unknown option changes nothing, and when the target group is null the safe
            // call keeps it null, so the toggle is ignored.
            when (action.option) {
                "Visa" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentVisa = action.toggleOn))
                "MasterCard" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentMastercard = action.toggleOn))
                "American Express" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentAmex = action.toggleOn))
                "Discover" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentDiscover = action.toggleOn))
                "Check" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentCheck = action.toggleOn))
                "PayPal" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentPaypal = action.toggleOn))
                "Financing Available" -> generalInfoState =
                    generalInfoState.copy(paymentTypes = generalInfoState.paymentTypes?.copy(paymentFinancing = action.toggleOn))
                "energyStarPartner" -> generalInfoState =
                    generalInfoState.copy(
                        ecoFriendlyAccreds = generalInfoState.ecoFriendlyAccreds?.copy(accredEnergyPartner = action.toggleOn)
                    )
                "greenProductWorkPracticeProfessional" -> generalInfoState =
                    generalInfoState.copy(
                        ecoFriendlyAccreds = generalInfoState.ecoFriendlyAccreds?.copy(
                            accredGreenWorkPractices = action.toggleOn
                        )
                    )
                "LEEDAccredited" -> generalInfoState =
                    generalInfoState.copy(
                        ecoFriendlyAccreds = generalInfoState.ecoFriendlyAccreds?.copy(accredLeedPro = action.toggleOn)
                    )
                "EPALeadSafeCertified" -> generalInfoState =
                    generalInfoState.copy(
                        ecoFriendlyAccreds = generalInfoState.ecoFriendlyAccreds?.copy(
                            accredEpaCertified = action.toggleOn
                        )
                    )
                "warranties" -> generalInfoState =
                    generalInfoState.copy(memberOfferings = generalInfoState.memberOfferings?.copy(offeringWarranties = action.toggleOn))
                "emergencyService" -> generalInfoState =
                    generalInfoState.copy(memberOfferings = generalInfoState.memberOfferings?.copy(offeringEmergency = action.toggleOn))
                "freeEstimates" -> generalInfoState =
                    generalInfoState.copy(memberOfferings = generalInfoState.memberOfferings?.copy(offeringFreeEstimates = action.toggleOn))
            }
        }
        else -> {
            // Any other action goes to the senior discount input, with trailing whitespace trimmed
            // first and a 1000-character limit.
            generalInfoState = generalInfoState.copy(
                seniorDiscountInput = reduceEditTextState(
                    generalInfoState.seniorDiscountInput.copy(text = generalInfoState.seniorDiscountInput.text.trimEnd()),
                    action,
                    maximumTextAllowed(1000, R.string.error_invalid_char_limit)
                )
            )
        }
    }

    return generalInfoState
}

/**
 * Blank text passes, so the expiration date is optional; the caller has already trimmed it.
 */
fun expDateFormatIsValid(pattern: String, errorMsgRes: Int): Validator {
    return Validator(
        { text ->
            if (text.isNullOrBlank()) {
                true
            } else {
                try {
                    // A new formatter is built on every check because SimpleDateFormat holds
                    // mutable parse state and is not thread-safe.
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    // Strict parsing rejects dates that do not exist instead of rolling them over:
                    // "02/30/2024" fails rather than becoming March 1st.
                    sdf.isLenient = false
                    val position = ParsePosition(0)
                    // When parsing fails, the position index stays at 0, which the length check
                    // below then rejects.
                    sdf.parse(text, position)
                    // Valid only if the parse consumed the whole text. Example: "01/15/2024"
                    // consumes 10 of 10 characters and passes, while "01/15/2024x" consumes 10 of
                    // 11 and fails.
                    position.index == text.trimEnd().length
                } catch (e: ParseException) {
                    false
                }
            }
        },
        errorMsgRes
    )
}
