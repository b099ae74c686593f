/*
 * Holds a product's id, type and display name, all nullable and defaulting to null so JSON lacking
 * any key still decodes.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class PackageInfo(
    val productId: String? = null,
    val productType: String? = null,
    val productDisplayName: String? = null,
) {
    companion object
}
