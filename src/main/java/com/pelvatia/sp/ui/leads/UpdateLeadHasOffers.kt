/*
 * Wraps one Boolean flag telling whether a lead has offers.
 */
package com.pelvatia.sp.ui.leads

data class UpdateLeadHasOffers(
    val hasOffers: Boolean
)
