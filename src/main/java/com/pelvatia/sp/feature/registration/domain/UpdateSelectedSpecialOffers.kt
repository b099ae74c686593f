/*
 * Action carrying the new on/off choice for special offers.
 */
package com.pelvatia.sp.feature.registration.domain

data class UpdateSelectedSpecialOffers(
    val specialOffers: Boolean
)
