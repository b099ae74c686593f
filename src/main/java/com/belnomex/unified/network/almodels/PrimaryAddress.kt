/*
 * Kotlinx-serializable address made of city, country and region AddressHolder values.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryAddress(
    val city: AddressHolder,
    val country: AddressHolder,
    val region: AddressHolder
)
