package com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain

/** Clears the bank account inputs when the SP leaves the information step. */
object ResetBankAccountFields
