/*
 * Reduces the state of the add-bank-account information form. It fills the fields from saved
 * account data on ToAddBankAccountInformationScreen and switches the business type on the two Show
 * actions. Every other action goes through the edit-text reducer, which trims each field and runs
 * its validators through reduceEditTextState. The literal "LLC/Corporation" written into
 * businessTypeInput is the same string that the three business-ID helpers compare against, so it
 * decides whether the ID field is checked as an EIN or as an SSN.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

import com.pelvatia.mobile.core.ui.edittext.Validator
import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.fiveDigitZipCode
import com.pelvatia.mobile.core.ui.edittext.isOneOf
import com.pelvatia.mobile.core.ui.edittext.maximumTextAllowed
import com.pelvatia.mobile.core.ui.edittext.minimumTextAllowed
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.US_STATES
import com.pelvatia.sp.R

/**
 * Top-level reducer for the screen. It takes any action, so both unrelated actions and edit-text
 * actions pass through the else branch.
 */
internal fun reduceAddBankAccountInformationScreenState(
    state: AddBankAccountInformationScreenState,
    action: Any
): AddBankAccountInformationScreenState {
    // The two business-type branches validate the ID field only with the required check that
    // matches the chosen type. They do not apply the format or length validators, which run on
    // later actions that reach the else branch.
    return when (action) {
        is ToAddBankAccountInformationScreen -> reduceToAddBankAccountInformationScreen(
            state,
            action.bankAccountInformation,
            action.bankAccountToken,
            action.bankAccountLast4Digits
        )
        is ShowLLCCorporationInput -> state.copy(
            businessTypeInput = state.businessTypeInput.copy(
                text = "LLC/Corporation",
                forceUpdate = true
            ),
            businessTypeIdInput = state.businessTypeIdInput.copy(
                text = state.businessTypeIdInput.text.trim(),
                forceUpdate = true
            ).reduceEditTextState(
                action,
                required(R.string.payment_settings_add_bank_account_ein_tax_id_required)
            )
        )
        is ShowSoleProprietorInput -> {
            // The text set here must stay "Sole Proprietor"-style free text. Only an exact
            // "LLC/Corporation" switches the helpers below to EIN rules, so any other value,
            // including this one, gets SSN rules.
            state.copy(
                businessTypeInput = state.businessTypeInput.copy(
                    text = "Sole Proprietor",
                    forceUpdate = true
                ),
                businessTypeIdInput = state.businessTypeIdInput.copy(
                    text = state.businessTypeIdInput.text.trim(),
                    forceUpdate = true
                ).reduceEditTextState(
                    action,
                    required(R.string.payment_settings_add_bank_account_ssn_required)
                )
            )
        }
        else -> reduceAddBankAccountInformationEditTextState(state, action)
    }
}

/**
 * Prefills the form from saved account information and runs no validators, so errors appear only
 * once later actions reach the edit-text reducer.
 */
fun reduceToAddBankAccountInformationScreen(
    state: AddBankAccountInformationScreenState,
    bankAccountInformation: BankAccountInformation,
    bankAccountToken: String,
    bankAccountLast4Digits: String
): AddBankAccountInformationScreenState {
    // Every text field is marked forceUpdate. The business ID is always reset to empty rather than
    // prefilled, while the token and last four digits are stored as given.
    return state.copy(
        firstNameInput = state.firstNameInput.copy(
            text = bankAccountInformation.firstName,
            forceUpdate = true
        ),
        lastNameInput = state.lastNameInput.copy(
            text = bankAccountInformation.lastName,
            forceUpdate = true
        ),
        businessNameInput = state.businessNameInput.copy(
            text = bankAccountInformation.businessName,
            forceUpdate = true
        ),
        businessAddressInput = state.businessAddressInput.copy(
            text = bankAccountInformation.businessAddressLineOne,
            forceUpdate = true
        ),
        businessAddressLineTwoInput = state.businessAddressLineTwoInput.copy(
            text = bankAccountInformation.businessAddressLineTwo,
            forceUpdate = true
        ),
        businessAddressCityInput = state.businessAddressCityInput.copy(
            text = bankAccountInformation.businessAddressCity,
            forceUpdate = true
        ),
        businessAddressStateInput = state.businessAddressStateInput.copy(
            text = bankAccountInformation.businessAddressState,
            forceUpdate = true
        ),
        businessAddressZipCodeInput = state.businessAddressZipCodeInput.copy(
            text = bankAccountInformation.businessAddressZipCode,
            forceUpdate = true
        ),
        phoneInput = state.phoneInput.copy(
            text = bankAccountInformation.phoneNumber,
            forceUpdate = true
        ),
        emailInput = state.emailInput.copy(
            text = bankAccountInformation.email,
            forceUpdate = true
        ),
        businessTypeInput = state.businessTypeInput.copy(text = bankAccountInformation.businessType, forceUpdate = true),
        businessTypeIdInput = state.businessTypeIdInput.copy(text = "", forceUpdate = true),
        bankAccountToken = bankAccountToken,
        bankAccountLast4Digits = bankAccountLast4Digits
    )
}

/**
 * Trims each field and then passes it, with the action, to reduceEditTextState together with its
 * validators. Address line two has no validators, so it may stay empty. The business type field is
 * not trimmed, so its exact text still matches the "LLC/Corporation" comparisons.
 */
fun reduceAddBankAccountInformationEditTextState(
    state: AddBankAccountInformationScreenState,
    action: Any
): AddBankAccountInformationScreenState {
    // The business-ID validators read state.businessTypeInput.text from the incoming state, not
    // the businessTypeInput value built in this same copy call. For the ID they see the business
    // type as it was before this action.
    return state.copy(
        firstNameInput = state.firstNameInput.copy(
            text = state.firstNameInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_first_name_required)
        ),
        lastNameInput = state.lastNameInput.copy(
            text = state.lastNameInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_last_name_required)
        ),
        businessNameInput = state.businessNameInput.copy(
            text = state.businessNameInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_name_required)
        ),
        businessAddressInput = state.businessAddressInput.copy(
            text = state.businessAddressInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_address_required)
        ),
        businessAddressLineTwoInput = state.businessAddressLineTwoInput.copy(
            text = state.businessAddressLineTwoInput.text.trim()
        ).reduceEditTextState(action),
        businessAddressCityInput = state.businessAddressCityInput.copy(
            text = state.businessAddressCityInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_address_city_required)
        ),
        businessAddressStateInput = state.businessAddressStateInput.copy(
            text = state.businessAddressStateInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_address_state_required),
            isOneOf(
                US_STATES,
                R.string.input_state_invalid_error
            )
        ),
        businessAddressZipCodeInput = state.businessAddressZipCodeInput.copy(
            text = state.businessAddressZipCodeInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_address_zip_code_required),
            fiveDigitZipCode(R.string.payment_settings_add_bank_account_business_address_zip_code_required)
        ),
        phoneInput = state.phoneInput.copy(
            text = state.phoneInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_phone_required),
            tenDigitPhoneNumberWithNoZeroOrOneInFront(R.string.payment_settings_add_bank_account_phone_required)
        ),
        emailInput = state.emailInput.copy(
            text = state.emailInput.text.trim()
        ).reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_email_required),
            email(R.string.payment_settings_add_bank_account_email_required),
            maximumTextAllowed(128, R.string.payment_settings_add_bank_account_email_required)
        ),
        businessTypeInput = state.businessTypeInput.reduceEditTextState(
            action,
            required(R.string.payment_settings_add_bank_account_business_type_required)
        ),
        businessTypeIdInput = state.businessTypeIdInput.copy(
            text = state.businessTypeIdInput.text.trim()
        ).reduceEditTextState(
            action,
            showBusinessTypeIdError(state.businessTypeInput.text),
            addBusinessIdValidators(state.businessTypeInput.text),
            addBusinessIdSizeValidators(state.businessTypeInput.text)
        )
        /* bankAccountToken and bankAccountLast4Digits keep their current values and are not validated here. */
    )
}

/**
 * Picks the required-field message from the business type: the EIN message for an exact
 * "LLC/Corporation", and the SSN message for anything else, including an empty string.
 */
fun showBusinessTypeIdError(businessType: String) = when {
    // The comparison is exact and case-sensitive, so "llc/corporation" falls to the SSN branch.
    businessType == "LLC/Corporation" -> required(R.string.payment_settings_add_bank_account_ein_tax_id_required)
    else -> required(R.string.payment_settings_add_bank_account_ssn_required)
}

/**
 * Chooses the format validator for the business ID. An EIN must be zero to nine digits; an SSN is
 * checked by a stricter pattern.
 */
fun addBusinessIdValidators(businessType: String) = when {
    // This pattern alone accepts an empty string or up to nine digits and rejects any dash. For
    // example, "12-3456789" fails, while "123456789" passes.
    businessType == "LLC/Corporation" -> Validator(
        func = { Regex("^[0-9]{0,9}\$").matches(it) },
        errorMsgRes = R.string.payment_settings_add_bank_account_ein_tax_id_invalid
    )
    else -> Validator(
        func = { Regex("^(?!000|666)[0-9]{3}([ -]?)(?!00)[0-9]{2}\\1(?!0000)[0-9]{4}\$").matches(it) },
        errorMsgRes = R.string.payment_settings_add_bank_account_ssn_invalid
    )
}

/**
 * Both branches require at least nine characters and differ only in their error message. For an
 * EIN this adds a lower bound to the zero-to-nine-digit pattern above.
 */
fun addBusinessIdSizeValidators(businessType: String) = when {
    // The length check counts raw characters after trimming, so separators in an SSN such as
    // "123-45-6789" count toward the nine.
    businessType == "LLC/Corporation" -> minimumTextAllowed(
        minLength = 9,
        errorMsgRes = R.string.payment_settings_add_bank_account_ein_tax_id_invalid
    )
    else -> minimumTextAllowed(
        minLength = 9,
        errorMsgRes = R.string.payment_settings_add_bank_account_ssn_invalid
    )

}

/**
 * Strips every non-digit, then requires exactly ten digits whose first digit is neither 0 nor 1.
 * For example, "(212) 555-0100" becomes "2125550100" and passes, while "1-800-555-0100" becomes
 * eleven digits and fails. An input with no digits yields an empty string, which fails the length
 * check before substring is reached.
 */
fun tenDigitPhoneNumberWithNoZeroOrOneInFront(errorMsgRes: Int): Validator = Validator(
    func = {
        val digitsOnly = it.replace("[^\\d]".toRegex(), "")
        digitsOnly.length == 10 && digitsOnly.substring(0, 1) != "0" && digitsOnly.substring(0, 1) != "1"
    },
    errorMsgRes = errorMsgRes
)
