/*
 * Tells whether Stripe business-type params are the Company subtype.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.stripe.android.model.AccountParams

/**
 * Any other business-type subclass returns false.
 */
fun AccountParams.BusinessTypeParams.isCompany() =
    this is AccountParams.BusinessTypeParams.Company
