package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

/** The business is an LLC or corporation: the id input asks for the EIN. */
object ShowLLCCorporationInput
