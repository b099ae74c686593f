/*
 * Groups city, country and region as required AddressHolder values, so decoding needs all three.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryAddress(
    val city: AddressHolder,
    val country: AddressHolder,
    val region: AddressHolder,
) {
    companion object
}
