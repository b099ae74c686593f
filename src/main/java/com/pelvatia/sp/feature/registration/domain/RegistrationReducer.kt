/*
 * Turns registration actions into a new immutable RegistrationState for the add-business,
 * create-account, business-match and resume steps. reduceRegistrationState is the entry point. It
 * passes each action through the match, create-account, add-business and resume reducers in that
 * order, and each reducer takes the previous one's output. Form fields are EditTextState values,
 * updated through reduceEditTextState and reduceUpdateEditText with a Validator list for each
 * field. Most fields exist twice, as a plain copy and a V1 copy, and the unifiedProLogin feature
 * flag decides which copy the create-account step edits. The phone, region and password rule
 * checks those reducers use sit at the end.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.ui.ChangeCoreActivityStatus
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.Validator
import com.pelvatia.mobile.core.ui.edittext.maximumTextAllowed
import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.fiveDigitZipCode
import com.pelvatia.mobile.core.ui.edittext.password
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.featureflags.FeatureFlagsState

/**
 * Top-level reducer for the registration screens. featureFlagsState is read only to check whether
 * "unifiedProLogin" is in unifiedFlags. That result is handed to the create-account step as
 * proLoginFlagEnabled.
 */
fun reduceRegistrationState(
    state: RegistrationState,
    action: Any,
    featureFlagsState: FeatureFlagsState,
): RegistrationState {
    // An error-screen action only sets showSignOutOnError and skips every other reducer. Any other
    // action runs through all four reducers, even when only one of them reacts, so their order
    // matters. ToAddBusinessScreen makes the add-business step return a fresh RegistrationState,
    // which throws away whatever the match and create-account steps just wrote. The resume step
    // runs last, so its pause and stop handling sees the otherwise finished state.
    return when (action) {
        is ToRegistrationErrorScreen -> state.copy(showSignOutOnError = action.showSignOut)
        else ->
            reduceRegistrationMatchesState(state, action)
                .let { matchesState ->
                    reduceCreateAccountState(
                        matchesState,
                        action,
                        proLoginFlagEnabled = featureFlagsState.unifiedFlags.contains("unifiedProLogin"),
                    )
                }
                .let { createAccountState -> reduceAddBusinessState(createAccountState, action) }
                .let { addBusinessState -> reduceResumeRegistrationFlow(addBusinessState, action) }
    }
}

/**
 * Handles the business-details step: resetting it, the loading flag, category picks, and passing
 * every other action to the business fields of both the plain and V1 sets.
 */
fun reduceAddBusinessState(state: RegistrationState, action: Any): RegistrationState {
    // Any action not matched explicitly reaches every business field. Before reduceEditTextState
    // sees a field, its stored text loses trailing whitespace, so "Acme " is held as "Acme" after
    // any such action. First, last and business names are required and allow at most 254
    // characters. The phone must pass tenDigitPhoneNumberWithNoZeroOrOneInFront, the zip must pass
    // fiveDigitZipCode, and the category is only required.
    return when (action) {
        // Returns a default RegistrationState, not a copy, so every field is cleared. This
        // includes account inputs, matches, the selected business and the loading flag.
        ToAddBusinessScreen -> RegistrationState()
        is StartLoading -> state.copy(isLoading = true)
        is StopLoading -> state.copy(isLoading = false)
        is UpdateSelectedCategory ->
            state.copy(
                selectedCategoryInput = reduceBusinessSignUpCategory(state, action),
                selectedCategoryId = action.category.categoryId,
            )
        else ->
            state.copy(
                firstNameInput =
                    reduceEditTextState(
                        state =
                            state.firstNameInput.copy(text = state.firstNameInput.text.trimEnd()),
                        action = action,
                        required(R.string.business_signup_first_name_error),
                        maximumTextAllowed(254, R.string.business_signup_first_name_invalid_error),
                    ),
                lastNameInput =
                    reduceEditTextState(
                        state =
                            state.lastNameInput.copy(text = state.lastNameInput.text.trimEnd()),
                        action = action,
                        required(R.string.business_signup_last_name_error),
                        maximumTextAllowed(254, R.string.business_signup_last_name_invalid_error),
                    ),
                businessNameInput =
                    reduceEditTextState(
                        state =
                            state.businessNameInput.copy(
                                text = state.businessNameInput.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_name_error),
                        maximumTextAllowed(254, R.string.business_signup_business_name_invalid_error),
                    ),
                phoneNumberInput =
                    reduceEditTextState(
                        state =
                            state.phoneNumberInput.copy(text = state.phoneNumberInput.text.trimEnd()),
                        action = action,
                        required(R.string.business_signup_business_phone_number_error),
                        tenDigitPhoneNumberWithNoZeroOrOneInFront(
                            R.string.business_signup_business_phone_number_invalid_error_no_zero_or_one,
                        ),
                    ),
                businessZipCodeInput =
                    reduceEditTextState(
                        state =
                            state.businessZipCodeInput.copy(
                                text = state.businessZipCodeInput.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_zip_error),
                        fiveDigitZipCode(R.string.business_signup_business_zip_invalid_error),
                    ),
                selectedCategoryInput =
                    reduceEditTextState(
                        state =
                            state.selectedCategoryInput.copy(
                                text = state.selectedCategoryInput.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_category_error),
                    ),
                firstNameInputV1 =
                    reduceEditTextState(
                        state =
                            state.firstNameInputV1.copy(text = state.firstNameInputV1.text.trimEnd()),
                        action = action,
                        required(R.string.business_signup_first_name_error),
                        maximumTextAllowed(254, R.string.business_signup_first_name_invalid_error),
                    ),
                lastNameInputV1 =
                    reduceEditTextState(
                        state =
                            state.lastNameInputV1.copy(text = state.lastNameInputV1.text.trimEnd()),
                        action = action,
                        required(R.string.business_signup_last_name_error),
                        maximumTextAllowed(254, R.string.business_signup_last_name_invalid_error),
                    ),
                businessNameInputV1 =
                    reduceEditTextState(
                        state =
                            state.businessNameInputV1.copy(
                                text = state.businessNameInputV1.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_name_error),
                        maximumTextAllowed(254, R.string.business_signup_business_name_invalid_error),
                    ),
                phoneNumberInputV1 =
                    reduceEditTextState(
                        state =
                            state.phoneNumberInputV1.copy(
                                text = state.phoneNumberInputV1.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_phone_number_error),
                        tenDigitPhoneNumberWithNoZeroOrOneInFront(
                            R.string.business_signup_business_phone_number_invalid_error_no_zero_or_one,
                        ),
                    ),
                businessZipCodeInputV1 =
                    reduceEditTextState(
                        state =
                            state.businessZipCodeInputV1.copy(
                                text = state.businessZipCodeInputV1.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_zip_error),
                        fiveDigitZipCode(R.string.business_signup_business_zip_invalid_error),
                    ),
                // The V1 category field is rebuilt from the shared category input.
                selectedCategoryInputV1 =
                    reduceEditTextState(
                        state =
                            state.selectedCategoryInput.copy(
                                text = state.selectedCategoryInput.text.trimEnd(),
                            ),
                        action = action,
                        required(R.string.business_signup_business_category_error),
                    ),
            )
    }
}

/**
 * Builds the category field after a pick. The text becomes the category's displayText, the form
 * counts as submitted, and the only check is that the text is required. The caller stores the
 * category id separately, so the text and the id change together in one copy.
 */
fun reduceBusinessSignUpCategory(
    state: RegistrationState,
    action: UpdateSelectedCategory,
): EditTextState {
    return state.selectedCategoryInput.reduceUpdateEditText(
        input = action.category.displayText,
        inputFormSubmitted = true,
        required(R.string.business_signup_business_category_error),
    )
}

/**
 * Validator that passes when the upper-cased input is a key of regions. For example, "ca" is
 * looked up as "CA", so input in any letter case matches an upper-case key.
 */
fun isRegion(errorMsgRes: Int): Validator {
    return Validator(func = { regions.containsKey(it.uppercase()) }, errorMsgRes)
}

/**
 * Handles the account-details step. proLoginFlagEnabled chooses which set of fields is edited: the
 * plain fields with live password-rule flags, or the V1 fields with a single password validator.
 * Both branches handle the email-already-exists error and the special-offers choice the same way.
 */
fun reduceCreateAccountState(
    state: RegistrationState,
    action: Any,
    proLoginFlagEnabled: Boolean,
): RegistrationState {
    with(state) {
        // The with(state) block lets the bare copy and the field names below refer to the incoming
        // state.
        return if (proLoginFlagEnabled) {
            when (action) {
                // On entering the account screen, the business zip text is copied into the account
                // zip, with the form marked submitted. The user therefore starts with the zip they
                // gave for the business.
                ToCreateAccountScreen ->
                    copy(
                        accountZipCodeInput =
                        accountZipCodeInput.reduceUpdateEditText(
                            inputFormSubmitted = true,
                            input = businessZipCodeInput.text,
                        ),
                    )
                is UpdateEmailAlreadyExists ->
                    copy(
                        emailInput =
                        emailInput.copy(
                            showValidationError = true,
                            errorMsgRes = R.string.account_signup_email_already_exists,
                            isInputValid = false,
                        ),
                    )
                is UpdateSelectedSpecialOffers -> copy(receiveSpecialOffers = action.specialOffers)
                else -> {
                    // From here, each account field is trimmed at the end and reduced with its
                    // validators, in the same way as the business fields. The password gets only
                    // the required check in this branch, because its individual rules are computed
                    // as separate flags below.
                    val updatedPasswordInput =
                        reduceEditTextState(
                            state = passwordInput.copy(text = passwordInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_password_error),
                        )

                    val updatedStreetAddressInput =
                        reduceEditTextState(
                            state = streetAddressInput.copy(text = streetAddressInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_address_error),
                        )

                    val updatedCityInput =
                        reduceEditTextState(
                            state = cityInput.copy(text = cityInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_city_error),
                        )

                    val updatedStateInput =
                        reduceEditTextState(
                            state = stateInput.copy(text = stateInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_state_error),
                            isRegion(R.string.account_signup_state_choice_error),
                        )

                    // Zip validation reads accountZipCodeInput, not businessZipCodeInput, so an
                    // edit here leaves the business zip as it was.
                    val updatedZipInput =
                        reduceEditTextState(
                            state = accountZipCodeInput.copy(text = accountZipCodeInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_zip_error),
                            fiveDigitZipCode(R.string.account_signup_zip_invalid),
                        )

                    // The email must be present, must pass the email format check and must be at
                    // most 128 characters. Two of these checks share the same invalid-email
                    // message.
                    val updatedEmailInput =
                        reduceEditTextState(
                            state = emailInput.copy(text = emailInput.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_email_error),
                            email(R.string.account_signup_email_invalid),
                            maximumTextAllowed(128, R.string.account_signup_email_invalid),
                        )

                    // Each rule is checked on the trimmed, already reduced password, so the flags
                    // match what will be stored. For "Summer2024!", all five flags come out true:
                    // it has letters, a digit, "!" as a special character, 11 characters, and no
                    // character three times in a row.
                    val updatedPasswordHasOneLetter =
                        passwordHasOneLetter(updatedPasswordInput.text.trimEnd())
                    val updatedPasswordHasSpecialChar =
                        passwordHasSpecialChar(updatedPasswordInput.text.trimEnd())
                    val updatedPasswordHasOneNumber =
                        passwordHasOneNumber(updatedPasswordInput.text.trimEnd())
                    val updatedPasswordHasTenCharMinimum =
                        passwordHasTenCharMinimum(updatedPasswordInput.text.trimEnd())
                    val updatedPasswordDoesNotHaveTripleRepeatedChars =
                        passwordDoesNotHaveTripleRepeatedChars(
                            updatedPasswordInput.text.trimEnd(),
                        )

                    // hasValidPassword needs only the address, city, state, zip and email to be
                    // non-empty after trimming, plus all five password rules. It does not read the
                    // validators' isInputValid results, so a zip like "12" still counts as present
                    // here.
                    state.copy(
                        emailInput = updatedEmailInput,
                        passwordInput = updatedPasswordInput,
                        streetAddressInput = updatedStreetAddressInput,
                        cityInput = updatedCityInput,
                        stateInput = updatedStateInput,
                        accountZipCodeInput = updatedZipInput,
                        hasValidPassword =
                        updatedStreetAddressInput.text.trimEnd().isNotEmpty() &&
                            updatedCityInput.text.trimEnd().isNotEmpty() &&
                            updatedStateInput.text.trimEnd().isNotEmpty() &&
                            updatedZipInput.text.trimEnd().isNotEmpty() &&
                            updatedEmailInput.text.trimEnd().isNotEmpty() &&
                            passwordHasOneLetter(updatedPasswordInput.text.trimEnd()) &&
                            passwordHasSpecialChar(updatedPasswordInput.text.trimEnd()) &&
                            passwordHasOneNumber(updatedPasswordInput.text.trimEnd()) &&
                            passwordHasTenCharMinimum(updatedPasswordInput.text.trimEnd()) &&
                            passwordDoesNotHaveTripleRepeatedChars(
                                updatedPasswordInput.text.trimEnd(),
                            ),
                        passwordHasOneLetter = updatedPasswordHasOneLetter,
                        passwordHasSpecialChar = updatedPasswordHasSpecialChar,
                        passwordHasOneNumber = updatedPasswordHasOneNumber,
                        passwordTenCharMinimum = updatedPasswordHasTenCharMinimum,
                        passwordDoesNotHaveTripleRepeatedChars = updatedPasswordDoesNotHaveTripleRepeatedChars,
                    )
                }
            }
        } else {
            // V1 branch: these actions edit the V1 fields only. The plain fields, the password
            // rule flags and hasValidPassword are left unchanged.
            when (action) {
                // On entering the V1 account screen, the V1 business zip is copied into the V1
                // account zip, with the form marked submitted.
                ToCreateAccountScreenV1 ->
                    copy(
                        accountZipCodeInputV1 =
                        accountZipCodeInputV1.reduceUpdateEditText(
                            inputFormSubmitted = true,
                            input = businessZipCodeInputV1.text,
                        ),
                    )
                is UpdateEmailAlreadyExists ->
                    copy(
                        emailInputV1 =
                        emailInputV1.copy(
                            showValidationError = true,
                            errorMsgRes = R.string.account_signup_email_already_exists,
                            isInputValid = false,
                        ),
                    )
                is UpdateSelectedSpecialOffers -> copy(receiveSpecialOffers = action.specialOffers)
                else ->
                    copy(
                        streetAddressInputV1 =
                        reduceEditTextState(
                            state =
                            state.streetAddressInputV1.copy(text = state.streetAddressInputV1.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_address_error),
                        ),
                        cityInputV1 =
                        reduceEditTextState(
                            state = state.cityInputV1.copy(text = state.cityInputV1.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_city_error),
                        ),
                        stateInputV1 =
                        reduceEditTextState(
                            state =
                            state.stateInputV1.copy(text = state.stateInputV1.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_state_error),
                            isRegion(R.string.account_signup_state_choice_error),
                        ),
                        accountZipCodeInputV1 =
                        reduceEditTextState(
                            state =
                            state.accountZipCodeInputV1.copy(
                                text = state.accountZipCodeInputV1.text.trimEnd(),
                            ),
                            action = action,
                            required(R.string.account_signup_zip_error),
                            fiveDigitZipCode(R.string.account_signup_zip_invalid),
                        ),
                        emailInputV1 =
                        reduceEditTextState(
                            state = emailInputV1.copy(text = emailInputV1.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_email_error),
                            email(R.string.account_signup_email_invalid),
                            maximumTextAllowed(128, R.string.account_signup_email_invalid),
                        ),
                        passwordInputV1 =
                        reduceEditTextState(
                            state = passwordInputV1.copy(text = passwordInputV1.text.trimEnd()),
                            action = action,
                            required(R.string.account_signup_password_error),
                            password(R.string.account_signup_password_invalid),
                            maximumTextAllowed(128, R.string.account_signup_password_invalid),
                        ),
                    )
            }
        }
    }
}

/**
 * Keeps the matching-businesses list and the chosen business. Showing a new match list clears any
 * earlier selection, and both the already-claimed screen and the claim screen record the business
 * they were opened with. Every other action returns the state as it was.
 */
fun reduceRegistrationMatchesState(
    state: RegistrationState,
    action: Any,
): RegistrationState {
    return when (action) {
        is ToRegistrationMatchesScreen ->
            state.copy(
                matchingBusinesses = action.matches,
                selectedBusiness = null,
            )
        is ToRegistrationAlreadyClaimedScreen ->
            state.copy(
                selectedBusiness = action.business,
            )
        is ToClaimBusinessScreen ->
            state.copy(
                selectedBusiness = action.business,
            )
        else -> state
    }
}

/**
 * Restores saved form input when a ResumeRegistrationFlow action arrives. For any other action it
 * only clears the password when the activity stops or pauses.
 */
fun reduceResumeRegistrationFlow(
    state: RegistrationState,
    action: Any,
): RegistrationState {
    // Only the plain passwordInput is emptied here, through reduceUpdateEditText. passwordInputV1
    // and every other field keep their values.
    if (action !is ResumeRegistrationFlow) {
        // Clear the password when the screen goes to the background.
        if (action is ChangeCoreActivityStatus &&
            (
                action.coreActivityStatus == CoreActivityStatus.STOPPED ||
                    action.coreActivityStatus == CoreActivityStatus.PAUSED
                )
        ) {
            return state.copy(
                passwordInput = state.passwordInput.reduceUpdateEditText("", true),
            )
        }
        // A non-resume action that is not a pause or stop leaves the state unchanged.
        return state
    }

    // newState gathers the three optional parts of the saved flow. Each part is applied only when
    // it is non-null, so a flow with only matchingBusinesses changes nothing but that list.
    var newState = state
    // Refills every business field of both sets from the saved values, and marks each as submitted
    // so its validation result can show at once. The category list and the selected category id
    // are restored too, which keeps the id in line with the restored category text.
    val registerBusiness = action.flow.registerBusiness
    if (registerBusiness != null) {
        newState =
            state.copy(
                firstNameInput =
                    state.firstNameInput.reduceUpdateEditText(
                        input = registerBusiness.firstName,
                        inputFormSubmitted = true,
                    ),
                lastNameInput =
                    state.lastNameInput.reduceUpdateEditText(
                        input = registerBusiness.lastName,
                        inputFormSubmitted = true,
                    ),
                businessNameInput =
                    state.businessNameInput.reduceUpdateEditText(
                        input = registerBusiness.businessName,
                        inputFormSubmitted = true,
                    ),
                phoneNumberInput =
                    state.phoneNumberInput.reduceUpdateEditText(
                        input = registerBusiness.phoneNumber,
                        inputFormSubmitted = true,
                    ),
                businessZipCodeInput =
                    state.businessZipCodeInput.reduceUpdateEditText(
                        input = registerBusiness.zipCode,
                        inputFormSubmitted = true,
                    ),
                selectedCategoryInput =
                    state.selectedCategoryInput.reduceUpdateEditText(
                        input = registerBusiness.categoryText,
                        inputFormSubmitted = true,
                    ),
                firstNameInputV1 =
                    state.firstNameInputV1.reduceUpdateEditText(
                        input = registerBusiness.firstNameV1,
                        inputFormSubmitted = true,
                    ),
                lastNameInputV1 =
                    state.lastNameInputV1.reduceUpdateEditText(
                        input = registerBusiness.lastNameV1,
                        inputFormSubmitted = true,
                    ),
                businessNameInputV1 =
                    state.businessNameInputV1.reduceUpdateEditText(
                        input = registerBusiness.businessNameV1,
                        inputFormSubmitted = true,
                    ),
                categories = registerBusiness.categories,
                selectedCategoryId = registerBusiness.categoryId,
                phoneNumberInputV1 =
                    state.phoneNumberInputV1.reduceUpdateEditText(
                        input = registerBusiness.phoneNumberV1,
                        inputFormSubmitted = true,
                    ),
                businessZipCodeInputV1 =
                    state.businessZipCodeInputV1.reduceUpdateEditText(
                        input = registerBusiness.zipCodeV1,
                        inputFormSubmitted = true,
                    ),
                selectedCategoryInputV1 =
                    state.selectedCategoryInputV1.reduceUpdateEditText(
                        input = registerBusiness.categoryTextV1,
                        inputFormSubmitted = true,
                    ),
            )
    }
    // The base EditTextState values come from the incoming state rather than newState. This loses
    // nothing, because the business part writes none of these account fields. The passwords are
    // not restored; only the address, city, region, zip, email and special-offers choice are
    // restored.
    val createAccount = action.flow.createAccount
    if (createAccount != null) {
        newState =
            newState.copy(
                streetAddressInput =
                    state.streetAddressInput.reduceUpdateEditText(
                        input = createAccount.streetAddress,
                        inputFormSubmitted = true,
                    ),
                cityInput =
                    state.cityInput.reduceUpdateEditText(
                        input = createAccount.city,
                        inputFormSubmitted = true,
                    ),
                stateInput =
                    state.stateInput.reduceUpdateEditText(
                        input = createAccount.region,
                        inputFormSubmitted = true,
                    ),
                accountZipCodeInput =
                    state.accountZipCodeInput.reduceUpdateEditText(
                        input = createAccount.zipCode,
                        inputFormSubmitted = true,
                    ),
                emailInput =
                    state.emailInput.reduceUpdateEditText(
                        input = createAccount.email,
                        inputFormSubmitted = true,
                    ),
                streetAddressInputV1 =
                    state.streetAddressInputV1.reduceUpdateEditText(
                        input = createAccount.streetAddressV1,
                        inputFormSubmitted = true,
                    ),
                cityInputV1 =
                    state.cityInputV1.reduceUpdateEditText(
                        input = createAccount.cityV1,
                        inputFormSubmitted = true,
                    ),
                stateInputV1 =
                    state.stateInputV1.reduceUpdateEditText(
                        input = createAccount.regionV1,
                        inputFormSubmitted = true,
                    ),
                accountZipCodeInputV1 =
                    state.accountZipCodeInputV1.reduceUpdateEditText(
                        input = createAccount.zipCodeV1,
                        inputFormSubmitted = true,
                    ),
                emailInputV1 =
                    state.emailInputV1.reduceUpdateEditText(
                        input = createAccount.emailV1,
                        inputFormSubmitted = true,
                    ),
                receiveSpecialOffers = createAccount.specialOffers,
            )
    }

    // A saved match list replaces the current one. selectedBusiness is left as it was, unlike on
    // ToRegistrationMatchesScreen.
    val matchingBusinesses = action.flow.matchingBusinesses
    if (matchingBusinesses != null) {
        newState = newState.copy(matchingBusinesses = matchingBusinesses)
    }

    return newState
}

/**
 * Strips every non-digit, then requires exactly ten digits whose first is neither 0 nor 1. For
 * example, "(415) 555-0123" becomes "4155550123" and passes. "1-415-555-0123" gives 11 digits and
 * fails, and "015-555-0123" fails on its leading 0. An input with no digits fails on length before
 * substring is reached, because && stops at the first false.
 */
fun tenDigitPhoneNumberWithNoZeroOrOneInFront(errorMsgRes: Int): Validator =
    Validator(
        func = {
            val cleanPhone = it.replace("[^\\d]".toRegex(), "")
            (cleanPhone.length == 10) &&
                (cleanPhone.substring(0, 1) != "0") &&
                (cleanPhone.substring(0, 1) != "1")
        },
        errorMsgRes,
    )

/**
 * True when the whole string is non-empty and contains at least one ASCII letter A–Z or a–z.
 * Letters outside that range do not count, and because "." skips line breaks, a password
 * containing one does not match.
 */
fun passwordHasOneLetter(password: String): Boolean {
    val regex = """^(?=.*[a-zA-Z]).+$"""
    return regex.toRegex().matches(password)
}

/**
 * matches must cover the whole string, so this is true when at least one digit appears anywhere.
 * For example, "abc7" passes and "abcdef" does not.
 */
fun passwordHasOneNumber(password: String): Boolean {
    val regex = """(.*\d.*)"""
    return regex.toRegex().matches(password)
}

/**
 * True when some character is not a letter, digit or underscore, or is an underscore. \W alone
 * would treat "_" as a word character, so it is added explicitly. A space also counts: "pass word"
 * passes.
 */
fun passwordHasSpecialChar(password: String): Boolean {
    val regex = """.*[\W_].*$"""
    return regex.toRegex().matches(password)
}

/**
 * True for ten or more characters. Because "." skips line terminators, a string with a line break
 * fails even when it is long enough.
 */
fun passwordHasTenCharMinimum(password: String): Boolean {
    val regex = """.{10,}"""
    return regex.toRegex().matches(password)
}

/**
 * Rejects any letter, digit or underscore repeated three or more times in a row. "aaa1" and "x111"
 * fail, while "aa1a" passes. Repeated symbols such as "!!!" are allowed, since \w does not match
 * them. An empty string fails because of the final ".+".
 */
fun passwordDoesNotHaveTripleRepeatedChars(password: String): Boolean {
    val regex = """^(?!.*(\w)\1{2,}).+$"""
    return regex.toRegex().matches(password)
}
