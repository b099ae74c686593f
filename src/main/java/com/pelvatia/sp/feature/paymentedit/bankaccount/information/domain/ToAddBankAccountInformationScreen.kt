/*
 * A navigation action to the bank account information form, carrying the profile details the form
 * starts from and the token and last four digits produced by the account-number step.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationScreen

data class ToAddBankAccountInformationScreen(
    val bankAccountInformation: BankAccountInformation,
    val bankAccountToken: String,
    val bankAccountLast4Digits: String
) : NavigateTo(AddBankAccountInformationScreen)
