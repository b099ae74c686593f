package com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountScreen

/** Opens the bank-account form, naming the screen it was entered from. */
data class ToAddBankAccountScreen(val entry: String) : NavigateTo(AddBankAccountScreen)
