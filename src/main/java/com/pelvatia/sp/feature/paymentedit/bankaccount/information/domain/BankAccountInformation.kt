package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

/** What the information form starts from: the SP's profile details as far as they are known. */
data class BankAccountInformation(
    val firstName: String,
    val lastName: String,
    val businessName: String,
    val businessType: String,
    val businessAddressLineOne: String,
    val businessAddressLineTwo: String,
    val businessAddressCity: String,
    val businessAddressState: String,
    val businessAddressZipCode: String,
    val phoneNumber: String,
    val email: String
)
