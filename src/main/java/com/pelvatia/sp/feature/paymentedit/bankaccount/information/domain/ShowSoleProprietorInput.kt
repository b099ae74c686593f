package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

/** The business is a sole proprietorship: the id input asks for the SSN. */
object ShowSoleProprietorInput
