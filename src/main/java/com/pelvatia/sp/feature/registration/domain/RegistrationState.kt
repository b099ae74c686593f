/*
 * Holds one immutable snapshot of the whole service-provider sign-up form, and a change is made by
 * copying it with new values. Each text field exists twice, once bound to the v2 screen and once
 * to the V1 screen of the same step. Both copies use the same view id, so only the screen object
 * tells them apart. Beside the fields sit the loaded categories, the chosen category id, a loading
 * flag, the business-match results and password-rule flags. The rule flags all start false, so no
 * rule counts as met before a check sets it. The four lists in the body pair each field of a step
 * with a string key.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessScreenV1
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreen
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountScreenV1
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreen

/**
 * Represents the state for the registration process.
 */
data class RegistrationState(
    val firstNameInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_first_name),
    val lastNameInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_last_name),
    val phoneNumberInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_phone_number),
    val businessNameInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_business_name),
    val businessZipCodeInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_zip),
    val selectedCategoryInput: EditTextState = EditTextState(AddBusinessScreen, R.id.business_signup_category),
    val firstNameInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_first_name),
    val lastNameInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_last_name),
    val phoneNumberInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_phone_number),
    val businessNameInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_business_name),
    val businessZipCodeInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_zip),
    val selectedCategoryInputV1: EditTextState = EditTextState(AddBusinessScreenV1, R.id.business_signup_category),
    val categories: List<ServiceProviderCategory> = listOf(),
    val selectedCategoryId: Int? = null,
    val isLoading: Boolean = false,
    val streetAddressInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_address),
    val cityInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_city),
    val stateInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_state),
    val accountZipCodeInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_zip),
    val emailInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_email),
    val passwordInput: EditTextState = EditTextState(CreateAccountScreen, R.id.account_signup_password),
    val streetAddressInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_address),
    val cityInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_city),
    val stateInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_state),
    val accountZipCodeInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_zip),
    val emailInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_email),
    val passwordInputV1: EditTextState = EditTextState(CreateAccountScreenV1, R.id.account_signup_password),
    val receiveSpecialOffers: Boolean = true,
    val matchingBusinesses: List<RegistrationRepository.MatchSearchResult>? = null,
    val selectedBusiness: RegistrationRepository.MatchSearchResult? = null,
    val showSignOutOnError: Boolean = false,
    val hasValidPassword: Boolean = false,
    val passwordHasOneLetter: Boolean = false,
    val passwordHasSpecialChar: Boolean = false,
    val passwordHasOneNumber: Boolean = false,
    val passwordTenCharMinimum: Boolean = false,
    val passwordDoesNotHaveTripleRepeatedChars: Boolean = false
) {
    // Declared in the body rather than the constructor, so these lists stay out of equals,
    // hashCode, toString and copy. Each copy() rebuilds them from the new field values, so they
    // never hold a stale EditTextState.
    val createAccountInputs = listOf(
        Pair("streetAddress", streetAddressInput),
        Pair("city", cityInput),
        Pair("state", stateInput),
        Pair("zip", accountZipCodeInput),
        Pair("email", emailInput),
        Pair("password", passwordInput)
    )
    // Uses the same six keys in the same order as createAccountInputs, but reads the V1 fields. A
    // key or index therefore finds the matching field in either version. Adding or renaming a
    // field in one version without the other breaks that alignment.
    val createAccountInputsV1 = listOf(
        Pair("streetAddress", streetAddressInputV1),
        Pair("city", cityInputV1),
        Pair("state", stateInputV1),
        Pair("zip", accountZipCodeInputV1),
        Pair("email", emailInputV1),
        Pair("password", passwordInputV1)
    )
    // Each key is unique within this list, but "zip" also appears in the create-account lists.
    // Merging lists from both steps into one map by key would keep only one zip entry. The
    // "primaryServiceCategory" entry carries the text field selectedCategoryInput; the numeric
    // selectedCategoryId is held apart and is not in any list.
    val addBusinessInputs = listOf(
        Pair("firstName", firstNameInput),
        Pair("lastName", lastNameInput),
        Pair("phoneNumber", phoneNumberInput),
        Pair("businessName", businessNameInput),
        Pair("zip", businessZipCodeInput),
        Pair("primaryServiceCategory", selectedCategoryInput)
    )
    // Mirrors addBusinessInputs entry for entry, drawing on the V1 fields. Each of the four lists
    // holds six pairs, and position i means the same field in both versions of a step.
    val addBusinessInputsV1 = listOf(
        Pair("firstName", firstNameInputV1),
        Pair("lastName", lastNameInputV1),
        Pair("phoneNumber", phoneNumberInputV1),
        Pair("businessName", businessNameInputV1),
        Pair("zip", businessZipCodeInputV1),
        Pair("primaryServiceCategory", selectedCategoryInputV1)
    )
}
