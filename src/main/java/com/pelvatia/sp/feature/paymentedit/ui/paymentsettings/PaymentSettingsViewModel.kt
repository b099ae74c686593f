package com.pelvatia.sp.feature.paymentedit.ui.paymentsettings

/** The payment settings page: the bank account row, the business tools ad and the opt-out row. */
data class PaymentSettingsViewModel(
    val bankAccountOptionText: String,
    val bankAccountVisibility: Int,
    val bmtVisibility: Int,
    val angiPayVisibility: Int
)
