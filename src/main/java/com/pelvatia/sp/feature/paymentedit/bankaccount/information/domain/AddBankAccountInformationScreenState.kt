package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationScreen

/**
 * The second step of adding a bank account: who owns the business and where it is. The bank
 * account token and its last four digits come from the first step.
 */
data class AddBankAccountInformationScreenState(
    val firstNameInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_first_name_input),
    val lastNameInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_last_name_input),
    val businessNameInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_business_name_input),
    val businessTypeInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_business_type_input),
    val businessTypeIdInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_business_type_id_input),
    val businessAddressInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_business_address_input),
    val businessAddressLineTwoInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_line_two_input),
    val businessAddressCityInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_city_input),
    val businessAddressStateInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_state_input),
    val businessAddressZipCodeInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_zip_code_input),
    val phoneInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_phone_input),
    val emailInput: EditTextState = EditTextState(AddBankAccountInformationScreen, R.id.add_bank_account_information_email_input),
    val bankAccountToken: String = "",
    val bankAccountLast4Digits: String = ""
)
